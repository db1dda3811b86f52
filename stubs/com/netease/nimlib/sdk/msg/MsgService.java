// Stand-in for the NetEase NIM SDK: an in-process client and "server" (see com.netease.nimlib.LocalServer).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.LocalFuture;
import com.netease.nimlib.LocalServer;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/** P2P messages and commands; in this one process they reach the observers of MsgServiceObserve. */
public class MsgService {

    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        if (LocalServer.account() == null) {
            return LocalFuture.failure(LocalServer.FORBIDDEN);
        }
        NIMClient.getService(MsgServiceObserve.class).deliver(message);
        return LocalFuture.success(null);
    }

    public InvocationFuture<Void> sendCustomNotification(CustomNotification notification) {
        if (LocalServer.account() == null) {
            return LocalFuture.failure(LocalServer.FORBIDDEN);
        }
        NIMClient.getService(MsgServiceObserve.class).deliver(notification);
        return LocalFuture.success(null);
    }
}
