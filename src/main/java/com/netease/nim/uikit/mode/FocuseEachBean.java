/*
 * Holds three int values as a plain Serializable bean with one getter and setter each; nothing is
 * checked, so any int is accepted and an unset field reads as 0.
 */
package com.netease.nim.uikit.mode;

import java.io.Serializable;

public class FocuseEachBean implements Serializable {

    private int otherIfDnd;
    private int meToOther;
    private int otherToMe;

    public int getOtherIfDnd() {
        return otherIfDnd;
    }

    public void setOtherIfDnd(int otherIfDnd) {
        this.otherIfDnd = otherIfDnd;
    }

    public int getMeToOther() {
        return meToOther;
    }

    public void setMeToOther(int meToOther) {
        this.meToOther = meToOther;
    }

    public int getOtherToMe() {
        return otherToMe;
    }

    public void setOtherToMe(int otherToMe) {
        this.otherToMe = otherToMe;
    }
}
