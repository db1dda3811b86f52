/*
 * Holds one flag, fixed at construction and read through isSuccess.
 */
package com.gartavo.qiudai.module.event;

/**
 * Tells the home page whether a list finished loading with data.
 */
public class HomeLoadingEvent {

    private boolean success;

    public HomeLoadingEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
