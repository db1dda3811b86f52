/*
 * Maps a chat room IMMessage to the view holder class that renders it. The choice is made first by
 * the SDK message type and then, for notifications and custom messages, by the attachment or the
 * remote extension fields. Text messages map to one holder, and notifications map to the
 * black-room entry holder only for a member-enter role update. Custom messages are classified by
 * their extension's action string. A static registry keyed by attachment class is filled through
 * register and sized by getViewTypeCount.
 */
package com.gartavo.qiudai.avchart.viewholder;

import android.text.TextUtils;

import com.gartavo.qiudai.Utils.MLog;
import com.gartavo.qiudai.avchart.base.ui.TViewHolder;
import com.gartavo.qiudai.avchart.viewholder2.ChatRoomBaseHolder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息项展示ViewHolder 生产Factory 通过MsgTypeEnum找到对应的ViewHolder
 */
public class ChatRoomMsgViewHolderFactory {
    // 附件类型到 view holder 的注册表
    private static HashMap<Class<? extends MsgAttachment>, Class<? extends TViewHolder>> viewHolders = new HashMap<>();

    /**
     * Replaces any earlier holder for the same attachment class, since the map keeps one value per
     * key.
     */
    public static void register(Class<? extends MsgAttachment> attach, Class<? extends TViewHolder> viewHolder) {
        viewHolders.put(attach, viewHolder);
    }

    public static Class<? extends ChatRoomBaseHolder> getViewHolderByType(IMMessage message, int viewType, int commentKey) {
        if (message.getMsgType().getValue() == MsgTypeEnum.text.getValue()) {
            return MsgViewHolderChatV2.class;
        } else if (message.getMsgType().getValue() == MsgTypeEnum.notification.getValue()) {
            // The black-room entry holder is considered only when the caller passes viewType 3
            // (TYPE_MSG_NOTIFICATION) and commentKey 1; any other pair gives the plain
            // notification holder.
            if (viewType == CRMType.TYPE_MSG_NOTIFICATION && commentKey == 1) {
                // Assumes a notification message's attachment is a ChatRoomNotificationAttachment;
                // the cast is unchecked.
                ChatRoomNotificationAttachment attachment = (ChatRoomNotificationAttachment) message.getAttachment();
                if (attachment != null && attachment.getType() == NotificationType.ChatRoomMyRoomRoleUpdated) {
                    Map<String, Object> extensions = attachment.getExtension();
                    if (extensions != null && extensions.containsKey("ext")) {
                        // The ext value is matched through toString, so "memberEnter" selects the
                        // entry holder and anything else falls through to the notification holder.
                        String ext = extensions.get("ext").toString();
                        if (!TextUtils.isEmpty(ext) && ext.equals("memberEnter")) {
                            return MsgViewHolderBlackRoomUserEnter.class;
                        }
                    }
                }
            }
            return MsgViewHolderChatNotification.class;


        }  else if (message.getMsgType().getValue() == MsgTypeEnum.custom.getValue()) {

            // Box actions are tested first and wish before gift: a message with action "2-2" and
            // type 99 is a wish, while "2-2" with any other type is an event gift.
            if(isOpenBoxType(message)){
                // Within box actions, a non-empty toExt marks sending a box; without it the
                // message is an open-box row.
                if(isSendBoxType(message)) {
                    return MsgViewHolderChatSendBox.class;
                }else{
                    return MsgViewHolderChatOpenBox.class;
                }
            }else if (isWishType(message)){ //愿望池
                return MsgViewHolderChatWish.class;
            }else if (isEventgiftType(message)) { //送礼特效
                return MsgViewHolderChatEventGift.class;
            }
            return MsgViewHolderChatCustom.class;
        } else {
            Class<? extends TViewHolder> tViewHolderClass = null;
            if (message.getAttachment() != null) {
                Class<? extends MsgAttachment> attachCls = message.getAttachment().getClass();
                while (tViewHolderClass == null && attachCls != null) {
                    tViewHolderClass = viewHolders.get(attachCls);
                    if (tViewHolderClass == null) {
                        attachCls = com.netease.nim.uikit.business.session.viewholder.MsgViewHolderFactory.getSuperClass(attachCls);
                    }
                }
            }
            MLog.e("msg viewHolder");
            // Message types other than text, notification and custom are shown with
            // MsgViewHolderChatV2.
            return MsgViewHolderChatV2.class;
        }
    }


    public static int getViewTypeCount() {
        // Counts registered holders plus two; with three registered attachment classes it returns
        // 5.
        return viewHolders.size() + 2;
    }

   /**
     * 盲盒
     * @param message
     * @return
     */
    private static boolean isOpenBoxType(IMMessage message){
        Map<String, Object> map = message.getRemoteExtension();
        if (null == map){
            return false;
        }
        if (!map.containsKey("action")) {
            return false;
        }
        String action = map.get("action").toString();
        // Any of these three action codes counts as a box message; an extension without an action
        // key is never one.
        if ("2-6".equals(action) || "815-1".equals(action) || "50-2".equals(action)) {
            return true;
        }
        return false;
    }

    /**
     * 发盲盒
     * @param message
     * @return
     */
    private static boolean isSendBoxType(IMMessage message){
        Map<String, Object> map =  message.getRemoteExtension();
        if (map == null)return false;
        if (!map.containsKey("toExt")){
            return false;
        }
        String toExt = map.get("toExt").toString();
        // An empty toExt string counts as no target.
        if (TextUtils.isEmpty(toExt)){
            return false;
        }else{
            return true;
        }
    }

    /**
     * 送礼特效
     * @param message
     * @return
     */
    private static boolean isEventgiftType(IMMessage message) {
        Map<String, Object> map = message.getRemoteExtension();
        if (map == null) return false;
        if (!map.containsKey("action")) {
            return false;
        }

        String action = map.get("action").toString();

        if ("2-2".equals(action)) {
            return true;
        }
        return false;
    }

    /**
     * 愿望池
     * @param message
     * @return
     */
    private static boolean isWishType(IMMessage message) {
        Map<String, Object> map = message.getRemoteExtension();
        if (map == null) return false;
        if (!map.containsKey("action") || !map.containsKey("type")) {
            return false;
        }
        String action = map.get("action").toString();
        // Requires the type value to be stored as an Integer, since it is cast and unboxed before
        // the comparison with 99.
        int type = (Integer) map.get("type");
        if ("2-2".equals(action) && type == 99) {
            return true;
        }
        return false;
    }
}
