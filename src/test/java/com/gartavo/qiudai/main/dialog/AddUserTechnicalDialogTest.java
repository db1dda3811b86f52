/*
 * Robolectric tests of the skill-card sheet opened from rows of EditUserInfoV3Activity's card
 * list. openSheet signs in, waits for the expected row count, taps a row and keeps the dialog's
 * decor in sheet once its game list shows "Shooter". tap, create and level all work on the fields
 * openSheet sets. create waits for the toast that tells which check stopped the save.
 */
package com.gartavo.qiudai.main.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;
import com.gartavo.qiudai.main.activity.EditUserInfoV3Activity;
import com.netease.nim.uikit.DemoCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;

/**
 * Skill cards on the profile form: adding one through the sheet, its required choices, and
 * editing or deleting a card.
 */
@RunWith(RobolectricTestRunner.class)
public class AddUserTechnicalDialogTest {

    /**
     * Set by openSheet. sheet is reassigned whenever another card's dialog opens, because the
     * helpers always read the current field.
     */
    private RecyclerView cards;
    private View sheet;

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
     * cardCount is the row count to wait for, and card is the row to tap. For a user with no
     * cards, the single row 0 opens an empty sheet.
     */
    private void openSheet(String phone, int cardCount, int card) {
        TestApp.signIn(phone, "secret123");
        Activity edit = TestApp.build(new Intent(RuntimeEnvironment.getApplication(), EditUserInfoV3Activity.class));
        cards = edit.findViewById(R.id.listTechnical);
        TestApp.waitFor(() -> cards.getAdapter().getItemCount() == cardCount);
        TestApp.row(cards, card).performClick();
        TestApp.idle();
        sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // "Shooter" appears only once the sheet's game choices have loaded from the server.
        TestApp.waitFor(() -> TestApp.shown(sheet, "Shooter") != null);
    }

    private void tap(String text) {
        TestApp.tap(TestApp.shown(sheet, text));
        TestApp.idle();
    }

    /**
     * The third child of row 0 shows a card's level and server joined as "level|server".
     */
    private String level() {
        return ((TextView) ((ViewGroup) TestApp.row(cards, 0)).getChildAt(2)).getText().toString();
    }

    /**
     * Taps save and waits for the toast with this string resource's text.
     */
    private void create(int tip) {
        sheet.findViewById(R.id.btnCreate).performClick();
        String text = RuntimeEnvironment.getApplication().getString(tip);
        TestApp.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    // A new card with its server, level and name is saved and shown on the form.
    @Test
    public void addsACard() {
        openSheet("13800000001", 1, 0);
        tap("WeChat");
        tap("Gold");
        ((EditText) sheet.findViewById(R.id.editName)).setText("Yu");
        create(R.string.msg_code_tips_save_success);
        TestApp.waitFor(() -> cards.getAdapter().getItemCount() == 2);
        // The new card takes row 0, showing the level chosen first and then the server.
        assertEquals("Gold|WeChat", level());
    }

    // Server, level and name are each required; switching game drops the server and level chosen.
    @Test
    public void requiresEachChoice() {
        openSheet("13800000001", 1, 0);
        // The checks run in this order: server first, then level, then name.
        create(R.string.msg_res_title_tech_please_choose_area);
        tap("QQ");
        create(R.string.msg_res_title_tech_please_choose_level);
        tap("Silver");
        create(R.string.msg_res_title_tech_game_name_hint);
        // Picking another game after the name is filled brings back the server check, so the
        // server and level chosen before were cleared.
        tap("Shooter");
        ((EditText) sheet.findViewById(R.id.editName)).setText("Yu");
        create(R.string.msg_res_title_tech_please_choose_area);
    }

    // Editing a card shows its saved choices and name; delete removes it.
    @Test
    public void editsAndDeletesACard() {
        // This user has one saved card at row 0 plus the row that adds a card, and the sheet opens
        // filled with that card's name.
        openSheet("13800000002", 2, 0);
        assertEquals("Ajie", ((EditText) sheet.findViewById(R.id.editName)).getText().toString());
        sheet.findViewById(R.id.btnCreate).performClick();
        // Saving without changes keeps the card's stored level and server.
        TestApp.waitFor(() -> "Gold|QQ".equals(level()));
        TestApp.row(cards, 0).performClick();
        TestApp.idle();
        // The reopened card has a new dialog, so sheet must point at its decor before delete is
        // tapped.
        sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        sheet.findViewById(R.id.btnDel).performClick();
        // The deleted card leaves only the add row.
        TestApp.waitFor(() -> cards.getAdapter().getItemCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }
}
