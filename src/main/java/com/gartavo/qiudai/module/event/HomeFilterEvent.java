/*
 * Immutable filter snapshot: every choice is fixed in the constructor and exposed only through
 * getters, so no receiver can alter what another receiver sees.
 */
package com.gartavo.qiudai.module.event;

/**
 * The filter chosen for the home page at tabPosition: sex ("", "0" or "1"), age range, and
 * whether to show only gods and only users with a video.
 */
public class HomeFilterEvent {

    private int tabPosition;
    private String sex;
    /**
     * minAge and maxAge are taken as given, with no check that minAge is at most maxAge.
     */
    private int minAge;
    private int maxAge;
    private boolean god;
    private boolean video;

    public HomeFilterEvent(int tabPosition, String sex, int minAge, int maxAge, boolean god, boolean video) {
        this.tabPosition = tabPosition;
        this.sex = sex;
        this.minAge = minAge;
        this.maxAge = maxAge;
        this.god = god;
        this.video = video;
    }

    public int getTabPosition() {
        return tabPosition;
    }

    public String getSex() {
        return sex;
    }

    public int getMinAge() {
        return minAge;
    }

    public int getMaxAge() {
        return maxAge;
    }

    public boolean isGod() {
        return god;
    }

    public boolean isVideo() {
        return video;
    }
}
