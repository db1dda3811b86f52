/*
 * Wraps the ranked users in one list, kept in the order received; the list is null, not empty,
 * when the key is missing.
 */
package com.gartavo.qiudai.main.model;

import java.util.List;

/**
 * The weekly wealth rank. The list name keeps the server's spelling.
 */
public class WealthRankListBean {

    private List<WealthRankBean> wealthWeeekList;

    public List<WealthRankBean> getWealthWeeekList() {
        return wealthWeeekList;
    }

    public void setWealthWeeekList(List<WealthRankBean> wealthWeeekList) {
        this.wealthWeeekList = wealthWeeekList;
    }
}
