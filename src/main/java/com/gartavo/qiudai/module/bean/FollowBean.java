/*
 * Wraps a page of ContentBean entries. Each entry is a user with an unread-fan flag, a
 * mutual-follow flag and the room the user is in, all filled through setters.
 */
package com.gartavo.qiudai.module.bean;

import java.util.List;

/**
 * A page of followed users or fans.
 */
public class FollowBean {

    /**
     * Null until setContent is called.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * One followed user or fan: readed 0 is a new fan, ifFriend 1 a mutual follow; roomid is the
     * room the user is in.
     */
    public static class ContentBean {

        /**
         * Identifier of the other user, kept as a string.
         */
        private String uid;
        private String nickname;
        /**
         * An int flag, not a boolean; it is 0 until set, and nothing in this class maps its other
         * values.
         */
        private int readed;
        private int ifFriend;
        /**
         * roomid and roomName are plain strings with no link to a room object here.
         */
        private String roomid;
        private String roomName;
        private String avatar;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getReaded() {
            return readed;
        }

        public void setReaded(int readed) {
            this.readed = readed;
        }

        public int getIfFriend() {
            return ifFriend;
        }

        public void setIfFriend(int ifFriend) {
            this.ifFriend = ifFriend;
        }

        public String getRoomid() {
            return roomid;
        }

        public void setRoomid(String roomid) {
            this.roomid = roomid;
        }

        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
