/*
 * Carries the user's guild id and name with the application state given twice: sociatyStatus as a
 * number and sociatyApplyStatusString as a string.
 */
package com.gartavo.qiudai.main.model;

import java.io.Serializable;

/**
 * The user's guild (sociaty) and the status of the guild application.
 */
public class UserSocaiatyReviewBean implements Serializable {

    /**
     * sociatyId is held as a string, unlike the long id in RoomBgBean, so ids are compared with
     * equals.
     */
    private String sociatyId;
    private String sociatyName;
    /**
     * sociatyStatus is 0 when the field is missing, while the two strings are null then.
     */
    private int sociatyStatus;
    private String sociatyApplyStatusString;

    public String getSociatyId() {
        return sociatyId;
    }

    public void setSociatyId(String sociatyId) {
        this.sociatyId = sociatyId;
    }

    public String getSociatyName() {
        return sociatyName;
    }

    public void setSociatyName(String sociatyName) {
        this.sociatyName = sociatyName;
    }

    public int getSociatyStatus() {
        return sociatyStatus;
    }

    public void setSociatyStatus(int sociatyStatus) {
        this.sociatyStatus = sociatyStatus;
    }

    public String getSociatyApplyStatusString() {
        return sociatyApplyStatusString;
    }

    public void setSociatyApplyStatusString(String sociatyApplyStatusString) {
        this.sociatyApplyStatusString = sociatyApplyStatusString;
    }
}
