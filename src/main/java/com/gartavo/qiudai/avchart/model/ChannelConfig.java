/*
 * Data holder with getters and setters and no logic; MicHelper parses it from queue entries and
 * writes it back as JSON, both for the MIC_CONFIG_DATA seat list and for each user's own seat
 * entry.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

/**
 * One mic seat of a chat room, parsed from the room queue: its index, the account on it, whether
 * the seat is unlocked and whether its audio is turned off.
 */
public class ChannelConfig implements Serializable {

    /**
     * 0 is the host's seat, which MicHelper skips when seating users and building teams.
     */
    private int index;
    private String account;
    private String nick;
    /**
     * takeOnMic always sets it true in the entries it writes.
     */
    private boolean enabled;
    private boolean disAudio;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isDisAudio() {
        return disAudio;
    }

    public void setDisAudio(boolean disAudio) {
        this.disAudio = disAudio;
    }
}
