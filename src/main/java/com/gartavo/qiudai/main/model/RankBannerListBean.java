/*
 * Wraps one list of RankBannerBean under the name datas; the list stays null until it is set.
 */
package com.gartavo.qiudai.main.model;

import java.util.List;

/**
 * One rank banner and the users it shows.
 */
public class RankBannerListBean {

    private List<RankBannerBean> datas;

    public List<RankBannerBean> getDatas() {
        return datas;
    }

    public void setDatas(List<RankBannerBean> datas) {
        this.datas = datas;
    }
}
