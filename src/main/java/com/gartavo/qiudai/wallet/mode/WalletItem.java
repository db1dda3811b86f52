/*
 * Holds one wallet balance record and reports its display name and count according to its
 * WalletType. The same object carries gold, diamond and gift balances plus several lists and
 * string totals. getWalletItemName and getWalletNum read walletType to choose which balance
 * applies, so setWalletType must be called before either gives a non-default answer. getRmb and
 * getRmbBuy derive currency figures by dividing the gold and diamond counts by 100.
 */
package com.gartavo.qiudai.wallet.mode;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.mode.WalletType;

import java.util.List;

public class WalletItem implements WalletItemInterface {

    /**
     * Left package-private and null until setWalletType; while it is null, the name is empty and
     * the count is 0.
     */
    WalletType walletType;
    private int goldAmount;//	金币余额	int
    private int diamondAmount;//	钻石余额	int
    private int giftAmount;//	礼物余额	int
    private List<WalletGoldDiamond> withdrawDetailList;//提现详情列表	array
    private List<WalletGift> userGiftVoList;
    /**
     * Kept as a string; WalletItemView appends a unit text to it for display, with no numeric
     * parsing.
     */
    private String giftTotalCount;
    private String prefix;
    private String wealthAmount;//	财富值余额
    private String glamourAmount;//	魅力值余额
    private List<WalletGift> userGiftPoolDetailVoList;
    private int withdrawCount;//提现数
    /**
     * WalletItemView shows the give-gold button only when this equals 1; it is public as well as
     * having accessors.
     */
    public int goldKey;


    @Override
    public String getWalletItemName() {
        // Looks up the label through DemoCache's context; a type other than the three handled
        // here, or null, gives an empty string.
        if (getWalletType() == WalletType.DIAMOND) {
            return DemoCache.getContext().getString(R.string.msg_code_my_diamond);
        } else if (getWalletType() == WalletType.GOLD_COIN) {
            return DemoCache.getContext().getString(R.string.msg_code_my_gold);
        } else if (getWalletType() == WalletType.GIFT) {
            return DemoCache.getContext().getString(R.string.msg_code_my_gift);
        }
        return "";
    }

    @Override
    public int getWalletNum() {
        // Returns whichever balance matches the type, mirroring getWalletItemName's branches; for
        // gifts it uses the int giftAmount, not the giftTotalCount string that the view displays.
        if (getWalletType() == WalletType.DIAMOND) {
            return getDiamondAmount();
        } else if (getWalletType() == WalletType.GOLD_COIN) {
            return getGoldAmount();
        } else if (getWalletType() == WalletType.GIFT) {
            return getGiftAmount();
        }
        return 0;
    }


    @Override
    public WalletType getWalletType() {
        return walletType;
    }

    @Override
    public void setWalletType(WalletType walletType) {
        this.walletType = walletType;
    }

    public int getGoldKey() {
        return goldKey;
    }

    public void setGoldKey(int goldKey) {
        this.goldKey = goldKey;
    }

    public List<WalletGift> getUserGiftPoolDetailVoList() {
        return userGiftPoolDetailVoList;
    }

    public void setUserGiftPoolDetailVoList(List<WalletGift> userGiftPoolDetailVoList) {
        this.userGiftPoolDetailVoList = userGiftPoolDetailVoList;
    }

    public String getWealthAmount() {
        return wealthAmount;
    }

    public void setWealthAmount(String wealthAmount) {
        this.wealthAmount = wealthAmount;
    }

    public String getGlamourAmount() {
        return glamourAmount;
    }

    public void setGlamourAmount(String glamourAmount) {
        this.glamourAmount = glamourAmount;
    }

    public String getGiftTotalCount() {
        return giftTotalCount;
    }

    public void setGiftTotalCount(String giftTotalCount) {
        this.giftTotalCount = giftTotalCount;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public List<WalletGift> getUserGiftVoList() {
        return userGiftVoList;
    }

    public void setUserGiftVoList(List<WalletGift> userGiftVoList) {
        this.userGiftVoList = userGiftVoList;
    }

    public List<WalletGoldDiamond> getWithdrawDetailList() {
        return withdrawDetailList;
    }

    public void setWithdrawDetailList(List<WalletGoldDiamond> withdrawDetailList) {
        this.withdrawDetailList = withdrawDetailList;
    }

    public int getGoldAmount() {
        return goldAmount;
    }

    public void setGoldAmount(int goldAmount) {
        this.goldAmount = goldAmount;
    }

    public int getDiamondAmount() {
        return diamondAmount;
    }

    public void setDiamondAmount(int diamondAmount) {
        this.diamondAmount = diamondAmount;
    }

    public int getGiftAmount() {
        return giftAmount;
    }

    public void setGiftAmount(int giftAmount) {
        this.giftAmount = giftAmount;
    }

    public int getWithdrawCount() {
        return withdrawCount;
    }

    public void setWithdrawCount(int withdrawCount) {
        this.withdrawCount = withdrawCount;
    }

    private float rmb;

    /**
     * Float division by 100, for example a goldAmount of 250 gives 2.5.
     */
    public float getRmb() {
        return goldAmount / 100f;
    }

    /**
     * Same scaling for diamonds: 1999 gives about 19.99, subject to float rounding.
     */
    public float getRmbBuy() {
        return diamondAmount / 100f;
    }

}
