/*
 * Drives the in-app web page screen under Robolectric, against a backend started fresh for each
 * test, with one account signed in. Each test opens a page, then plays a call from the page's
 * script by invoking the native bridge object that the page's WebView exposes, and checks what the
 * app answers or starts. An answer to a bridge call shows up as JavaScript evaluated in the
 * WebView, so no evaluated script means the page got no answer at all.
 */
package com.gartavo.qiudai.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.wallet.activity.DiamondRechargeActivity;
import com.gartavo.qiudai.widget.jsbridge.BridgeWebView;
import com.netease.nim.uikit.util.StaticData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class H5CommonActivityTest {

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server run: it is started before the sign-in here and stopped in
        // tearDown.
        BackendServer.start();
        TestApp.signIn("13800000001", "secret123");
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    // The invite page from the Mine tab loads under its title, and a call of the page through the bridge gets the signed-in user.
    @Test
    public void invitePageGetsTheUserThroughTheBridge() {
        // Opens the page that the Mine tab's invite entry leads to, finding that entry by its
        // icon.
        Activity page = TestApp.openFromMine(R.mipmap.icon_mine_invite);
        assertEquals(page.getString(R.string.msg_res_mine_invite_title), ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.ivRight).getVisibility());
        ShadowWebView web = shadowOf((BridgeWebView) page.findViewById(R.id.webView));
        // The address loaded is the shared invite link kept in StaticData.
        assertEquals(StaticData.inviteShareUrl, web.getLastLoadedUrl());

        // "js_1" is the callback id, which the answer must carry back as its responseId.
        callFromPage(web, "getUserInfo", "", "js_1");
        String answer = web.getLastEvaluatedJavascript();
        // The evaluated script wraps the JSON message in a call, so the text from the first '{' to
        // the last '}' is cut out; for f({...}) that leaves just {...}.
        JSONObject message = JSON.parseObject(answer.substring(answer.indexOf('{'), answer.lastIndexOf('}') + 1));
        assertEquals("js_1", message.getString("responseId"));
        // The user arrives as a JSON string inside the data field, so it is parsed a second time.
        JSONObject user = JSON.parseObject(message.getString("data"));
        assertEquals("10001", user.getString("uid"));
        assertEquals("Xiaoyu", user.getString("nickname"));
    }

    // A page from outside the app, as an ad's link opens one, gets no user through the bridge.
    @Test
    public void outsidePageGetsNoUser() {
        // Built straight from an intent with an outside address, not reached through the Mine tab.
        Activity page = TestApp.build(new Intent(RuntimeEnvironment.getApplication(), H5CommonActivity.class)
                .putExtra("url", "https://example.org/promo.html").putExtra("title", "Promo"));
        ShadowWebView web = shadowOf((BridgeWebView) page.findViewById(R.id.webView));
        callFromPage(web, "getUserInfo", "", "js_1");
        assertNull(web.getLastEvaluatedJavascript());
    }

    // The page's calls open the app's screens: a room by its id, then the recharge, which closes the page.
    @Test
    public void pageOpensRoomAndRecharge() {
        Activity page = TestApp.openFromMine(R.mipmap.icon_mine_liang);
        ShadowWebView web = shadowOf((BridgeWebView) page.findViewById(R.id.webView));
        // The room id goes as JSON data, with an empty callback id, so no answer is expected.
        callFromPage(web, "joinRoomById", "{\"roomId\":\"20001\"}", "");
        Intent enter = TestApp.await(TestApp::started);
        assertEquals(LiveActivity.class.getName(), enter.getComponent().getClassName());
        assertEquals("20001", enter.getStringExtra("roomId"));
        callFromPage(web, "recharge", "", "");
        assertTrue(TestApp.next(DiamondRechargeActivity.class) != null);
        assertTrue(page.isFinishing());
    }

    /**
     * Fetches the object registered under "QiudaiBridgeNative" and calls its send(name, data,
     * callbackId) by reflection, as the page's script would. setAccessible lets the call reach
     * send even when the bridge class is not public. A reflection failure becomes an
     * AssertionError, so the test fails without every caller declaring a checked exception.
     * TestApp.idle follows, so work the call posts has run before the caller checks.
     */
    private static void callFromPage(ShadowWebView web, String name, String data, String callbackId) {
        Object bridge = web.getJavascriptInterface("QiudaiBridgeNative");
        try {
            Method send = bridge.getClass().getMethod("send", String.class, String.class, String.class);
            send.setAccessible(true);
            send.invoke(bridge, name, data, callbackId);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        TestApp.idle();
    }
}
