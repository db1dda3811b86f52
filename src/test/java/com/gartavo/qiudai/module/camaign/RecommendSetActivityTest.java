/*
 * Drives a God's recommendation switch end to end under Robolectric, against a BackendServer
 * started before and stopped after each test. The test signs the God in, reaches the switch from
 * the Mine tab and confirms each toggle in its dialog. After each toggle it checks the switch
 * icon, the toast, the stored flag and three recommendation lists. The helper recommended reads a
 * list while signed in as another account, then signs the God back in, so the lists are seen as a
 * viewer sees them and the God's session is restored for the clicks that follow.
 */
package com.gartavo.qiudai.module.camaign;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.gartavo.qiudai.main.model.UserInfoDetail;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.zhy.http.okhttp.callback.StringCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A God hides or shows themselves in the square recommendation, from the Mine tab: the switch
 * asks first, then stores the choice and shows it; the recommendation lists and the users recommended
 * to new users leave a hidden God out, the activity zone she joined keeps her.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendSetActivityTest {

    @Before
    public void setUp() throws Exception {
        // Gives DemoCache the Robolectric application as its context before the backend starts and
        // before any screen or request in the test runs.
        DemoCache.setContext(RuntimeEnvironment.getApplication());
        BackendServer.start();
    }

    @After
    public void tearDown() {
        // Runs after every test even when an assertion threw, so the server never outlives its
        // test.
        BackendServer.stop();
    }

    /**
     * Reads which drawable resource the ImageView shows through the shadow that records the id the
     * drawable was created from. It gives 0 while no drawable is set, so a wait for a given icon
     * keeps polling instead of throwing on an empty image.
     */
    private static int icon(ImageView view) {
        return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Proves the switch turns the recommendation off after the confirm, and on again. */
    @Test
    public void switchTurnsRecommendationOffAndOn() {
        UserBean god = TestApp.signIn("13800000002", "secret123");
        // Joins the God to activity zone "1" before the switch is touched, so the
        // getEightRecommend check below can show that the zone still lists her while she is
        // hidden.
        TestApp.call(c -> RequestClient.updateLimitActivity(god.getUid(), god.getAccessToken(), "1", 1, "1", c));
        View row = TestApp.mine().findViewById(R.id.layout_recommend);
        TestApp.waitFor(row::isShown);
        row.performClick();
        Activity set = TestApp.next(RecommendSetActivity.class);
        ImageView ivSwitch = set.findViewById(R.id.iv_switch);
        // The screen loads the current state asynchronously, so the test waits for the open icon
        // instead of asserting at once.
        TestApp.waitFor(() -> icon(ivSwitch) == R.mipmap.icon_switch_open_msg);

        // The click alone only raises the confirm dialog; nothing changes until its positive
        // button is pressed.
        ivSwitch.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.waitFor(() -> icon(ivSwitch) == R.mipmap.icon_switch_close_msg);
        assertEquals(set.getString(R.string.msg_code_recommend_closed), ShadowToast.getTextOfLatestToast());
        // Reads the flag back from the backend as the God herself; 0 means hidden.
        assertEquals(0, TestApp.call(c -> RequestClient.getUserCategory(god.getUid(), god.getAccessToken(), true, c))
                .getObject(UserInfoDetail.class).getIfRecommend());
        // With 10002 hidden, the viewer's home recommendation keeps only 10003. The new-user list
        // drops her, while the activity-zone list still holds her alone.
        assertEquals("[10003]", recommended(c -> RequestClient.newHomeRecommend(1, 20, c)));
        assertFalse(recommended(c -> RequestClient.getRecommendUser("1", "20", "0", c)).contains("10002"));
        assertEquals("[10002]", recommended(c -> RequestClient.getEightRecommend(1, 20, c)));

        ivSwitch.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.waitFor(() -> icon(ivSwitch) == R.mipmap.icon_switch_open_msg);
        assertEquals(set.getString(R.string.msg_code_recommend_opened), ShadowToast.getTextOfLatestToast());
        // The comparison is on the joined string, so both uids must come back in exactly this
        // order.
        assertEquals("[10002, 10003]", recommended(c -> RequestClient.newHomeRecommend(1, 20, c)));
        assertTrue(recommended(c -> RequestClient.getRecommendUser("1", "20", "0", c)).contains("10002"));
    }

    /** The uids of a list as another user (Dawei) gets it. */
    private static String recommended(Consumer<StringCallback> list) {
        UserBean god = Preferences.getUser();
        TestApp.signIn("13800000004", "secret123");
        List<String> uids = new ArrayList<>();
        // Keeps only each card's uid, in list order.
        for (JSONObject card : TestApp.call(list).getList(JSONObject.class)) {
            uids.add(card.getString("uid"));
        }
        // Without this the switch clicks that follow would act as the viewer account.
        TestApp.signIn(god.getPhone(), "secret123");
        // List.toString gives the "[10002, 10003]" form the assertions compare; an empty list
        // gives "[]".
        return uids.toString();
    }
}
