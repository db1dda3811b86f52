package com.gartavo.qiudai.module.bean;

/**
 * Holds a user's medal summary: the uid plus the integer values medalCount, medalNum and renown,
 * each behind a plain getter and setter with no checks. Unset ints read as 0 and an unset uid
 * reads as null.
 */
public class MedalInfoBean {
    private int medalCount;
    private int medalNum;
    private int renown;
    private String uid;

    public int getMedalCount() {
        return medalCount;
    }

    public void setMedalCount(int medalCount) {
        this.medalCount = medalCount;
    }

    public int getMedalNum() {
        return medalNum;
    }

    public void setMedalNum(int medalNum) {
        this.medalNum = medalNum;
    }

    public int getRenown() {
        return renown;
    }

    public void setRenown(int renown) {
        this.renown = renown;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
