/*
 * Mutable holder that is filled through its setters after construction. Each avatar stays null
 * until its setter runs, so a sender can fill fewer than three.
 */
package com.gartavo.qiudai.module.event;

/**
 * Three avatars picked from a home category list.
 */
public class HomeRoomTop3Event {

    private String avatar1;
    private String avatar2;
    private String avatar3;

    public String getAvatar1() {
        return avatar1;
    }

    public void setAvatar1(String avatar1) {
        this.avatar1 = avatar1;
    }

    public String getAvatar2() {
        return avatar2;
    }

    public void setAvatar2(String avatar2) {
        this.avatar2 = avatar2;
    }

    public String getAvatar3() {
        return avatar3;
    }

    public void setAvatar3(String avatar3) {
        this.avatar3 = avatar3;
    }
}
