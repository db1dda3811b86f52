/*
 * Custom view that draws five star paths itself, filling the first mStarCount in one color and the
 * rest in another. setStarShow clamps and stores the count and triggers a redraw. A touch changes
 * the count only when a rating listener is set; the view then consumes all touch events and rates
 * when the finger lifts. The listener receives the view's tag as its bound object, so callers
 * attach the rated item with setTag.
 */
package com.gartavo.qiudai.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five stars. It shows a count set with setStarShow; once a rating listener is set, a
 * tap on a star rates with that many stars and reports it.
 */
public class RatingBarView extends View {
    private static final int STAR_MAX = 5;

    public interface OnRatingListener {
        void onRating(Object bindObject, int rating);
    }

    /**
     * The paint and path are reused for every star in every draw, so onDraw allocates neither.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStar = new Path();
    /**
     * Always within 0..5, because every write goes through setStarShow.
     */
    private int mStarCount;
    private OnRatingListener mOnRatingListener;

    public RatingBarView(Context context) {
        super(context);
    }

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatingBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnRatingListener(OnRatingListener onRatingListener) {
        this.mOnRatingListener = onRatingListener;
    }

    public int getStarCount() {
        return mStarCount;
    }

    /**
     * Counts outside 0..5 are clamped.
     */
    public void setStarShow(int starCount) {
        mStarCount = Math.max(0, Math.min(STAR_MAX, starCount));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a fixed size the stars are 20dp squares.
        int star = (int) (20 * getResources().getDisplayMetrics().density);
        // resolveSize keeps this preferred size when the spec is unspecified, caps it under
        // AT_MOST and uses the given size under EXACTLY. At density 2, the default is 200 px wide
        // plus padding and 40 px tall.
        int width = resolveSize(star * STAR_MAX + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(star + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mOnRatingListener == null) {
            // Without a listener, the view stays display-only and the default View handling
            // applies.
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Each star owns an equal fifth of the inner width. A view 200 px wide with no padding
            // has 40 px cells, so a lift at x = 90 gives (int)(90 / 40) = 2, plus 1, which rates
            // 3. Results outside 1..5 are clamped by setStarShow.
            float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_MAX;
            // A tap on the third star, or anywhere in its cell, rates 3.
            setStarShow((int) ((event.getX() - getPaddingLeft()) / cell) + 1);
            mOnRatingListener.onRating(getTag(), mStarCount);
        }
        // Returning true for every action, including ACTION_DOWN, is what lets the view receive
        // the later ACTION_UP.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_MAX;
        // The star size is the smaller of the cell width and the inner height, so each star fits
        // both ways and stays square.
        float size = Math.min(cell, getHeight() - getPaddingTop() - getPaddingBottom());
        float outer = size / 2f;
        // The inner radius is 0.4 of the outer one, which sets how deep the notches between the
        // points are.
        float inner = outer * 0.4f;
        for (int i = 0; i < STAR_MAX; i++) {
            float cx = getPaddingLeft() + cell * i + cell / 2f;
            float cy = getPaddingTop() + size / 2f;
            mStar.reset();
            // Ten corners, alternating outer and inner, starting at the top point.
            for (int k = 0; k < 10; k++) {
                // The angle steps by 36 degrees from -90; -90 points straight up because screen y
                // grows downward.
                double angle = Math.PI / 5 * k - Math.PI / 2;
                float r = k % 2 == 0 ? outer : inner;
                float x = cx + (float) (r * Math.cos(angle));
                float y = cy + (float) (r * Math.sin(angle));
                if (k == 0) {
                    mStar.moveTo(x, y);
                } else {
                    mStar.lineTo(x, y);
                }
            }
            mStar.close();
            // Stars whose index is below mStarCount are filled: a count of 3 fills indexes 0 to 2.
            mPaint.setColor(i < mStarCount ? Color.parseColor("#ffb400") : Color.parseColor("#e0e0e0"));
            canvas.drawPath(mStar, mPaint);
        }
    }
}
