/*
 * Wraps a page of ContentBean rooms. Each room nests ExtInfoBean for its type, play type, icon and
 * background, which in turn nests BackgroundBean for the background name. Owners and super
 * managers are lists of account strings, so testing whether an account holds a role means looking
 * it up in the list.
 */
package com.gartavo.qiudai.module.bean;

import java.util.List;

/**
 * A page of the rooms the user manages.
 */
public class RoomListBean {

    /**
     * Null until setContent is called.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * One room with its owners and super managers (IM accounts).
     */
    public static class ContentBean {

        private String roomid;
        private String name;
        /**
         * Null until set; reading the background name takes
         * getExtInfo().getBackground().getB_name(), and any step can be null.
         */
        private ExtInfoBean extInfo;
        /**
         * owners and superManagers are each null until set.
         */
        private List<String> owners;
        private List<String> superManagers;

        public String getRoomid() {
            return roomid;
        }

        public void setRoomid(String roomid) {
            this.roomid = roomid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public ExtInfoBean getExtInfo() {
            return extInfo;
        }

        public void setExtInfo(ExtInfoBean extInfo) {
            this.extInfo = extInfo;
        }

        public List<String> getOwners() {
            return owners;
        }

        public void setOwners(List<String> owners) {
            this.owners = owners;
        }

        public List<String> getSuperManagers() {
            return superManagers;
        }

        public void setSuperManagers(List<String> superManagers) {
            this.superManagers = superManagers;
        }

        /**
         * The room's type, play type, icon and background.
         */
        public static class ExtInfoBean {

            /**
             * ctype and ptype are int codes as sent; nothing here maps them to names.
             */
            private int ctype;
            private int ptype;
            private String icon;
            private BackgroundBean background;

            public int getCtype() {
                return ctype;
            }

            public void setCtype(int ctype) {
                this.ctype = ctype;
            }

            public int getPtype() {
                return ptype;
            }

            public void setPtype(int ptype) {
                this.ptype = ptype;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public BackgroundBean getBackground() {
                return background;
            }

            public void setBackground(BackgroundBean background) {
                this.background = background;
            }

            /**
             * The room background; b_name keeps the server's name.
             */
            public static class BackgroundBean {

                /**
                 * Name of the background, kept as a string.
                 */
                private String b_name;

                public String getB_name() {
                    return b_name;
                }

                public void setB_name(String b_name) {
                    this.b_name = b_name;
                }
            }
        }
    }
}
