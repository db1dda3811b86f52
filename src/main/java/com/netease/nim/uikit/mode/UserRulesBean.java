/*
 * Holds one int rule; only the value 1 has a stated meaning, and any other is left to callers.
 */
package com.netease.nim.uikit.mode;

/**
 * The user's message rules; ifDnd 1 is do-not-disturb on.
 */
public class UserRulesBean {

    private int ifDnd;

    public int getIfDnd() {
        return ifDnd;
    }

    public void setIfDnd(int ifDnd) {
        this.ifDnd = ifDnd;
    }
}
