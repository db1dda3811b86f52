package com.gartavo.qiudai.module.play;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.main.activity.GodInfoActivity;
import com.gartavo.qiudai.main.activity.MainActivity;
import com.gartavo.qiudai.main.activity.RedPacketActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The promotion zones, opened from the zone row of the home list: the popular zone's companions,
 * whose card opens the companion's page and whose live mark opens their room.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    // The popular zone lists the companions; a card opens the companion, the live mark their room.
    @Test
    public void popularZoneOpensCompanionsAndTheirRooms() {
        TestApp.signIn("13800000001", "secret123");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(TestApp.next() instanceof RedPacketActivity);
        RecyclerView home = main.findViewById(R.id.rvPlayer);
        TestApp.waitFor(() -> home.getAdapter().getItemCount() == 2);
        TestApp.row(home, 1).findViewById(R.id.tvCatePlay).performClick();

        Activity zones = TestApp.next();
        assertTrue(zones instanceof PlayerActivity);
        RecyclerView cards = TestApp.await(() -> (RecyclerView) zones.findViewById(R.id.rvCate));
        TestApp.waitFor(() -> cards.getAdapter().getItemCount() == 2);
        assertEquals(zones.getString(R.string.msg_res_play_tip_a), ((TextView) zones.findViewById(R.id.tvTip)).getText().toString());
        View ajie = TestApp.row(cards, 0);
        assertEquals("Ajie", ((TextView) ajie.findViewById(R.id.tvName)).getText().toString());

        ajie.findViewById(R.id.cardView).performClick();
        Intent page = TestApp.started();
        assertEquals(GodInfoActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("10002", page.getStringExtra("godUid"));

        ajie.findViewById(R.id.ivState).performClick();
        Intent room = TestApp.started();
        assertEquals(LiveActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("20001", room.getStringExtra("roomId"));
    }
}
