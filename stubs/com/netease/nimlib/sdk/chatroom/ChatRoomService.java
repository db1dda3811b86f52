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
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.chatroom.model.MemberOption;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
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
 * first is its creator; it goes when the last member leaves. Members are kept while they are in
 * the room; mutes and the queue stay with the room. A member coming in, going out or kicked out is told to the room as a
 * notification message; a muted member's messages are refused. The server side, which the app's
 * backend reaches, is ChatRoomServer.
 */
public class ChatRoomService {
    /** The code of a message refused because its sender is muted in the room. */
    public static final int MUTED = 13004;

    private final Map<String, Room> rooms = new HashMap<>();

    private static class Room {
        final String creator;
        final Map<String, ChatRoomMember> members = new LinkedHashMap<>();
        final Set<String> muted = new HashSet<>();
        /** The temporarily muted accounts, with the time (System.currentTimeMillis) their mute ends. */
        final Map<String, Long> tempMuteEnds = new HashMap<>();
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

    public synchronized AbortableFuture<EnterChatRoomResultData> enterChatRoom(EnterChatRoomData data) {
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
                account.equals(room.creator) ? MemberType.CREATOR : MemberType.NORMAL, room.muted.contains(account),
                room.tempMuteEnds.containsKey(account));
        room.members.put(account, member);
        notify(data.getRoomId(), NotificationType.ChatRoomMemberIn, member);
        return LocalFuture.success(new EnterChatRoomResultData(data.getRoomId(), room.info(data.getRoomId()), member));
    }

    public synchronized void exitChatRoom(String roomId) {
        Room room = rooms.get(roomId);
        String account = LocalServer.account();
        if (room != null && account != null && room.members.containsKey(account)) {
            ChatRoomMember member = room.members.get(account);
            leave(roomId, account);
            notify(roomId, NotificationType.ChatRoomMemberExit, member);
        }
    }

    public synchronized InvocationFuture<ChatRoomInfo> fetchRoomInfo(String roomId) {
        Room room = rooms.get(roomId);
        return room == null ? LocalFuture.failure(LocalServer.NOT_FOUND) : LocalFuture.success(room.info(roomId));
    }

    /**
     * Everyone who enters here is a normal member or the creator, so a guest query finds nobody.
     * The latest to enter come first, at most limit of them; time, the anchor for further pages,
     * is not used.
     */
    public synchronized InvocationFuture<List<ChatRoomMember>> fetchRoomMembers(String roomId, MemberQueryType type, long time,
                                                                   int limit) {
        Room room = rooms.get(roomId);
        if (room == null) {
            return LocalFuture.failure(LocalServer.NOT_FOUND);
        }
        List<ChatRoomMember> members = new ArrayList<>();
        if (type == MemberQueryType.ONLINE_NORMAL) {
            for (String account : new ArrayList<>(room.members.keySet())) {
                members.add(0, member(roomId, account));
            }
        }
        return LocalFuture.success(members.size() > limit ? new ArrayList<>(members.subList(0, limit)) : members);
    }

    public synchronized InvocationFuture<List<ChatRoomMember>> fetchRoomMembersByIds(String roomId, List<String> accounts) {
        Room room = rooms.get(roomId);
        if (room == null) {
            return LocalFuture.failure(LocalServer.NOT_FOUND);
        }
        List<ChatRoomMember> members = new ArrayList<>();
        for (String account : accounts) {
            if (room.members.containsKey(account)) {
                members.add(member(roomId, account));
            }
        }
        return LocalFuture.success(members);
    }

    /** The kicked member leaves the room and hears of it with notifyExt; the room is told. */
    public synchronized InvocationFuture<Void> kickMember(String roomId, String account, Map<String, Object> notifyExt) {
        Room room = rooms.get(roomId);
        if (room == null || !room.members.containsKey(account)) {
            return LocalFuture.failure(LocalServer.NOT_FOUND);
        }
        ChatRoomMember member = room.members.get(account);
        leave(roomId, account);
        NIMClient.getService(ChatRoomServiceObserver.class).deliverKickOut(account, new ChatRoomKickOutEvent(roomId, notifyExt));
        notify(roomId, NotificationType.ChatRoomMemberKicked, member);
        return LocalFuture.success(null);
    }

    /** Mutes the member for duration seconds; 0 lifts the mute. needNotify is not used. */
    public synchronized InvocationFuture<Void> markChatRoomTempMute(boolean needNotify, long duration, MemberOption option) {
        Room room = rooms.get(option.getRoomId());
        if (room == null) {
            return LocalFuture.failure(LocalServer.NOT_FOUND);
        }
        if (duration > 0) {
            room.tempMuteEnds.put(option.getAccount(), System.currentTimeMillis() + duration * 1000);
        } else {
            room.tempMuteEnds.remove(option.getAccount());
        }
        return LocalFuture.success(null);
    }

    /**
     * This stub makes no check on who asks, so any signed-in account can mute or unmute any
     * member, whereas the NIM service leaves this to the creator and the managers.
     */
    public synchronized InvocationFuture<ChatRoomMember> markChatRoomMutedList(boolean isAdd, MemberOption option) {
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
        return updateQueueEx(roomId, key, value, isTransient, LocalServer.account());
    }

    /** With isTransient the entry goes when elementAccount, the member it belongs to, leaves the room. */
    public synchronized InvocationFuture<Void> updateQueueEx(String roomId, String key, String value, boolean isTransient,
                                                             String elementAccount) {
        Room room = rooms.get(roomId);
        if (room == null) {
            return LocalFuture.failure(LocalServer.NOT_FOUND);
        }
        room.queue.put(key, value);
        if (isTransient) {
            room.transientOwners.put(key, elementAccount);
        } else {
            room.transientOwners.remove(key);
        }
        return LocalFuture.success(null);
    }

    public synchronized InvocationFuture<List<Entry<String, String>>> fetchQueue(String roomId) {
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

    /** A message reaches the room's observers when its sender is in the room and not muted. */
    public synchronized InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend) {
        ChatRoomMember sender = member(message.getSessionId(), message.getFromAccount());
        if (sender == null) {
            return LocalFuture.failure(LocalServer.NOT_FOUND);
        }
        if (sender.isMuted() || sender.isTempMuted()) {
            return LocalFuture.failure(MUTED);
        }
        NIMClient.getService(ChatRoomServiceObserver.class).deliver(message);
        return LocalFuture.success(null);
    }

    /** The member as it stands now: a temporary mute that has run out is lifted. */
    synchronized ChatRoomMember member(String roomId, String account) {
        Room room = rooms.get(roomId);
        ChatRoomMember member = room == null ? null : room.members.get(account);
        if (member == null) {
            return null;
        }
        Long ends = room.tempMuteEnds.get(account);
        if (ends != null && ends <= System.currentTimeMillis()) {
            room.tempMuteEnds.remove(account);
        }
        if (member.isTempMuted() != room.tempMuteEnds.containsKey(account)) {
            member = new ChatRoomMember(account, member.getNick(), member.getAvatar(), member.getExtension(),
                    member.getMemberType(), member.isMuted(), room.tempMuteEnds.containsKey(account));
            room.members.put(account, member);
        }
        return member;
    }

    /** The accounts in the room, the first to come first. */
    synchronized List<String> accounts(String roomId) {
        Room room = rooms.get(roomId);
        return room == null ? new ArrayList<>() : new ArrayList<>(room.members.keySet());
    }

    /** Replaces the member with one whose extension has the key set to the value. */
    synchronized void updateExtension(String roomId, String account, String key, Object value) {
        ChatRoomMember member = member(roomId, account);
        if (member != null) {
            Map<String, Object> extension = member.getExtension() == null ? new HashMap<>() : new HashMap<>(member.getExtension());
            extension.put(key, value);
            rooms.get(roomId).members.put(account, new ChatRoomMember(account, member.getNick(), member.getAvatar(), extension,
                    member.getMemberType(), member.isMuted(), member.isTempMuted()));
        }
    }

    private void leave(String roomId, String account) {
        rooms.get(roomId).leave(account);
        if (rooms.get(roomId).members.isEmpty()) {
            rooms.remove(roomId);
        }
    }

    /** The room's notification of what happened to the member; the operator is the member. */
    private void notify(String roomId, NotificationType type, ChatRoomMember member) {
        NIMClient.getService(ChatRoomServiceObserver.class).deliver(new ChatRoomMessage(roomId, MsgTypeEnum.notification,
                member.getAccount(), null, new ChatRoomNotificationAttachment(type, member.getAccount(), null),
                new ChatRoomMessageExtension(member.getNick())));
    }
}
