/*
 * Stateless statics; MicHelper builds its application keys with getMicQueueKeyForAccount, so every
 * writer agrees on them.
 */
package com.gartavo.qiudai.avchart.helper;

/**
 * Room queue keys and room roles.
 */
public class LiveOperationHelper {

    /**
     * The room queue key of the account's application for a mic seat.
     */
    public static String getMicQueueKeyForAccount(String account) {
        // E.g. account "abc" gives "queue_abc".
        return "queue_" + account;
    }

    /**
     * Whether a room role ("roleId" of a member's extension) manages the room: roles 1 to 5, the
     * ones the room shows a role badge for; other values are plain members.
     */
    public static boolean isManager(int roleId) {
        // Both bounds are inclusive, so 0 and 6 are plain members.
        return roleId >= 1 && roleId <= 5;
    }
}
