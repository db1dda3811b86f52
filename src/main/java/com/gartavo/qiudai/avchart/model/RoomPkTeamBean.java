/*
 * Holds one room's side of a PK: its name, room id, glamour amount, win count and rate, plus its
 * members in two forms, an ordered map and a list.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

public class RoomPkTeamBean implements Serializable {
    private int glamourAmount;
    /**
     * LinkedHashMap keeps insertion order, so iterating memberDetail yields members in the order
     * they were put, keyed by Integer.
     */
    private LinkedHashMap<Integer, RoomPkMemberBean>memberDetail;
    private String name;
    private String roomid;
    /**
     * A separate plain List of members, and nothing here keeps it in step with memberDetail.
     */
    private List<RoomPkMemberBean> sendDetail;
    private int winNums;
    /**
     * Stored as an int, matching the win rates in ReceivePkResultBean.
     */
    private int winRate;

    public int getGlamourAmount() {
        return glamourAmount;
    }

    public void setGlamourAmount(int glamourAmount) {
        this.glamourAmount = glamourAmount;
    }

    public LinkedHashMap<Integer, RoomPkMemberBean> getMemberDetail() {
        return memberDetail;
    }

    public void setMemberDetail(LinkedHashMap<Integer, RoomPkMemberBean> memberDetail) {
        this.memberDetail = memberDetail;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public List<RoomPkMemberBean> getSendDetail() {
        return sendDetail;
    }

    public void setSendDetail(List<RoomPkMemberBean> sendDetail) {
        this.sendDetail = sendDetail;
    }

    public int getWinNums() {
        return winNums;
    }

    public void setWinNums(int winNums) {
        this.winNums = winNums;
    }

    public int getWinRate() {
        return winRate;
    }

    public void setWinRate(int winRate) {
        this.winRate = winRate;
    }
}
