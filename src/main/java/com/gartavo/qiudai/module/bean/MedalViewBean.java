package com.gartavo.qiudai.module.bean;

import java.util.List;

/**
 * Groups one MedalInfoBean summary with two MedalBean lists, dressList and medalList, behind plain
 * accessors. The getters return the stored references as they are, and any field never set reads
 * as null.
 */
public class MedalViewBean {
    private List<MedalBean> dressList;
    private MedalInfoBean info;
    private List<MedalBean> medalList;

    public List<MedalBean> getDressList() {
        return dressList;
    }

    public void setDressList(List<MedalBean> dressList) {
        this.dressList = dressList;
    }

    public MedalInfoBean getInfo() {
        return info;
    }

    public void setInfo(MedalInfoBean info) {
        this.info = info;
    }

    public List<MedalBean> getMedalList() {
        return medalList;
    }

    public void setMedalList(List<MedalBean> medalList) {
        this.medalList = medalList;
    }
}
