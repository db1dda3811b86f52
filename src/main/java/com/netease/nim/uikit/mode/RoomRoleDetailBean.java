/*
 * Holds one function's numeric fid with its code and title; it is Serializable like the role that
 * lists it.
 */
package com.netease.nim.uikit.mode;

import java.io.Serializable;

/**
 * One function a room role may use, by its id (fid), code and title.
 */
public class RoomRoleDetailBean implements Serializable {

    private int fid;
    /**
     * A text code kept beside the numeric fid; this class compares neither.
     */
    private String code;
    private String title;

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
