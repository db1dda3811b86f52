/*
 * Plain bean pairing the countdown the room was told about with a local end time.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

/**
 * The countdown a manager started on a mic seat: the seat's index and its length in seconds, as
 * the room is told; endTime is when it runs out on this device's elapsed-time clock.
 */
public class MicTimerCountDownInfoBean implements Serializable {

    private int index;
    private int time;
    /**
     * A long, as clock readings are; it is 0 until set, and unlike index and time it is never part
     * of what the room is told.
     */
    private long endTime;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
