/*
 * Carries one int code, set at construction and never changed.
 */
package com.gartavo.qiudai.module.event;

/**
 * A change in the user's guild; type 2 means the user has left it.
 */
public class GuildManagerEvent {

    private int type;

    public GuildManagerEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
