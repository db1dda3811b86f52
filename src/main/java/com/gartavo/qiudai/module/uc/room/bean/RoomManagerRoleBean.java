/*
 * Wraps the list of role holders returned for a room. Each entry pairs a user's id, name and
 * picture with the role that user holds and the viewer's own role id.
 */
package com.gartavo.qiudai.module.uc.room.bean;

import java.util.List;

/**
 * The users holding roles in a room.
 */
public class RoomManagerRoleBean {

    /**
     * Null until set, so code that reads it must handle a missing list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A user and the role held (roleName is the role id, "1" to "5"); myRoleId is the viewing
     * user's own role, set by the list.
     */
    public static class ListBean {

        private String uid;
        private String userName;
        private String avatar;
        private String roleName;
        /**
         * roleName is a String but myRoleId is an int, so comparing them needs a conversion, e.g.
         * "2" parsed to 2. It is 0 until set.
         */
        private int myRoleId;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public int getMyRoleId() {
            return myRoleId;
        }

        public void setMyRoleId(int myRoleId) {
            this.myRoleId = myRoleId;
        }
    }
}
