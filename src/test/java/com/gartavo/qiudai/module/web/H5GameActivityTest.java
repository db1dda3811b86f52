/*
 * Checks that H5GameActivity loads the url extra into its DDWebView, and that its WebViewClient
 * hands non-web schemes to the system as ACTION_VIEW intents while loading web links in the same
 * view.
 */
package com.gartavo.qiudai.module.web;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.gartavo.qiudai.module.widget.web.DDWebView;
import com.netease.nim.uikit.util.StaticData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class H5GameActivityTest {

    // The game screen (only a Mine branch no menu item reaches opens it) loads its page, hands app links to the system and follows web links itself.
    @Test
    public void loadsThePageAndHandsAppLinksOn() {
        Application app = RuntimeEnvironment.getApplication();
        String page = StaticData.H5_HEAD + "/game/index.html";
        Activity game = TestApp.build(new Intent(app, H5GameActivity.class).putExtra("url", page));
        // DDWebView wraps the view; getView yields the WebView whose shadow records loads and
        // holds the client.
        WebView web = (WebView) ((DDWebView) game.findViewById(R.id.dwvGame)).getView();
        assertEquals(page, shadowOf(web).getLastLoadedUrl());

        WebViewClient client = shadowOf(web).getWebViewClient();
        // Returning true means the client took the link itself, and here it did so by starting an
        // activity for the scheme.
        assertTrue(client.shouldOverrideUrlLoading(web, "weixin://dl/chat"));
        Intent handed = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, handed.getAction());
        assertEquals("weixin://dl/chat", handed.getDataString());
        // A web link is also claimed, but the client loads it itself, so it becomes the view's
        // last loaded url instead of an intent.
        assertTrue(client.shouldOverrideUrlLoading(web, page + "#level2"));
        assertEquals(page + "#level2", shadowOf(web).getLastLoadedUrl());
    }
}
