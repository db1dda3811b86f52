/*
 * TextView that paints its text with a left-to-right LinearGradient between two fixed colors. The
 * gradient is set as the paint's shader each time the view's size changes.
 */
package com.gartavo.qiudai.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text painted with a horizontal gold gradient, for the level shown on the mine page.
 */
public class GradientColorTextView extends AppCompatTextView {
    /**
     * Parsed once when the class loads and shared by every instance.
     */
    private static final int START_COLOR = Color.parseColor("#ffe7a1");
    private static final int END_COLOR = Color.parseColor("#f5b342");

    public GradientColorTextView(Context context) {
        super(context);
    }

    public GradientColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GradientColorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The gradient runs from x = 0 to x = w; with CLAMP, anything past either end keeps that
        // end's color.
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient spans the view's width, so it is rebuilt whenever the width changes.
        getPaint().setShader(new LinearGradient(0, 0, w, 0, START_COLOR, END_COLOR, Shader.TileMode.CLAMP));
    }
}
