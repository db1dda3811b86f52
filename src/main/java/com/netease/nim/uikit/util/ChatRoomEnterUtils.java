/*
 * Decides how a request to enter a live room is carried out by comparing the requested id with the
 * room DemoCache records as current. The shared instance is the entry point: enterRoom uses the
 * top Activity as context, and enterRoomByGame takes any context. When no dialog can be shown the
 * request is dropped. When the user confirms a switch, this code only sends the close broadcast
 * and starts no screen itself.
 */
package com.netease.nim.uikit.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;

/**
 * Takes the user into a live room: the room screen opens at once when the user is in no room, and
 * comes to the front when the user is already in that one; from another room the user first confirms the switch, and the open room
 * screen is asked (broadcast "action_close_live" with the new "roomId") to close for it.
 */
public class ChatRoomEnterUtils {

    /**
     * The live screen is loaded by name with Class.forName, so this code needs no compile-time
     * reference to it.
     */
    private static final String LIVE_ACTIVITY = "com.gartavo.qiudai.avchart.activity.LiveActivity";

    private static final ChatRoomEnterUtils instance = new ChatRoomEnterUtils();

    public static ChatRoomEnterUtils getInstance() {
        return instance;
    }

    public void enterRoomByGame(Context context, final String roomId) {
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        // A null context falls back to the app-wide context from DemoCache, which can start
        // screens only because startLive adds the new-task flag.
        final Context from = context == null ? DemoCache.getContext() : context;
        String current = DemoCache.getRoomId();
        // Example: current "" or current "A" with roomId "A" both open the room at once, while
        // current "A" with roomId "B" goes to the dialog.
        if (TextUtils.isEmpty(current) || current.equals(roomId)) {
            startLive(from, roomId);
            return;
        }
        // The confirmation dialog needs an Activity window; without a live one the switch is
        // silently dropped.
        Activity activity = from instanceof Activity ? (Activity) from : DemoCache.getTopActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        EasyAlertDialogHelper.createOkCancelDiolag(activity, null, activity.getString(R.string.switch_live_room),
                activity.getString(R.string.confirm), activity.getString(R.string.cancel), true,
                new EasyAlertDialogHelper.OnDialogActionListener() {
                    @Override
                    public void doCancelAction() {
                    }

                    @Override
                    public void doOkAction() {
                        // Sent from the original context, which may be the application context;
                        // the receiver is expected to end the open room screen.
                        from.sendBroadcast(new Intent("action_close_live").putExtra("roomId", roomId));
                    }
                }).show();
    }

    public void enterRoom(String roomId) {
        enterRoomByGame(DemoCache.getTopActivity(), roomId);
    }

    /**
     * A missing live class is only logged, so nothing opens.
     */
    private void startLive(Context context, String roomId) {
        try {
            Intent intent = new Intent(context, Class.forName(LIVE_ACTIVITY)).putExtra("roomId", roomId);
            if (roomId.equals(DemoCache.getRoomId())) {
                // The room screen the user is in comes to the front; no second one starts.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            }
            // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is
            // not an Activity.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
}
