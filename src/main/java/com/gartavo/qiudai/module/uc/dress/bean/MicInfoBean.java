/*
 * Holds a serializable description of selectable items: two level-and-mcid pairs (show and
 * micShow), a top-level maxVipId and a list of DataBean groups, each carrying a title, a validDays
 * count and its own list of ChildBean items. The nested types are plain holders with no logic, so
 * every value is exactly what a setter or a deserializer put there. ChildBean also carries fields
 * such as isChecked and isDress that a screen can flip while the user picks, next to the values
 * that describe each item.
 */
package com.gartavo.qiudai.module.uc.dress.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Every getter returns the stored field itself, so a list read through getData or getChild is the
 * same object the bean holds, and changes made by the caller show up in the bean.
 */
public class MicInfoBean implements Serializable {

    private MicShowBean show;

    private MicShowBean micShow;

    /**
     * Defaults to 0, unlike ChildBean.maxVipId, which starts at -1; a reader comparing the two
     * must allow for the different unset values.
     */
    private int maxVipId;

    /**
     * Stays null until setData is called, so callers must check for null before iterating.
     */
    private List<DataBean> data;

    public MicShowBean getShow() {
        return show;
    }

    public void setShow(MicShowBean show) {
        this.show = show;
    }

    public MicShowBean getMicShow() {
        return micShow;
    }

    public void setMicShow(MicShowBean micShow) {
        this.micShow = micShow;
    }

    public int getMaxVipId() {
        return maxVipId;
    }

    public void setMaxVipId(int maxVipId) {
        this.maxVipId = maxVipId;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Pairs an mcid with a level; the same type is used for both show and micShow.
     */
    public static class MicShowBean {
        private int mcid;
        private int level;

        public int getMcid() {
            return mcid;
        }

        public void setMcid(int mcid) {
            this.mcid = mcid;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }
    }

    /**
     * One group of items: its mcid and title identify the group, and child holds the items, null
     * until set.
     */
    public static class DataBean {
        private int mcid;
        private String title;
        private int validDays;

        private List<ChildBean> child;

        public int getMcid() {
            return mcid;
        }

        public void setMcid(int mcid) {
            this.mcid = mcid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getValidDays() {
            return validDays;
        }

        public void setValidDays(int validDays) {
            this.validDays = validDays;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        public void setChild(List<ChildBean> child) {
            this.child = child;
        }

        /**
         * A single item inside a DataBean group, with its own mcid, level and validDays beside the
         * group's values.
         */
        public static class ChildBean {

            private int id;
            /**
             * Starts as an empty string rather than null, so getPic returns non-null unless
             * setPic(null) is called.
             */
            private String pic = "";
            private String remark;
            private int level;
            private int mcid;
            private int validDays;
            /**
             * The -1 start value lets code tell a maxVipId that was never set from one set to 0.
             */
            private int maxVipId = -1; //最大vip id
            /**
             * A String, unlike the int validDays, so no arithmetic is done on it here.
             */
            private String validDaysUser;

            private boolean isChecked; //本地选择状态

            private boolean isDress;

            /**
             * An int, not a boolean; its meaning for values other than 0 and 1 is not defined in
             * this class.
             */
            private int isOwn;

            public String getValidDaysUser() {
                return validDaysUser;
            }

            public void setValidDaysUser(String validDaysUser) {
                this.validDaysUser = validDaysUser;
            }

            public int getIsOwn() {
                return isOwn;
            }

            public void setIsOwn(int isOwn) {
                this.isOwn = isOwn;
            }

            public int getMcid() {
                return mcid;
            }

            public void setMcid(int mcid) {
                this.mcid = mcid;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public int getValidDays() {
                return validDays;
            }

            public void setValidDays(int validDays) {
                this.validDays = validDays;
            }

            public boolean isChecked() {
                return isChecked;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            public boolean isDress() {
                return isDress;
            }

            public void setDress(boolean dress) {
                isDress = dress;
            }

            public int getMaxVipId() {
                return maxVipId;
            }

            public void setMaxVipId(int maxVipId) {
                this.maxVipId = maxVipId;
            }
        }
    }
}
