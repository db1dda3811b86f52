/*
 * Builds ThirdLoginActivity with and without a QQ package registered in Robolectric's package
 * manager and checks when the screen finishes. There is no @Before: only the first test starts
 * BackendServer, while tearDown calls stop after both tests.
 */
package com.gartavo.qiudai.module.login;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The QQ host the one-key page opens: it closes once QQ refuses, or after 15 s without QQ.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdLoginActivityTest {

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    // Proves a QQ sign-in QQ refuses (no QQ account on this device) closes the host.
    @Test
    public void refusedQQClosesTheHost() throws Exception {
        BackendServer.start();
        // Registering a PackageInfo under QQ's package name makes the package manager report QQ as
        // installed, and the sign-in then ends in an error callback.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        Activity host = Robolectric.buildActivity(ThirdLoginActivity.class).setup().get();
        TestApp.waitFor(host::isFinishing);
        // The toast carries the error callback's text, so only its prefix is fixed.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("onError: "));
    }

    // Proves that without QQ the host says so and gives up after 15 s.
    @Test
    public void withoutQQClosesAfterTimeout() {
        Activity host = Robolectric.buildActivity(ThirdLoginActivity.class).setup().get();
        // The not-installed toast shows straight away during setup.
        assertEquals(host.getString(R.string.msg_code_noinstall_qq), ShadowToast.getTextOfLatestToast());
        // The main looper clock is advanced by 14 s and then by 1 s, which pins the close at 15 s:
        // still open at 14 s, finished at 15 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
        assertFalse(host.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(host.isFinishing());
    }
}
