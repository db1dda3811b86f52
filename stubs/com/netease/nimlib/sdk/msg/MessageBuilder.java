// Stand-in for the NetEase NIM SDK: an in-process client and "server" (see com.netease.nimlib.LocalServer).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.LocalServer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

public class MessageBuilder {

    /** The sender is the signed-in account, with the name its user info holds. */
    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        String account = LocalServer.account();
        NimUserInfo self = account == null ? null : NIMClient.getService(UserService.class).getUserInfo(account);
        return new IMMessage(sessionId, sessionType, MsgTypeEnum.text, account, self == null ? null : self.getName(),
                text, null);
    }
}
