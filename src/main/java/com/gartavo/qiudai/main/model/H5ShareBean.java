/*
 * There are only getters, so Gson fills the four string fields by reflection, and any key the page
 * leaves out stays null.
 */
package com.gartavo.qiudai.main.model;

/**
 * What a web page asks to share, read from the page's JSON with Gson.
 */
public class H5ShareBean {

    private String url;
    private String title;
    private String content;
    private String shareUrl;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
