package com.netease.nim.uikit.mode;

/**
 * Which gifts of a user to list: RECIEVE, the gifts received. Sent by name.
 */
public enum GiftType {
    RECIEVE
}
