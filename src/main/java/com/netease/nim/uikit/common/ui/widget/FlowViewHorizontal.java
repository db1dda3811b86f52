/*
 * Measures a fixed height and draws every step in onDraw from the titles array: first all the
 * connecting lines, then the dots over them, each with its title and optional second line beneath.
 * progress, titles and subTitles are the whole state, shared with FlowStepViewHorizontal, which
 * sets them directly.
 */
package com.netease.nim.uikit.common.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;

/**
 * A horizontal step indicator: one dot per title, joined by a line, with the title below it; the
 * steps up to the progress (counted from 1) are drawn in the main colour.
 */
public class FlowViewHorizontal extends View {

    private static final int DONE_COLOR = 0xff8c65f2;
    private static final int TODO_COLOR = 0xffcccccc;

    protected int progress;
    protected String[] titles;
    /** Second lines under the titles; none when null. */
    protected String[] subTitles;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FlowViewHorizontal(Context context) {
        super(context);
    }

    public FlowViewHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowViewHorizontal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only a redraw is needed here, since the height depends on subTitles alone.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is dip2px(56), or dip2px(72) when second lines exist to make room for them.
        // The width keeps the default from the measure spec.
        int height = ScreenUtil.dip2px(subTitles == null ? 56 : 72);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A null or empty titles array draws nothing but the view's background.
        int count = titles == null ? 0 : titles.length;
        if (count == 0) {
            return;
        }
        // Each step gets an equal slice, and its dot sits at the slice's centre. With width 400
        // and 4 titles the slices are 100 wide and the centres fall at 50, 150, 250 and 350.
        float stepWidth = (float) getWidth() / count;
        float dotY = ScreenUtil.dip2px(14);
        float radius = ScreenUtil.dip2px(6);
        paint.setStrokeWidth(ScreenUtil.dip2px(2));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(ScreenUtil.dip2px(12));
        for (int i = 0; i < count; i++) {
            float x = stepWidth * i + stepWidth / 2;
            // i counts from 0 while progress counts from 1, so progress 2 marks steps 0 and 1
            // done. Progress 0 leaves every step undone, and any value of count or more marks them
            // all done.
            boolean done = i < progress;
            if (i > 0) {
                paint.setColor(done ? DONE_COLOR : TODO_COLOR);
                // The line from the previous centre to this one takes this step's colour. With
                // progress 2, the line into step 1 is done and the lines into steps 2 and 3 are
                // not.
                canvas.drawLine(x - stepWidth, dotY, x, dotY, paint);
            }
        }
        // The second loop runs after every line is drawn, so the dots cover the line ends.
        for (int i = 0; i < count; i++) {
            float x = stepWidth * i + stepWidth / 2;
            // The title and second line are drawn with this same colour, so a step's text matches
            // its dot.
            paint.setColor(i < progress ? DONE_COLOR : TODO_COLOR);
            canvas.drawCircle(x, dotY, radius, paint);
            if (titles[i] != null) {
                // The title baseline sits at dip2px(14) plus dip2px(6) plus dip2px(20) from the
                // top, centred on the dot because the text align is CENTER.
                canvas.drawText(titles[i], x, dotY + radius + ScreenUtil.dip2px(20), paint);
            }
            // Checking the length and each entry lets subTitles be shorter than titles or hold
            // nulls.
            if (subTitles != null && i < subTitles.length && subTitles[i] != null) {
                canvas.drawText(subTitles[i], x, dotY + radius + ScreenUtil.dip2px(38), paint);
            }
        }
    }
}
