/*
 * Plain data holder: status is an int, while the time and the amounts are Strings. Readers must
 * parse those themselves and handle null or non-numeric values.
 */
package com.gartavo.qiudai.wallet.mode;

/**
 * One record of the wallet detail list, or the user's diamond balance. createTime is in
 * milliseconds, as a String.
 */
public class WalletGoldDiamond {

    /**
     * Defaults to 0; this class gives no meaning to its values.
     */
    private int status;
    private String remark;
    /**
     * Because it is a String, it must be parsed as a long before it is used as a timestamp.
     */
    private String createTime;
    private String goldAmount;
    private String diamondAmount;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getGoldAmount() {
        return goldAmount;
    }

    public void setGoldAmount(String goldAmount) {
        this.goldAmount = goldAmount;
    }

    public String getDiamondAmount() {
        return diamondAmount;
    }

    public void setDiamondAmount(String diamondAmount) {
        this.diamondAmount = diamondAmount;
    }
}
