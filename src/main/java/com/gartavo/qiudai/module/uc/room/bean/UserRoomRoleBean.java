/*
 * Wraps a single int level, which is 0 until setLevel is called.
 */
package com.gartavo.qiudai.module.uc.room.bean;

/**
 * The user's role level in a room.
 */
public class UserRoomRoleBean {

    private int level;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
