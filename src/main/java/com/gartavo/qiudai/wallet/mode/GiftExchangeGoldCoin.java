/*
 * Plain data holder with two amounts kept as Strings; the getters return them exactly as set,
 * possibly null, so parsing and formatting are left to the reader.
 */
package com.gartavo.qiudai.wallet.mode;

/**
 * What the user's gifts are worth when exchanged: the gift value and the gold coins it gives.
 */
public class GiftExchangeGoldCoin {

    private String giftDiscountAmount;
    private String goldDiscountAmount;

    public String getGiftDiscountAmount() {
        return giftDiscountAmount;
    }

    public void setGiftDiscountAmount(String giftDiscountAmount) {
        this.giftDiscountAmount = giftDiscountAmount;
    }

    public String getGoldDiscountAmount() {
        return goldDiscountAmount;
    }

    public void setGoldDiscountAmount(String goldDiscountAmount) {
        this.goldDiscountAmount = goldDiscountAmount;
    }
}
