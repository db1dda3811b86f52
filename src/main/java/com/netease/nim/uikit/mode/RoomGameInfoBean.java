package com.netease.nim.uikit.mode;

/**
 * A game offered in the rooms: its name and its icon.
 */
public class RoomGameInfoBean {

    private String gameName;
    private String icon2;

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getIcon2() {
        return icon2;
    }

    public void setIcon2(String icon2) {
        this.icon2 = icon2;
    }
}
