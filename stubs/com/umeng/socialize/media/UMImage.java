// Stand-in for the Umeng share SDK (com.umeng.socialize), which Maven Central does not serve.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * An image to share, from a bitmap, a resource or a URL. Nothing is shared here, so the image is not kept.
 */
public class UMImage {
    public Bitmap.CompressFormat compressFormat;

    /**
     * Keeps nothing here; the SDK stores the image for sharing.
     */
    public UMImage(Context context, Bitmap bitmap) {
    }

    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, String url) {
    }

    public void setThumb(UMImage thumb) {
    }
}
