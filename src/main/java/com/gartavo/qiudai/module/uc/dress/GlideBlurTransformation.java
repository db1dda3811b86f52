/*
 * Fixes the blur at one strength, so callers need only a Context; BlurTransformation does the
 * blurring.
 */
package com.gartavo.qiudai.module.uc.dress;

import android.content.Context;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * A strong blur for the avatar behind the dress page; glide-transformations does the work.
 */
public class GlideBlurTransformation extends BlurTransformation {

    public GlideBlurTransformation(Context context) {
        // Radius 25 on a picture scaled down three times.
        super(25, 3);
    }
}
