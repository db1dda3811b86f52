/*
 * Groups the two lists a search returns: users as nested GodShowsBean entries and rooms as
 * RoomDetail objects, so one object carries both result sets. Each user entry nests a
 * UserStatusBean for presence and a UserBeautifulNoBean, and the status reuses HomePlayBean's
 * RoomInfoBean type for the user's room. All classes are plain accessors with no defaults, so any
 * list or nested object absent from the data stays null and callers must check it.
 */
package com.gartavo.qiudai.module.bean;

import com.gartavo.qiudai.avchart.model.RoomDetail;

import java.util.List;

/**
 * A search result: the users and the rooms that match the key.
 */
public class SearchResultBean {

    /**
     * Matched users; null rather than empty when never set.
     */
    private List<GodShowsBean> godShows;
    /**
     * Matched rooms, typed with the RoomDetail model from the avchart package rather than a nested
     * class.
     */
    private List<RoomDetail> rooms;

    public List<GodShowsBean> getGodShows() {
        return godShows;
    }

    public void setGodShows(List<GodShowsBean> godShows) {
        this.godShows = godShows;
    }

    public List<RoomDetail> getRooms() {
        return rooms;
    }

    public void setRooms(List<RoomDetail> rooms) {
        this.rooms = rooms;
    }

    /**
     * A god found by the search. userType 1 marks a god; distance and dateDiff describe where
     * and when the user was last seen.
     */
    public static class GodShowsBean {

        private String uid;
        private String headPic;
        private String nickname;
        /**
         * Kept as a raw int; no check confines it to known values here.
         */
        private int userType;
        private int age;
        private int sex;
        /**
         * Null unless set.
         */
        private UserBeautifulNoBean userBeautifulNo;
        private UserStatusBean userStatus;
        /**
         * Both distance and dateDiff are strings shown as given; no number or date parsing happens
         * in this class.
         */
        private String distance;
        private String dateDiff;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public UserBeautifulNoBean getUserBeautifulNo() {
            return userBeautifulNo;
        }

        public void setUserBeautifulNo(UserBeautifulNoBean userBeautifulNo) {
            this.userBeautifulNo = userBeautifulNo;
        }

        public UserStatusBean getUserStatus() {
            return userStatus;
        }

        public void setUserStatus(UserStatusBean userStatus) {
            this.userStatus = userStatus;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getDateDiff() {
            return dateDiff;
        }

        public void setDateDiff(String dateDiff) {
            this.dateDiff = dateDiff;
        }

        /**
         * Whether the user is in a chat room (and which), in service (1) or online (1).
         */
        public static class UserStatusBean {

            private boolean inChatRoom;
            /**
             * Typed with HomePlayBean's nested RoomInfoBean, so a change to that class changes
             * what this field holds.
             */
            private HomePlayBean.UserStatusBean.RoomInfoBean roomInfo;
            /**
             * ifService and ifOnline are int flags rather than booleans, unlike inChatRoom.
             */
            private int ifService;
            private int ifOnline;

            public boolean isInChatRoom() {
                return inChatRoom;
            }

            public void setInChatRoom(boolean inChatRoom) {
                this.inChatRoom = inChatRoom;
            }

            public HomePlayBean.UserStatusBean.RoomInfoBean getRoomInfo() {
                return roomInfo;
            }

            public void setRoomInfo(HomePlayBean.UserStatusBean.RoomInfoBean roomInfo) {
                this.roomInfo = roomInfo;
            }

            public int getIfService() {
                return ifService;
            }

            public void setIfService(int ifService) {
                this.ifService = ifService;
            }

            public int getIfOnline() {
                return ifOnline;
            }

            public void setIfOnline(int ifOnline) {
                this.ifOnline = ifOnline;
            }
        }
    }
}
