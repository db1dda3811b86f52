/*
 * Serializable holder of extension values: several int codes, an icon link and a notice string,
 * each with a plain getter and setter.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

public class ExtInfo implements Serializable {

    /**
     * Each int field defaults to 0 when never set, so a 0 read back may mean either an explicit
     * zero or no value.
     */
    private int gameId;
    private int ctype;
    private String icon;
    private int ptype;
    private int rmode;
    private int cseq;
    /** The room's notice, as its managers wrote it. */
    private String notice;

    /**
     * Returns null until setNotice stores a value.
     */
    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }


    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getCtype() {
        return ctype;
    }

    public void setCtype(int ctype) {
        this.ctype = ctype;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getPtype() {
        return ptype;
    }

    public void setPtype(int ptype) {
        this.ptype = ptype;
    }

    public int getRmode() {
        return rmode;
    }

    public void setRmode(int rmode) {
        this.rmode = rmode;
    }

    public int getCseq() {
        return cseq;
    }

    public void setCseq(int cseq) {
        this.cseq = cseq;
    }
}
