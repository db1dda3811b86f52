/*
 * Checks the order list screen reached from the Mine tab, against a local backend started and
 * stopped around each test. Orders are placed through RequestClient as one signed-in buyer before
 * another account signs in and opens its orders. The list therefore reflects the server's data.
 * List sizes are polled because loading is asynchronous, and posting an OrderListRefreshEvent on
 * the default EventBus is what reloads a list that is already open.
 */
package com.gartavo.qiudai.main.fragment;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.gartavo.qiudai.main.activity.MyOrderActivity;
import com.gartavo.qiudai.module.event.OrderListRefreshEvent;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nim.uikit.view.EmptyView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A God's received orders and a buyer's placed ones, opened from the Mine tab (which reads the IM
 * notices' templates): the list shows each order, reloads on a refresh event, and says so when
 * there are none.
 */
@RunWith(RobolectricTestRunner.class)
public class GodOrderFragmentTest {

    @Before
    public void setUp() throws Exception {
        DemoCache.setContext(RuntimeEnvironment.getApplication());
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /**
     * Signs the given account in, opens Mine, waits for the orders row to be shown, taps it and
     * returns the MyOrderActivity that starts.
     */
    private static Activity openOrders(String phone) {
        TestApp.signIn(phone, "secret123");
        View row = TestApp.mine().findViewById(R.id.layout_order);
        // The message templates must already hold the "2-1" key before the row is used.
        assertTrue(StaticData.MESSAGE_CODE_JSON.contains("\"2-1\""));
        TestApp.waitFor(row::isShown);
        row.performClick();
        return TestApp.next(MyOrderActivity.class);
    }

    /**
     * Places one order for the buyer with user 10002 in the given category. The uid and token come
     * from the buyer's UserBean, so that buyer must be signed in when this is called, and the
     * reply is not checked.
     */
    private static void order(UserBean buyer, String categoryId) {
        TestApp.call(c -> RequestClient.addOrder(buyer.getUid(), buyer.getAccessToken(), categoryId, "10002", "10", 1, "game",
                "2024-01-01 10:00:00", null, false, c));
    }

    /** Proves the God sees the orders taken, newest first, and a refresh event loads a new one. */
    @Test
    public void godSeesOrdersTaken() {
        UserBean buyer = TestApp.signIn("13800000001", "secret123");
        order(buyer, "1");
        // The God account signs in after the buyer has ordered, so its first load already holds
        // that order.
        Activity orders = openOrders("13800000002");
        RecyclerView list = orders.findViewById(R.id.lv_order_list);
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 1);

        order(buyer, "3");
        // The second order stays unseen until the refresh event is posted, and only then does the
        // count rise to two.
        EventBus.getDefault().post(new OrderListRefreshEvent());
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 2);
        TextView first = (TextView) ((ViewGroup) TestApp.row(list, 0)).getChildAt(0);
        // Row 0 must be the newer order, placed in category 3, so its first child shows that
        // order's text.
        assertEquals("Voice chat x1game", first.getText().toString());
    }

    /** Proves a buyer's "My orders" lists the orders the buyer placed, not those a God took. */
    @Test
    public void buyerSeesOrdersPlaced() {
        UserBean buyer = TestApp.signIn("13800000001", "secret123");
        order(buyer, "1");
        // The buyer reaches the same list through the order icon in the Mine grid, and only the
        // one order the buyer placed is listed.
        RecyclerView list = TestApp.openFromMine(R.mipmap.icon_my_order).findViewById(R.id.lv_order_list);
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 1);
    }

    /** Proves a God without orders is told there are none. */
    @Test
    public void noOrdersShowsEmpty() {
        Activity orders = openOrders("13800000003");
        EmptyView empty = orders.findViewById(R.id.listEmptyView);
        TextView title = empty.findViewById(com.qmuiteam.qmui.R.id.empty_view_title);
        // The title is polled until it shows the empty-orders string, and only then is the empty
        // view checked as showing.
        TestApp.waitFor(() -> orders.getString(R.string.msg_code_empty_order).equals(title.getText().toString()));
        assertTrue(empty.isShowing());
    }
}
