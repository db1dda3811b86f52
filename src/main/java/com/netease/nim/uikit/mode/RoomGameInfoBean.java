/*
 * A plain holder of three strings for one game; the icon is kept under the property name icon2,
 * read through getIcon2.
 */
package com.netease.nim.uikit.mode;

/**
 * A game offered in the rooms: its name, its icon and the page it is played on.
 */
public class RoomGameInfoBean {

    private String gameName;
    private String icon2;
    /**
     * The page address as text; nothing here checks its form.
     */
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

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
