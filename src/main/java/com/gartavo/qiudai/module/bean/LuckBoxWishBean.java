/*
 * Holds the wish state: a status flag and a list of WishListBean entries, each pairing a box id
 * with the lucky value it needs.
 */
package com.gartavo.qiudai.module.bean;

import java.util.List;

/**
 * The user's luck box wishes; status 1 means wishing is open.
 */
public class LuckBoxWishBean {

    /**
     * An int flag, 0 until set.
     */
    private int status;
    /**
     * Null until setWishList is called.
     */
    private List<WishListBean> wishList;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<WishListBean> getWishList() {
        return wishList;
    }

    public void setWishList(List<WishListBean> wishList) {
        this.wishList = wishList;
    }

    /**
     * A wish of one box and the lucky value it needs.
     */
    public static class WishListBean {

        private int boxId;
        /**
         * Lucky value as a whole number.
         */
        private int luckyValue;

        public int getBoxId() {
            return boxId;
        }

        public void setBoxId(int boxId) {
            this.boxId = boxId;
        }

        public int getLuckyValue() {
            return luckyValue;
        }

        public void setLuckyValue(int luckyValue) {
            this.luckyValue = luckyValue;
        }
    }
}
