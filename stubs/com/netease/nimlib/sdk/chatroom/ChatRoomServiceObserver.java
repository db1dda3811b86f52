// Stand-in for the NetEase NIM SDK: an in-process client and "server" (see com.netease.nimlib.LocalServer).
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.LocalServer;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChatRoomServiceObserver {
    private final List<Observer<List<ChatRoomMessage>>> messageObservers = new CopyOnWriteArrayList<>();
    /**
     * By the account signed in when each observer registered: a kick reaches the client of the
     * account kicked, as each account's device hears only of its own.
     */
    private final Map<String, List<Observer<ChatRoomKickOutEvent>>> kickOutObservers = new ConcurrentHashMap<>();

    /** The observers get the messages of every room; each message names its room by its session id. */
    public void observeReceiveMessage(Observer<List<ChatRoomMessage>> observer, boolean register) {
        LocalServer.register(messageObservers, observer, register);
    }

    public void observeKickOutEvent(Observer<ChatRoomKickOutEvent> observer, boolean register) {
        String account = LocalServer.account();
        if (account == null) {
            return;
        }
        kickOutObservers.putIfAbsent(account, new CopyOnWriteArrayList<>());
        if (register) {
            LocalServer.register(kickOutObservers.get(account), observer, true);
        } else {
            for (List<Observer<ChatRoomKickOutEvent>> observers : kickOutObservers.values()) {
                observers.remove(observer);
            }
        }
    }

    void deliver(ChatRoomMessage message) {
        List<ChatRoomMessage> messages = new ArrayList<>();
        messages.add(message);
        LocalServer.deliver(messageObservers, messages);
    }

    void deliverKickOut(String account, ChatRoomKickOutEvent event) {
        List<Observer<ChatRoomKickOutEvent>> observers = kickOutObservers.get(account);
        if (observers != null) {
            LocalServer.deliver(observers, event);
        }
    }
}
