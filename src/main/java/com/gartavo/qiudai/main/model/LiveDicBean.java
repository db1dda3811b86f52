package com.gartavo.qiudai.main.model;

import com.gartavo.qiudai.avchart.model.RoomType;
import com.netease.nim.uikit.mode.RoomRoleBean;

import java.util.List;

/**
 * The live-room dictionary: the room types and the room roles.
 */
public class LiveDicBean {

    private List<RoomType> roomType;
    private List<RoomRoleBean> roleList;

    public List<RoomType> getRoomType() {
        return roomType;
    }

    public void setRoomType(List<RoomType> roomType) {
        this.roomType = roomType;
    }

    public List<RoomRoleBean> getRoleList() {
        return roleList;
    }

    public void setRoleList(List<RoomRoleBean> roleList) {
        this.roleList = roleList;
    }
}
