// Stand-in for the NetEase NIM SDK: an in-process client and "server" (see com.netease.nimlib.LocalServer).
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/** A message in a room: its session id is the room id. */
public class ChatRoomMessage extends IMMessage {
    private final ChatRoomMessageExtension chatRoomMessageExtension;

    public ChatRoomMessage(String roomId, MsgTypeEnum msgType, String fromAccount, String content,
                           MsgAttachment attachment, ChatRoomMessageExtension chatRoomMessageExtension) {
        super(roomId, SessionTypeEnum.ChatRoom, msgType, fromAccount,
                chatRoomMessageExtension == null ? null : chatRoomMessageExtension.getSenderNick(), content, attachment);
        this.chatRoomMessageExtension = chatRoomMessageExtension;
    }

    /** Null when the sender was not in the room when the message was built. */
    public ChatRoomMessageExtension getChatRoomMessageExtension() {
        return chatRoomMessageExtension;
    }
}
