/*
 * One selectable PK length. Only selected, count and desc have setters, so a choice's id stays
 * fixed while its selection can change, and so can the count and label of the custom choice.
 */
package com.gartavo.qiudai.avchart.model;

/**
 * One choice of PK length, in minutes. A count of 0 is the custom choice, whose count the user
 * types in.
 */
public class PKTimeSetBean {

    private int id;
    private String desc;
    private boolean selected;
    /**
     * For example, a five-minute choice has count 5, while the custom choice starts at 0 until the
     * typed number is stored with setCount.
     */
    private int count;

    public PKTimeSetBean(int id, String desc, boolean selected, int count) {
        this.id = id;
        this.desc = desc;
        this.selected = selected;
        this.count = count;
    }

    public int getId() {
        return id;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
