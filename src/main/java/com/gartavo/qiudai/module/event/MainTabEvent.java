/*
 * Built with a tab index and, optionally, a category. No constructor or setter sets chatIndex, so
 * getChatIndex always returns 0.
 */
package com.gartavo.qiudai.module.event;

/**
 * Asks the main screen to show tab tabIndex; for the chat room tab, chatIndex picks its inner tab.
 * categoryId is the accompany category to show, or "".
 */
public class MainTabEvent {

    private int tabIndex;
    private int chatIndex;
    private String categoryId;

    /**
     * Leaves categoryId null, not the empty string.
     */
    public MainTabEvent(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public MainTabEvent(int tabIndex, String categoryId) {
        this.tabIndex = tabIndex;
        this.categoryId = categoryId;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public int getChatIndex() {
        return chatIndex;
    }

    public String getCategoryId() {
        return categoryId;
    }
}
