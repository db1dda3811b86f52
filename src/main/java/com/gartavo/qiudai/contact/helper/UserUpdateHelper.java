/*
 * Sends changes to the signed-in user's IM profile through the SDK's UserService, one field or
 * many per request.
 */
package com.gartavo.qiudai.contact.helper;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

import java.util.HashMap;
import java.util.Map;

/**
 * Writes the signed-in user's own IM user info (nickname, avatar, extension).
 */
public class UserUpdateHelper {

    public static void update(UserInfoFieldEnum field, Object value, RequestCallbackWrapper<Void> callback) {
        // A single field is wrapped in a one-entry map so both entry points share update2.
        Map<UserInfoFieldEnum, Object> fields = new HashMap<>(1);
        fields.put(field, value);
        update2(fields, callback);
    }

    public static void update2(Map<UserInfoFieldEnum, Object> fields, RequestCallbackWrapper<Void> callback) {
        // All given fields go out in one updateUserInfo request, whose one result reaches the
        // callback.
        NIMClient.getService(UserService.class).updateUserInfo(fields).setCallback(callback);
    }
}
