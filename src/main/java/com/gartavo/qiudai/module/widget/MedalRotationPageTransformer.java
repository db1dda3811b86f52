/*
 * Gives ViewPager pages a shrink-and-turn effect based on their offset from the centre, where 0 is
 * the current page and -1 or 1 is a full page to either side.
 */
package com.gartavo.qiudai.module.widget;

import android.util.Log;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class MedalRotationPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.20f;
    private static final float rotate = 0.10f;

    @Override
    public void transformPage(View page, float position) {
        Log.e("transformPage", "position" + position + " page" + page.toString());

        // Scale drops by 0.2 and rotation grows by 0.1 degrees for each page of offset, so at
        // position 0.5 the page scales to 0.9 and turns 0.05 degrees.
        float scale = 1 - Math.abs(position) * MIN_SCALE;
        float rotationSpeed = Math.abs(position) * rotate;

        // Pages a full page or more away are held at no less than 0.8 scale, so position -2 gives
        // 0.8 rather than 0.6.
        if (position <= -1) {
            page.setScaleX(Math.max(0.80f, scale));
            page.setScaleY(Math.max(0.80f, scale));
            page.setRotationY(rotate);
        } else if (position < 0 && position > -1) {
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setRotationY(rotationSpeed);
        } else if (position > 0 && position < 1) {
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setRotationY(-rotationSpeed);
        } else if (position >= 1) {
            page.setScaleX(Math.max(0.80f, scale));
            page.setScaleY(Math.max(0.80f, scale));
            page.setRotationY(-rotate);
        } else if (position == 0) {
            page.setScaleX(1);
            page.setScaleY(1);
            page.setRotationY(0);
        }
    }

}
