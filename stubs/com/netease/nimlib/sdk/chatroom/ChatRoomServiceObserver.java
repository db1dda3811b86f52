// Stand-in for the NetEase NIM SDK: an in-process client and "server" (see com.netease.nimlib.LocalServer).
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.LocalServer;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChatRoomServiceObserver {
    private final List<Observer<List<ChatRoomMessage>>> messageObservers = new CopyOnWriteArrayList<>();

    /** The observers get the messages of every room; each message names its room by its session id. */
    public void observeReceiveMessage(Observer<List<ChatRoomMessage>> observer, boolean register) {
        LocalServer.register(messageObservers, observer, register);
    }

    void deliver(ChatRoomMessage message) {
        List<ChatRoomMessage> messages = new ArrayList<>();
        messages.add(message);
        LocalServer.deliver(messageObservers, messages);
    }
}
