/*
 * Immutable menu entry: all three fields are set once in the constructor and only read afterwards.
 */
package com.gartavo.qiudai.avchart.model;

/**
 * One entry of the menu grid on the mine page. It is told apart by its icon resource.
 */
public class MineOperationBean {

    private int resId;
    private String text;
    /**
     * Fixed at construction, since there is no setter, so turning the red dot on or off needs a
     * new entry.
     */
    private boolean showRedDot;

    public MineOperationBean(int resId, String text, boolean showRedDot) {
        this.resId = resId;
        this.text = text;
        this.showRedDot = showRedDot;
    }

    public int getResId() {
        return resId;
    }

    public String getText() {
        return text;
    }

    public boolean isShowRedDot() {
        return showRedDot;
    }
}
