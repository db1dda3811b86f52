/*
 * Seating and mic toggling both read the whole room queue with fetchQueue. In its asynchronous
 * callback they write JSON entries back with updateQueueEx and then announce the change through
 * sendChange. The singleton keeps no fields, so the only shared state is the room queue, read anew
 * on every call. buildTeamPkArg only turns a seat list already at hand into JSON and calls no
 * service.
 */
package com.gartavo.qiudai.avchart.helper;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.model.ChannelConfig;
import com.gartavo.qiudai.avchart.model.ChannelInfo;
import com.gartavo.qiudai.avchart.model.QueueMicBean;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.util.Entry;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The mic seats of a room, kept in the room queue: "MIC_CONFIG_DATA" holds the seats and whether
 * each is open, each seated user has an entry under its account ("wp_…") holding its
 * ChannelConfig, and "queue_" + account holds an application for a seat (QueueMicBean); each
 * entry belongs to the user it is about, whoever writes it, and goes when that user leaves the
 * room. After a
 * change the room gets a custom message whose remote extension "action" is ACTION_MIC_CHANGE and
 * "account" the user concerned, so that every client reads the queue again.
 */
public class MicHelper {
    /**
     * Public so receivers can match incoming messages against it; every client must use the same
     * string.
     */
    public static final String ACTION_MIC_CHANGE = "mic_change";

    private static final String MIC_CONFIG_DATA = "MIC_CONFIG_DATA";

    private static MicHelper instance;

    /**
     * Creates the one instance on first use; synchronized so two threads racing on first use still
     * get the same object.
     */
    public static synchronized MicHelper getInstance() {
        if (instance == null) {
            instance = new MicHelper();
        }
        return instance;
    }

    /**
     * The teams of a team PK by seat, as {"0": [uids of seats 1 to 4], "1": [uids of seats 5 and
     * up]}; the host's seat 0 and empty seats are left out.
     */
    public String buildTeamPkArg(List<ChannelConfig> mics) {
        // E.g. seat 0 (host), seat 1 "a", seat 2 empty, seat 3 "b" and seat 6 "c" give team "0"
        // from a and b and team "1" from c, each value taken from the account by
        // Tools.getDaiDaiNumberFromAccount.
        JSONArray team0 = new JSONArray();
        JSONArray team1 = new JSONArray();
        // A null list yields two empty teams rather than an error.
        if (mics != null) {
            for (ChannelConfig mic : mics) {
                // Skips null entries, seat 0, negative indexes and seats without an account.
                if (mic == null || mic.getIndex() <= 0 || TextUtils.isEmpty(mic.getAccount())) {
                    continue;
                }
                (mic.getIndex() < 5 ? team0 : team1).add(Tools.getDaiDaiNumberFromAccount(mic.getAccount()));
            }
        }
        JSONObject teams = new JSONObject();
        teams.put("0", team0);
        teams.put("1", team1);
        return teams.toJSONString();
    }

    /**
     * Seats the account on the first open, free seat (the host's seat 0 aside) and closes its
     * application; nothing happens when it is seated already or no seat is free.
     */
    public void takeOnMic(final String roomId, final String account) {
        // -1 is the value the three-argument form reads as "any free seat".
        takeOnMic(roomId, account, -1);
    }

    /**
     * Seats the account on that seat, as takeOnMic above when the seat is -1 (an application for
     * any seat); nothing happens when the seat is taken meanwhile.
     */
    public void takeOnMic(final String roomId, final String account, final int seat) {
        final ChatRoomService service = NIMClient.getService(ChatRoomService.class);
        service.fetchQueue(roomId).setCallback(new RequestCallbackWrapper<List<Entry<String, String>>>() {
            @Override
            public void onResult(int code, List<Entry<String, String>> entries, Throwable exception) {
                // On a failed or empty fetch nothing is written and no message is sent.
                if (code != 200 || entries == null) {
                    return;
                }
                // Stays null when the queue has no MIC_CONFIG_DATA entry or its content parses to
                // null, which makes freeSeat count upward from 1 without open or closed flags.
                List<ChannelConfig> seats = null;
                Set<Integer> taken = new HashSet<>();
                QueueMicBean application = null;
                for (Entry<String, String> entry : entries) {
                    if (MIC_CONFIG_DATA.equals(entry.key)) {
                        ChannelInfo info = JSON.parseObject(entry.value, ChannelInfo.class);
                        seats = info == null ? null : info.getConfig();
                    } else if (entry.key.equals(LiveOperationHelper.getMicQueueKeyForAccount(account))) {
                        application = JSON.parseObject(entry.value, QueueMicBean.class);
                    } else if (entry.key.startsWith("wp_")) {
                        // An entry with a negative index is a seat its holder has left.
                        ChannelConfig config = JSON.parseObject(entry.value, ChannelConfig.class);
                        if (config == null || config.getIndex() < 0) {
                            continue;
                        }
                        // The account's own live seat entry means it is seated already, so the
                        // callback stops before any write or message.
                        if (entry.key.equals(account)) {
                            return;
                        }
                        // Seats held by others, used both by the any-seat search and by the check
                        // on a requested seat.
                        taken.add(config.getIndex());
                    }
                }
                // E.g. seat -1 defers to freeSeat; seat 3 with taken {2, 3} gives -1 and stops;
                // seat 3 with taken {2} gives 3.
                int index = seat < 0 ? freeSeat(seats, taken) : taken.contains(seat) ? -1 : seat;
                if (index < 0) {
                    return;
                }
                // The new seat entry is keyed by the account itself, the same key the scan above
                // checks for an existing seat.
                ChannelConfig config = new ChannelConfig();
                config.setIndex(index);
                config.setAccount(account);
                config.setEnabled(true);
                service.updateQueueEx(roomId, account, JSON.toJSONString(config), true, account);
                if (application != null) {
                    // State 0 marks the application handled; it is written back under its queue
                    // key only when one was found.
                    application.setState(0);
                    service.updateQueueEx(roomId, LiveOperationHelper.getMicQueueKeyForAccount(account),
                            JSON.toJSONString(application), true, account);
                }
                // Sent right after the update calls are issued, without waiting on their results.
                sendChange(roomId, account);
            }
        });
    }

    /**
     * Turns the seated account's mic off (disAudio true) or on again in its seat entry, and tells
     * the room.
     */
    public void sendMicChangeMsg(final String roomId, final String account, final boolean disAudio) {
        final ChatRoomService service = NIMClient.getService(ChatRoomService.class);
        service.fetchQueue(roomId).setCallback(new RequestCallbackWrapper<List<Entry<String, String>>>() {
            @Override
            public void onResult(int code, List<Entry<String, String>> entries, Throwable exception) {
                if (code != 200 || entries == null) {
                    return;
                }
                for (Entry<String, String> entry : entries) {
                    // Only the account's own seat entry matches; when none is found nothing is
                    // written, yet the change message below still goes out.
                    if (entry.key.equals(account)) {
                        ChannelConfig config = JSON.parseObject(entry.value, ChannelConfig.class);
                        if (config != null) {
                            // Only disAudio changes; index, account and enabled are written back
                            // as they were parsed.
                            config.setDisAudio(disAudio);
                            service.updateQueueEx(roomId, account, JSON.toJSONString(config), true, account);
                        }
                    }
                }
                sendChange(roomId, account);
            }
        });
    }

    /**
     * The lowest seat above 0 that is open and free: of the seats MIC_CONFIG_DATA lists, or of
     * 1, 2, 3, … while the room has no seat list. -1 when there is none.
     */
    private int freeSeat(List<ChannelConfig> seats, Set<Integer> taken) {
        // E.g. taken {1, 2, 4} returns 3; this branch never returns -1.
        if (seats == null) {
            int index = 1;
            while (taken.contains(index)) {
                index++;
            }
            return index;
        }
        // Keeps the smallest qualifying index, so list order does not matter. E.g. seat 0, seat 1
        // taken, seat 2 closed, seat 3 open and seat 5 open give 3.
        int free = -1;
        for (ChannelConfig seat : seats) {
            if (seat != null && seat.getIndex() > 0 && seat.isEnabled() && !taken.contains(seat.getIndex())
                    && (free < 0 || seat.getIndex() < free)) {
                free = seat.getIndex();
            }
        }
        return free;
    }

    private void sendChange(String roomId, String account) {
        // No attachment: receivers read only the remote extension set below.
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(roomId, null);
        Map<String, Object> extension = new HashMap<>();
        extension.put("action", ACTION_MIC_CHANGE);
        extension.put("account", account);
        message.setRemoteExtension(extension);
        // false marks a first send, not a resend; no callback is attached.
        NIMClient.getService(ChatRoomService.class).sendMessage(message, false);
    }
}
