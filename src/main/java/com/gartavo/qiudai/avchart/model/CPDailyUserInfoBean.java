/*
 * Three strings with getters and setters and no logic, describing one user of a pair by uid,
 * avatar and nickname.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

/**
 * One user of a daily CP pair. getNickanme keeps the server's spelling of the field.
 */
public class CPDailyUserInfoBean implements Serializable {

    private String uid;
    private String avatar;
    /**
     * Renaming this field or its accessors changes the property name that a bean-based JSON mapper
     * reads.
     */
    private String nickanme;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickanme() {
        return nickanme;
    }

    public void setNickanme(String nickanme) {
        this.nickanme = nickanme;
    }
}
