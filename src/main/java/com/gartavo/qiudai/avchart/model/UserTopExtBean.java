/*
 * Plain bean of four text fields for one rank list user, each with a getter and a setter and no
 * logic.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

/**
 * The extra info of a rank list user: whether their wealth and charm are hidden, and the texts
 * shown for them. getWeathInfo keeps the server's spelling of the field.
 */
public class UserTopExtBean implements Serializable {

    /**
     * The hide flags are Strings, not booleans, so a reader compares the text to decide whether to
     * hide the wealth or charm figure.
     */
    private String wealthHide;
    private String charmHide;
    private String weathInfo;
    private String glamourInfo;

    public String getWealthHide() {
        return wealthHide;
    }

    public void setWealthHide(String wealthHide) {
        this.wealthHide = wealthHide;
    }

    public String getCharmHide() {
        return charmHide;
    }

    public void setCharmHide(String charmHide) {
        this.charmHide = charmHide;
    }

    public String getWeathInfo() {
        return weathInfo;
    }

    public void setWeathInfo(String weathInfo) {
        this.weathInfo = weathInfo;
    }

    public String getGlamourInfo() {
        return glamourInfo;
    }

    public void setGlamourInfo(String glamourInfo) {
        this.glamourInfo = glamourInfo;
    }
}
