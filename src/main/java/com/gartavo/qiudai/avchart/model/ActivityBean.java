/*
 * Plain holder of three string properties with matching getters and setters and no logic; since
 * String is itself Serializable, nothing more is needed to put the object in an intent.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

/**
 * A banner activity: its picture, the page it opens and its id. Passed whole to the activity
 * page as an intent extra, so it is Serializable.
 */
public class ActivityBean implements Serializable {

    private String id;
    private String pic;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
