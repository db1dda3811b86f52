/*
 * Holds one game category for the team-up flow. The comma-separated svrs and level strings are
 * left unsplit here, so each piece of code that uses them splits them itself.
 */
package com.gartavo.qiudai.main.model;

/**
 * A team-up game category. svrs and level are comma-separated choices; selected marks the
 * category picked in a dialog.
 */
public class BlackTeamCategoryBean {

    /**
     * categoryId is an int here, unlike GameBean, where it is a string.
     */
    private int categoryId;
    private String name;
    private String icon;
    private String roomShowPic;
    private int onlineCount;
    /**
     * For example, svrs "A,B" gives two server choices once it is split on commas.
     */
    private String svrs;
    private String level;
    /**
     * Starts false on a new object and changes only through setSelected.
     */
    private boolean selected;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getRoomShowPic() {
        return roomShowPic;
    }

    public void setRoomShowPic(String roomShowPic) {
        this.roomShowPic = roomShowPic;
    }

    public int getOnlineCount() {
        return onlineCount;
    }

    public void setOnlineCount(int onlineCount) {
        this.onlineCount = onlineCount;
    }

    public String getSvrs() {
        return svrs;
    }

    public void setSvrs(String svrs) {
        this.svrs = svrs;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
