/*
 * Holds a page of room management records for parsing and display; the outer list carries the
 * entries, and each ListBean keeps one operation's fields as plain accessors with no logic.
 */
package com.gartavo.qiudai.module.bean;

import java.util.List;

/**
 * A page of a room's management records.
 */
public class RoomRecordBean {

    /**
     * Null until set, not an empty list, so readers must check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One management operation: who did it in which role, to whom, when, and a remark.
     */
    public static class ListBean {

        /**
         * The time as a raw long; no unit is applied or converted in this class.
         */
        private long createTime;
        private String fromNickName;
        /**
         * The operator's role is kept as a string, while the operation itself is an int code.
         */
        private String operFromRole;
        /**
         * A bare int code; nothing in this class maps codes to meanings or rejects unknown values.
         */
        private int operationType;
        private String toNickName;
        private String remark;

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getFromNickName() {
            return fromNickName;
        }

        public void setFromNickName(String fromNickName) {
            this.fromNickName = fromNickName;
        }

        public String getOperFromRole() {
            return operFromRole;
        }

        public void setOperFromRole(String operFromRole) {
            this.operFromRole = operFromRole;
        }

        public int getOperationType() {
            return operationType;
        }

        public void setOperationType(int operationType) {
            this.operationType = operationType;
        }

        public String getToNickName() {
            return toNickName;
        }

        public void setToNickName(String toNickName) {
            this.toNickName = toNickName;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
