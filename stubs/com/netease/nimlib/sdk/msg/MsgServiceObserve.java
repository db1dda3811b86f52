// Stand-in for the NetEase NIM SDK: an in-process client and "server" (see com.netease.nimlib.LocalServer).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.LocalServer;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MsgServiceObserve {
    private final List<Observer<List<IMMessage>>> messageObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<CustomNotification>> notificationObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<RecentContact>>> recentContactObservers = new CopyOnWriteArrayList<>();

    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        LocalServer.register(messageObservers, observer, register);
    }

    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        LocalServer.register(notificationObservers, observer, register);
    }

    /** The sessions of the signed-in account that a new message changed. */
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        LocalServer.register(recentContactObservers, observer, register);
    }

    /**
     * Each delivered list holds one message, where the SDK can hand several over at once.
     */
    void deliver(IMMessage message) {
        List<IMMessage> messages = new ArrayList<>();
        messages.add(message);
        LocalServer.deliver(messageObservers, messages);
    }

    void deliver(CustomNotification notification) {
        LocalServer.deliver(notificationObservers, notification);
    }

    /**
     * Likewise, each list holds one contact.
     */
    void deliver(RecentContact contact) {
        List<RecentContact> contacts = new ArrayList<>();
        contacts.add(contact);
        LocalServer.deliver(recentContactObservers, contacts);
    }
}
