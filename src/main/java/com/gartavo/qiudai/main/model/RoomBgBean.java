/*
 * Carries one background as the server describes it: an id, a name, the picture for Android and
 * the in-use flag, each read and written through a plain getter and setter.
 */
package com.gartavo.qiudai.main.model;

/**
 * A room background; use marks the one the room uses now.
 */
public class RoomBgBean {

    private long id;
    private String name;
    /**
     * The picture is kept as the string received, with no parsing.
     */
    private String androidTitlePic;
    private boolean use;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAndroidTitlePic() {
        return androidTitlePic;
    }

    public void setAndroidTitlePic(String androidTitlePic) {
        this.androidTitlePic = androidTitlePic;
    }

    public boolean isUse() {
        return use;
    }

    public void setUse(boolean use) {
        this.use = use;
    }
}
