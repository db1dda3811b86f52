/*
 * Has setters and no getters, so nothing in this class reads its two fields back once they are
 * set.
 */
package com.gartavo.qiudai.avchart.model;

/**
 * Sent back to the web page as JSON after a voice recording is judged: the recorded file and the
 * result of the judgement.
 */
public class MediaResultBean {

    private String address;
    private String result;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
