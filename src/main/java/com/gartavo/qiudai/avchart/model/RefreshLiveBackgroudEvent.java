/*
 * Immutable event: the background's id and name are set once in the constructor and have getters
 * only.
 */
package com.gartavo.qiudai.avchart.model;

/**
 * EventBus event telling that a room background was chosen: its id and its name.
 */
public class RefreshLiveBackgroudEvent {

    private long id;
    private String name;

    public RefreshLiveBackgroudEvent(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
