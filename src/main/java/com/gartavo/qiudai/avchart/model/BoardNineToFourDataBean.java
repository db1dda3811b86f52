/*
 * Three string properties, uid, answer and result, with getters and setters and no logic; the row
 * is tied to its player only through uid.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

/**
 * One player's end-of-round result in a board game: their answer and the result text.
 */
public class BoardNineToFourDataBean implements Serializable {

    private String uid;
    private String answer;
    private String result;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
