/*
 * Tests the order-rating screen with the backend running. The test signs in, creates an order
 * through RequestClient, starts CommentActivity with the new id in the OrderId extra, and waits
 * for the order details to load. It then submits with no stars and with no text to see each
 * refusal. Next it sets the stars by a touch on the bar and types a review. Last, it reads the
 * order back to check the stored star count and content.
 */
package com.gartavo.qiudai.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Rating an order (a screen nothing opens yet): it shows the order, asks for stars and text,
 * then stores the review with the order.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest {

    @Before
    public void setUp() throws Exception {
        DemoCache.setContext(RuntimeEnvironment.getApplication());
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** Proves the review needs stars and text, and is then stored with the order. */
    @Test
    public void rateOrderWithStarsAndText() {
        UserBean me = TestApp.signIn("13800000001", "secret123");
        // Creates an order on the server for the signed-in user and takes orderId from the reply,
        // so the screen has a real order to load.
        String orderId = TestApp.call(c -> RequestClient.addOrder(me.getUid(), me.getAccessToken(), "1", "10002", "20", 1, "game",
                "2024-01-01 10:00:00", null, false, c)).getObject(JSONObject.class).getString("orderId");
        Activity comment = TestApp.build(new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class).putExtra("OrderId", orderId));
        TextView nickname = comment.findViewById(R.id.tv_nickname);
        // The nickname and game name fill in only after the order detail has loaded.
        TestApp.waitFor(() -> "Ajie".equals(nickname.getText().toString()));
        assertEquals("MOBA", ((TextView) comment.findViewById(R.id.tv_game_name)).getText().toString());

        comment.findViewById(R.id.btn_submit).performClick();
        assertEquals(comment.getString(R.string.msg_code_choose_comment_start), ShadowToast.getTextOfLatestToast());
        View stars = comment.findViewById(R.id.ratingBar);
        // A single ACTION_UP at 70% of the bar's width sets the rating; the value read back later
        // is 4 stars.
        stars.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, stars.getWidth() * 0.7f, 1, 0));
        comment.findViewById(R.id.btn_submit).performClick();
        assertEquals(comment.getString(R.string.msg_code_please_enter_comment), ShadowToast.getTextOfLatestToast());
        ((EditText) comment.findViewById(R.id.et_comment)).setText("Great player");
        // The counter shows the typed length over a limit of 50; "Great player" is 12 characters,
        // so it reads 12/50.
        assertEquals("12/50", ((TextView) comment.findViewById(R.id.tv_text_count)).getText().toString());
        comment.findViewById(R.id.btn_submit).performClick();

        // The screen finishes once the server has accepted the review.
        TestApp.waitFor(comment::isFinishing);
        assertEquals(comment.getString(R.string.msg_code_commit_ok), ShadowToast.getTextOfLatestToast());
        // The review is read back under the comment key of the order detail, and only the start of
        // its content is compared.
        JSONObject review = TestApp.call(c -> RequestClient.getOrderDetail(me.getUid(), me.getAccessToken(), orderId, c))
                .getObject(JSONObject.class).getJSONObject("comment");
        assertEquals(4, review.getIntValue("star"));
        assertTrue(review.getString("content").startsWith("Great"));
    }
}
