/*
 * Drives SearchActivity by typing into etSearch and sending the IME search action. It then checks
 * the result list, what each part of a result opens, the history of keys and the length cap. What
 * a tap opens is checked through the started intent, which opened() reduces to one comparable
 * string. The first test reaches search through MainActivity's search bar. The second test builds
 * SearchActivity directly after signing in.
 */
package com.gartavo.qiudai.module.search;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
 * Search, from the home tab's search bar: users and rooms that match the key, the history of keys,
 * and the key's length limit.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    private static String opened() {
        // Joins the started intent's class name with its godUid and roomId extras. An absent extra
        // comes back null and prints as "null". For example, GodInfoActivity for user 10003 gives
        // "...GodInfoActivity 10003 null".
        Intent intent = TestApp.started();
        return intent.getComponent().getClassName() + " " + intent.getStringExtra("godUid") + " " + intent.getStringExtra("roomId");
    }

    // Finds the user and the room by name; the user opens their page, their status and the room open the room.
    @Test
    public void findsUsersAndRoomsAndKeepsTheKey() {
        TestApp.signIn("13800000004", "secret123");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity launches RedPacketActivity on open. That launch is consumed here so the
        // next call returns the search screen.
        assertTrue(TestApp.next() instanceof RedPacketActivity);
        main.findViewById(R.id.rlSearch).performClick();
        Activity search = TestApp.next();
        assertTrue(search instanceof SearchActivity);

        EditText key = search.findViewById(R.id.etSearch);
        key.setText("momo");
        // The search is fired by sending IME_ACTION_SEARCH to the field, as the keyboard's search
        // key would.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = TestApp.await(() -> search.findViewById(R.id.rvResult));
        // For momo there are two results: the user Momo and the room Sing with Momo. Row 0 is the
        // user, whose flStatus view opens room 20002, the same room the room result opens.
        TestApp.waitFor(() -> results.getAdapter().getItemCount() == 2);
        TestApp.tap(TestApp.shown(results, "Momo"));
        assertEquals(GodInfoActivity.class.getName() + " 10003 null", opened());
        TestApp.row(results, 0).findViewById(R.id.flStatus).performClick();
        assertEquals(LiveActivity.class.getName() + " null 20002", opened());
        TestApp.tap(TestApp.shown(results, "Sing with Momo"));
        assertEquals(LiveActivity.class.getName() + " null 20002", opened());
    }

    // Searched keys are kept newest first without repeats, a kept key searches again; keys are cut to 15 characters.
    @Test
    public void keepsKeysNewestFirstAndCutsLongOnes() {
        TestApp.signIn("13800000004", "secret123");
        Activity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText key = search.findViewById(R.id.etSearch);
        // Three searches with momo repeated. The history should keep two keys, with momo moved to
        // the front and ajie second.
        for (String searched : new String[]{"momo", "ajie", "momo"}) {
            key.setText(searched);
            key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }
        // The cancel tap and an idle pass come before flHistory is read. Its children are read as
        // TextViews in display order.
        search.findViewById(R.id.tvCancel).performClick();
        TestApp.idle();
        ViewGroup history = search.findViewById(R.id.flHistory);
        assertEquals(2, history.getChildCount());
        assertEquals("momo", ((TextView) history.getChildAt(0)).getText().toString());
        // Tapping the older key puts ajie back in the field and searches again, giving the single
        // result Ajie.
        history.getChildAt(1).performClick();
        assertEquals("ajie", key.getText().toString());
        RecyclerView results = search.findViewById(R.id.rvResult);
        TestApp.waitFor(() -> results.getAdapter().getItemCount() == 1 && TestApp.shown(results, "Ajie") != null);

        // Twenty letters are typed and fifteen are kept. The field cuts the text itself, with no
        // search action.
        key.setText("abcdefghijklmnopqrst");
        assertEquals("abcdefghijklmno", key.getText().toString());
    }
}
