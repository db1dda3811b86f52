/*
 * Holds one choice's display name and whether it is picked; both stay mutable after construction,
 * so a list can move the pick by calling setSelected on each item.
 */
package com.gartavo.qiudai.main.model;

/**
 * A server or level choice of a team-up game; selected marks the one picked.
 */
public class RoomAttrTextBean {

    private String name;
    private boolean selected;

    public RoomAttrTextBean(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
