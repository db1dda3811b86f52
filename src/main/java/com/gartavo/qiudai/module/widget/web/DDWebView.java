/*
 * Every constructor funnels into init(), so views built in code and views inflated from XML get
 * the same settings.
 */
package com.gartavo.qiudai.module.widget.web;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * The X5 WebView the H5 games run in, with JavaScript and DOM storage on and pages fitted to its
 * width.
 */
public class DDWebView extends WebView {

    public DDWebView(Context context) {
        super(context);
        init();
    }

    public DDWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DDWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A wide viewport honours the page's viewport meta tag. Overview mode then zooms out until
        // the page's width fits the view.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }
}
