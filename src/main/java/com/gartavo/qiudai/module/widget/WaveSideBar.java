/*
 * Draws 26 letters in equal slots down its padded height and maps a touch's y position to a slot.
 * mCurrentIndex ties touch and drawing together: a touch sets it and invalidates, onDraw colours
 * that slot, and lifting the finger resets it to -1.
 */
package com.gartavo.qiudai.module.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical A to Z index. Touching or sliding over a letter reports it once per letter and
 * highlights it while the finger is down.
 */
public class WaveSideBar extends View {
    private static final String[] INDEX_ITEMS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSelectIndexItemListener mListener;
    /**
     * -1 means no letter is held. It is never a valid index, so the first touch always reports.
     */
    private int mCurrentIndex = -1;

    public WaveSideBar(Context context) {
        this(context, null);
    }

    public WaveSideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveSideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is twice the text size plus horizontal padding: 12 sp at scale 3 is 36 px, so
        // 72 px. resolveSize caps it to the parent's limit, and the result is forced to EXACTLY.
        int width = (int) (mPaint.getTextSize() * 2) + getPaddingLeft() + getPaddingRight();
        super.onMeasure(MeasureSpec.makeMeasureSpec(resolveSize(width, widthMeasureSpec), MeasureSpec.EXACTLY), heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = getItemHeight();
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i < INDEX_ITEMS.length; i++) {
            mPaint.setColor(i == mCurrentIndex ? Color.parseColor("#627cf8") : Color.parseColor("#969696"));
            // Subtracting the average of ascent and descent puts the glyph's middle, not its
            // baseline, on the slot's middle.
            float y = getPaddingTop() + itemHeight * i + itemHeight / 2f - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(INDEX_ITEMS[i], x, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With 520 px of content height each slot is 20 px, so y = 105 gives slot 5, "F". The
        // clamp maps touches above or below the bar to "A" or "Z".
        int index = (int) ((event.getY() - getPaddingTop()) / getItemHeight());
        index = Math.max(0, Math.min(INDEX_ITEMS.length - 1, index));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Reporting only on a change sends one callback per letter crossed, not one per
                // move event.
                if (index != mCurrentIndex) {
                    mCurrentIndex = index;
                    if (mListener != null) {
                        mListener.onSelectIndexItem(INDEX_ITEMS[index]);
                    }
                    invalidate();
                }
                // Returning true for the down event is what makes the view receive the moves that
                // follow.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mCurrentIndex = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private float getItemHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) INDEX_ITEMS.length;
    }
}
