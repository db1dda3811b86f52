/*
 * Runs a single-image pick across two activities. pickImage packs the options into extras and
 * starts PickImageActivity under the caller's request code. That activity opens the system chooser
 * and decodes the chosen picture, optionally center-crops and scales it, and writes it as a JPEG
 * to the app's cache folder. It then finishes with the file path, or with RESULT_CANCELED on any
 * failure. The extra names written in pickImage must match the ones PickImageActivity reads back.
 */
package com.netease.nim.uikit.common.media.picker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Lets the user pick a picture from the device and hands it back to the activity that asked, in
 * its onActivityResult: RESULT_OK with the extra "file_path", the path of a JPEG copy of the
 * picture (cropped to the asked size when the option says so).
 */
public class PickImageHelper {

    private static final String EXTRA_FILE_PATH = "file_path";

    public static class PickImageOption {
        /** Title of the picker; 0 for none. */
        public int titleResId;
        /** Whether the picture is cut to the middle and scaled to the output size. */
        public boolean crop;
        /** Only one picture is handed back, whatever this says. */
        public boolean multiSelect;
        /**
         * Used only when crop is set and both sizes are above 0; otherwise the picture keeps its
         * own size.
         */
        public int cropOutputImageWidth;
        public int cropOutputImageHeight;
    }

    public static void pickImage(Activity activity, int requestCode, PickImageOption option) {
        Intent intent = new Intent(activity, PickImageActivity.class)
                .putExtra("titleResId", option.titleResId)
                .putExtra("crop", option.crop)
                .putExtra("width", option.cropOutputImageWidth)
                .putExtra("height", option.cropOutputImageHeight);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Asks the system for a picture, writes the copy to the cache folder and returns its path. It
     * shows nothing of its own (declared with a translucent theme).
     */
    public static class PickImageActivity extends Activity {

        private static final int REQUEST_PICK = 1;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Runs only on a fresh start, so a re-creation with saved state does not open a second
            // chooser.
            if (savedInstanceState == null) {
                int titleResId = getIntent().getIntExtra("titleResId", 0);
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
                startActivityForResult(Intent.createChooser(pick, titleResId == 0 ? null : getString(titleResId)), REQUEST_PICK);
            }
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            String path = null;
            if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null && data.getData() != null) {
                path = save(data.getData());
            }
            // A cancelled pick, an empty result and a failed save all end as RESULT_CANCELED with
            // no extra.
            if (path == null) {
                setResult(RESULT_CANCELED);
            } else {
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_FILE_PATH, path));
            }
            finish();
        }

        /**
         * Null when the picture cannot be read or written.
         */
        private String save(Uri uri) {
            Bitmap bitmap;
            // try-with-resources closes the stream; a missing file raises FileNotFoundException,
            // which is an IOException, and leads to null.
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                // The whole picture is decoded at full size, with no sampling.
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            if (bitmap == null) {
                return null;
            }
            int width = getIntent().getIntExtra("width", 0);
            int height = getIntent().getIntExtra("height", 0);
            // Requiring both sizes to be positive also keeps cropCenter from dividing by a zero
            // height.
            if (getIntent().getBooleanExtra("crop", false) && width > 0 && height > 0) {
                bitmap = cropCenter(bitmap, width, height);
            }
            // The millisecond time keeps file names apart between picks; every copy is written at
            // quality 90.
            File file = new File(getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            return file.getAbsolutePath();
        }

        /**
         * The largest middle part of the picture in the asked proportions, scaled to the asked
         * size; e.g. 1000x500 to 720x720 keeps the middle 500x500.
         */
        private static Bitmap cropCenter(Bitmap source, int width, int height) {
            // Starts from the full width and derives the height, switching to the full height when
            // that is too tall. For 600x1200 to 300x200 the ratio is 1.5 and the height of 400
            // fits, so the middle 600x400 is cut at y 400 and scaled to 300x200.
            float ratio = (float) width / height;
            int cropWidth = source.getWidth();
            int cropHeight = Math.round(cropWidth / ratio);
            if (cropHeight > source.getHeight()) {
                cropHeight = source.getHeight();
                cropWidth = Math.round(cropHeight * ratio);
            }
            // Halving the leftover space centres the cut: for 1000x500 to a square, x is (1000 -
            // 500) / 2 = 250, and an odd leftover puts the extra pixel on the right or bottom.
            Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - cropWidth) / 2,
                    (source.getHeight() - cropHeight) / 2, cropWidth, cropHeight);
            return Bitmap.createScaledBitmap(cropped, width, height, true);
        }
    }
}
