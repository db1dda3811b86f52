/*
 * A serializable pair of strings for one magic emoticon, so it can be put into an Intent or
 * Bundle; both fields stay null until their setters run.
 */
package com.netease.nim.uikit.business.session.module;

import java.io.Serializable;

/**
 * A magic emoticon: the markup that stands for it in a message and the path of its picture (the
 * same pair DemoCache.getMagics() maps).
 */
public class MagicBean implements Serializable {

    private String name;
    private String pic;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
