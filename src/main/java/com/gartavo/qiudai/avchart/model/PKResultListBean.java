/*
 * Models one page of PK history in three nested levels. The outer bean holds the page data. The
 * page data holds the number of pages and the list of records, and each record describes one PK.
 * Readers go from the outer level inward, and every level is null until set, so reaching a record
 * needs a null check at both levels.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the room's PK records.
 */
public class PKResultListBean implements Serializable {

    private RoomPkListDataBean roomPkListData;

    public RoomPkListDataBean getRoomPkListData() {
        return roomPkListData;
    }

    public void setRoomPkListData(RoomPkListDataBean roomPkListData) {
        this.roomPkListData = roomPkListData;
    }

    /**
     * The records of one page, and the number of pages.
     */
    public static class RoomPkListDataBean implements Serializable {

        /**
         * With pages known, a loader can stop asking for more once its page number reaches this
         * value.
         */
        private int pages;
        private List<RecordsBean> records;

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One PK: the other room, the final score as "a vs b", how long it ran and its outcome.
         */
        public static class RecordsBean implements Serializable {

            private String pkRoomName;
            private String pkRoomAvatar;
            /**
             * Kept as one string in the form "a vs b", for example "3 vs 5", so both scores must
             * be split out of the text if they are needed as numbers.
             */
            private String finalScore;
            /**
             * The PK's length in seconds, for example 300 for a five-minute PK.
             */
            private int pkTimeSecond;
            private int status;
            /**
             * createTime is text as received; it is never parsed in this class.
             */
            private String createTime;

            public String getPkRoomName() {
                return pkRoomName;
            }

            public void setPkRoomName(String pkRoomName) {
                this.pkRoomName = pkRoomName;
            }

            public String getPkRoomAvatar() {
                return pkRoomAvatar;
            }

            public void setPkRoomAvatar(String pkRoomAvatar) {
                this.pkRoomAvatar = pkRoomAvatar;
            }

            public String getFinalScore() {
                return finalScore;
            }

            public void setFinalScore(String finalScore) {
                this.finalScore = finalScore;
            }

            public int getPkTimeSecond() {
                return pkTimeSecond;
            }

            public void setPkTimeSecond(int pkTimeSecond) {
                this.pkTimeSecond = pkTimeSecond;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
