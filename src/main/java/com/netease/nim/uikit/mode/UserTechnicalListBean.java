/*
 * A Serializable holder for one skill card, all strings except the numeric categoryId, with no
 * logic.
 */
package com.netease.nim.uikit.mode;

import java.io.Serializable;

/**
 * A skill card: the game (categoryId, gameName, icon), the in-game name, server and level.
 */
public class UserTechnicalListBean implements Serializable {

    /**
     * An int, while RequestClient.addUserTechnical and delUserTechnical take categoryId as a
     * String, so callers convert it, e.g. 12 to "12".
     */
    private int categoryId;
    private String gameName;
    private String name;
    /**
     * The server name kept as text under the property svr.
     */
    private String svr;
    private String level;
    private String icon;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSvr() {
        return svr;
    }

    public void setSvr(String svr) {
        this.svr = svr;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
