/*
 * Holds the visitor summary: two counts and a PageBean whose list carries the ListBean visitors.
 * Reading the visitors takes getPage().getList(), and both are null until set.
 */
package com.gartavo.qiudai.module.bean;

import java.util.List;

/**
 * Who looked at the user: the total and today's counts and a page of visitors.
 */
public class LookAtMeBean {

    /**
     * totalCount and todayCount are ints that stay 0 until set.
     */
    private int totalCount;
    private int todayCount;
    private PageBean page;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTodayCount() {
        return todayCount;
    }

    public void setTodayCount(int todayCount) {
        this.todayCount = todayCount;
    }

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    /**
     * A page of visitors.
     */
    public static class PageBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One visitor.
         */
        public static class ListBean {

            /**
             * Id of the user who made the visit.
             */
            private String fromUid;
            private String nickname;
            private String avatar;
            /**
             * A long number for when the visit happened, in the unit the server sends.
             */
            private long time;

            public String getFromUid() {
                return fromUid;
            }

            public void setFromUid(String fromUid) {
                this.fromUid = fromUid;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }
        }
    }
}
