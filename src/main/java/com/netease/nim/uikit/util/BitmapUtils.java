/*
 * Writes a bitmap as a full-quality JPEG into the app's own pictures folder on external storage,
 * named by the current time in milliseconds, and reports the path or an empty string on any
 * failure.
 */
package com.netease.nim.uikit.util;

import android.graphics.Bitmap;
import android.os.Environment;

import com.netease.nim.uikit.DemoCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saving pictures to the device's storage.
 */
public class BitmapUtils {

    /**
     * Saves the picture as a JPEG in the app's pictures folder on external storage and gives its
     * path, or "" when it could not be written.
     */
    public static String savePhotoToSDCard(Bitmap bitmap) {
        // getExternalFilesDir gives null when shared storage is not available, so the null check
        // ends the save early with "".
        File dir = DemoCache.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null || (!dir.exists() && !dir.mkdirs())) {
            return "";
        }
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        // try-with-resources closes the stream on every path, including the early return when
        // compress reports failure.
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                return "";
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return file.getAbsolutePath();
    }
}
