/*
 * Draws a grey track, the chosen segment in blue, and a round thumb at each end of that segment,
 * all on one horizontal line. Values map linearly to pixels through toX and back through toValue,
 * along a track inset by one thumb radius so thumbs at the ends stay fully visible. setRange and
 * setProgress change the state without notifying the listener. Only a touch drag goes through
 * moveThumb, which keeps the left value no higher than the right one and reports each change.
 * mTouchLeft, chosen on ACTION_DOWN, decides which thumb the rest of the gesture moves.
 */
package com.gartavo.qiudai.module.widget.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal bar with two thumbs choosing a range between a minimum and a maximum. A drag moves
 * the thumb nearer the touch, never past the other one, and reports the range as it changes.
 */
public class RangeSeekBar extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixels per dp, which scale the 2dp stroke and the 10dp thumb radius.
     */
    private final float mDensity;
    private float mMin = 0;
    private float mMax = 100;
    /**
     * Both values stay within mMin..mMax through setProgress and toValue, and mLeftValue never
     * exceeds mRightValue.
     */
    private float mLeftValue = 0;
    private float mRightValue = 100;
    /**
     * Set on ACTION_DOWN and kept until the next one, so onStopTrackingTouch reports the same
     * thumb the drag moved.
     */
    private boolean mTouchLeft;
    private OnRangeChangedListener mListener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = getResources().getDisplayMetrics().density;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        mListener = listener;
    }

    /**
     * The thumbs are kept inside the new range.
     */
    public void setRange(float min, float max) {
        mMin = min;
        mMax = max;
        // Re-applies the current values so they are clamped to the new bounds; for example, left
        // 20 and right 90 with range 30..80 become 30 and 80.
        setProgress(mLeftValue, mRightValue);
    }

    /**
     * Values outside the range are clamped, and the left value never passes the right one.
     */
    public void setProgress(float leftValue, float rightValue) {
        // The right value is clamped first so that it can cap the left one; left 70 with right 40
        // gives 40 and 40.
        mRightValue = clamp(rightValue);
        mLeftValue = Math.min(clamp(leftValue), mRightValue);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is one thumb diameter plus the vertical padding. The width is whatever the
        // parent offers, or the suggested minimum when the spec is unspecified.
        int height = (int) (getThumbRadius() * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // cy is the vertical centre of the space between the top and bottom padding.
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float left = toX(mLeftValue);
        float right = toX(mRightValue);
        mPaint.setStrokeWidth(2 * mDensity);
        mPaint.setColor(Color.parseColor("#e0e0e0"));
        canvas.drawLine(getTrackStart(), cy, getTrackEnd(), cy, mPaint);
        mPaint.setColor(Color.parseColor("#627cf8"));
        canvas.drawLine(left, cy, right, cy, mPaint);
        canvas.drawCircle(left, cy, getThumbRadius(), mPaint);
        canvas.drawCircle(right, cy, getThumbRadius(), mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float value = toValue(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The thumb nearer in value wins, and a tie goes to the left one.
                mTouchLeft = Math.abs(value - mLeftValue) <= Math.abs(value - mRightValue);
                // When both thumbs sit together, a touch right of them takes the right one.
                if (mLeftValue == mRightValue) {
                    // This lets a joined pair be pulled apart in either direction, since neither
                    // thumb can pass the other.
                    mTouchLeft = value < mLeftValue;
                }
                // Keeps a scrolling parent from taking over the gesture during the drag; UP or
                // CANCEL releases it.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (mListener != null) {
                    mListener.onStartTrackingTouch(this, mTouchLeft);
                }
                // The thumb jumps to the touch point at once, before any move event arrives.
                moveThumb(value);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(value);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (mListener != null) {
                    mListener.onStopTrackingTouch(this, mTouchLeft);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float value) {
        if (mTouchLeft) {
            // A drag beyond the other thumb leaves this one resting on it; the two thumbs never
            // swap roles.
            mLeftValue = Math.min(value, mRightValue);
        } else {
            mRightValue = Math.max(value, mLeftValue);
        }
        invalidate();
        if (mListener != null) {
            mListener.onRangeChanged(this, mLeftValue, mRightValue, true);
        }
    }

    private float clamp(float value) {
        return Math.max(mMin, Math.min(mMax, value));
    }

    private float getThumbRadius() {
        return 10 * mDensity;
    }

    private float getTrackStart() {
        return getPaddingLeft() + getThumbRadius();
    }

    private float getTrackEnd() {
        return getWidth() - getPaddingRight() - getThumbRadius();
    }

    private float toX(float value) {
        float span = mMax - mMin;
        // Example: with range 0..100 and a track from 30 to 330 px, value 25 maps to 30 + 0.25 ×
        // 300 = 105. An empty span puts every value at the track start.
        return getTrackStart() + (span == 0 ? 0 : (value - mMin) / span * (getTrackEnd() - getTrackStart()));
    }

    private float toValue(float x) {
        float width = getTrackEnd() - getTrackStart();
        // This is the inverse of toX, clamped, so a touch left of the track gives mMin and a touch
        // right of it gives mMax. On the same track, x = 105 gives 25. Before layout, or when the
        // padding leaves no track, every x maps to mMin.
        return clamp(mMin + (width <= 0 ? 0 : (x - getTrackStart()) / width * (mMax - mMin)));
    }
}
