/*
 * Groups a user's bag contents into three lists of bottle types, box types and gifts, stored and
 * returned as given.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;
import java.util.List;

public class UserBagBean implements Serializable {
    /**
     * The fields have no access modifier, so other classes in this package can read and replace
     * them without the setters.
     */
    List<BottleTypeBean> bottleList;
    List<BoxTypeBean>boxList;
    List<GiftBean>bagList;

    public List<BottleTypeBean> getBottleList() {
        return bottleList;
    }

    public void setBottleList(List<BottleTypeBean> bottleList) {
        this.bottleList = bottleList;
    }

    public List<BoxTypeBean> getBoxList() {
        return boxList;
    }

    public void setBoxList(List<BoxTypeBean> boxList) {
        this.boxList = boxList;
    }

    public List<GiftBean> getBagList() {
        return bagList;
    }

    public void setBagList(List<GiftBean> bagList) {
        this.bagList = bagList;
    }
}
