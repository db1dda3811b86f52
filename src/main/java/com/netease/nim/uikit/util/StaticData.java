/*
 * Holds the app's constant addresses and account ids, plus a few values that other code sets at
 * run time. The H5 addresses are built once, when the class loads, from RequestClient.getIp() at
 * that moment. The IM ids and the file-address helpers read RequestClient on every call instead.
 * formatImageUrl turns the paths the backend sends into full addresses under the same base.
 */
package com.netease.nim.uikit.util;

import android.text.TextUtils;

import com.netease.nim.uikit.net.RequestClient;

/**
 * The app's fixed values: the channel, the H5 pages (all under the backend's base URL, see
 * RequestClient.getIp()), the IM accounts of users and of the system, and the full addresses of
 * the pictures, voices and videos the backend names. REGISTER (how the user signed in: 1 WeChat,
 * 2 QQ, 3 password or one-tap) and MESSAGE_CODE_JSON (the message templates of
 * assets/message_code.json, read on first use) are set while the app runs.
 */
public class StaticData {

    /**
     * Not final, so other code may replace the default channel.
     */
    public static String APP_CHANNEL_ID = "1";

    /**
     * Stays 0 until other code sets the sign-in kind.
     */
    public static int REGISTER;

    /**
     * Stays null until the templates are read.
     */
    public static String MESSAGE_CODE_JSON;

    /**
     * Static final strings are evaluated once, at class initialisation; if getIp() later gives
     * another address, these pages keep the first one.
     */
    public static final String H5_HEAD = RequestClient.getIp() + "/share";
    public static final String TEST_H5_HEAD = RequestClient.getIp() + "/share";

    /**
     * Each page is the head followed by its folder and index.html, so the download page is the
     * base address plus "/share/download/index.html".
     */
    public static final String DOWNLOAD_YYB = H5_HEAD + "/download/index.html";

    public static final String appagreementUrl = H5_HEAD + "/agreement/index.html";
    public static final String appagreementPrivacyUrl = H5_HEAD + "/privacy/index.html";
    public static final String applyGodUrl = H5_HEAD + "/h5newGod/index.html";
    public static final String bottleUrl = H5_HEAD + "/bottle/index.html";
    public static final String boxRulesUrl = H5_HEAD + "/boxRules/index.html";
    public static final String dressBubbleExplainUrl = H5_HEAD + "/dressBubble/index.html";
    public static final String dressExplainUrl = H5_HEAD + "/dressMic/index.html";
    public static final String dressShowExplainUrl = H5_HEAD + "/dressShow/index.html";
    public static final String inviteShareUrl = H5_HEAD + "/invite/index.html";
    public static final String medalRulesUrl = H5_HEAD + "/medalRules/index.html";
    public static final String newPullActive = H5_HEAD + "/newPull/index.html";
    public static final String prettyAcoountUrl = H5_HEAD + "/prettyAccount/index.html";
    public static final String rechargePageUrl = H5_HEAD + "/recharge/index.html";
    public static final String tixianXieYiH5ExplandeUrl = H5_HEAD + "/withdrawAgreement/index.html";
    public static final String vipH5ExplandUrl = H5_HEAD + "/vip/index.html";
    public static final String voiceReportUrl = H5_HEAD + "/voiceReport/index.html";
    public static final String wealthH5ExplandeUrl = H5_HEAD + "/wealth/index.html";

    /**
     * The gift-panel tab of the backpack; the backend's own tabs have ids from 0 up.
     */
    public static final int GIFT_BACKPAKE = -1;

    /**
     * Whether the National Day marks show in the rooms.
     */
    public static final boolean GUOQING_ON = false;

    /**
     * The IM account of a user is this prefix and the uid.
     */
    public static String getIMHead() {
        // Read on each call, so the ids follow RequestClient.isTest: a user with uid 25 is "wp_25"
        // outside test mode and "wp_test_25" in it.
        return RequestClient.isTest ? "wp_test_" : "wp_";
    }

    public static String getSystemID() {
        // The prefix followed by "100", for example "wp_100"; the next two ids follow the same
        // pattern with 101 and 102.
        return getIMHead() + "100";
    }

    public static String getGirlID() {
        return getIMHead() + "101";
    }

    public static String getKefuID() {
        return getIMHead() + "102";
    }

    /**
     * Whether the account is one the system sends from: notices, the hostess or customer service.
     */
    public static boolean isSystemAccount(String account) {
        // The ids are the receivers of equals, so a null account gives false rather than an
        // exception.
        return getSystemID().equals(account) || getGirlID().equals(account) || getKefuID().equals(account);
    }

    /**
     * Where the backend's files are: a path it names is under this.
     */
    public static String getImageHead() {
        return RequestClient.getIp() + "/";
    }

    /**
     * The full address of a picture or voice the backend names by path; full addresses stay as
     * they are and an empty one stays empty.
     */
    public static String formatImageUrl(String url) {
        // Any address starting with "http", which includes "https", is already complete; a null
        // url becomes "" and an empty one is returned as it is.
        if (TextUtils.isEmpty(url) || url.startsWith("http")) {
            return url == null ? "" : url;
        }
        // A leading slash is dropped because the head already ends with one, so "/img/a.png" and
        // "img/a.png" both give the base address plus "/img/a.png".
        return getImageHead() + (url.startsWith("/") ? url.substring(1) : url);
    }

    public static String fomatVedioUrl(String url) {
        // Video paths follow the same rules as pictures.
        return formatImageUrl(url);
    }
}
