/*
 * Receives the drag events of a RangeSeekBar, which holds one such listener and skips every call
 * while none is set.
 */
package com.gartavo.qiudai.module.widget.seekbar;

/**
 * The range of a RangeSeekBar as it changes, and the start and end of a drag of either thumb.
 */
public interface OnRangeChangedListener {

    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
