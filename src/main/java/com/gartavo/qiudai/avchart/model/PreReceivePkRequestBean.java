/*
 * Plain holder of two strings, sdata and action, with accessors; unlike the other beans it does
 * not implement Serializable.
 */
package com.gartavo.qiudai.avchart.model;

public class PreReceivePkRequestBean {

    /**
     * sdata is stored exactly as given, with no parsing or decoding in this class.
     */
    private String sdata;
    private String action;
    public String getSdata() {
        return sdata;
    }

    public void setSdata(String sdata) {
        this.sdata = sdata;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

}
