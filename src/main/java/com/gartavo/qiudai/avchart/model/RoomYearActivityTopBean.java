/*
 * Serializable holder for a single int reward level, which is 0 until set.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

public class RoomYearActivityTopBean implements Serializable {
    private int rewardLevel;

    public int getRewardLevel() {
        return rewardLevel;
    }

    public void setRewardLevel(int rewardLevel) {
        this.rewardLevel = rewardLevel;
    }
}
