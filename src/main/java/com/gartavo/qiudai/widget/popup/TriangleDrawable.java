/*
 * Draws an isosceles triangle that spans the whole drawable bounds in one solid colour. It points
 * up for TOP and down for any other direction value. The path is rebuilt from getBounds() on every
 * draw, so resizing the drawable reshapes the triangle, and alpha and colour filter go straight to
 * the one Paint that draws it.
 */
package com.gartavo.qiudai.widget.popup;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;

/**
 * A filled triangle that fills its bounds, used as the arrow of a popup: TOP points up at an
 * anchor below the arrow, BOTTOM points down at an anchor above it.
 */
public class TriangleDrawable extends Drawable {
    public static final int TOP = 12;
    public static final int BOTTOM = 13;

    private final int arrowDirection;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TriangleDrawable(int arrowDirection, @ColorInt int bgColor) {
        this.arrowDirection = arrowDirection;
        paint.setColor(bgColor);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        Path path = new Path();
        // For TOP the base runs along the bottom edge and the apex is at the top centre.
        if (arrowDirection == TOP) {
            path.moveTo(b.left, b.bottom);
            path.lineTo(b.exactCenterX(), b.top);
            path.lineTo(b.right, b.bottom);
        } else {
            path.moveTo(b.left, b.top);
            path.lineTo(b.exactCenterX(), b.bottom);
            path.lineTo(b.right, b.top);
        }
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent, because the triangle leaves the corners of its bounds transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
