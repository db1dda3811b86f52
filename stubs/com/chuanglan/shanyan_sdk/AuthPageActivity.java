// Stand-in for the ShanYan one-key login SDK (com.chuanglan.shanyan_sdk), a vendor library that Maven Central does not serve.
package com.chuanglan.shanyan_sdk;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

/**
 * The authorization page: this SIM's number, masked, and the login button at the theme's offsets, with the
 * app's own views (close button, other ways to sign in) over them.
 */
public class AuthPageActivity extends Activity {

    private Button login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OneKeyLoginManager manager = OneKeyLoginManager.getInstance();
        ShanYanUIConfig config = manager.config;
        FrameLayout root = new FrameLayout(this);
        TextView number = new TextView(this);
        number.setText(OneKeyLoginManager.mask(manager.number));
        number.setTextSize(18);
        root.addView(number, at(config == null ? 0 : config.numFieldOffsetY));
        login = new Button(this);
        login.setText(config == null || config.logBtnText.isEmpty() ? "Log in" : config.logBtnText);
        login.setOnClickListener(v -> manager.login());
        root.addView(login, at(config == null ? 0 : config.logBtnOffsetY));
        for (int i = 0; config != null && i < config.customViews.size(); i++) {
            View view = config.customViews.get(i);
            ShanYanCustomInterface listener = config.customListeners.get(i);
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            if (listener != null) {
                view.setOnClickListener(v -> listener.onClick(this, v));
            }
            root.addView(view);
        }
        setContentView(root);
        manager.page = this;
    }

    private FrameLayout.LayoutParams at(int dpFromTop) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
        params.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpFromTop, getResources().getDisplayMetrics());
        return params;
    }

    /**
     * This only disables the login button, whereas the SDK's setLoadingVisibility shows a loading
     * view on its authorization page.
     */
    void setLoading(boolean loading) {
        login.setEnabled(!loading);
    }

    @Override
    protected void onDestroy() {
        if (OneKeyLoginManager.getInstance().page == this) {
            OneKeyLoginManager.getInstance().page = null;
        }
        super.onDestroy();
    }
}
