package com.gartavo.qiudai.avchart.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.gartavo.qiudai.avchart.model.RoomDetail;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

import java.util.ArrayList;
import java.util.List;

/**
 * The base of the room screen: it keeps the user in one chat room of the IM service. It enters the
 * room, hands the room's incoming messages to the screen, and leaves the room when the screen goes
 * or when another screen asks it to close (broadcast "action_close_live", with the "roomId" or the
 * "roomDetail" of the room to open next, if any). A user put out of the room sees why, and the
 * screen closes.
 */
public abstract class LivePlayerBaseActivity extends UI {

    protected String roomId;

    private boolean inRoom;

    private final Observer<List<ChatRoomMessage>> incomingMessageObserver = new Observer<List<ChatRoomMessage>>() {
        @Override
        public void onEvent(List<ChatRoomMessage> messages) {
            List<ChatRoomMessage> mine = new ArrayList<>();
            for (ChatRoomMessage message : messages) {
                if (message.getSessionId().equals(roomId)) {
                    mine.add(message);
                }
            }
            if (!mine.isEmpty() && !isFinishing()) {
                onIncomingMessages(mine);
            }
        }
    };

    private final Observer<ChatRoomKickOutEvent> kickOutObserver = new Observer<ChatRoomKickOutEvent>() {
        @Override
        public void onEvent(ChatRoomKickOutEvent event) {
            if (!event.getRoomId().equals(roomId) || !inRoom) {
                return;
            }
            // The IM service has put the user out already: only the observers go.
            inRoom = false;
            exitChatRoom();
            if (roomId.equals(DemoCache.getRoomId())) {
                DemoCache.setRoomId(null);
            }
            Object reason = event.getExtension() == null ? null : event.getExtension().get("reason");
            if (reason != null) {
                showToast(String.valueOf(reason));
            }
            finish();
        }
    };

    private final BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String next = intent.getStringExtra("roomId");
            RoomDetail nextRoom = (RoomDetail) intent.getSerializableExtra("roomDetail");
            if (TextUtils.isEmpty(next) && nextRoom != null) {
                next = nextRoom.getRoomid();
            }
            exitChatRoom();
            finish();
            if (!TextUtils.isEmpty(next) && !next.equals(roomId)) {
                startActivity(new Intent(LivePlayerBaseActivity.this, LivePlayerBaseActivity.this.getClass()).putExtra("roomId", next));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter("action_close_live");
        ContextCompat.registerReceiver(this, closeReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Enters the chat room the data names; the screen hears of the result through onEnterChatRoom
     * or onEnterChatRoomFailed.
     */
    protected void enterChatRoom(EnterChatRoomData data) {
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(incomingMessageObserver, true);
        NIMClient.getService(ChatRoomServiceObserver.class).observeKickOutEvent(kickOutObserver, true);
        NIMClient.getService(ChatRoomService.class).enterChatRoom(data).setCallback(new RequestCallback<EnterChatRoomResultData>() {
            @Override
            public void onSuccess(EnterChatRoomResultData result) {
                if (isFinishing()) {
                    NIMClient.getService(ChatRoomService.class).exitChatRoom(result.getRoomId());
                    return;
                }
                inRoom = true;
                DemoCache.setRoomId(roomId);
                onEnterChatRoom(result);
            }

            @Override
            public void onFailed(int code) {
                onEnterChatRoomFailed(code);
            }

            @Override
            public void onException(Throwable exception) {
                onEnterChatRoomFailed(-1);
            }
        });
    }

    protected abstract void onEnterChatRoom(EnterChatRoomResultData result);

    protected abstract void onEnterChatRoomFailed(int code);

    /**
     * The messages of this room, in the order they came.
     */
    protected abstract void onIncomingMessages(List<ChatRoomMessage> messages);

    /**
     * Leaves the chat room, once; the room stays the current one in DemoCache only while the user
     * is in it.
     */
    protected void exitChatRoom() {
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(incomingMessageObserver, false);
        NIMClient.getService(ChatRoomServiceObserver.class).observeKickOutEvent(kickOutObserver, false);
        if (!inRoom) {
            return;
        }
        inRoom = false;
        NIMClient.getService(ChatRoomService.class).exitChatRoom(roomId);
        if (roomId.equals(DemoCache.getRoomId())) {
            DemoCache.setRoomId(null);
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(closeReceiver);
        exitChatRoom();
        super.onDestroy();
    }
}
