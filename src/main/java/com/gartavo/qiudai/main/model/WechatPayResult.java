/*
 * Holds the values of a WeChat pay request as strings, exactly as the order answer gives them. The
 * signature in sign is computed over the other values, so reformatting any of them would make the
 * request fail to verify.
 */
package com.gartavo.qiudai.main.model;

import java.io.Serializable;

/**
 * The WeChat pay parameters of an order, copied into a WeChat pay request.
 */
public class WechatPayResult implements Serializable {

    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * packageExt holds the request's package value; package is a Java keyword, so it cannot be
     * used as the field name.
     */
    private String packageExt;
    private String nonceStr;
    /**
     * timeStamp stays a string, so it is passed on without any numeric conversion.
     */
    private String timeStamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getPackageExt() {
        return packageExt;
    }

    public void setPackageExt(String packageExt) {
        this.packageExt = packageExt;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
