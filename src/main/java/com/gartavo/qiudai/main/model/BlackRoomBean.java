/*
 * Holds one entry of the room list and nests a BlackTeamRoomInfoBean for the team-room details
 * beside the ExtInfo. Every member is a plain getter or setter. Code that reads it must therefore
 * handle a null nested object or a null password when these were never set.
 */
package com.gartavo.qiudai.main.model;

import com.gartavo.qiudai.avchart.model.ExtInfo;

/**
 * A team-up room in the room list: its name, online count, room ext info and team room info; the
 * owner's own room also has its password ("" when unlocked); ifRecommend 1 when it is recommended.
 */
public class BlackRoomBean {

    private String name;
    private int onlineCount;
    /**
     * ExtInfo comes from the avchart model package rather than from this one.
     */
    private ExtInfo extInfo;
    private BlackTeamRoomInfoBean blackTeamRoomInfo;
    /**
     * Empty and null are different values here: empty marks an unlocked room of the owner's own,
     * so a null check alone does not show whether a room is locked.
     */
    private String password;
    /**
     * An int flag rather than a boolean: 1 means recommended, and any other value, including the
     * default 0, means not recommended.
     */
    private int ifRecommend;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOnlineCount() {
        return onlineCount;
    }

    public void setOnlineCount(int onlineCount) {
        this.onlineCount = onlineCount;
    }

    public ExtInfo getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(ExtInfo extInfo) {
        this.extInfo = extInfo;
    }

    public BlackTeamRoomInfoBean getBlackTeamRoomInfo() {
        return blackTeamRoomInfo;
    }

    public void setBlackTeamRoomInfo(BlackTeamRoomInfoBean blackTeamRoomInfo) {
        this.blackTeamRoomInfo = blackTeamRoomInfo;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getIfRecommend() {
        return ifRecommend;
    }

    public void setIfRecommend(int ifRecommend) {
        this.ifRecommend = ifRecommend;
    }

    /**
     * Server, level and player count of a team room, whether it is locked (1) and its game picture.
     */
    public static class BlackTeamRoomInfoBean {

        /**
         * svr, level and people are strings kept as given; people is not parsed into a number
         * here.
         */
        private String svr;
        private String level;
        private String people;
        /**
         * 1 marks a locked room. This flag is separate from the outer password field, and the two
         * are never checked against each other.
         */
        private int lockStatus;
        private String appCategoryPic;

        public String getSvr() {
            return svr;
        }

        public void setSvr(String svr) {
            this.svr = svr;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getPeople() {
            return people;
        }

        public void setPeople(String people) {
            this.people = people;
        }

        public int getLockStatus() {
            return lockStatus;
        }

        public void setLockStatus(int lockStatus) {
            this.lockStatus = lockStatus;
        }

        public String getAppCategoryPic() {
            return appCategoryPic;
        }

        public void setAppCategoryPic(String appCategoryPic) {
            this.appCategoryPic = appCategoryPic;
        }
    }
}
