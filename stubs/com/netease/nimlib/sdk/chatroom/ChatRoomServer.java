// Stand-in for the NetEase NIM SDK: an in-process client and "server" (see com.netease.nimlib.LocalServer).
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.LocalServer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.chatroom.model.MemberOption;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import java.util.List;
import java.util.Map;

/**
 * The server side of the rooms of ChatRoomService: what an app's own server asks of the IM
 * service, here for the backend stand-in when it runs in this process. Changes are made on the
 * main thread, as the clients' calls are.
 */
public final class ChatRoomServer {

    private ChatRoomServer() {
    }

    /** The accounts in the room now. */
    public static List<String> accounts(String roomId) {
        return service().accounts(roomId);
    }

    /** Sets a value in the extension the member entered with (its room role, for one). */
    public static void updateMemberExtension(String roomId, String account, String key, Object value) {
        LocalServer.post(() -> service().updateExtension(roomId, account, key, value));
    }

    /** Mutes the member for that many seconds; 0 lifts the mute. */
    public static void tempMute(String roomId, String account, long seconds) {
        LocalServer.post(() -> service().markChatRoomTempMute(false, seconds, new MemberOption(roomId, account)));
    }

    /**
     * Sends a custom message with the remote extension into the room in the name of the account,
     * whether or not it is in the room.
     */
    public static void send(String roomId, String fromAccount, Map<String, Object> remoteExtension) {
        LocalServer.post(() -> {
            ChatRoomMember sender = service().member(roomId, fromAccount);
            ChatRoomMessage message = new ChatRoomMessage(roomId, MsgTypeEnum.custom, fromAccount, null, null,
                    new ChatRoomMessageExtension(sender == null ? null : sender.getNick()));
            message.setRemoteExtension(remoteExtension);
            NIMClient.getService(ChatRoomServiceObserver.class).deliver(message);
        });
    }

    private static ChatRoomService service() {
        return NIMClient.getService(ChatRoomService.class);
    }
}
