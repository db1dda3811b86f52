/*
 * next is set only in the constructor and has no setter, so an event's direction is fixed once
 * created.
 */
package com.gartavo.qiudai.event;

/**
 * EventBus event that moves the profile steps one step on (next) or one step back.
 */
public class ImproveDataEvent {

    private boolean next;

    public ImproveDataEvent(boolean next) {
        this.next = next;
    }

    public boolean isNext() {
        return next;
    }
}
