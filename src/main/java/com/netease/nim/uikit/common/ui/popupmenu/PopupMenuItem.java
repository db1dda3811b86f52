/*
 * Immutable pair of an int tag and a title, both fixed at construction. NIMPopupMenu shows the
 * title and hands the whole item back on a tap.
 */
package com.netease.nim.uikit.common.ui.popupmenu;

/**
 * An entry of a NIMPopupMenu: the tag its listener tells the entries apart by, and its title.
 */
public class PopupMenuItem {

    private final int tag;
    private final String title;

    public PopupMenuItem(int tag, String title) {
        this.tag = tag;
        this.title = title;
    }

    public int getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }
}
