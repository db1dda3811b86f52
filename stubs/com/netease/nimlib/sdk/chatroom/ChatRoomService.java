// Stand-in for the NetEase NIM SDK: an in-process client and "server" (see com.netease.nimlib.LocalServer).
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.LocalFuture;
import com.netease.nimlib.LocalServer;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.chatroom.model.MemberOption;
import com.netease.nimlib.sdk.util.Entry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The rooms of this process: a room comes into being when first entered, and whoever enters it
 * first is its creator. Members are kept while they are in the room; mutes and the queue stay
 * with the room.
 */
public class ChatRoomService {
    private final Map<String, Room> rooms = new HashMap<>();

    private static class Room {
        final String creator;
        final Map<String, ChatRoomMember> members = new LinkedHashMap<>();
        final Set<String> muted = new HashSet<>();
        final Map<String, String> queue = new LinkedHashMap<>();
        /** The queue keys that go when the member who wrote them leaves, with that member. */
        final Map<String, String> transientOwners = new HashMap<>();

        Room(String creator) {
            this.creator = creator;
        }

        ChatRoomInfo info(String roomId) {
            return new ChatRoomInfo(roomId, creator, members.size());
        }

        void leave(String account) {
            members.remove(account);
            Iterator<Map.Entry<String, String>> owners = transientOwners.entrySet().iterator();
            while (owners.hasNext()) {
                Map.Entry<String, String> owner = owners.next();
                if (account.equals(owner.getValue())) {
                    queue.remove(owner.getKey());
                    owners.remove();
                }
            }
        }
    }

    public AbortableFuture<EnterChatRoomResultData> enterChatRoom(EnterChatRoomData data) {
        String account = LocalServer.account();
        if (account == null) {
            return LocalFuture.failure(LocalServer.FORBIDDEN);
        }
        Room room = rooms.get(data.getRoomId());
        if (room == null) {
            room = new Room(account);
            rooms.put(data.getRoomId(), room);
        }
        ChatRoomMember member = new ChatRoomMember(account, data.getNick(), data.getAvatar(), data.getExtension(),
                account.equals(room.creator) ? MemberType.CREATOR : MemberType.NORMAL, room.muted.contains(account));
        room.members.put(account, member);
        return LocalFuture.success(new EnterChatRoomResultData(data.getRoomId(), room.info(data.getRoomId()), member));
    }

    public void exitChatRoom(String roomId) {
        Room room = rooms.get(roomId);
        String account = LocalServer.account();
        if (room != null && account != null) {
            room.leave(account);
        }
    }

    /**
     * Everyone who enters here is a normal member or the creator, so a guest query finds nobody.
     * The latest to enter come first, at most limit of them; time, the anchor for further pages,
     * is not used.
     */
    public InvocationFuture<List<ChatRoomMember>> fetchRoomMembers(String roomId, MemberQueryType type, long time,
                                                                   int limit) {
        Room room = rooms.get(roomId);
        if (room == null) {
            return LocalFuture.failure(LocalServer.NOT_FOUND);
        }
        List<ChatRoomMember> members = new ArrayList<>();
        if (type == MemberQueryType.ONLINE_NORMAL) {
            for (ChatRoomMember member : room.members.values()) {
                members.add(0, member);
            }
        }
        return LocalFuture.success(members.size() > limit ? new ArrayList<>(members.subList(0, limit)) : members);
    }

    public InvocationFuture<List<ChatRoomMember>> fetchRoomMembersByIds(String roomId, List<String> accounts) {
        Room room = rooms.get(roomId);
        if (room == null) {
            return LocalFuture.failure(LocalServer.NOT_FOUND);
        }
        List<ChatRoomMember> members = new ArrayList<>();
        for (String account : accounts) {
            if (room.members.containsKey(account)) {
                members.add(room.members.get(account));
            }
        }
        return LocalFuture.success(members);
    }

    /** The kicked member leaves the room; notifyExt would only go with the notice of the kick. */
    public InvocationFuture<Void> kickMember(String roomId, String account, Map<String, Object> notifyExt) {
        Room room = rooms.get(roomId);
        if (room == null || !room.members.containsKey(account)) {
            return LocalFuture.failure(LocalServer.NOT_FOUND);
        }
        room.leave(account);
        return LocalFuture.success(null);
    }

    public InvocationFuture<ChatRoomMember> markChatRoomMutedList(boolean isAdd, MemberOption option) {
        Room room = rooms.get(option.getRoomId());
        ChatRoomMember old = room == null ? null : room.members.get(option.getAccount());
        if (old == null) {
            return LocalFuture.failure(LocalServer.NOT_FOUND);
        }
        if (isAdd) {
            room.muted.add(old.getAccount());
        } else {
            room.muted.remove(old.getAccount());
        }
        ChatRoomMember member = new ChatRoomMember(old.getAccount(), old.getNick(), old.getAvatar(), old.getExtension(),
                old.getMemberType(), isAdd);
        room.members.put(member.getAccount(), member);
        return LocalFuture.success(member);
    }

    /** With isTransient the entry goes when the signed-in account, which wrote it, leaves the room. */
    public InvocationFuture<Void> updateQueueEx(String roomId, String key, String value, boolean isTransient) {
        Room room = rooms.get(roomId);
        if (room == null) {
            return LocalFuture.failure(LocalServer.NOT_FOUND);
        }
        room.queue.put(key, value);
        if (isTransient) {
            room.transientOwners.put(key, LocalServer.account());
        } else {
            room.transientOwners.remove(key);
        }
        return LocalFuture.success(null);
    }

    public InvocationFuture<List<Entry<String, String>>> fetchQueue(String roomId) {
        Room room = rooms.get(roomId);
        if (room == null) {
            return LocalFuture.failure(LocalServer.NOT_FOUND);
        }
        List<Entry<String, String>> entries = new ArrayList<>();
        for (Map.Entry<String, String> item : room.queue.entrySet()) {
            entries.add(new Entry<>(item.getKey(), item.getValue()));
        }
        return LocalFuture.success(entries);
    }

    /** A message reaches the room's observers when its sender is in the room. */
    public InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend) {
        if (member(message.getSessionId(), message.getFromAccount()) == null) {
            return LocalFuture.failure(LocalServer.NOT_FOUND);
        }
        NIMClient.getService(ChatRoomServiceObserver.class).deliver(message);
        return LocalFuture.success(null);
    }

    ChatRoomMember member(String roomId, String account) {
        Room room = rooms.get(roomId);
        return room == null ? null : room.members.get(account);
    }
}
