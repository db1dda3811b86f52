/*
 * Serializable so it can be passed in an Intent; phoneStatus is an int code that reads 0 when
 * never set and whose values this class does not define.
 */
package com.gartavo.qiudai.main.model;

import java.io.Serializable;

/**
 * The user's bound phone and its review status.
 */
public class PhoneBindReviewBean implements Serializable {

    private String phone;
    private int phoneStatus;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getPhoneStatus() {
        return phoneStatus;
    }

    public void setPhoneStatus(int phoneStatus) {
        this.phoneStatus = phoneStatus;
    }
}
