package com.gartavo.qiudai.module.bean;

import java.util.List;

/**
 * Pairs one RoomPoolBean with a list of TaskListBean entries. Both nested types only store values
 * behind plain getters and setters. Every field starts as null or 0 until a setter fills it.
 */
public class RoomYearBean {

    private RoomPoolBean roomPool;
    private List<TaskListBean> taskList;

    public RoomPoolBean getRoomPool() {
        return roomPool;
    }

    public void setRoomPool(RoomPoolBean roomPool) {
        this.roomPool = roomPool;
    }

    public List<TaskListBean> getTaskList() {
        return taskList;
    }

    public void setTaskList(List<TaskListBean> taskList) {
        this.taskList = taskList;
    }

    /**
     * Four integer fields, day, hour, sociaty and top, each read as 0 when never set. The getters
     * are declared in a different order from the fields, which has no effect.
     */
    public static class RoomPoolBean {

        private int day;
        private int hour;
        private int sociaty;
        private int top;

        public int getHour() {
            return hour;
        }

        public void setHour(int hour) {
            this.hour = hour;
        }

        public int getTop() {
            return top;
        }

        public void setTop(int top) {
            this.top = top;
        }

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public int getSociaty() {
            return sociaty;
        }

        public void setSociaty(int sociaty) {
            this.sociaty = sociaty;
        }
    }

    public static class TaskListBean {

        /**
         * The three counts are Strings, not numbers, so arithmetic needs parsing first;
         * Integer.parseInt throws NumberFormatException for null or non-numeric text. The gift
         * fields are stored exactly as they are set.
         */
        private String activityCount;
        private String completeCount;
        private String diffCount;
        private String giftId;
        private String giftName;
        private String giftPic;

        public String getActivityCount() {
            return activityCount;
        }

        public void setActivityCount(String activityCount) {
            this.activityCount = activityCount;
        }

        public String getCompleteCount() {
            return completeCount;
        }

        public void setCompleteCount(String completeCount) {
            this.completeCount = completeCount;
        }

        public String getDiffCount() {
            return diffCount;
        }

        public void setDiffCount(String diffCount) {
            this.diffCount = diffCount;
        }

        public String getGiftId() {
            return giftId;
        }

        public void setGiftId(String giftId) {
            this.giftId = giftId;
        }

        public String getGiftName() {
            return giftName;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public String getGiftPic() {
            return giftPic;
        }

        public void setGiftPic(String giftPic) {
            this.giftPic = giftPic;
        }
    }
}
