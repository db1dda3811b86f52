package com.gartavo.qiudai.module.bean;

/**
 * A data holder for one user's privilege settings. It has five String settings (charm, chat,
 * enterRoom, stateHide, wealth), the long values ctime and mtime, a uid and a nested
 * LevelKeepBean, each behind an unchecked getter and setter. Nothing is validated or derived, so
 * strings read as null and longs as 0 when never set.
 */
public class PrivilegeConfigBean {

    private String charm;
    private String chat;
    private long ctime;
    private String enterRoom;
    /**
     * Null until setLevelKeep is called, so code reading its stage or amounts needs a null check
     * first.
     */
    private LevelKeepBean levelKeep;
    private long mtime;
    private String stateHide;
    private String uid;
    private String wealth;

    public String getCharm() {
        return charm;
    }

    public void setCharm(String charm) {
        this.charm = charm;
    }

    public String getChat() {
        return chat;
    }

    public void setChat(String chat) {
        this.chat = chat;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public String getEnterRoom() {
        return enterRoom;
    }

    public void setEnterRoom(String enterRoom) {
        this.enterRoom = enterRoom;
    }

    public LevelKeepBean getLevelKeep() {
        return levelKeep;
    }

    public void setLevelKeep(LevelKeepBean levelKeep) {
        this.levelKeep = levelKeep;
    }

    public long getMtime() {
        return mtime;
    }

    public void setMtime(long mtime) {
        this.mtime = mtime;
    }

    public String getStateHide() {
        return stateHide;
    }

    public void setStateHide(String stateHide) {
        this.stateHide = stateHide;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getWealth() {
        return wealth;
    }

    public void setWealth(String wealth) {
        this.wealth = wealth;
    }

    /**
     * Holds level-keep details: consumeAmount and requirementAmount, a stage number, startTime and
     * endTime, and a uid. It contains no logic, so no comparison of the amounts or times is made
     * here.
     */
    public static class LevelKeepBean {

        /**
         * The amount and time fields are long, so values above Integer.MAX_VALUE are stored
         * without overflow.
         */
        private long consumeAmount;
        private long endTime;
        private long requirementAmount;
        private int stage;
        private long startTime;
        private String uid;

        public long getConsumeAmount() {
            return consumeAmount;
        }

        public void setConsumeAmount(long consumeAmount) {
            this.consumeAmount = consumeAmount;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public long getRequirementAmount() {
            return requirementAmount;
        }

        public void setRequirementAmount(long requirementAmount) {
            this.requirementAmount = requirementAmount;
        }

        public int getStage() {
            return stage;
        }

        public void setStage(int stage) {
            this.stage = stage;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
