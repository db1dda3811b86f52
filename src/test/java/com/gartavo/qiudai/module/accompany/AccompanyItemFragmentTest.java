/*
 * Checks the companion list of one game category as hosted by GodListActivity, which receives the
 * category as a GameBean extra. Each test signs in, builds the host and waits for the backend's
 * rows. It then filters by posting an AccompanyFilterEvent on the default EventBus, after which
 * the fragment reloads and shows or hides its empty view. The backend is started and stopped
 * around each test.
 */
package com.gartavo.qiudai.module.accompany;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.main.activity.GodListActivity;
import com.gartavo.qiudai.main.activity.GodQualificationDetailActivity;
import com.gartavo.qiudai.main.model.GameBean;
import com.gartavo.qiudai.module.event.AccompanyFilterEvent;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;

import org.greenrobot.eventbus.EventBus;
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
 * The companions of one game category (its tabbed parent is gone, the category screen
 * hosts it): rows, their room strip, and the level filter.
 */
@RunWith(RobolectricTestRunner.class)
public class AccompanyItemFragmentTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    // Lists the category's companions; a row opens the service, the room strip the room; a level with nobody empties the list, "all" lifts it.
    @Test
    public void listsCategoryCompanionsByLevel() {
        TestApp.signIn("13800000004", "secret123");
        // The GameBean extra carries category id 1, so only that category's companions are listed.
        Activity host = Robolectric.buildActivity(GodListActivity.class, new Intent(RuntimeEnvironment.getApplication(), GodListActivity.class)
                .putExtra("GameBean", new GameBean("MOBA", "1", 1))).setup().get();
        RecyclerView list = host.findViewById(R.id.rvAccompany);
        // Exactly one companion is expected in the category.
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 1);
        View ajie = TestApp.row(list, 0);
        assertEquals("Ajie", ((TextView) ajie.findViewById(R.id.tvName)).getText().toString());

        // The row body opens the service detail with the companion's uid and the same category id
        // as the host.
        ajie.findViewById(R.id.clAccompanyItem).performClick();
        Intent service = TestApp.started();
        assertEquals(GodQualificationDetailActivity.class.getName(), service.getComponent().getClassName());
        assertEquals("10002", service.getStringExtra("uid"));
        assertEquals("1", service.getStringExtra("categoryId"));
        // The room strip opens LiveActivity for room 20001 instead of the service detail.
        ajie.findViewById(R.id.clRoomLayer).performClick();
        Intent room = TestApp.started();
        assertEquals(LiveActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("20001", room.getStringExtra("roomId"));

        View empty = host.findViewById(R.id.clEmpty);
        // A level label that no companion matches empties the list and shows the empty view.
        EventBus.getDefault().post(new AccompanyFilterEvent("1", 1, "Silver", "all"));
        TestApp.waitFor(() -> empty.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 0);
        // Posting the all-category label as the level lifts the level filter, so the row comes
        // back and the empty view is gone.
        EventBus.getDefault().post(new AccompanyFilterEvent("1", 1, host.getString(R.string.msg_title_all_category), "all"));
        TestApp.waitFor(() -> empty.getVisibility() == View.GONE && list.getAdapter().getItemCount() == 1);
    }

    // "All" lists the category's companions wherever the user lives; "city" only those of the user's city.
    @Test
    public void allListsEveryCityAndCityOnlyTheUsers() {
        UserBean me = TestApp.signIn("13800000004", "secret123");
        // The user's city code is changed and saved to preferences before the host is built, so
        // the later city filter compares against this saved code.
        me.setCityCode("110100");
        Preferences.saveUser(me);
        Activity host = Robolectric.buildActivity(GodListActivity.class, new Intent(RuntimeEnvironment.getApplication(), GodListActivity.class)
                .putExtra("GameBean", new GameBean("MOBA", "1", 1))).setup().get();
        RecyclerView list = host.findViewById(R.id.rvAccompany);
        // With scope "all" the companion is still listed, even though the user's city was changed.
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 1);
        View empty = host.findViewById(R.id.clEmpty);
        // Changing only the last argument to "city" empties the list, because no companion in this
        // category shares the saved city code.
        EventBus.getDefault().post(new AccompanyFilterEvent("1", 1, host.getString(R.string.msg_title_all_category), "city"));
        TestApp.waitFor(() -> empty.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 0);
    }
}
