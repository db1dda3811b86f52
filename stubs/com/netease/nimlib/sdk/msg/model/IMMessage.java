// Stand-in for the NetEase NIM SDK: an in-process client and "server" (see com.netease.nimlib.LocalServer).
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.LocalServer;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;
import java.util.Map;

/**
 * A message built by this client (see MessageBuilder and ChatRoomMessageBuilder). The observers
 * get the message as sent, so the remote extension keeps the value types it was given.
 */
public class IMMessage implements Serializable {
    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private final MsgTypeEnum msgType;
    private final String fromAccount;
    private final String fromNick;
    private final MsgAttachment attachment;
    private String content;
    private Map<String, Object> remoteExtension;

    /**
     * The SDK's IMMessage is an interface built through MessageBuilder; here it is a class with a
     * public constructor.
     */
    public IMMessage(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType, String fromAccount,
                     String fromNick, String content, MsgAttachment attachment) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.msgType = msgType;
        this.fromAccount = fromAccount;
        this.fromNick = fromNick;
        this.content = content;
        this.attachment = attachment;
    }

    /**
     * For a P2P message, the other side as the signed-in account sees it: the sender of a message
     * sent to this account, the receiver of one it sent.
     */
    public String getSessionId() {
        // Checked against whoever is signed in at call time, so the same message can answer
        // differently after an account change; the SDK's message keeps the session id it was
        // received with.
        if (sessionType == SessionTypeEnum.P2P && fromAccount != null && sessionId.equals(LocalServer.account())) {
            return fromAccount;
        }
        return sessionId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public String getFromNick() {
        return fromNick;
    }

    /** Out for a message the signed-in account sent, In for one from any other account. */
    public MsgDirectionEnum getDirect() {
        // Also judged per call from the current account, where the SDK stores the direction on the
        // message.
        return fromAccount != null && fromAccount.equals(LocalServer.account()) ? MsgDirectionEnum.Out : MsgDirectionEnum.In;
    }

    public MsgAttachment getAttachment() {
        return attachment;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Map<String, Object> getRemoteExtension() {
        return remoteExtension;
    }

    public void setRemoteExtension(Map<String, Object> remoteExtension) {
        this.remoteExtension = remoteExtension;
    }
}
