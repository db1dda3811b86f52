/*
 * Holds one comment as plain fields with a getter and setter each. Unlike the Serializable beans
 * beside it, it cannot be put into an Intent as a Serializable extra.
 */
package com.netease.nim.uikit.mode;

/**
 * One comment on a god's order: who wrote it, the text, when (milliseconds) and the stars given.
 */
public class CommentBean {

    private String avatar;
    private String nickname;
    private String content;
    /**
     * Milliseconds are held as a long; present-day millisecond times are too large for an int.
     */
    private long commentTime;
    /**
     * Stored as given, with no range check.
     */
    private int star;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(long commentTime) {
        this.commentTime = commentTime;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }
}
