package com.gartavo.qiudai.main.fragment;

import android.content.Intent;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.main.activity.MainActivity;
import com.netease.nim.uikit.DemoCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;

/**
 * The rooms tab of the main screen: the fun hall lists the rooms of the first room type, and a
 * tapped card opens that room.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomHomeFragmentTest {

    @Before
    public void setUp() throws Exception {
        DemoCache.setContext(RuntimeEnvironment.getApplication());
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    // The card of a seeded room opens that room.
    @Test
    public void roomCardOpensTheRoom() {
        TestApp.signIn("13800000004", "secret123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tvTabChatRoom).performClick();
        TestApp.tap(TestApp.await(() -> TestApp.shown(main.getWindow().getDecorView(), "Late night chat")));
        Intent room = TestApp.await(() -> {
            Intent started = TestApp.started();
            return started == null || started.getComponent().getClassName().equals(LiveActivity.class.getName()) ? started : null;
        });
        assertEquals("20001", room.getStringExtra("roomId"));
    }
}
