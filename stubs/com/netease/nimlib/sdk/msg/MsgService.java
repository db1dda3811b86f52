// Stand-in for the NetEase NIM SDK: an in-process client and "server" (see com.netease.nimlib.LocalServer).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.LocalFuture;
import com.netease.nimlib.LocalServer;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * P2P messages and commands; in this one process they reach the observers of MsgServiceObserve.
 * Each P2P message is kept, for the life of the process, in the history of both its sides. It
 * reaches the observers when the signed-in account is one of them; one that came to an account
 * while another was signed in reaches them when that account signs in.
 */
public class MsgService {
    /** Each account's P2P sessions by the other side's account, the latest last; each oldest first. */
    private final Map<String, Map<String, List<IMMessage>>> sessions = new HashMap<>();
    /** The messages that came to each account while it was away. */
    private final Map<String, List<IMMessage>> waiting = new HashMap<>();
    private List<String> spamWords;

    /**
     * The resend flag is ignored in this stub; in the NIM SDK it marks a message that failed to
     * send and is now being sent again.
     */
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        if (LocalServer.account() == null) {
            return LocalFuture.failure(LocalServer.FORBIDDEN);
        }
        if (message.getSessionType() == SessionTypeEnum.P2P) {
            keep(LocalServer.account(), message.getSessionId(), message);
        } else {
            NIMClient.getService(MsgServiceObserve.class).deliver(message);
        }
        return LocalFuture.success(null);
    }

    /**
     * A P2P message that the app's server sends through the IM server (standin.backend), from the
     * message's sender to the account given, whoever is signed in here.
     */
    public void sendServerMessage(String toAccount, IMMessage message) {
        keep(message.getFromAccount(), toAccount, message);
    }

    public InvocationFuture<Void> sendCustomNotification(CustomNotification notification) {
        if (LocalServer.account() == null) {
            return LocalFuture.failure(LocalServer.FORBIDDEN);
        }
        // The sender's own notification observers hear of it here too, unlike the NIM SDK, which
        // delivers a custom notification only to its receiver.
        NIMClient.getService(MsgServiceObserve.class).deliver(notification);
        return LocalFuture.success(null);
    }

    /** The signed-in account's P2P sessions, the latest first, each with its last message. */
    public synchronized InvocationFuture<List<RecentContact>> queryRecentContacts() {
        String account = LocalServer.account();
        if (account == null) {
            return LocalFuture.failure(LocalServer.FORBIDDEN);
        }
        List<RecentContact> contacts = new ArrayList<>();
        for (Map.Entry<String, List<IMMessage>> session : owned(account).entrySet()) {
            List<IMMessage> history = session.getValue();
            contacts.add(0, new RecentContact(session.getKey(), history.get(history.size() - 1).getContent()));
        }
        return LocalFuture.success(contacts);
    }

    /** The messages kept of the signed-in account's session with the account, oldest first. */
    public synchronized InvocationFuture<List<IMMessage>> queryMessageList(String account, SessionTypeEnum sessionType) {
        String owner = LocalServer.account();
        if (owner == null) {
            return LocalFuture.failure(LocalServer.FORBIDDEN);
        }
        List<IMMessage> history = owned(owner).get(account);
        return LocalFuture.success(sessionType != SessionTypeEnum.P2P || history == null ? new ArrayList<>() : new ArrayList<>(history));
    }

    /** Hands the observers what came to the account while it was away, now that it has signed in. */
    public synchronized void deliverWaiting(String account) {
        List<IMMessage> came = waiting.remove(account);
        for (IMMessage message : came == null ? new ArrayList<IMMessage>() : came) {
            NIMClient.getService(MsgServiceObserve.class).deliver(message);
            NIMClient.getService(MsgServiceObserve.class).deliver(new RecentContact(message.getFromAccount(), message.getContent()));
        }
    }

    /** Whether the text holds, in any case, a word of the local anti-spam list (antispam.txt beside this class). */
    public synchronized boolean checkLocalAntiSpam(String content) {
        if (spamWords == null) {
            spamWords = new ArrayList<>();
            try (BufferedReader in = new BufferedReader(new InputStreamReader(
                    MsgService.class.getResourceAsStream("antispam.txt"), StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    if (!line.trim().isEmpty() && !line.startsWith("#")) {
                        spamWords.add(line.trim().toLowerCase(Locale.ROOT));
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("cannot read the anti-spam list", e);
            }
        }
        String text = content == null ? "" : content.toLowerCase(Locale.ROOT);
        for (String word : spamWords) {
            if (text.contains(word)) {
                return true;
            }
        }
        return false;
    }

    private synchronized void keep(String from, String to, IMMessage message) {
        history(from, to).add(message);
        if (!from.equals(to)) {
            history(to, from).add(message);
        }
        String account = LocalServer.account();
        MsgServiceObserve observe = NIMClient.getService(MsgServiceObserve.class);
        // When the sender is signed in, its own receive observers get the message too, unlike the
        // NIM SDK, whose receive observers are not told of messages this client sends.
        if (from.equals(account) || to.equals(account)) {
            observe.deliver(message);
            observe.deliver(new RecentContact(from.equals(account) ? to : from, message.getContent()));
        }
        if (!to.equals(account)) {
            List<IMMessage> came = waiting.get(to);
            if (came == null) {
                came = new ArrayList<>();
                waiting.put(to, came);
            }
            came.add(message);
        }
    }

    private Map<String, List<IMMessage>> owned(String owner) {
        Map<String, List<IMMessage>> owned = sessions.get(owner);
        if (owned == null) {
            owned = new LinkedHashMap<>();
            sessions.put(owner, owned);
        }
        return owned;
    }

    /** The owner's session with the other side, moved to the end as the latest. */
    private List<IMMessage> history(String owner, String other) {
        List<IMMessage> history = owned(owner).remove(other);
        owned(owner).put(other, history == null ? new ArrayList<>() : history);
        return owned(owner).get(other);
    }
}
