/*
 * Two values fixed at construction; with position -2 the show flag has no stated role.
 */
package com.gartavo.qiudai.module.event;

/**
 * Shows or hides the red dot of the message tab at position; position -2 asks for a new
 * fans count instead.
 */
public class MessageTabRedDotEvent {

    private int position;
    private boolean show;

    public MessageTabRedDotEvent(int position, boolean show) {
        this.position = position;
        this.show = show;
    }

    public int getPosition() {
        return position;
    }

    public boolean isShow() {
        return show;
    }
}
