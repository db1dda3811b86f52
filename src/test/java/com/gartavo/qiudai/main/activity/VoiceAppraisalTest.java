/*
 * Robolectric test that opens the voice appraisal from the Mine tab's grid and then plays the web
 * page's part itself. It calls the JavaScript interface the activity registered, the way the page
 * would. Each answer is read back from the last JavaScript the WebView evaluated, matched by the
 * responseId that echoes the callback id sent. The server is started before and stopped after each
 * test, so the upload and the analysis it answers go to it.
 */
package com.gartavo.qiudai.main.activity;

import android.Manifest;
import android.app.Activity;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.gartavo.qiudai.avchart.model.MineOperationBean;
import com.netease.nim.uikit.util.StaticData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.util.Arrays;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The voice appraisal of the Mine tab: its page records through the app's bridge, and a
 * submitted recording goes to the voice-analysis service (its stand-in at qiudai.igr) and is uploaded; the
 * page gets the recording's address and the service's answer.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceAppraisalTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** Calls a handler of the app as the page does, with a callback id for the answer. */
    private static void fromPage(WebView page, String handler, String callbackId) throws Exception {
        // The bridge object is fetched from the shadow by its registered name. Its class is not
        // visible to the test, so send is found and called by reflection, and setAccessible lets
        // invoke reach it whatever the declaring class's access.
        Object bridge = shadowOf(page).getJavascriptInterface("QiudaiBridgeNative");
        Method send = bridge.getClass().getMethod("send", String.class, String.class, String.class);
        send.setAccessible(true);
        // The data argument is empty; the callback id comes back as responseId in the answer.
        send.invoke(bridge, handler, "", callbackId);
    }

    // Opens the report page, records, stops and submits; the page gets the uploaded recording's address and the analysis.
    @Test
    public void recordsAndUploadsForThePage() throws Exception {
        TestApp.signIn("13800000001", "secret123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Launching MainActivity also starts RedPacketActivity, and taking that start here keeps
        // the later TestApp.next on the appraisal screen.
        assertTrue(TestApp.next() instanceof RedPacketActivity);
        main.findViewById(R.id.tvTabMine).performClick();
        TestApp.idle();
        GridView grid = main.findViewById(R.id.gridview);
        // The voice entry is found by its icon resource rather than by its position in the grid.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (((MineOperationBean) grid.getAdapter().getItem(i)).getResId() == R.drawable.anim_icon_voice) {
                grid.performItemClick(null, i, i);
            }
        }
        Activity report = TestApp.next();
        assertTrue(report instanceof H5CommonActivity);
        assertEquals(report.getString(R.string.msg_code_voice_jianding), ((TextView) report.findViewById(R.id.tvTitle)).getText().toString());
        WebView page = report.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(page);
        assertEquals(StaticData.voiceReportUrl, shadow.getLastLoadedUrl());

        // The page records once the user allows the microphone.
        fromPage(page, "startRecord", "js_1");
        TestApp.idle();
        // startRecord first asks for permissions. The test grants them in the shadow application
        // and then calls onRequestPermissionsResult itself, because Robolectric does not deliver
        // that callback.
        ShadowActivity.PermissionsRequest asked = shadowOf(report).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.RECORD_AUDIO));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // A new int array is all zero, and zero is PERMISSION_GRANTED, so every permission is
        // reported as granted.
        int[] granted = new int[asked.requestedPermissions.length];
        report.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        // The answer to js_1 means recording has started.
        TestApp.waitFor(() -> shadow.getLastEvaluatedJavascript().contains("\"responseId\":\"js_1\""));
        // Ten idle passes let the recorder run before it is stopped.
        for (int i = 0; i < 10; i++) {
            TestApp.idle();
        }
        fromPage(page, "stopRecord", "js_2");
        fromPage(page, "submitAudio", "js_3");
        // submitAudio answers only after the upload and the analysis, so waiting for js_3 covers
        // both.
        TestApp.waitFor(() -> shadow.getLastEvaluatedJavascript().contains("\"responseId\":\"js_3\""));
        String answer = shadow.getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("address") && answer.contains("dd.wav"));
        // The analysis result sits in the answer as an escaped JSON string; removing backslashes
        // lets its keys be matched as plain quoted text.
        String result = answer.replace("\\", "");
        assertTrue(answer, result.contains("\"code\":0") && result.contains("\"status\":2") && result.contains("\"audioBytes\":"));
    }
}
