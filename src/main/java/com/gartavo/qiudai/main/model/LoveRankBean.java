/*
 * Each entry keeps two avatars: avatar is the sender's and recipientAvatar is the recipient's. No
 * names or scores are held.
 */
package com.gartavo.qiudai.main.model;

/**
 * One pair on the love rank: the sender's and the recipient's avatars.
 */
public class LoveRankBean {

    private String avatar;
    private String recipientAvatar;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getRecipientAvatar() {
        return recipientAvatar;
    }

    public void setRecipientAvatar(String recipientAvatar) {
        this.recipientAvatar = recipientAvatar;
    }
}
