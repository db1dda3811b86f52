/*
 * Wraps the list of online users, each entry carrying only an avatar, with plain accessors and no
 * defaults.
 */
package com.gartavo.qiudai.module.bean;

import java.util.List;

/**
 * The users online now.
 */
public class UserOnlineBean {

    /**
     * Null until set, not an empty list.
     */
    private List<UserListBean> userList;

    public List<UserListBean> getUserList() {
        return userList;
    }

    public void setUserList(List<UserListBean> userList) {
        this.userList = userList;
    }

    /**
     * One online user.
     */
    public static class UserListBean {

        private String avatar;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
