/*
 * Plain bean for one grid entry, read and written only through its getters and setters.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

/**
 * One entry of the room's function grid: its icon, its label and the unread count shown on its
 * badge ("0" or empty shows none).
 */
public class LiveFunctionOperationBean implements Serializable {

    /**
     * An int resource id for the entry's icon.
     */
    private int resId;
    private String text;
    /**
     * Stored as text rather than an int, so the count is never parsed or checked in this class.
     */
    private String unreadCount;

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(String unreadCount) {
        this.unreadCount = unreadCount;
    }
}
