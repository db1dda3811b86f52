/*
 * Carries the single message an empty list row shows, set once in the constructor.
 */
package com.gartavo.qiudai.module.bean;

/**
 * The empty-state row of a list, with the message to show.
 */
public class EmptyBean {

    private String message;

    public EmptyBean(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
