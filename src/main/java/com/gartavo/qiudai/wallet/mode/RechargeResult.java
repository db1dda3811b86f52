/*
 * Serializable holder for a recharge response: an id, a pay code and a WechatPayResult, each with
 * a plain getter and setter that do no checks, so any field stays null until set.
 */
package com.gartavo.qiudai.wallet.mode;

import com.gartavo.qiudai.main.model.WechatPayResult;

import java.io.Serializable;

public class RechargeResult implements Serializable {

    private String id;
    private String payCode;
    private WechatPayResult payRes;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public WechatPayResult getPayRes() {
        return payRes;
    }

    public void setPayRes(WechatPayResult payRes) {
        this.payRes = payRes;
    }

    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }
}
