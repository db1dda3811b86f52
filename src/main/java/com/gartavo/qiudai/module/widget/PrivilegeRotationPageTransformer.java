/*
 * Scales and tilts each ViewPager page by its offset from the center, so the centered page is full
 * size and flat while pages to either side shrink and turn slightly around the Y axis in opposite
 * directions; pages at one page away or farther stay at a minimum scale of 0.7 with a fixed tilt.
 */
package com.gartavo.qiudai.module.widget;

import android.util.Log;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class PrivilegeRotationPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.3f;
    private static final float rotate = 0.1f;


    @Override
    public void transformPage(View page, float position) {
        Log.e("transformPage","position" + position + " page" + page.toString());

        // Both factors grow with distance from center: at position 0.5 the scale is 1 - 0.3 * 0.5
        // = 0.85 and the Y rotation is 0.05 degrees.
        float scaleFactor = 1 - (MIN_SCALE * Math.abs(position));
        float rotateFactor = Math.abs(position) * rotate;
        // At exactly -1 the scale is already 0.7, so the clamp only matters farther out: at -2 the
        // raw scale 0.4 is raised to 0.7.
        if(position <= -1f) { // (-Infinity, -1]
            page.setScaleX(Math.max(0.7f, scaleFactor));
            page.setScaleY(Math.max(0.7f, scaleFactor));
            page.setRotationY(0.1f);
        }else if( position < 0 && position > -1){ // (-1, 0)
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
            page.setRotationY(rotateFactor);
        }else if(position > 0 && position < 1) { // (0, 1)
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
            page.setRotationY(-rotateFactor);
        }else if(position >= 1f) { // [1, +Infinity)
            // This page is way off-screen to the right.
            page.setScaleX(Math.max(0.7f, scaleFactor));
            page.setScaleY(Math.max(0.7f, scaleFactor));
            page.setRotationY(-0.1f);
        }else if(position == 0f) {
            page.setScaleX(1);
            page.setScaleY(1);
            page.setRotationY(0f);

        }
    }
}
