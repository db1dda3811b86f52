/*
 * Shows a web page, whose address arrives as the "url" intent extra, in a DDWebView under a top
 * bar with a back button. initView sends the page title to the top bar and routes link clicks.
 * Addresses containing one of three app schemes go to the system as VIEW intents, and all others
 * load again in the same view. onDestroy tears the web view down before the activity ends.
 */
package com.gartavo.qiudai.module.web;

import android.content.Intent;
import android.net.Uri;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.module.base.BaseActivity;
import com.gartavo.qiudai.module.widget.web.DDWebView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Map;

public class H5GameActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;

    @BindView(R.id.dwvGame)
    DDWebView dwvGame;

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_game_h5;
    }

    @Override
    public void initView() {
        initTopBarHeight();
        // The back button only finishes the activity; it does not step back through the web view's
        // history.
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        dwvGame.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String str) {
                super.onReceivedTitle(webView, str);
                // Appending an empty string turns a null title into the text "null" instead of
                // passing null to the bar.
                mTopBar.setTitle(str + "");
            }
        });
        dwvGame.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // App schemes are handed to the system, everything else stays in the web view
                if (url.indexOf("sinaweibo://") != -1) {
                    // The scheme test uses indexOf, so the scheme may appear anywhere in the URL,
                    // not only at its start. A failure to start the intent, such as no app
                    // handling the scheme, is caught and logged, and true is still returned so the
                    // web view does not load the address itself.
                    try {
                        Uri uri = Uri.parse(url);
                        String[] arrays = url.split("\\?");
                        Map<String, String> map = new HashMap<>();
                        for (String s : arrays) {
                        }
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                else if (url.indexOf("weixin://") != -1) {
                    try {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                } else if (url.indexOf("alipays://") != -1) {
                    try {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                } else {
                    // Loading the URL here and returning true means the web view does not also
                    // handle this navigation on its own.
                    view.loadUrl(url);
                    return true;
                }
            }
        });
        // A missing extra gives null, which goes straight to loadUrl.
        String url = getIntent().getStringExtra("url");
        dwvGame.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        // The view is destroyed before super.onDestroy, while the activity still exists; the null
        // check skips teardown when the view was never bound.
        if (dwvGame!=null){
            dwvGame.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void initData() {
    }
}
