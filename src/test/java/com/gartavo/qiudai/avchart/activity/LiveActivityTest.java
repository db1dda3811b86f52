/*
 * Signs a user in, builds the room screen for room 20001 with Robolectric and checks what it shows
 * once the backend has answered, polling with TestApp.waitFor because the answers arrive on other
 * threads. The seat check walks one master seat and eight grid seats as a single index range. A
 * text sent through the input is checked by the adapter count, by the cleared input and, once the
 * window is laid out, by the text of the first row. Destroying the screen is then checked to clear
 * DemoCache's room id.
 */
package com.gartavo.qiudai.avchart.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.gartavo.qiudai.avchart.ui.MicItemView;
import com.netease.nim.uikit.DemoCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;


import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * A signed-in user opens a room the stand-in backend seeds: the room screen shows the room's name,
 * its nine free seats and its chat, and a text sent through the room's input comes back into the
 * chat.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveActivityTest {

    @Before
    public void setUp() throws Exception {
        // DemoCache is given the application context before the test signs in or opens a room.
        DemoCache.setContext(RuntimeEnvironment.getApplication());
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void showsTheRoomAndItsChat() {
        TestApp.signIn("13800000004", "secret123");

        // Built directly, not through TestApp.room, so this test manages the controller itself and
        // destroys it at the end.
        ActivityController<LiveActivity> controller = Robolectric.buildActivity(LiveActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class).putExtra("roomId", "20001")).setup();
        LiveActivity activity = controller.get();

        TextView name = activity.findViewById(R.id.tv_room_name);
        TestApp.waitFor(() -> "Late night chat".equals(name.getText().toString()));
        // Waited on separately from the name, because DemoCache's room id may be set at a
        // different moment.
        TestApp.waitFor(() -> "20001".equals(DemoCache.getRoomId()));

        ViewGroup master = activity.findViewById(R.id.layout_master_mic);
        ViewGroup grid = activity.findViewById(R.id.grid_mics);
        assertEquals(1, master.getChildCount());
        assertEquals(8, grid.getChildCount());
        String freeSeat = activity.getString(R.string.msg_code_chat_free_mic);
        // Index 0 is the master seat and indices 1 to 8 are grid children 0 to 7; e.g. i = 3 reads
        // grid child 2. Each seat must show the free-seat text.
        for (int i = 0; i < 9; i++) {
            MicItemView seat = (MicItemView) (i == 0 ? master.getChildAt(0) : grid.getChildAt(i - 1));
            assertEquals(freeSeat, ((TextView) seat.findViewById(R.id.tv_nickname)).getText().toString());
        }

        RecyclerView chat = activity.findViewById(R.id.list_messages);
        assertNotNull(chat.getAdapter());
        // The chat list starts empty on entry, so the one row after sending is the sent message.
        assertEquals(0, chat.getAdapter().getItemCount());

        EditText input = activity.findViewById(R.id.et_message);
        input.setText("Hello everyone");
        activity.findViewById(R.id.btn_send).performClick();
        TestApp.waitFor(() -> chat.getAdapter().getItemCount() == 1);
        // The cleared input is checked as well as the new row.
        TestApp.waitFor(() -> input.getText().length() == 0);

        View decor = activity.getWindow().getDecorView();
        // Without this layout the layout manager creates no rows, and findViewByPosition would
        // return null.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        View row = chat.getLayoutManager().findViewByPosition(0);
        assertNotNull(row);
        assertEquals("Hello everyone", ((TextView) row.findViewById(R.id.body)).getText().toString());
        // Only the start of the name is checked, because the nick view may show more than the
        // name.
        assertTrue(((TextView) row.findViewById(R.id.nick)).getText().toString().startsWith("Dawei"));

        controller.pause().stop().destroy();
        // Checked after destroy: leaving the room sets DemoCache's room id back to null.
        assertEquals(null, DemoCache.getRoomId());
    }
}
