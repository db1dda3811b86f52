package com.netease.nim.uikit.common.util.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

/**
 * Decodes pictures for the kit's views.
 */
public class BitmapDecoder {

    /**
     * The picture in the stream, or null when it is none; the stream is left open.
     */
    public static Bitmap decode(InputStream is) {
        return BitmapFactory.decodeStream(is);
    }
}
