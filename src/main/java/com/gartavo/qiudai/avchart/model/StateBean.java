/*
 * Wraps the single int ustatus, which is 0 until set; its values are not told apart here.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

/**
 * The user's state in a blind date room.
 */
public class StateBean implements Serializable {

    private int ustatus;

    public int getUstatus() {
        return ustatus;
    }

    public void setUstatus(int ustatus) {
        this.ustatus = ustatus;
    }
}
