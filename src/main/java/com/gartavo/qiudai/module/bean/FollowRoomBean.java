/*
 * Wraps a page of followed rooms, reusing RoomDetail for each entry; the list is null until
 * setContent is called.
 */
package com.gartavo.qiudai.module.bean;

import com.gartavo.qiudai.avchart.model.RoomDetail;

import java.util.List;

/**
 * A page of the rooms the user follows.
 */
public class FollowRoomBean {

    private List<RoomDetail> content;

    public List<RoomDetail> getContent() {
        return content;
    }

    public void setContent(List<RoomDetail> content) {
        this.content = content;
    }
}
