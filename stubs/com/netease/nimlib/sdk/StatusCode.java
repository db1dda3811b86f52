// Stand-in for the NetEase NIM SDK: an in-process client and "server" (see com.netease.nimlib.LocalServer).
package com.netease.nimlib.sdk;

/**
 * Only UNLOGIN and LOGINED exist in this stub, while the NIM SDK's StatusCode also has states such
 * as NET_BROKEN and KICKOUT.
 */
public enum StatusCode {
    UNLOGIN(1),
    LOGINED(2);

    private final int value;

    StatusCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
