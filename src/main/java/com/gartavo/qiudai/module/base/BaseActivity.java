/*
 * Gives module screens one set-up path and a few helpers: a top bar placed below a translucent
 * status bar, the status-bar icon colour, toasts, a typed view lookup, a jump to a web page and
 * fragment adding. Subclasses supply only the layout and their two init steps. The base does the
 * optional EventBus registration and its matching release in onDestroy.
 */
package com.gartavo.qiudai.module.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.ToastUtils;
import com.gartavo.qiudai.main.activity.H5CommonActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;

/**
 * The base of the module screens. onCreate sets the layout of layoutId() and dark status-bar
 * icons, binds the ButterKnife fields when userButterKnife() and registers for EventBus when
 * useEventBus(), then calls initView() and initData().
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Whether this screen may show the floating bar of the room the user is in.
     */
    private boolean showFloatWindow = true;

    public abstract int layoutId();

    public abstract void initView();

    public abstract void initData();

    public boolean userButterKnife() {
        return false;
    }

    public boolean useEventBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        // Dark icons are set before initView, so a screen with a dark top calls
        // setBlackSystemUI(false) from initView to override them.
        setBlackSystemUI(true);
        // Binding comes after setContentView, because ButterKnife looks the ids up in the inflated
        // layout.
        if (userButterKnife()) {
            ButterKnife.bind(this);
        }
        // useEventBus() must return the same value here and in onDestroy, or the screen stays
        // registered after it is destroyed.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        // initView runs before initData, so data loading can rely on the views being set up.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Unregistering comes before super.onDestroy, so no event reaches the screen while it is
        // being torn down.
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Makes the status bar translucent and moves the top bar (R.id.topbar) below it.
     */
    protected void initTopBarHeight() {
        QMUIStatusBarHelper.translucent(this);
        View topBar = findViewById(R.id.topbar);
        // When the top bar is missing, or its layout params carry no margins, it is left as it is
        // and only the status bar is made translucent.
        if (topBar != null && topBar.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) topBar.getLayoutParams();
            params.topMargin = QMUIStatusBarHelper.getStatusbarHeight(this);
            topBar.setLayoutParams(params);
        }
    }

    protected void setShowFloatWindow(boolean showFloatWindow) {
        this.showFloatWindow = showFloatWindow;
    }

    /**
     * Dark status-bar icons for a light top (the default), light ones for a dark or picture top.
     */
    protected void setBlackSystemUI(boolean black) {
        if (black) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }
    }

    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    /**
     * The return type is inferred from the call site, so no cast is written; a view of the wrong
     * type fails with ClassCastException at the assignment.
     */
    public <T extends View> T findView(@IdRes int id) {
        return findViewById(id);
    }

    /**
     * Opens the page at url in the app's web screen, under the given title.
     */
    public void jumpH5(String url, String title) {
        startActivity(new Intent(this, H5CommonActivity.class).putExtra("url", url).putExtra("title", title));
    }

    protected void addFragment(@IdRes int containerId, Fragment fragment, String tag) {
        // commit() schedules the add, so the fragment is attached only when the transaction runs;
        // calling this after the activity has saved its state throws.
        getSupportFragmentManager().beginTransaction().add(containerId, fragment, tag).commit();
    }
}
