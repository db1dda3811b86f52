/*
 * Wraps one map of user id to heartbeat value; the map is returned as stored and is null until it
 * is set.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;
import java.util.Map;

/**
 * The heartbeat values of a room, keyed by the user's id.
 */
public class HeartBeatInfoBean implements Serializable {

    private Map<String, Integer> data;

    public Map<String, Integer> getData() {
        return data;
    }

    public void setData(Map<String, Integer> data) {
        this.data = data;
    }
}
