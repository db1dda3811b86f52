/*
 * Describes one room as a serializable bean. Nested beans hold its marker image, its live info and
 * its gaming team. It also refers to other model types for its extra info, its year activity
 * marker and its hot users. It has no logic; each field has a plain getter and setter. Every
 * nested or referenced type must also be Serializable, or putting a RoomDetail into arguments
 * fails at run time.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;
import java.util.List;

/**
 * A chat room as the room lists show it. Passed whole to the gift panel in its arguments, so it
 * and everything it holds are Serializable.
 */
public class RoomDetail implements Serializable {

    /**
     * The room id is text, so it is compared as a string and never parsed as a number here.
     */
    private String roomid;
    private String name;
    private String creator;
    /**
     * isNew and lockStatus are int flags that default to 0; this class never interprets their
     * values.
     */
    private int isNew;
    private int lockStatus;
    private String mobileBackgroundPic;
    /**
     * vipCount is a String, not a number, so it is shown as given and never computed with.
     */
    private String vipCount;
    private ExtInfo extInfo;
    private RoomYearActivityTopBean roomYearActivityMarker;
    private RoomMarkerBean roomMarker;
    private DynamicInfoBean dynamicInfo;
    private BlackTeamRoomInfoBean blackTeamRoomInfo;
    /**
     * hots is null until set, so readers check for null as well as for an empty list.
     */
    private List<UserBaseInfoBean> hots;

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public int getLockStatus() {
        return lockStatus;
    }

    public void setLockStatus(int lockStatus) {
        this.lockStatus = lockStatus;
    }

    public String getMobileBackgroundPic() {
        return mobileBackgroundPic;
    }

    public void setMobileBackgroundPic(String mobileBackgroundPic) {
        this.mobileBackgroundPic = mobileBackgroundPic;
    }

    public String getVipCount() {
        return vipCount;
    }

    public void setVipCount(String vipCount) {
        this.vipCount = vipCount;
    }

    public ExtInfo getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(ExtInfo extInfo) {
        this.extInfo = extInfo;
    }

    public RoomYearActivityTopBean getRoomYearActivityMarker() {
        return roomYearActivityMarker;
    }

    public void setRoomYearActivityMarker(RoomYearActivityTopBean roomYearActivityMarker) {
        this.roomYearActivityMarker = roomYearActivityMarker;
    }

    public RoomMarkerBean getRoomMarker() {
        return roomMarker;
    }

    public void setRoomMarker(RoomMarkerBean roomMarker) {
        this.roomMarker = roomMarker;
    }

    public DynamicInfoBean getDynamicInfo() {
        return dynamicInfo;
    }

    public void setDynamicInfo(DynamicInfoBean dynamicInfo) {
        this.dynamicInfo = dynamicInfo;
    }

    public BlackTeamRoomInfoBean getBlackTeamRoomInfo() {
        return blackTeamRoomInfo;
    }

    public void setBlackTeamRoomInfo(BlackTeamRoomInfoBean blackTeamRoomInfo) {
        this.blackTeamRoomInfo = blackTeamRoomInfo;
    }

    public List<UserBaseInfoBean> getHots() {
        return hots;
    }

    public void setHots(List<UserBaseInfoBean> hots) {
        this.hots = hots;
    }

    /**
     * The marker image shown on the room's card.
     */
    public static class RoomMarkerBean implements Serializable {

        /**
         * androidPic holds the marker image as text; it is null until set.
         */
        private String androidPic;

        public String getAndroidPic() {
            return androidPic;
        }

        public void setAndroidPic(String androidPic) {
            this.androidPic = androidPic;
        }
    }

    /**
     * What is going on in the room now: its host and its popularity.
     */
    public static class DynamicInfoBean implements Serializable {

        /**
         * hostessInfo is null until set, so a room with no host info has no user to show.
         */
        private UserBaseInfoBean hostessInfo;
        /**
         * pv is text, so any number in it is shown as received and never computed with.
         */
        private String pv;

        public UserBaseInfoBean getHostessInfo() {
            return hostessInfo;
        }

        public void setHostessInfo(UserBaseInfoBean hostessInfo) {
            this.hostessInfo = hostessInfo;
        }

        public String getPv() {
            return pv;
        }

        public void setPv(String pv) {
            this.pv = pv;
        }
    }

    /**
     * The team of a gaming room.
     */
    public static class BlackTeamRoomInfoBean implements Serializable {

        /**
         * categoryName is null until set.
         */
        private String categoryName;

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }
    }
}
