// Stand-in for the NetEase NIM SDK: an in-process client and "server" (see com.netease.nimlib.LocalServer).
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.LocalServer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

/** Messages from the signed-in account, with the nick it entered the room with. */
public class ChatRoomMessageBuilder {

    public static ChatRoomMessage createChatRoomTextMessage(String roomId, String text) {
        return create(roomId, MsgTypeEnum.text, text, null);
    }

    public static ChatRoomMessage createChatRoomCustomMessage(String roomId, MsgAttachment attachment) {
        return create(roomId, MsgTypeEnum.custom, null, attachment);
    }

    private static ChatRoomMessage create(String roomId, MsgTypeEnum type, String text, MsgAttachment attachment) {
        String account = LocalServer.account();
        ChatRoomMember sender = NIMClient.getService(ChatRoomService.class).member(roomId, account);
        return new ChatRoomMessage(roomId, type, account, text, attachment,
                sender == null ? null : new ChatRoomMessageExtension(sender.getNick()));
    }
}
