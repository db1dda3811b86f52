/*
 * A Robolectric test that runs the app end to end and reports what its first settled screen shows.
 * BackendServer starts before the launch and is stopped in finally, so it goes down even when the
 * app throws. TestApp launches the launcher screen, runs the looper and hands back each Intent the
 * app starts, which is then built into the next screen. print walks the view tree, and the bitmap
 * captures the screen with any showing dialog drawn over it.
 */
package com.gartavo.qiudai;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import standin.backend.BackendServer;

/**
 * Starts the program: the backend stand-in server, then the app from its launcher, following the
 * screens it opens until one stays; prints that screen's visible texts (and those of a dialog
 * over it) and draws it to target/start-screen.png. Run with mvn -q test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer.start();
        try {
            Activity screen = TestApp.launch();
            System.out.println("opened " + screen.getClass().getSimpleName());
            // The screen stays once the app opens nothing more for five seconds of its clock.
            for (int quiet = 0; quiet < 50; quiet++) {
                TestApp.idle();
                Intent intent = TestApp.started();
                if (intent != null) {
                    screen = TestApp.build(intent);
                    System.out.println("opened " + screen.getClass().getSimpleName());
                    quiet = 0;
                }
            }
            View root = screen.getWindow().getDecorView();
            System.out.println("screen " + screen.getClass().getSimpleName() + " shows:");
            print(root);
            // The latest dialog may belong to an earlier screen or may already be closed, so it is
            // used only while isShowing.
            Dialog dialog = ShadowDialog.getLatestDialog();
            View dialogRoot = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
            if (dialogRoot != null) {
                System.out.println("with a dialog over it that shows:");
                print(dialogRoot);
            }
            // The bitmap matches the laid-out size of the decor view, and NATIVE graphics mode
            // lets Robolectric really draw into it.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            root.draw(canvas);
            if (dialogRoot != null) {
                // A half-transparent black (alpha 128 of 255) dims the screen; then the canvas is
                // shifted so the dialog's decor view is drawn centred.
                canvas.drawColor(Color.argb(128, 0, 0, 0));
                // Example: a root 1080 wide and a dialog 800 wide shift the dialog right by 140.
                canvas.translate((root.getWidth() - dialogRoot.getWidth()) / 2f, (root.getHeight() - dialogRoot.getHeight()) / 2f);
                dialogRoot.draw(canvas);
            }
            File file = new File("target/start-screen.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot " + file.getAbsolutePath());
        } finally {
            BackendServer.stop();
        }
    }

    /**
     * The texts of the views shown, in layout order; an empty field shows its hint.
     */
    private static void print(View view) {
        // A hidden view hides its whole subtree, so the walk stops here.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Views with text print it, an empty EditText prints its hint in brackets, and other
            // empty TextViews print nothing.
            if (text.getText().length() > 0) {
                System.out.println("  " + text.getText());
            } else if (view instanceof EditText && text.getHint() != null) {
                System.out.println("  [" + text.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
