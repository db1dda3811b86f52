/*
 * Groups three lists whose types come from other packages: the room types from the avchart model,
 * and the roles and game infos from the uikit model. Each list is null until it is set.
 */
package com.gartavo.qiudai.main.model;

import com.gartavo.qiudai.avchart.model.RoomType;
import com.netease.nim.uikit.mode.RoomGameInfoBean;
import com.netease.nim.uikit.mode.RoomRoleBean;

import java.util.List;

/**
 * The live-room dictionary: the room types, the room roles and the games played in the rooms.
 */
public class LiveDicBean {

    /**
     * roomType holds a list of RoomType despite its singular name.
     */
    private List<RoomType> roomType;
    private List<RoomRoleBean> roleList;
    private List<RoomGameInfoBean> gameList;

    public List<RoomGameInfoBean> getGameList() {
        return gameList;
    }

    public void setGameList(List<RoomGameInfoBean> gameList) {
        this.gameList = gameList;
    }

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
