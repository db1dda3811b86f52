/*
 * Serializable so it can travel in an Intent, with five string fields behind getters and setters
 * that do no checks, so any field may be null until it is set.
 */
package com.gartavo.qiudai.main.model;

import java.io.Serializable;

/**
 * The category chosen in the god application, copied from a GameBean and passed on to the next
 * step as an Intent extra.
 */
public class ApplyCategoryBean implements Serializable {

    private String level;
    /**
     * Kept as a string, in the same form as the GameBean prices it is copied from.
     */
    private String prices;
    private String pic;
    private String gameType;
    private String explain;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getPrices() {
        return prices;
    }

    public void setPrices(String prices) {
        this.prices = prices;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }
}
