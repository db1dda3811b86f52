/*
 * Reports sign-in, sign-up and payment events through static calls that all take their context
 * from DemoCache. loginEvent and registerEvent each send one event to StntsDataAPI and two to
 * MobclickAgent: first a click event whose label is picked from the SignType, then a second event
 * carrying the uid in a map. rechargeEvent and submitPayEvent send only the two MobclickAgent
 * events, and their map also holds the order id, the item and a fixed amount.
 */
package com.gartavo.qiudai.module.utils;

import android.util.Log;

import com.gartavo.qiudai.module.constant.SignType;
import com.netease.nim.uikit.DemoCache;
import com.stnts.analytics.android.sdk.StntsDataAPI;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public final class MobclickAgentUtils {
    public static void update(boolean isUpdate) {
    }

    //登入事件
    public static void loginEvent(String uid, SignType signType) {
        StntsDataAPI.sharedInstance().onEvent(DemoCache.getTopActivity(),null,"用户登陆注册", "展示", "登陆成功进入app", "登陆成功进入首页");
        // The label stays empty for a null SignType or for any value not matched below, so the
        // click event is then sent with an empty label.
        String loginType = "";
        if (signType == SignType.QQ) {
            loginType = "qq_login";
        } else if (signType == SignType.WE_CHAT) {
            loginType = "weChat_login";
        } else if (signType == SignType.PHONE_CODE) {
            loginType = "phone_code_login";
        } else if (signType == SignType.PASSWORD) {
            loginType = "password_login";
        } else if (signType == SignType.ONE_KEY) {
            loginType = "one_key_login";
        }
        Log.d("ZZYY","loginEvent");
        MobclickAgent.onEvent(DemoCache.getContext(),"click_login",loginType);

        // HashMap accepts null values, so a null uid is passed on in the map unchanged.
        Map<String, String> map = new HashMap<>();
        map.put("userid", uid);

        MobclickAgent.onEvent(DemoCache.getContext(), "__login", map);
    }

    //注册事件
    public static void registerEvent(String uid, SignType signType) {
        StntsDataAPI.sharedInstance().onEvent(DemoCache.getTopActivity(),null,"注册", "展示", "注册新用户", "");
        // Uses the same branch order as loginEvent but with register labels; a null or unmatched
        // type leaves the label empty.
        String registerType = "";
        if (signType == SignType.QQ) {
            registerType = "qq_register";
        } else if (signType == SignType.WE_CHAT) {
            registerType = "weChat_register";
        } else if (signType == SignType.PHONE_CODE) {
            registerType = "phone_code_register";
        } else if (signType == SignType.PASSWORD) {
            registerType = "password_register";
        } else if (signType == SignType.ONE_KEY) {
            registerType = "one_key_register";
        }
        Log.d("ZZYY","registerEvent");

        MobclickAgent.onEvent(DemoCache.getContext(), "click_register", registerType);

        Map<String, String> map = new HashMap<>();
        map.put("userid", uid);
        MobclickAgent.onEvent(DemoCache.getContext(), "__register", map);
    }

    //支付完成事件   __finish_payment
    public static void rechargeEvent(String uid, String orderId, String item) {
        Log.d("ZZYY","rechargeEvent");

        MobclickAgent.onEvent(DemoCache.getContext(), "click_recharge");

        Map<String, String> map = new HashMap<>();
        map.put("userid", uid);
        map.put("orderid", orderId);
        map.put("item", item);
        // Amount is always the string "1", whatever the item or order id.
        map.put("amount", "1");
        MobclickAgent.onEvent(DemoCache.getContext(), "__finish_payment", map);
    }

    //提交订单事件   __submit_payment
    public static void submitPayEvent(String uid, String orderId, String item) {
        // Unlike rechargeEvent, this method writes no log line; the map built below has the same
        // four keys.
        MobclickAgent.onEvent(DemoCache.getContext(), "click_submit_payment");

        Map<String, String> map = new HashMap<>();
        map.put("userid", uid);
        map.put("orderid", orderId);
        map.put("item", item);
        map.put("amount", "1");
        MobclickAgent.onEvent(DemoCache.getContext(), "__submit_payment", map);
    }
}
