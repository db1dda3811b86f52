/*
 * Wraps the list of new-user rewards; the getter returns the stored list itself, which is null
 * until set.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;
import java.util.List;

/**
 * The new user rewards.
 */
public class RewardBean implements Serializable {

    private List<NewUserRewardBean> data;

    public List<NewUserRewardBean> getData() {
        return data;
    }

    public void setData(List<NewUserRewardBean> data) {
        this.data = data;
    }
}
