/*
 * Serializable holder for a set of configuration lists and flags: barrage entries, a string black
 * list, room roles, a path bean, room modes, a system time and several int status fields. It holds
 * no logic, only getter and setter pairs. Some fields are declared after the accessors that use
 * them; Java resolves fields regardless of declaration order, so moving them changes nothing.
 */
package com.gartavo.qiudai.main.model;

import com.netease.nim.uikit.mode.DanMuBean;
import com.netease.nim.uikit.mode.PathBean;
import com.netease.nim.uikit.mode.RoomModeBean;
import com.netease.nim.uikit.mode.RoomRoleBean;

import java.io.Serializable;
import java.util.List;

public class DicBean implements Serializable {
    private List<DanMuBean> barrageConfig;
    private List<String> blackList;

    private int godTrenchStatus;//是否可添加神榜  1=是

    private List<RoomRoleBean> roleList;

    private PathBean path;

    private int isNationShow;
    private int switchStatus;
    private int userChatLimit;//个人发言限制（秒数）

    /**
     * Returns the stored list itself with no copy, so a caller that changes it changes the list
     * this bean holds; the same holds for every list getter here.
     */
    public List<DanMuBean> getBarrageConfig() {
        return barrageConfig;
    }

    /**
     * An int field starts at 0 until it is set, so a missing limit reads as 0 seconds.
     */
    public int getUserChatLimit() {
        return userChatLimit;
    }

    public void setUserChatLimit(int userChatLimit) {
        this.userChatLimit = userChatLimit;
    }

    public void setBarrageConfig(List<DanMuBean> barrageConfig) {
        this.barrageConfig = barrageConfig;
    }

    /**
     * A boolean field starts as false until it is set.
     */
    public boolean isOpenShaizi() {
        return openShaizi;
    }

    public void setOpenShaizi(boolean openShaizi) {
        this.openShaizi = openShaizi;
    }

    private boolean openShaizi;

    public List<RoomRoleBean> getRoleList() {
        return roleList;
    }

    public void setRoleList(List<RoomRoleBean> roleList) {
        this.roleList = roleList;
    }

    public PathBean getPath() {
        return path;
    }

    public void setPath(PathBean path) {
        this.path = path;
    }

    public int getIsNationShow() {
        return isNationShow;
    }

    public void setIsNationShow(int isNationShow) {
        this.isNationShow = isNationShow;
    }

    public List<String> getBlackList() {
        return blackList;
    }

    public void setBlackList(List<String> blackList) {
        this.blackList = blackList;
    }

    public List<RoomModeBean> getRoomModeList() {
        return roomModeList;
    }

    public void setRoomModeList(List<RoomModeBean> roomModeList) {
        this.roomModeList = roomModeList;
    }

    private List<RoomModeBean> roomModeList;

    /**
     * A long field starts at 0 until it is set; its unit is not fixed here.
     */
    public long getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
    }

    private long systemTime;

    public int getGodTrenchStatus() {
        return godTrenchStatus;
    }

    public void setGodTrenchStatus(int godTrenchStatus) {
        this.godTrenchStatus = godTrenchStatus;
    }

    public int getSwitchStatus() {
        return switchStatus;
    }

    public void setSwitchStatus(int switchStatus) {
        this.switchStatus = switchStatus;
    }
}
