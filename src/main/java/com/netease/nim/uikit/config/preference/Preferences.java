/*
 * Keeps the user's login data, profile and app settings in one private SharedPreferences file
 * named "daidai", opened through the context that DemoCache returns, so that context must be
 * available before any call. The typed helpers for strings, booleans and ints each open an editor
 * and commit synchronously, and the account, token and first-launch helpers are built on top of
 * them. The user profile is flattened into a JSON string under KEY_USER and rebuilt field by field
 * on read. String lists are stored as comma-joined text.
 */
package com.netease.nim.uikit.config.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.mode.UserBean;

import java.util.ArrayList;
import java.util.List;

public class Preferences {
    private static final String KEY_USER_TOKEN = "token";
    private static final String KEY_USER_ACCOUNT = "account";
    public static final String KEY_USER = "qiudai_user";

    public static final String KEY_USER_PHONE = "phone";
    /**
     * Holds the inverse of "first launch": true means the app has been entered before.
     */
    public static final String KEY_USER_NOT_FIRST_ENTER_APP = "key_user_first_enter_app";

    public static final String KEY_QUALIFICATION_ID ="key_qualification_id";

    public static final String KEY_DAIDAI_NUMBER = "qiudai_daidai_number";


    /**
     * 房间个性化设置的key
     */
    public static final String KEY_ROOM_SET_LABA = "key_room_set_laba";
    public static final String KEY_ROOM_SET_DANMU = "key_room_set_danmu";
    public static final String KEY_ROOM_SET_IN_SHOW = "key_room_set_in_show";
    public static final String KEY_ROOM_SET_BGM = "key_room_set_bgm";
    public static final String KEY_ROOM_SET_GIFT_ANIMATION = "key_room_set_gift_animation";
    public static final String KEY_ROOM_SET_BANNER = "key_room_set_banner";
    public static final String KEY_ROOM_SET_ALL = "key_room_set_all";
    public static final String KEY_ROOM_SET_PK_TIME = "key_room_set_pk_time";
    public static final String KEY_TEAM_SET_PK_TIME = "key_team_set_pk_time";

    /**
     * 保存导航页版本号的key
     */
    public static final String IS_GUIDE_SHOW_VERSION = "is_guide_show_version";

    /**
     * 保存上一个app版本的渠道号
     */
    public static final String OLD_APP_CHANNEL_ID = "old_app_channel_id";

    // 保存用户账号
    public static void saveUserAccount(String account) {
        saveString(KEY_USER_ACCOUNT, account);
    }

    public static String getUserAccount() {
        return getString(KEY_USER_ACCOUNT);
    }

    // 保存用户是否第一次启动app
    public static void saveUserFirstEnter(boolean isFirstEnter) {
        // The negation is stored so that a key that was never written reads as false in
        // getBoolean, which isFirstEnterApp turns into true. On a fresh install nothing is saved,
        // so isFirstEnterApp returns true; after saveUserFirstEnter(false) it stores true and
        // returns false.
        saveBoolean(KEY_USER_NOT_FIRST_ENTER_APP, !isFirstEnter);
    }

    public static boolean isFirstEnterApp() {
        return !getBoolean(KEY_USER_NOT_FIRST_ENTER_APP);
    }

    // 保存用户token
    public static void saveUserToken(String token) {
        saveString(KEY_USER_TOKEN, token);
    }

    public static String getUserToken() {
        return getString(KEY_USER_TOKEN);
    }

    public static void saveString(String key, String value) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(key, value);
        // commit writes to disk on the calling thread, so the value is persisted when the method
        // returns; the success result is ignored.
        editor.commit();
    }

    public static String getString(String key) {
        // Returns null when the key was never written.
        return getSharedPreferences().getString(key, null);
    }

    public static void saveBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * Returns a boxed Boolean that is false for an absent key.
     */
    public static Boolean getBoolean(String key) {
        return getSharedPreferences().getBoolean(key, false);
    }

    static SharedPreferences getSharedPreferences() {
        return DemoCache.getContext().getSharedPreferences("daidai", Context.MODE_PRIVATE);
    }

    public static int getInt(String key, int def) {
        return getSharedPreferences().getInt(key, def);
    }

    public static void saveInt(String key, int value) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static void saveUser(UserBean bean) {
        if (bean == null) {
            // A null bean stores an empty string rather than removing the key, and getUser treats
            // that empty string as "no user" and returns null.
            saveString(KEY_USER, "");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", bean.getUid());
            jsonObject.put("ifGod", bean.getIfGod());
            jsonObject.put("nickname", bean.getNickname());
            jsonObject.put("phone", bean.getPhone());
            jsonObject.put("avatar", bean.getAvatar());
            jsonObject.put("qqOpenId", bean.getQqOpenId());
            jsonObject.put("wechatUnionId", bean.getWechatUnionId());
            jsonObject.put("accessToken", bean.getAccessToken());
            jsonObject.put("wealthAmount", bean.getWealthAmount());
            jsonObject.put("wealthLevel", bean.getWealthLevel());
            jsonObject.put("glamourLevel", bean.getGlamourLevel());
            jsonObject.put("cityCode", bean.getCityCode());
            jsonObject.put("sex", bean.getSex());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        saveString(KEY_USER, jsonObject.toString());
    }

    public static UserBean getUser() {
        String userInfo = getString(KEY_USER);
        if (TextUtils.isEmpty(userInfo)) {
            return null;
        }
        UserBean bean = new UserBean();
        try {
            // If the stored text is not valid JSON, the exception is caught and a bean with only
            // the fields set so far is returned, never null.
            JSONObject jsonObject = JSON.parseObject(userInfo);
            bean.setUid(jsonObject.getString("uid"));
            bean.setIfGod(jsonObject.getIntValue("ifGod"));
            bean.setNickname(jsonObject.getString("nickname"));
            bean.setPhone(jsonObject.getString("phone"));
            bean.setAvatar(jsonObject.getString("avatar"));
            bean.setQqOpenId(jsonObject.getString("qqOpenId"));
            bean.setWechatUnionId(jsonObject.getString("wechatUnionId"));
            bean.setAccessToken(jsonObject.getString("accessToken"));
            // An absent wealthAmount becomes 0, an absent or empty wealthLevel becomes "", and an
            // absent sex becomes 1. The other string fields stay null when missing.
            bean.setWealthAmount(jsonObject.getInteger("wealthAmount") == null ? 0 : jsonObject.getIntValue("wealthAmount"));
            bean.setWealthLevel(TextUtils.isEmpty(jsonObject.getString("wealthLevel")) ? "" : jsonObject.getString("wealthLevel"));
            bean.setGlamourLevel(jsonObject.getString("glamourLevel"));
            bean.setCityCode(jsonObject.getString("cityCode"));
            bean.setSex(jsonObject.getInteger("sex") == null ? 1 : jsonObject.getIntValue("sex"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * Every element is followed by a comma, so ["a","b"] is stored as "a,b," and an empty list as
     * "". An element that itself contains a comma reads back as two elements.
     */
    public void saveStrList(String key,List<String> value){
        StringBuffer s = new StringBuffer();
        for (int i = 0; i < value.size(); i++) {
            s.append(value.get(i)).append(",");
        }
        saveString(key,s.toString());
    }

    public static List<String> getStrList(String key) {
        List<String> result = new ArrayList<>();
        String s = getString(key);
        if (TextUtils.isEmpty(s)) return result;
        // String.split drops trailing empty strings, so the final comma adds no empty element:
        // "a,b," gives [a, b]. Empty elements in the middle survive: "a,,b," gives [a, "", b].
        String[] split = s.split(",");
        for (int i = 0; i < split.length; i++) {
            result.add(split[i]);
        }
        return result;
    }
}
