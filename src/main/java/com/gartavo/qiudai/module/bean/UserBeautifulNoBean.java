package com.gartavo.qiudai.module.bean;

/**
 * Holds three string fields, noId, noLevel and noName, behind plain getters and setters. noLevel
 * is a String rather than a number, and every field stays null until it is set.
 */
public class UserBeautifulNoBean {

    private String noId;
    private String noLevel;
    private String noName;

    public String getNoId() {
        return noId;
    }

    public void setNoId(String noId) {
        this.noId = noId;
    }

    public String getNoLevel() {
        return noLevel;
    }

    public void setNoLevel(String noLevel) {
        this.noLevel = noLevel;
    }

    public String getNoName() {
        return noName;
    }

    public void setNoName(String noName) {
        this.noName = noName;
    }
}
