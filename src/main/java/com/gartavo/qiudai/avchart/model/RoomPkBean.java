/*
 * Describes one PK between two rooms with identifier and timing fields, the pk star member, a map
 * of hostess members and per-key team data in roomTeamData. It implements Serializable so it can
 * be written as a whole. The map getters hand back the stored maps themselves, so changes made to
 * a returned map are seen by the bean.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;
import java.util.HashMap;

/**
 * With no serialVersionUID declared, Java derives one from the class shape, so adding, removing or
 * retyping fields makes instances serialized before the change fail to deserialize.
 */
public class RoomPkBean implements Serializable {
    private long createTime;
    private long endTime;
    private int id;
    private int pkSeconds;
    private int pkStatus;
    private int pkTime;
    private String recRoomId;
    private int rmode;
    private RoomPkMemberBean pkStar;
    /**
     * Keyed by String; HashMap keeps no order, so iterating it does not follow the order members
     * were added.
     */
    private HashMap<String, RoomPkMemberBean> hostess;
    private String sendRoomId;
    /**
     * Team entries per key, each with its glamour amount, members and win statistics as defined by
     * RoomPkTeamBean.
     */
    private HashMap<String, RoomPkTeamBean> roomTeamData;

    public RoomPkMemberBean getPkStar() {
        return pkStar;
    }

    public void setPkStar(RoomPkMemberBean pkStar) {
        this.pkStar = pkStar;
    }

    public HashMap<String, RoomPkMemberBean> getHostess() {
        return hostess;
    }

    public void setHostess(HashMap<String, RoomPkMemberBean> hostess) {
        this.hostess = hostess;
    }

    public HashMap<String, RoomPkTeamBean> getRoomTeamData() {
        return roomTeamData;
    }

    public void setRoomTeamData(HashMap<String, RoomPkTeamBean> roomTeamData) {
        this.roomTeamData = roomTeamData;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPkSeconds() {
        return pkSeconds;
    }

    public void setPkSeconds(int pkSeconds) {
        this.pkSeconds = pkSeconds;
    }

    public int getPkStatus() {
        return pkStatus;
    }

    public void setPkStatus(int pkStatus) {
        this.pkStatus = pkStatus;
    }

    public int getPkTime() {
        return pkTime;
    }

    public void setPkTime(int pkTime) {
        this.pkTime = pkTime;
    }

    public String getRecRoomId() {
        return recRoomId;
    }

    public void setRecRoomId(String recRoomId) {
        this.recRoomId = recRoomId;
    }

    public int getRmode() {
        return rmode;
    }

    public void setRmode(int rmode) {
        this.rmode = rmode;
    }

    public String getSendRoomId() {
        return sendRoomId;
    }

    public void setSendRoomId(String sendRoomId) {
        this.sendRoomId = sendRoomId;
    }
}
