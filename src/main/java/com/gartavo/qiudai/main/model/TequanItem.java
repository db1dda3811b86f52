/*
 * Holds one row of the privilege list for the screen that draws it.
 */
package com.gartavo.qiudai.main.model;

/**
 * A privilege shown in the privilege list: its icon resource, title, description and
 * whether it is open to the user.
 */
public class TequanItem {

    /**
     * res holds the icon as an int Android resource id rather than an address, and zero, the
     * default, names no resource; open is false until set.
     */
    private int res;
    private String title;
    private String desc;
    private boolean open;

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
