package com.gartavo.qiudai.module.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.activity.GodInfoActivity;
import com.gartavo.qiudai.main.activity.GodQualificationDetailActivity;
import com.gartavo.qiudai.main.activity.H5CommonActivity;
import com.gartavo.qiudai.module.event.MainTabEvent;
import com.netease.nim.uikit.util.ChatRoomEnterUtils;

import org.greenrobot.eventbus.EventBus;

public class AdJumpUtil {

    /**
     * Defaults: no result request, request code 0, no finish and no destoryTop.
     */
    public static void adJump(Context context, String title, String url) {
        adJump(context, title, url, false, 0, false);
    }

    /**
     * Uses no result request and request code 0, and passes isFinish through.
     */
    public static void adJump(Context context, String title, String url, boolean isFinish) {
        adJump(context, title, url, false, 0, isFinish, false);
    }

    public static void adJump(Context context, String title, String url, boolean isForResult, int requestCode, boolean isFinish) {
        adJump(context, title, url, isForResult, requestCode, isFinish, false);
    }

    public static void adJump(Context context, String title, String url, boolean isForResult, int requestCode, boolean isFinish, boolean destoryTop) {
        // A null or empty url returns without any jump or message.
        if (TextUtils.isEmpty(url))
            return;

        String prefix = "daidai://";
        if (url.startsWith(prefix)) {
            //内部跳转
            Uri uri = Uri.parse(url);
            String host = uri.getAuthority();
            if ("enterRoom".equals(host)) {
                String roomId = uri.getQueryParameter("roomId");
                // A missing or empty required parameter shows the request-error toast and returns
                // before any navigation or finish.
                if (TextUtils.isEmpty(roomId)) {
                    Toast.makeText(context, context.getString(R.string.msg_res_error_request), Toast.LENGTH_SHORT).show();
                    return;
                }
                enterRoomById(context, roomId, isFinish, destoryTop);
            } else if ("godInfoDetail".equals(host)) {
                String godId = uri.getQueryParameter("godId");
                if (TextUtils.isEmpty(godId)) {
                    Toast.makeText(context, context.getString(R.string.msg_res_error_request), Toast.LENGTH_SHORT).show();
                    return;
                }
                jumpGodInfoDetail(context, godId);
                // Finishing is possible only when the context is an Activity; with any other
                // context the flag has no effect.
                if (isFinish && context instanceof Activity) {
                    ((Activity) context).finish();
                }
            } else if ("godQualifications".equals(host)) {
                String godId = uri.getQueryParameter("godId");
                String categoryId = uri.getQueryParameter("categoryId");
                // Both ids are required, and either one being empty stops the jump.
                if (TextUtils.isEmpty(godId) || TextUtils.isEmpty(categoryId)) {
                    Toast.makeText(context, context.getString(R.string.msg_res_error_request), Toast.LENGTH_SHORT).show();
                    return;
                }
                jumpGodQualifications(context, godId, categoryId);
                if (isFinish && context instanceof Activity) {
                    ((Activity) context).finish();
                }
            } else if ("accompanyToPlay".equals(host)) {
                String categoryId = uri.getQueryParameter("categoryId");
                if (TextUtils.isEmpty(categoryId)) {
                    Toast.makeText(context, context.getString(R.string.msg_res_error_request), Toast.LENGTH_SHORT).show();
                    return;
                }
                // No context is needed here because the tab switch is sent as an event rather than
                // started as an activity.
                jumpAccompanyToPlay(categoryId);
                if (isFinish && context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }

        } else {
            //外部跳转
            Intent intent = new Intent(context, H5CommonActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            // A result is requested only when the context is an Activity; otherwise the page is
            // started normally and requestCode is ignored.
            if (isForResult && context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
            // The caller is finished after the web page has been started, not before.
            if (isFinish && context instanceof Activity) {
                ((Activity) context).finish();
            }
        }
    }

    public static void enterRoomById(Context context, String roomId, boolean isFinish, boolean destoryTop) {
        // An empty roomId does nothing. adJump already checks this, but direct callers of this
        // public method are checked here too.
        if (!TextUtils.isEmpty(roomId)) {
            //进入房间
            ChatRoomEnterUtils.getInstance().enterRoomByGame(context, roomId);
        }
    }

    /**
     * The id goes under the key "godUid", while jumpGodQualifications sends the same kind of id
     * under "uid".
     */
    public static void jumpGodInfoDetail(Context context, String godId) {
        context.startActivity(new Intent(context, GodInfoActivity.class)
                .putExtra("godUid", godId)
                .putExtra("isEightEnter", false));
    }

    public static void jumpGodQualifications(Context context, String godId, String categoryId) {
        context.startActivity(new Intent(context, GodQualificationDetailActivity.class)
                .putExtra("uid", godId)
                .putExtra("categoryId", categoryId)
                .putExtra("isEightEnter", false));
    }

    public static void jumpAccompanyToPlay(String categoryId) {
        // Tab index 1 is passed together with the category; sticky, so that a main screen started
        // just before (as the launch ad does) gets it once it registers.
        EventBus.getDefault().postSticky(new MainTabEvent(1, categoryId));
    }
}
