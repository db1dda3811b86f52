/*
 * Each mode keeps the backend's number, read with getValue; the numbers are not the ordinals,
 * since 4 and 5 have no constant.
 */
package com.gartavo.qiudai.avchart.helper;

/**
 * The modes of a voice room, as the backend and the room extension ("rmode") give them.
 */
public enum ChatRoomMould {
    NORMAL(1),
    BLIND(2),
    DISPATCH(3),
    BOARD(6),
    GAME(7),
    PK_INNER(8),
    PK_OUTER(9);

    private final int value;

    ChatRoomMould(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
