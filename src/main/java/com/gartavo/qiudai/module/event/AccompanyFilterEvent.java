/*
 * Immutable value: all four values are set once in the constructor and are only read afterwards.
 */
package com.gartavo.qiudai.module.event;

/**
 * The filter chosen for an accompany list: the category it applies to, and the level and rank
 * to filter by.
 */
public class AccompanyFilterEvent {

    private String categoryId;
    private int categoryType;
    /**
     * level and rankName are kept as given, so either may be null or empty if the sender passes it
     * that way.
     */
    private String level;
    private String rankName;

    public AccompanyFilterEvent(String categoryId, int categoryType, String level, String rankName) {
        this.categoryId = categoryId;
        this.categoryType = categoryType;
        this.level = level;
        this.rankName = rankName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public int getCategoryType() {
        return categoryType;
    }

    public String getLevel() {
        return level;
    }

    public String getRankName() {
        return rankName;
    }
}
