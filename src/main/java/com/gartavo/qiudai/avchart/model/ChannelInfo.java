/*
 * Holds the lock list for all seats as a plain bean; getConfig returns the stored list itself,
 * which is null until setConfig is called.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;
import java.util.List;

/**
 * The lock state of every mic seat, one ChannelConfig per seat.
 */
public class ChannelInfo implements Serializable {

    private List<ChannelConfig> config;

    public List<ChannelConfig> getConfig() {
        return config;
    }

    public void setConfig(List<ChannelConfig> config) {
        this.config = config;
    }
}
