// Stand-in for the NetEase NIM SDK: an in-process client and "server" (see com.netease.nimlib.LocalServer).
package com.netease.nimlib.sdk.chatroom.constant;

public enum MemberQueryType {
    ONLINE_NORMAL,
    GUEST
}
