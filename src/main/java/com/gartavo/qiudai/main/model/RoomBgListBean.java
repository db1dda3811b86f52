/*
 * Pairs the list of backgrounds with the one marked in use; isUse is a whole RoomBgBean rather
 * than a flag, and stays null when the field is missing.
 */
package com.gartavo.qiudai.main.model;

import java.util.List;

/**
 * A page of room backgrounds and the background in use, if any.
 */
public class RoomBgListBean {

    private RoomBgBean isUse;
    private List<RoomBgBean> list;

    public RoomBgBean getIsUse() {
        return isUse;
    }

    public void setIsUse(RoomBgBean isUse) {
        this.isUse = isUse;
    }

    public List<RoomBgBean> getList() {
        return list;
    }

    public void setList(List<RoomBgBean> list) {
        this.list = list;
    }
}
