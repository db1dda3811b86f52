/*
 * Hosts one LiveBackgroudForTypeFragment for the room id read from the "roomid" extra and keeps it
 * in step with background choices posted on EventBus. onCreate builds the top bar, attaches the
 * fragment and only then registers for events. onDestroy unregisters, so events reach mFragment
 * only while this screen lives.
 */
package com.gartavo.qiudai.main.activity;

import android.content.Intent;
import android.os.Bundle;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.RefreshLiveBackgroudEvent;
import com.gartavo.qiudai.main.fragment.LiveBackgroudForTypeFragment;
import com.netease.nim.uikit.common.activity.UI;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The backgrounds the room "roomid" can use, all categories in one list, with the user's own
 * backgrounds (LiveChatBgForMineActivity) behind the top bar's button. A background chosen in the
 * list (RefreshLiveBackgroudEvent) is marked in use.
 */
public class LiveChatBgActivity extends UI {

    /**
     * Set in onCreate before registering, so onRefreshLiveBackgroudEvent always finds it non-null.
     */
    private LiveBackgroudForTypeFragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_chat_bg);
        QMUIStatusBarHelper.translucent(this);
        initTopBarHeight();
        String roomId = getIntent().getStringExtra("roomid");
        QMUITopBar topBar = findView(R.id.topbar);
        topBar.setTitle(R.string.msg_code_room_bg_title);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topBar.addRightTextButton(getString(R.string.msg_code_room_bg_mine), R.id.topbar_right_btn).setOnClickListener(v ->
                startActivity(new Intent(this, LiveChatBgForMineActivity.class).putExtra("roomId", roomId)));

        mFragment = new LiveBackgroudForTypeFragment();
        // Category 0 lists the backgrounds of every category.
        mFragment.setData(roomId, 0);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layout_container, mFragment)
                .commit();
        // Registered last, after mFragment exists, because every event delivered from here on is
        // handed straight to it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshLiveBackgroudEvent(RefreshLiveBackgroudEvent event) {
        // Delivered on the main thread, so the fragment may touch its views; the chosen
        // background's id and name are passed to its reload.
        mFragment.reload(event.getId(), event.getName());
    }
}
