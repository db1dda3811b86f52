/*
 * A label-and-share pair that fills both timbre lists of VoiceReportBean; it only stores the two
 * strings.
 */
package com.netease.nim.uikit.mode;

import java.io.Serializable;

/**
 * One timbre of a voice analysis: its name and its share, e.g. "60%".
 */
public class MainTimbreBean implements Serializable {

    private String label;
    /**
     * Text, not a number; a caller that needs the value parses it, e.g. "60%" to 60.
     */
    private String percent;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }
}
