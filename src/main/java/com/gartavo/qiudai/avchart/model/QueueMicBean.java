/*
 * Plain bean for one queue entry: the seat index, the user's account and their state.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

/**
 * A user waiting in the mic queue; state 1 means still waiting.
 */
public class QueueMicBean implements Serializable {

    private int index;
    private String account;
    /**
     * Any state other than 1 means the user is no longer waiting; the other values are not told
     * apart here.
     */
    private int state;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
