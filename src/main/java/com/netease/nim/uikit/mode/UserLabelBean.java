/*
 * Holds one label's name as a Serializable string; every kind of label is stored the same way,
 * with nothing marking which kind it is.
 */
package com.netease.nim.uikit.mode;

import java.io.Serializable;

/**
 * A label on a user profile (a trait, a game or a voice type).
 */
public class UserLabelBean implements Serializable {

    private String labelName;

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }
}
