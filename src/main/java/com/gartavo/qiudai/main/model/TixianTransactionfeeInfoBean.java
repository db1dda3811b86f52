/*
 * Holds the fee as text, so it keeps the server's formatting and must be parsed before any sum;
 * the remark travels with it.
 */
package com.gartavo.qiudai.main.model;

/**
 * The withdrawal fee and its remark.
 */
public class TixianTransactionfeeInfoBean {

    private String poundage;
    private String remark;

    public String getPoundage() {
        return poundage;
    }

    public void setPoundage(String poundage) {
        this.poundage = poundage;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
