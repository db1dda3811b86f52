/*
 * Immutable pair of an icon resource and a label, both set in the constructor; entries are told
 * apart by text, so labels must be unique.
 */
package com.gartavo.qiudai.avchart.model;

/**
 * One action of the user card in a room: its icon and its label. It is told apart by its label.
 */
public class OperationBean {

    private int resId;
    private String text;

    public OperationBean(int resId, String text) {
        this.resId = resId;
        this.text = text;
    }

    public int getResId() {
        return resId;
    }

    public String getText() {
        return text;
    }
}
