/*
 * A prize record built through the constructor and read by getters; it has no setters, so each
 * value is fixed once the bean is made.
 */
package com.gartavo.qiudai.module.bean;

/**
 * A prize shown in the activity award dialog: its count, picture and name; multiple is true
 * when the dialog shows more than one prize.
 */
public class ActsAwardBean {

    /**
     * A count of this prize, not an id.
     */
    private int number;
    private String img;
    private String name;
    private boolean multiple;

    public ActsAwardBean(int number, String img, String name, boolean multiple) {
        this.number = number;
        this.img = img;
        this.name = name;
        this.multiple = multiple;
    }

    public int getNumber() {
        return number;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public boolean isMultiple() {
        return multiple;
    }
}
