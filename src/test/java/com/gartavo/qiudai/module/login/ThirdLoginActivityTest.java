package com.gartavo.qiudai.module.login;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.gartavo.qiudai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The QQ host the one-key page opens: it closes once QQ refuses, or after 15 s without QQ.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdLoginActivityTest {

    // Proves a refused QQ sign-in closes the host at once.
    @Test
    public void refusedQQClosesTheHost() {
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        Activity host = Robolectric.buildActivity(ThirdLoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("onError: QQ sign-in is not available", ShadowToast.getTextOfLatestToast());
        assertTrue(host.isFinishing());
    }

    // Proves that without QQ the host says so and gives up after 15 s.
    @Test
    public void withoutQQClosesAfterTimeout() {
        Activity host = Robolectric.buildActivity(ThirdLoginActivity.class).setup().get();
        assertEquals(host.getString(R.string.msg_code_noinstall_qq), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
        assertFalse(host.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(host.isFinishing());
    }
}
