/*
 * Opens the system content picker for images or videos and turns its result into LocalMedia paths.
 * openGallery fixes the MIME type, the model it returns collects options, and forResult starts the
 * picker with the activity given to create. Later the caller passes the result Intent to
 * obtainMultipleResult. Several picks arrive as ClipData and a single pick as the Intent's data
 * Uri; each Uri is turned into a file path from its scheme or through the media store.
 */
package com.gartavo.qiudai.widget.pictureselector;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.StyleRes;

import com.gartavo.qiudai.widget.pictureselector.config.PictureMimeType;
import com.gartavo.qiudai.widget.pictureselector.entity.LocalMedia;
import com.netease.nim.uikit.DemoCache;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks media through the system's picker: {@code create(activity).openGallery(type)...forResult(code)}
 * opens it, and {@link #obtainMultipleResult} reads the picked files from the result Intent. The
 * system picker has its own grid, theme and camera button, so the options it has no counterpart
 * for (theme, size multiplier, span count, minimum count, selection mode, video preview, camera)
 * are taken but have no effect.
 */
public class PictureSelector {
    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /**
     * mimeType is one of {@link PictureMimeType}; videos are picked for ofVideo(), images else.
     */
    public PictureSelectionModel openGallery(int mimeType) {
        // Any value other than the video code, whatever it is, opens images.
        return new PictureSelectionModel(mimeType == PictureMimeType.ofVideo() ? "video/*" : "image/*");
    }

    /**
     * The picked files, with their paths on the device, or null when the Intent carries none.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        if (data == null) {
            return null;
        }
        List<Uri> uris = new ArrayList<>();
        // ClipData is read first because it carries several picks; only without it is the single
        // data Uri used. Example: three picks give a clip of three items and three LocalMedia in
        // the same order.
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        // No Uris gives null rather than an empty list, so callers have to check for null.
        if (uris.isEmpty()) {
            return null;
        }
        List<LocalMedia> medias = new ArrayList<>();
        for (Uri uri : uris) {
            LocalMedia media = new LocalMedia();
            // The path can be null when the Uri cannot be resolved; the entry is still added.
            media.setPath(getPath(uri));
            medias.add(media);
        }
        return medias;
    }

    /**
     * A file Uri gives its path; a content Uri the file path the media store keeps for it.
     */
    private static String getPath(Uri uri) {
        // A file Uri already holds the path, so no query is made.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // try-with-resources closes the cursor. query may return null, which the next line checks.
        try (Cursor cursor = DemoCache.getContext().getContentResolver()
                .query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            // Any exception from the query leaves the path null.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The options of one pick, set in a chain and ended by forResult.
     */
    public class PictureSelectionModel {
        private final String mType;
        /**
         * The default of 1 makes forResult ask for a single pick.
         */
        private int mMaxSelectNum = 1;

        PictureSelectionModel(String type) {
            mType = type;
        }

        public PictureSelectionModel sizeMultiplier(float sizeMultiplier) {
            return this;
        }

        public PictureSelectionModel theme(@StyleRes int themeStyleId) {
            return this;
        }

        public PictureSelectionModel minSelectNum(int minSelectNum) {
            return this;
        }

        /**
         * More than one lets the picker return several files.
         */
        public PictureSelectionModel maxSelectNum(int maxSelectNum) {
            mMaxSelectNum = maxSelectNum;
            return this;
        }

        public PictureSelectionModel imageSpanCount(int imageSpanCount) {
            return this;
        }

        public PictureSelectionModel selectionMode(int selectionMode) {
            return this;
        }

        public PictureSelectionModel previewVideo(boolean previewVideo) {
            return this;
        }

        public PictureSelectionModel isCamera(boolean isCamera) {
            return this;
        }

        /**
         * Opens the picker; the activity's onActivityResult gets the pick under requestCode.
         */
        public void forResult(int requestCode) {
            // GET_CONTENT with CATEGORY_OPENABLE asks for content that can be opened as a stream.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType(mType);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // Multiple selection is asked for only when more than one item is allowed.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mMaxSelectNum > 1);
            mActivity.startActivityForResult(intent, requestCode);
        }
    }
}
