/*
 * Both values are fixed at construction, and any refreshType other than 1 or 2 has no stated
 * meaning.
 */
package com.gartavo.qiudai.module.event;

/**
 * Asks the home page at position to refresh (refreshType 1) or load more (refreshType 2).
 */
public class HomeCategoryRefreshEvent {

    private int refreshType;
    private int position;

    public HomeCategoryRefreshEvent(int refreshType, int position) {
        this.refreshType = refreshType;
        this.position = position;
    }

    public int getRefreshType() {
        return refreshType;
    }

    public int getPosition() {
        return position;
    }
}
