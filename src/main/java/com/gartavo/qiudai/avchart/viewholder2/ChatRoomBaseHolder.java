/*
 * Base RecyclerView holder for chat room message rows that gathers a sender's display data before
 * a subclass draws it in bindView. parseMsg reads the sender nickname and the wealth and anchor
 * levels carried in the message's remote extension. getLevel looks up the sender in
 * ChatRoomMemberCache for the message's session and returns a string of bracketed badge tokens. As
 * side effects, getLevel also stores the raw wealth string, the VIP level and the bubble fields.
 * All of these values are left in protected fields for subclasses to use.
 */
package com.gartavo.qiudai.avchart.viewholder2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.Utils.MLog;
import com.netease.nim.uikit.impl.cache.ChatRoomMemberCache;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;

/**
 * 聊天室消息类基类
 */
public abstract class ChatRoomBaseHolder extends RecyclerView.ViewHolder {

    /**
     * Taken from itemView in the constructor, so it is set before any bind call.
     */
    protected Context context;
    protected int mBubbleId;
    protected int mBubbleLevel;
    protected int mBubbleTop;
    protected String mWealthLevel;
    protected String nickname;
    protected int vipLevel;

    public ChatRoomBaseHolder(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
    }

    public abstract void bindView(IMMessage msg);

    /**
     * A null message returns at once, so the fields keep their earlier values.
     */
    public void parseMsg(IMMessage msg) {
        if (msg == null) {
            return;
        }

        nickname = msg.getFromNick();

        Map<String, Object> remoteExtension = msg.getRemoteExtension();
        if (remoteExtension != null) {
            try {
                if (remoteExtension.get("wealthLevel") != null) {
                    // The cast works only on a boxed Integer; any other type throws, which is
                    // caught and logged, and anchorLevel is then not read.
                    wealthLevel = ((int) remoteExtension.get("wealthLevel"));
                }
                if (remoteExtension.get("anchorLevel") != null) {
                    anchorLevel = ((int) remoteExtension.get("anchorLevel"));
                }
            } catch (Exception e) {
                MLog.e("QiuDai", "get message remote ext error");
            }
        }
    }

    protected int wealthLevel;
    protected int anchorLevel;

    /**
     * Each token is followed by a space: wealth "5_2" and vipId 3 give "[caifu_5_2] [vip_3] ". An
     * uncached member or an empty extension gives "".
     */
    protected String getLevel(IMMessage message, String name) {
        StringBuilder sb = new StringBuilder();

        ChatRoomMember chatRoomMember = ChatRoomMemberCache.getInstance().getChatRoomMember(message.getSessionId(), name);
        int roleId = 0;
        if (chatRoomMember != null) {
            Map extension = chatRoomMember.getExtension();

            if (extension == null || extension.size() == 0) {
                return sb.toString();
            }
            if (extension.containsKey("wealthLevel")) {
                String s = extension.get("wealthLevel").toString();
                // Stored even when the value is empty or "0_0", although those values add no
                // badge.
                mWealthLevel = s;
                if (!TextUtils.isEmpty(s) && !s.equals("0_0")) {
                    //国庆，在用户名之前加上[guoqi]
                    if (StaticData.GUOQING_ON) {
                        // The part before "_" is the level, so "4_1" gives 4, and 3 or more puts
                        // [guoqi] ahead of the wealth badge.
                        if (s.contains("_")) {
                            String[] split = s.split("_");
                            int level = Integer.parseInt(split[0]) ;
                            if (level >= 3) {
                                sb.append("[guoqi]").append(" ");
                            }
                        }
                    }

                    // String.valueOf lets both an Integer 1 and the string "1" hide the badge.
                    if (!extension.containsKey("wealthHide") || !"1".equals(String.valueOf(extension.get("wealthHide")))) {
                        sb.append("[caifu" + "_" + s + "]").append(" ");
                    }
                }
            }
            if (extension.containsKey("glamourLevel")) {
                String s = extension.get("glamourLevel").toString();
                if (!TextUtils.isEmpty(s) && !s.equals("0_0")) {
                    if (!extension.containsKey("charmHide") || !"1".equals(String.valueOf(extension.get("charmHide")))) {
                        sb.append("[meili" + "_" + s + "]").append(" ");
                    }
                }
            }
            if (extension.containsKey("vipId")) {
                String s = extension.get("vipId").toString();
                // Integer.valueOf is not wrapped in a try here, so a non-numeric vipId throws out
                // of getLevel.
                vipLevel = Integer.valueOf(s);
                if (vipLevel > 0) {
                    sb.append("[vip" + "_" + s + "]").append(" ");
                }
            }
            // Bubble data needs both bubbleId and bubbleLevel, while bubbleTop is optional; any
            // parse failure resets all three to 0.
            if (extension.containsKey("bubbleId") && extension.containsKey("bubbleLevel")) {
                try {
                    mBubbleId = Integer.valueOf(extension.get("bubbleId").toString());
                    mBubbleLevel = Integer.valueOf(extension.get("bubbleLevel").toString());
                    if (extension.containsKey("bubbleTop")) {
                        mBubbleTop = Integer.valueOf(extension.get("bubbleTop").toString());
                    }
                } catch (Exception e) {
                    mBubbleId = 0;
                    mBubbleLevel = 0;
                    mBubbleTop = 0;
                }
            } else {
                mBubbleId = 0;
                mBubbleLevel = 0;
                mBubbleTop = 0;
            }
            try {
                // Only a boxed Integer survives the cast; any failure is ignored and roleId stays
                // 0.
                if (extension.get("roleId") != null) {
                    roleId = ((int) extension.get("roleId"));
                }
            } catch (Exception e) {
            }
            // The role token comes last, and a roleId outside 1 to 5 adds nothing.
            switch (roleId) {
                case 1:  // 1-房主
                    sb.append("[creator]").append(" ");
                    break;
                case 2:  // 2-超管
                    sb.append("[super]").append(" ");
                    break;
                case 3:  // 3-管理
                    sb.append("[admin]").append(" ");
                    break;
                case 4:  // 4-客服
                    sb.append("[service]").append(" ");
                    break;
                case 5:  // 5-刀刀君
                    sb.append("[ddj]").append(" ");
                    break;
            }
        } else {
            // A sender missing from the cache gets no bubble.
            mBubbleId = 0;
            mBubbleLevel = 0;
            mBubbleTop = 0;
        }
        return sb.toString();
    }
}
