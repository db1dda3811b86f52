// Stand-in for the NetEase NIM SDK: an in-process client and "server" (see com.netease.nimlib.LocalServer).
package com.netease.nimlib.sdk.auth;

/**
 * This stub holds only these four constants, while the NIM SDK's ClientType also names Android and
 * iOS.
 */
public class ClientType {
    public static final int Web = 16;
    public static final int Windows = 4;
    public static final int MAC = 64;
    public static final int REST = 32;
}
