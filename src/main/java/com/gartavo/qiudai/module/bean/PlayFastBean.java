/*
 * A fixed quick-match entry, built in code through the constructor and read by getters; it has no
 * setters.
 */
package com.gartavo.qiudai.module.bean;

/**
 * A quick-match entry of the home page: its type, title, subtitle, icon and SVGA animation.
 */
public class PlayFastBean {

    /**
     * An int code telling the entries apart; its values come from whoever builds the entry.
     */
    private int type;
    private String title;
    private String subTitle;
    private int icon;
    private String svga;

    public PlayFastBean(int type, String title, String subTitle, int icon, String svga) {
        this.type = type;
        this.title = title;
        this.subTitle = subTitle;
        this.icon = icon;
        this.svga = svga;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public int getIcon() {
        return icon;
    }

    public String getSvga() {
        return svga;
    }
}
