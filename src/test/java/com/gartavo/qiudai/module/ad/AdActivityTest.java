/*
 * Checks AdActivity's countdown, its skip label and the links its picture opens, driving
 * Robolectric's main looper by hand. open builds the ad intent with a name and a link. tapPicture
 * builds the ad, taps the picture and returns the first intent read, after checking that the next
 * one is the main screen and that the ad is finishing. Only the last test starts the backend,
 * while tearDown always stops it.
 */
package com.gartavo.qiudai.module.ad;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.gartavo.qiudai.login.LoginActivity;
import com.gartavo.qiudai.main.activity.GodInfoActivity;
import com.gartavo.qiudai.main.activity.GodListActivity;
import com.gartavo.qiudai.main.activity.H5CommonActivity;
import com.gartavo.qiudai.main.activity.MainActivity;
import com.gartavo.qiudai.main.model.GameBean;
import com.netease.nim.uikit.net.RequestClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launch advertisement: its countdown, its skip label and the links its picture opens.
 */
@RunWith(RobolectricTestRunner.class)
public class AdActivityTest {

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    // Proves the launcher's ad counts 3, 2, 1 on its skip label, then opens the main screen and closes.
    @Test
    public void countsDownThenOpensMainScreen() {
        Activity ad = TestApp.launch();
        TextView skip = ad.findViewById(R.id.tvJump);
        // There are three passes. Each checks that the label reads the skip prefix plus the
        // seconds left, for example prefix + "3s", and that nothing has started yet, then advances
        // the looper one second. After the third second the main screen starts.
        for (int second = 3; second > 0; second--) {
            assertEquals(ad.getString(R.string.msg_code_skip_empty) + second + "s", skip.getText().toString());
            assertNull(TestApp.started());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(MainActivity.class.getName(), TestApp.started().getComponent().getClassName());
        assertTrue(ad.isFinishing());
    }

    // Proves a signed-out skip goes to sign-in, the one-key page being refused here.
    @Test
    public void signedOutSkipGoesToSignIn() {
        // The ad is opened with isLogin set and a null link.
        Activity ad = TestApp.build(open(null).putExtra("isLogin", true));
        ad.findViewById(R.id.tvJump).performClick();
        assertEquals(LoginActivity.class.getName(), TestApp.started().getComponent().getClassName());
        assertTrue(ad.isFinishing());
    }

    // Proves the picture opens its link after the main screen: a web page, a God's homepage, or an error without the id.
    @Test
    public void pictureOpensItsLink() {
        // The link is built on the request client's server address and opens as a web page with
        // the same url.
        String page = RequestClient.getIp() + "/share/ad.html";
        Intent web = tapPicture(page);
        assertEquals(H5CommonActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(page, web.getStringExtra("url"));
        // A godInfoDetail link passes its godId on as the godUid extra.
        Intent god = tapPicture("daidai://godInfoDetail?godId=10002");
        assertEquals(GodInfoActivity.class.getName(), god.getComponent().getClassName());
        assertEquals("10002", god.getStringExtra("godUid"));
        // Without a godId the picture still starts the main screen and shows the request-error
        // toast, and nothing else is started.
        TestApp.build(open("daidai://godInfoDetail")).findViewById(R.id.ivAdPic).performClick();
        assertEquals(MainActivity.class.getName(), TestApp.started().getComponent().getClassName());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.msg_res_error_request), ShadowToast.getTextOfLatestToast());
        assertNull(TestApp.started());
    }

    // Proves a link to a game's companions has the main screen the ad opens show that game's god list, once.
    @Test
    public void companionsLinkShowsThatGamesGods() throws Exception {
        BackendServer.start();
        TestApp.signIn("13800000001", "secret123");
        // The link names category 2, and the god list that follows the main screen receives the
        // matching GameBean.
        TestApp.build(open("daidai://accompanyToPlay?categoryId=2")).findViewById(R.id.ivAdPic).performClick();
        TestApp.next(MainActivity.class);
        GameBean game = (GameBean) TestApp.next(GodListActivity.class).getIntent().getSerializableExtra("GameBean");
        assertEquals("Shooter", game.getName());
        // A second MainActivity is built and the looper is idled ten times. Since nothing more
        // starts, the link was acted on only once.
        TestApp.build(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        for (int i = 0; i < 10; i++) {
            TestApp.idle();
        }
        assertNull(TestApp.started());
    }

    /**
     * The url may be null, as the skip test passes it.
     */
    private static Intent open(String url) {
        return new Intent(RuntimeEnvironment.getApplication(), AdActivity.class).putExtra("name", "Ad").putExtra("url", url);
    }

    private static Intent tapPicture(String url) {
        Activity ad = TestApp.build(open(url));
        ad.findViewById(R.id.ivAdPic).performClick();
        Intent link = TestApp.started();
        assertEquals(MainActivity.class.getName(), TestApp.started().getComponent().getClassName());
        assertTrue(ad.isFinishing());
        return link;
    }
}
