/*
 * Room type with an id, a label and a parent group id. The no-argument constructor leaves id and
 * parentId at 0 and text null, to be filled in by the setters.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

/**
 * A room type: its id, its label and the id of the group it belongs to. Room lists look types up
 * by id.
 */
public class RoomType implements Serializable {

    private int id;
    private String text;
    /**
     * Links a type to its group's id, so types that share a parentId form one group.
     */
    private int parentId;

    public RoomType() {
    }

    public RoomType(int id, String text, int parentId) {
        this.id = id;
        this.text = text;
        this.parentId = parentId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }
}
