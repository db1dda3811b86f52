/*
 * Holds only the receiver's nickname, which is null until set, so callers must check it before
 * showing it.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

/**
 * The receiver of a box or gift message.
 */
public class ToExtBean implements Serializable {

    private String nickname;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
