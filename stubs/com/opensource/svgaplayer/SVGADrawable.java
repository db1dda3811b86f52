// Stand-in for SVGAPlayer (com.opensource.svgaplayer), which Maven Central does not serve. It does not render:
// a parsed animation is an empty item that "plays" in no time.
package com.opensource.svgaplayer;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * The drawable of an animation, with optional slot contents; it draws nothing here.
 */
public class SVGADrawable extends Drawable {

    public SVGADrawable(SVGAVideoEntity videoItem) {
    }

    public SVGADrawable(SVGAVideoEntity videoItem, SVGADynamicEntity dynamicItem) {
    }

    /**
     * Draws nothing, where the library's drawable paints the animation's current frame.
     */
    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }
}
