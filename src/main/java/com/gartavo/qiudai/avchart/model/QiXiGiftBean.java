/*
 * Serializable holder of two on/off switches, pk and top3, read and written through plain
 * accessors; both start as false.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

public class QiXiGiftBean implements Serializable {
    private boolean pk;//是否开启pk
    private boolean top3;//是否开启前三

    public boolean isPk() {
        return pk;
    }

    public void setPk(boolean pk) {
        this.pk = pk;
    }

    public boolean isTop3() {
        return top3;
    }

    public void setTop3(boolean top3) {
        this.top3 = top3;
    }
}
