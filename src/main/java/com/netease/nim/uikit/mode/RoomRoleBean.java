/*
 * Pairs a role's numeric id and title with the list of functions granted to it; the class only
 * stores them and decides nothing about rank.
 */
package com.netease.nim.uikit.mode;

import java.io.Serializable;
import java.util.List;

/**
 * A role in a room (roleId 1 is the owner, lower ids rank higher) with the functions it may use.
 */
public class RoomRoleBean implements Serializable {

    private int roleId;
    private String title;
    /**
     * Null when the answer omits it; each entry is a RoomRoleDetailBean.
     */
    private List<RoomRoleDetailBean> roleFunList;

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<RoomRoleDetailBean> getRoleFunList() {
        return roleFunList;
    }

    public void setRoleFunList(List<RoomRoleDetailBean> roleFunList) {
        this.roleFunList = roleFunList;
    }
}
