/*
 * Shows the gods of one game category: the title is the category name, and the list is an
 * AccompanyItemFragment for that category id and type.
 */
package com.gartavo.qiudai.main.activity;

import android.os.Bundle;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.model.GameBean;
import com.gartavo.qiudai.module.accompany.AccompanyItemFragment;
import com.netease.nim.uikit.common.activity.UI;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * The gods of one game category ("GameBean"), listed by AccompanyItemFragment.
 */
public class GodListActivity extends UI {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_god_list);
        QMUIStatusBarHelper.translucent(this);
        initTopBarHeight();
        // Callers must put a GameBean under "GameBean". The title and both fragment arguments are
        // read from it.
        GameBean game = (GameBean) getIntent().getSerializableExtra("GameBean");
        QMUITopBar topBar = findView(R.id.topbar);
        topBar.setTitle(game.getName());
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // replace, not add, so the container holds only this one fragment.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layout_container, AccompanyItemFragment.newInstance(game.getCategoryId(), game.getType()))
                .commit();
    }
}
