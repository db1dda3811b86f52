/*
 * Plain bean for one shield switch: the saved setting's key, the label shown for it, and its int
 * state.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

/**
 * One switch of the room's shield menu: key names the saved setting, value is its state.
 */
public class ShieldBean implements Serializable {

    private String key;
    private String desc;
    /**
     * An int rather than a boolean, so the stored state is read and compared as a number.
     */
    private int value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
