/*
 * Sorts chat messages into QiuDaiMsgType values and builds the text shown for messages driven by
 * server action codes. A message with an empty remote extension is judged only by its content URL.
 * When there is an "action" key, a few codes map straight to a type, and the rest are looked up in
 * a message-code JSON table. That table is read once from assets by initMessageCode, which also
 * caches the current user's IM account in M_UID. Both getMessageType and getMessageByCode call
 * initMessageCode before comparing the sender with M_UID, to pick the table's "from" or "to"
 * entry.
 */
package com.netease.nim.uikit.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Map;

/**
 * 陪玩消息判断。
 *
 * 普通文本，是指Remote extension 为空的文本。
 */

public class DaiDaiMessageUtils {

    /**
     * Display categories returned by getMessageType; the caller decides how each category is
     * rendered.
     */
    public enum QiuDaiMsgType {
        NORMAL, SYSTEM, TEXT, TAKE_ORDER, START_SERVER, PLAYER_SHARE,
        SEND_ORDER, ROOM_SHARE, OFFICIAL_NOTICE, ATTENTION, ACTS_AWARD,
        SAY_HELLO , MEDAL_GET;
    }

    //消息代码
    private static final String SEND_ORDER_TYPE = "100-1";//100-1：点单
    private static final String TAKE_ORDER_TYPE = "2-1";//接单
    private static final String START_SERVER_TYPE = "3-1";//服务开始
    private static final String OFFICIAL_NOTICE = "100-2";//官方通知代码
    private static final String ATTENTION_TYPE = "40-1";//关注消息

    /**
     * Checks run in a fixed order, and the first match wins: empty extension, then medal, then
     * action codes, then content URLs, then prize list. For example, an extension {"action":"2-1"}
     * from a non-system sender, whose table entry's "to" type is not "cmd", yields TAKE_ORDER.
     */
    public static QiuDaiMsgType getMessageType(IMMessage message) {
        Map<String, Object> remoteExtension = message.getRemoteExtension();
        if (remoteExtension == null || remoteExtension.isEmpty()) {//普通消息
            String content = message.getContent();
            if (isShareUrl(content)) {//分享
                return QiuDaiMsgType.PLAYER_SHARE;
            } else if(isRoomLink(content)){
                return QiuDaiMsgType.ROOM_SHARE;
            }
            return QiuDaiMsgType.NORMAL;
        }

        // isSystem only matters inside the action branch. System senders get the three special
        // codes or NORMAL, and they skip the hello, share and table checks.
        boolean isSystem = false;
        String fromAccount = message.getFromAccount();
        if (fromAccount.equals(StaticData.getSystemID())||fromAccount.equals(StaticData.getGirlID())||
                fromAccount.equals(StaticData.getKefuID())) {//系统消息
            isSystem = true;
        }

        // Placed before the action check, so a message carrying medalEntity is MEDAL_GET whatever
        // its action is.
        if (isGetMedal(remoteExtension)) {//勋章获取消息
            return QiuDaiMsgType.MEDAL_GET;
        }

        if (remoteExtension.containsKey("action")) {//程序到客户端的消息

            //三种特殊情况
            String action = (String) remoteExtension.get("action");
            // These three codes are tested before isSystem, so they apply to every sender.
            if (action.equals(SEND_ORDER_TYPE)) {//点单
                return QiuDaiMsgType.SEND_ORDER;
            } else if (action.equals(OFFICIAL_NOTICE)) {//官方通知
                return QiuDaiMsgType.OFFICIAL_NOTICE;
            }else if(action.equals(ATTENTION_TYPE)){//关注消息
                return QiuDaiMsgType.ATTENTION;
            }
            if (!isSystem){
                //代码消息有action参数，但特殊处理 打招呼
                if ("25-1".equals(action)) return QiuDaiMsgType.SAY_HELLO;
                // This branch changes the message itself: its content is replaced with a profile
                // URL containing "dsid=", so later isShareUrl checks also treat it as a share.
                // With godId 7 and categoryId 3, the content becomes H5_HEAD +
                // "/godInfo/index.html?dsid=7&channelId=" + APP_CHANNEL_ID +
                // "&categoryId=3&isRecommend=1"; a missing categoryId becomes the text "null".
                if ("12-3".equals(action)) {//陪玩师分享
                    if (remoteExtension.containsKey("godId")) {
                        String godId = String.valueOf(remoteExtension.get("godId"));
                        String categoryId = String.valueOf(remoteExtension.get("categoryId"));
                        String content = StaticData.H5_HEAD + "/godInfo/index.html?dsid=" + godId + "&channelId=" + StaticData.APP_CHANNEL_ID +
                                "&categoryId=" + categoryId + "&isRecommend=1";
                        message.setContent(content);
                        return QiuDaiMsgType.PLAYER_SHARE;
                    } else {
                        return QiuDaiMsgType.TEXT;
                    }
                }

                //独立处理--开始
                initMessageCode();

                JSONObject jsonObject = null;
                try {
                    jsonObject = JSON.parseObject(StaticData.MESSAGE_CODE_JSON);
                    if (!TextUtils.isEmpty(action) && jsonObject.containsKey(action)) {
                        JSONObject msgJson = (JSONObject) jsonObject.get(action);
                        // Messages sent by the current user use the template's "from" side, and
                        // all others use "to".
                        String msgId = M_UID.equals(fromAccount) ? "from" : "to";
                        JSONObject messageJson = msgJson.getJSONObject(msgId);
                        String type = messageJson.getString("type");
                        // "cmd" is checked first, so a 2-1 entry whose type is "cmd" is SYSTEM,
                        // not TAKE_ORDER.
                        if ("cmd".equals(type)) {//系统消息，为代码配置消息
                            return QiuDaiMsgType.SYSTEM;
                        } else if (action.equals(TAKE_ORDER_TYPE)){
                            return QiuDaiMsgType.TAKE_ORDER;
                        }
                        return QiuDaiMsgType.TEXT;
                    } else {
                        // Actions missing from the table fall back to NORMAL.
                        return QiuDaiMsgType.NORMAL;
                    }
                } catch (Exception e) {
                    return QiuDaiMsgType.NORMAL;
                }
            }
            //系统账号发来的其余代码消息按普通消息处理
            return QiuDaiMsgType.NORMAL;
        }
        // An extension without "action" is judged by its content first; only then does a prizeList
        // key mark it as ACTS_AWARD.
        String content = message.getContent();
        if (isShareUrl(content)) {//分享
            return QiuDaiMsgType.PLAYER_SHARE;
        } else if(isRoomLink(content)){
            return QiuDaiMsgType.ROOM_SHARE;
        } else if (isActsAward(remoteExtension)){//活动模块的奖品通知消息
            return QiuDaiMsgType.ACTS_AWARD;
        }
        return QiuDaiMsgType.NORMAL;
    }

    //获取要显示消息，替换模板的关键字
    public static String getMessageByCode(IMMessage message) {
        // Stays as the raw message content unless the action is found in the code table with
        // non-empty template text, or the action is unknown to the table.
        String content = "";
        Map remoteExtension = message.getRemoteExtension();
        if (remoteExtension != null && !remoteExtension.isEmpty()) {
            if (remoteExtension.containsKey("action")) {
                String action = (String) remoteExtension.get("action");
                //独立处理--开始
                initMessageCode();
                JSONObject messageJson;
                try {
                    JSONObject jsonObject = JSON.parseObject(StaticData.MESSAGE_CODE_JSON);
                    if (!TextUtils.isEmpty(action) && jsonObject.containsKey(action)) {
                        messageJson = (JSONObject) jsonObject.get(action);
                        MLog.e("uid:" + M_UID + "  fromUid:" + message.getFromAccount()+"sessionId:"+message.getSessionId());
                        // The side is chosen as in getMessageType. Name is the P2P session
                        // partner's title for incoming messages and the sender's nickname for
                        // outgoing ones.
                        String back = M_UID.equals(message.getFromAccount()) ? "from" : "to";
                        //接收的消息用会话对方的名称，发送的消息用发送者昵称
                        String name = message.getDirect().equals(MsgDirectionEnum.In) ?
                                UserInfoHelper.getUserTitleName(message.getSessionId(), SessionTypeEnum.P2P) :
                                message.getFromNick();
                        JSONObject jsonObject1 = messageJson.getJSONObject(back);
                        content = jsonObject1.getString("text");
                        // An empty template text falls back to the raw content.
                        if (!TextUtils.isEmpty(content)) {
                            // For these two codes the template text is returned as it is, with no
                            // placeholder filling.
                            if("6-1".equals(action)||"8-1".equals(action)){//6-1、8-1直接使用模板文本
                            }else if("12-3".equals(action)){//分享/H5页面
                                // Without godId the template text is kept. With godId the text
                                // becomes a profile URL, which, unlike getMessageType's URL, has
                                // no categoryId.
                                if (remoteExtension.containsKey("godId")){
                                    String godId = String.valueOf(remoteExtension.get("godId"));
                                    content = StaticData.H5_HEAD + "/godInfo/index.html?dsid=" + godId + "&channelId=" + StaticData.APP_CHANNEL_ID;
                                }
                            }else{//独立处理--单子
                                // "[{}]" is replaced by the padded order id and "{$$}" by the
                                // name. For example, "order [{}] by {$$}" with orderId "88" and
                                // name "Ann" gives "order [ 88 ] by Ann". Without orderId, the
                                // placeholders stay in the text.
                                if (remoteExtension.containsKey("orderId")) {//包含订单
                                    String orderId = (String) remoteExtension.get("orderId");
                                    content = content.replace("[{}]", "[ " + orderId + " ]");
                                    content = content.replace("{$$}", name);
                                    //拒接，要加拒绝原因
                                    if (remoteExtension.containsKey("message")){
                                        String message1 = (String) remoteExtension.get("message");
                                        // The placeholder text is the msg_code_refuse_reson string
                                        // resource, and it is swapped for the extension's
                                        // "message" value.
                                        content = content.replace(DemoCache.getContext().getString(R.string.msg_code_refuse_reson),message1);
                                    }
                                }
                            }
                        } else {
                            content = message.getContent();
                        }
                    } else {
                        // Action not found in the table: the listed codes show their raw content,
                        // and any other non-empty action shows the unsupported-type notice.
                        if (!TextUtils.isEmpty(action) && action.equals(SEND_ORDER_TYPE)) {//点单
                            content = message.getContent();
                        } else if (!TextUtils.isEmpty(action) && action.equals(OFFICIAL_NOTICE)) {//官方通知
                            content = message.getContent();
                        }else if (!TextUtils.isEmpty(action) && action.equals(ATTENTION_TYPE)){//关注消息
                            content = message.getContent();
                        }else if(!TextUtils.isEmpty(action) && action.equals("25-1")){//打招呼
                            content = message.getContent();
                        }else if(!TextUtils.isEmpty(action) && action.equals("50-1")){
                            content = message.getContent();
                        } else if (!TextUtils.isEmpty(action) && !jsonObject.containsKey(action)) {
                            content = "[当前版本不支持的消息类型]";
                        } else {
                            content = message.getContent();
                        }
                    }
                } catch (Exception e) {
                    content = message.getContent();
                }
                //独立处理--结束
            } else {
                content = message.getContent();
            }
        } else {
            content = message.getContent();
        }
        return content;
    }

    /**
     * Returns null when there is no extension or no "orderId" key. The value is expected to be a
     * String.
     */
    public static String getOrderId(IMMessage message){
        String orderId = null;
        Map remoteExtension = message.getRemoteExtension();
        if (remoteExtension != null && !remoteExtension.isEmpty()) {
            if (remoteExtension.containsKey("orderId")) {
                orderId = (String) remoteExtension.get("orderId");
            }
        }
        return orderId;
    }

    /**
     * 获得json数据
     */
    public static String getJson(String fileName, Context context) {
        // Lines are joined with no separators, so line breaks in the asset are dropped. On
        // IOException, whatever was read so far is returned, possibly an empty string.
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    //URL分享消息
    public static boolean isShareUrl(String content) {
        // Content must be non-null. It needs an http or https prefix, and "dsid=" may appear
        // anywhere after it.
        if ((content.startsWith("https://") || content.startsWith("http://")) && content.contains("dsid=")) {
            return true;
        }
        return false;
    }

    //直播间链接
    public static boolean isRoomLink(String content){
        // Same test as isShareUrl, but looking for "roomid=".
        if ((content.startsWith("https://") || content.startsWith("http://")) && content.contains("roomid=")) {
            return true;
        }
        return false;
    }

    public static String getShareUrl(String dsid) {
        // RequestClient.isTest picks the test share base or the release base, and dsid is appended
        // as the only query parameter.
        if (RequestClient.isTest) {
            return RequestClient.SERVER_URL_TEST_SHARE + "?dsid=" + dsid;
        } else {
            return RequestClient.SERVER_URL_RELEASE + "?dsid=" + dsid;
        }
    }

    //直播间分享链接
    public static String getRoomShareUrl(String roomId) {
        // Same choice of base as getShareUrl, with roomid as the query parameter.
        if (RequestClient.isTest) {
            return RequestClient.SERVER_URL_TEST_SHARE + "?roomid=" + roomId;
        } else {
            return RequestClient.SERVER_URL_RELEASE + "?roomid=" + roomId;
        }
    }

    /**
     * Set only by initMessageCode as the IM prefix plus the user id, and it stays null until a
     * logged-in user is seen.
     */
    public static String M_UID;//当前用户的IM账号
    public static String M_NICKNAME;//当前用户名称
    /**
     * User fields are refreshed on every call when a user with a uid is stored, and otherwise keep
     * their earlier values. The JSON table is loaded only while it is empty, so later calls reuse
     * the cached string.
     */
    public static void initMessageCode() {
        if (Preferences.getUser() != null && !TextUtils.isEmpty(Preferences.getUser().getUid())) {
            M_UID = StaticData.getIMHead() + Preferences.getUser().getUid();
            M_NICKNAME = Preferences.getUser().getNickname();
        }
        if (TextUtils.isEmpty(StaticData.MESSAGE_CODE_JSON)) {
            StaticData.MESSAGE_CODE_JSON = getJson("message_code.json", DemoCache.getContext());
        }
    }

    /**
     * Only the presence of the key is tested, and its value is ignored.
     */
    private static boolean isActsAward(Map<String,Object> map){
        if (map.containsKey("prizeList")){
            return true;
        }
        return false;
    }

    /**
     * Only the presence of the key is tested, and its value is ignored.
     */
    private static boolean isGetMedal(Map<String,Object> map){
        if (map.containsKey("medalEntity")){
            return true;
        }
        return false;
    }

}
