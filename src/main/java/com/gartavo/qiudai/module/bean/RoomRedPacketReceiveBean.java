/*
 * Carries the values returned when a room red packet is opened, with plain accessors and no
 * checks, so any status or amount passes through unchanged.
 */
package com.gartavo.qiudai.module.bean;

/**
 * The result of opening a room red packet: whose packet it was, the amount got and its status.
 */
public class RoomRedPacketReceiveBean {

    private String nickName;
    /**
     * A whole int; no unit conversion happens here.
     */
    private int getMoney;
    private int status;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getGetMoney() {
        return getMoney;
    }

    public void setGetMoney(int getMoney) {
        this.getMoney = getMoney;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
