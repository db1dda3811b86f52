/*
 * Robolectric tests of VoiceRecordActivity driven by synthetic touches and the main looper's
 * clock. open() builds the screen and reports its window as visible. hold() presses the record
 * button, advances the clock by whole seconds, then moves and releases either on the button or
 * beside it. Each test depends on the toast shown after release and on what the complete button
 * does next.
 */
package com.gartavo.qiudai.main.activity;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.gartavo.qiudai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The voice introduction recorder, which no screen opens: hold to record, at least five
 * seconds, slide off to cancel.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceRecordActivityTest {

    /** The recorder, its window shown as the window manager shows it, so that its clock runs. */
    private static Activity open() {
        Activity recorder = Robolectric.buildActivity(VoiceRecordActivity.class).setup().get();
        // getViewRootImpl and dispatchAppVisibility are hidden framework methods, hence
        // ReflectionHelpers. The idle after them processes the visibility change before the test
        // touches anything.
        Object viewRoot = ReflectionHelpers.callInstanceMethod(recorder.getWindow().getDecorView(), "getViewRootImpl");
        ReflectionHelpers.callInstanceMethod(viewRoot, "dispatchAppVisibility", ReflectionHelpers.ClassParameter.from(boolean.class, true));
        shadowOf(Looper.getMainLooper()).idle();
        return recorder;
    }

    /** Holds the record button for that many seconds, then lets go, off the button when slid. */
    private static void hold(Activity recorder, int seconds, boolean slid) {
        View button = recorder.findViewById(R.id.iv_record);
        int[] at = new int[2];
        // All touches use the button's top-left on-screen point; ACTION_DOWN there starts
        // recording.
        button.getLocationOnScreen(at);
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        // idleFor advances the main looper's clock, so the recorder's timers see exactly this many
        // seconds pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        // A slide puts the move and the release 100 px left of the button's left edge, outside it,
        // which the recorder treats as a cancel. Without a slide, both stay on the pressed point.
        float x = slid ? at[0] - 100 : at[0];
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, at[1], 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, at[1], 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    // A recording of five seconds or more is handed back with its path and length.
    @Test
    public void returnsARecordingOfFiveSecondsOrMore() {
        Activity recorder = open();
        hold(recorder, 6, false);
        assertEquals(recorder.getString(R.string.msg_code_voice_record_success), ShadowToast.getTextOfLatestToast());
        recorder.findViewById(R.id.iv_complete).performClick();
        assertTrue(recorder.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(recorder).getResultCode());
        // Held for 6 seconds, so the reported length must be at least the 5-second minimum.
        assertTrue(shadowOf(recorder).getResultIntent().getIntExtra("time", 0) >= 5);
        // The returned path must name a file that was really written.
        assertTrue(new File(shadowOf(recorder).getResultIntent().getStringExtra("voicePath")).exists());
    }

    // A recording under five seconds is refused; sliding off the button cancels one.
    @Test
    public void refusesShortAndCancelledRecordings() {
        Activity recorder = open();
        // 3 seconds is under the minimum, so complete only shows a toast and the screen stays
        // open.
        hold(recorder, 3, false);
        recorder.findViewById(R.id.iv_complete).performClick();
        assertEquals(recorder.getString(R.string.msg_code_voice_less_five_s), ShadowToast.getTextOfLatestToast());
        assertFalse(recorder.isFinishing());

        // The same recorder is held for 6 seconds but slid off, so the cancel leaves nothing that
        // complete will accept.
        hold(recorder, 6, true);
        assertEquals(recorder.getString(R.string.msg_code_voice_record_cancel), ShadowToast.getTextOfLatestToast());
        recorder.findViewById(R.id.iv_complete).performClick();
        assertFalse(recorder.isFinishing());
    }
}
