/*
 * Two lists of BoxWinBean with getters and setters and no logic; either list is null until set, so
 * joining them needs a null check on each.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;
import java.util.List;

/**
 * The luck box winners: the public list and the top list, shown together in one marquee.
 */
public class BoxWinListBean implements Serializable {

    private List<BoxWinBean> winPublicList;
    private List<BoxWinBean> winTopList;

    public List<BoxWinBean> getWinPublicList() {
        return winPublicList;
    }

    public void setWinPublicList(List<BoxWinBean> winPublicList) {
        this.winPublicList = winPublicList;
    }

    public List<BoxWinBean> getWinTopList() {
        return winTopList;
    }

    public void setWinTopList(List<BoxWinBean> winTopList) {
        this.winTopList = winTopList;
    }
}
