/*
 * Replaces every bitmap passed to setImageBitmap with a larger copy that has a blurred,
 * translucent black silhouette of the bitmap drawn beneath it. Only setImageBitmap goes through
 * this; images set any other way are shown unchanged.
 */
package com.gartavo.qiudai.widget.shadow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.gartavo.qiudai.Utils.Tools;

/**
 * An ImageView whose bitmaps are drawn over a soft shadow of their own shape, e.g. game icons.
 */
public class ShadowImageView extends AppCompatImageView {

    public ShadowImageView(Context context) {
        super(context);
    }

    public ShadowImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShadowImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // null is passed through as is, so the image can still be cleared.
        super.setImageBitmap(bm == null ? null : withShadow(bm));
    }

    /**
     * The bitmap gets a margin of the blur radius; the shadow sits half a radius lower.
     */
    private Bitmap withShadow(Bitmap bm) {
        // With radius r, a 100x100 bitmap becomes (100 + 2r) pixels square; for example, r 8 gives
        // 116x116, with the original drawn at (8, 8).
        int radius = Tools.dip2px(getContext(), 4);
        Bitmap out = Bitmap.createBitmap(bm.getWidth() + radius * 2, bm.getHeight() + radius * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint shadow = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Black at alpha 0x40, about a quarter opaque.
        shadow.setColor(0x40000000);
        shadow.setMaskFilter(new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL));
        // extractAlpha gives a mask of the bitmap's shape, so the paint's colour and blur apply to
        // the silhouette rather than to the image's colours. It is drawn first so that the
        // original covers it.
        canvas.drawBitmap(bm.extractAlpha(), radius, radius + radius / 2f, shadow);
        canvas.drawBitmap(bm, radius, radius, null);
        return out;
    }
}
