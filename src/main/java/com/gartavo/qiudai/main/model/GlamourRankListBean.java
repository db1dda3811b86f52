/*
 * Wraps a single list of GlamourRankBean that stays null until it is set, so callers check it
 * before iterating.
 */
package com.gartavo.qiudai.main.model;

import java.util.List;

/**
 * The weekly glamour rank. The list name keeps the server's spelling.
 */
public class GlamourRankListBean {

    private List<GlamourRankBean> glamourWeeekList;

    public List<GlamourRankBean> getGlamourWeeekList() {
        return glamourWeeekList;
    }

    public void setGlamourWeeekList(List<GlamourRankBean> glamourWeeekList) {
        this.glamourWeeekList = glamourWeeekList;
    }
}
