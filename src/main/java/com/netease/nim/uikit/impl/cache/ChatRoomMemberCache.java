package com.netease.nim.uikit.impl.cache;

import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The chat-room members fetched so far, by room and account. A member is cached as the IM service
 * last gave it, so reads are immediate; a fetch refreshes it.
 */
public class ChatRoomMemberCache {

    private static final ChatRoomMemberCache instance = new ChatRoomMemberCache();

    private final Map<String, Map<String, ChatRoomMember>> cache = new HashMap<>();

    public static ChatRoomMemberCache getInstance() {
        return instance;
    }

    /**
     * The cached member, or null when it has not been fetched.
     */
    public synchronized ChatRoomMember getChatRoomMember(String roomId, String account) {
        Map<String, ChatRoomMember> members = cache.get(roomId);
        return members == null ? null : members.get(account);
    }

    /**
     * Fetches one member; the callback fails when the account is not in the room.
     */
    public void fetchMember(final String roomId, final String account, final SimpleCallback<ChatRoomMember> callback) {
        NIMClient.getService(ChatRoomService.class).fetchRoomMembersByIds(roomId, Collections.singletonList(account))
                .setCallback(new RequestCallback<List<ChatRoomMember>>() {
                    @Override
                    public void onSuccess(List<ChatRoomMember> members) {
                        if (members == null || members.isEmpty()) {
                            callback.onResult(false, null, 404);
                            return;
                        }
                        saveMembers(roomId, members);
                        callback.onResult(true, members.get(0), 200);
                    }

                    @Override
                    public void onFailed(int code) {
                        callback.onResult(false, null, code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        callback.onResult(false, null, -1);
                    }
                });
    }

    /**
     * Fetches up to limit members of the kind, from time on (0 for the newest); the result is null
     * when the fetch fails.
     */
    public void fetchRoomMembers(final String roomId, MemberQueryType memberQueryType, long time, int limit,
                                 final SimpleCallback<List<ChatRoomMember>> callback) {
        NIMClient.getService(ChatRoomService.class).fetchRoomMembers(roomId, memberQueryType, time, limit)
                .setCallback(new RequestCallback<List<ChatRoomMember>>() {
                    @Override
                    public void onSuccess(List<ChatRoomMember> members) {
                        saveMembers(roomId, members);
                        callback.onResult(true, members, 200);
                    }

                    @Override
                    public void onFailed(int code) {
                        callback.onResult(false, null, code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        callback.onResult(false, null, -1);
                    }
                });
    }

    /**
     * Drops every cached member.
     */
    public synchronized void clear() {
        cache.clear();
    }

    private synchronized void saveMembers(String roomId, List<ChatRoomMember> members) {
        if (members == null) {
            return;
        }
        Map<String, ChatRoomMember> roomMembers = cache.get(roomId);
        if (roomMembers == null) {
            roomMembers = new HashMap<>();
            cache.put(roomId, roomMembers);
        }
        for (ChatRoomMember member : members) {
            roomMembers.put(member.getAccount(), member);
        }
    }
}
