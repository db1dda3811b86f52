/*
 * Holds the two PK rank lists as the same nested PkRankBean type. Each has its RankListBean
 * entries, and each entry has its own FansBean list, so code that reads one rank can read the
 * other the same way. The caller's own entry sits on PkRankBean beside the list, not inside it.
 */
package com.gartavo.qiudai.main.model;

import java.util.List;

/**
 * The PK ranks: the team (personal) rank and the room rank.
 */
public class PKRankListBean {

    /**
     * teamPkRank carries the personal rank and roomPkRank the room rank; either is null until it
     * is set.
     */
    private PkRankBean teamPkRank;
    private PkRankBean roomPkRank;

    public PkRankBean getTeamPkRank() {
        return teamPkRank;
    }

    public void setTeamPkRank(PkRankBean teamPkRank) {
        this.teamPkRank = teamPkRank;
    }

    public PkRankBean getRoomPkRank() {
        return roomPkRank;
    }

    public void setRoomPkRank(PkRankBean roomPkRank) {
        this.roomPkRank = roomPkRank;
    }

    /**
     * One PK rank list. avatar, rankLevel ("<rank>_<value>") and winNums are the user's own entry.
     */
    public static class PkRankBean {

        private List<RankListBean> rankList;
        private String avatar;
        /**
         * A string holding the rank and the value joined by an underscore; for example, "3_120"
         * split on "_" gives rank 3 and value 120.
         */
        private String rankLevel;
        /**
         * winNums here is the caller's own count, while RankListBean.winNums is the count for each
         * entry.
         */
        private int winNums;

        public List<RankListBean> getRankList() {
            return rankList;
        }

        public void setRankList(List<RankListBean> rankList) {
            this.rankList = rankList;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getRankLevel() {
            return rankLevel;
        }

        public void setRankLevel(String rankLevel) {
            this.rankLevel = rankLevel;
        }

        public int getWinNums() {
            return winNums;
        }

        public void setWinNums(int winNums) {
            this.winNums = winNums;
        }
    }

    /**
     * One entry of a PK rank list with its top fans.
     */
    public static class RankListBean {

        /**
         * id is a string identifier.
         */
        private String id;
        private String avatar;
        private String nickname;
        /**
         * sex and age are ints without range checks.
         */
        private int sex;
        private int age;
        private int winNums;
        /**
         * Each entry nests its own fans list, which may be null or empty; each FansBean keeps only
         * an avatar.
         */
        private List<FansBean> fans;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public int getWinNums() {
            return winNums;
        }

        public void setWinNums(int winNums) {
            this.winNums = winNums;
        }

        public List<FansBean> getFans() {
            return fans;
        }

        public void setFans(List<FansBean> fans) {
            this.fans = fans;
        }

        /**
         * One fan of a rank entry.
         */
        public static class FansBean {

            private String avatar;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }
    }
}
