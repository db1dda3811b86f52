/*
 * One gift category as a serializable record: its id, name, status code, and list of GiftBean
 * entries, with accessors only.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;
import java.util.List;

public class GiftListBean implements Serializable {

    private int giftTypeStatus; //礼物分类状态0:正常，1:只显示贵族勋章
    /**
     * An unset giftTypeStatus or giftTypeId reads 0, which coincides with the codes the comments
     * give for normal status and for the hot category.
     */
    private int giftTypeId;     //礼物分类id，0热门 4背包
    private String giftTypeName;
    /**
     * The getter returns the same list that was set, or null when none was set.
     */
    private List<GiftBean> giftWebVoList;

    public int getGiftTypeStatus() {
        return giftTypeStatus;
    }

    public void setGiftTypeStatus(int giftTypeStatus) {
        this.giftTypeStatus = giftTypeStatus;
    }

    public int getGiftTypeId() {
        return giftTypeId;
    }

    public void setGiftTypeId(int giftTypeId) {
        this.giftTypeId = giftTypeId;
    }

    public String getGiftTypeName() {
        return giftTypeName;
    }

    public void setGiftTypeName(String giftTypeName) {
        this.giftTypeName = giftTypeName;
    }

    public List<GiftBean> getGiftWebVoList() {
        return giftWebVoList;
    }

    public void setGiftWebVoList(List<GiftBean> giftWebVoList) {
        this.giftWebVoList = giftWebVoList;
    }
}
