/*
 * Sends a chat message from the signed-in user in a live room and waits for it to land in the
 * message list. It then taps the name on that row and inspects the card dialog that opens, with
 * the backend and room set up and torn down per test.
 */
package com.gartavo.qiudai.avchart.viewholder;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.netease.nim.uikit.DemoCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;

/**
 * A text message in the chat of a room.
 */
@RunWith(RobolectricTestRunner.class)
public class MsgViewHolderChatV2Test {

    @Before
    public void setUp() throws Exception {
        // Context for the UI kit's cache, set before any room is opened.
        DemoCache.setContext(RuntimeEnvironment.getApplication());
        BackendServer.start();
    }

    @After
    public void tearDown() {
        TestApp.leaveRooms();
        BackendServer.stop();
    }

    // A tap on the sender's name opens the sender's card; on one's own card there is nothing to do.
    @Test
    public void nameOpensTheSendersCard() {
        LiveActivity room = TestApp.room("13800000001", "20003");
        ((EditText) room.findViewById(R.id.et_message)).setText("Hello");
        room.findViewById(R.id.btn_send).performClick();
        RecyclerView chat = room.findViewById(R.id.list_messages);
        // The list starts empty, so a count of 1 means the sent message has arrived.
        TestApp.waitFor(() -> chat.getAdapter().getItemCount() == 1);
        TestApp.tap(TestApp.row(chat, 0).findViewById(R.id.nick));
        // Waits on the card's button layout rather than on any dialog, then climbs to its root so
        // the card's other views can be looked up.
        View card = TestApp.<View>await(() -> ShadowDialog.getLatestDialog() == null ? null
                : ShadowDialog.getLatestDialog().findViewById(R.id.layout_client_btn)).getRootView();
        assertEquals("Xiaoyu", ((TextView) card.findViewById(R.id.tv_nickname)).getText().toString());
        // The sender is the signed-in user, so the card hides its action buttons and the report
        // entry.
        assertEquals(View.GONE, card.findViewById(R.id.layout_client_btn).getVisibility());
        assertEquals(View.INVISIBLE, card.findViewById(R.id.tv_accusation).getVisibility());
    }
}
