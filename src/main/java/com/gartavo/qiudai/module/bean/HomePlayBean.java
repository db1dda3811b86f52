/*
 * Holds one user of the home list with a nested UserStatusBean whose RoomInfoBean gives the room
 * id. Reaching the id takes getUserStatus().getRoomInfo().getRoomid(), and each object in that
 * chain is null until set, so each step needs a check.
 */
package com.gartavo.qiudai.module.bean;

/**
 * A user in the home player list, with the room the user is in, if any.
 */
public class HomePlayBean {

    private String uid;
    private String nickname;
    private String avatar;
    /**
     * Null until setUserStatus is called.
     */
    private UserStatusBean userStatus;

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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public UserStatusBean getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(UserStatusBean userStatus) {
        this.userStatus = userStatus;
    }

    /**
     * Whether the user is in a chat room, and which.
     */
    public static class UserStatusBean {

        /**
         * Check this together with roomInfo: each can be unset, and they default to false and
         * null.
         */
        private boolean inChatRoom;
        private RoomInfoBean roomInfo;

        public boolean isInChatRoom() {
            return inChatRoom;
        }

        public void setInChatRoom(boolean inChatRoom) {
            this.inChatRoom = inChatRoom;
        }

        public RoomInfoBean getRoomInfo() {
            return roomInfo;
        }

        public void setRoomInfo(RoomInfoBean roomInfo) {
            this.roomInfo = roomInfo;
        }

        /**
         * The room the user is in.
         */
        public static class RoomInfoBean {

            /**
             * Room id, kept as a string.
             */
            private String roomid;

            public String getRoomid() {
                return roomid;
            }

            public void setRoomid(String roomid) {
                this.roomid = roomid;
            }
        }
    }
}
