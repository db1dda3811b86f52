/*
 * Adds only a checked flag to the inherited seat fields, so the panel can mark which seats receive
 * the gift.
 */
package com.gartavo.qiudai.avchart.model;

/**
 * A mic seat in the gift panel that can be chosen as a recipient; account, index and nick are
 * copied from the seat's ChannelConfig.
 */
public class GiftPanelMicItemBean extends ChannelConfig {

    /**
     * False until set.
     */
    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
