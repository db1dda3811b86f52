/*
 * Wraps one label's name so that a label list can be a Serializable element of UserBaseInfoV4.
 */
package com.gartavo.qiudai.main.model;

import java.io.Serializable;

/**
 * A label on the user's profile.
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
