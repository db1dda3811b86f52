/*
 * Renders a chat room row for a member-enter notification. The notification's operator account is
 * looked up in ChatRoomMemberCache for the message's session. The row then shows that member's
 * avatar, nick, wealth and glamour level icons and a skill card line that depends on the category
 * id of the hosting LiveActivity. Tapping the nick or the avatar opens the user info dialog for
 * the account saved by the latest bind.
 */
package com.gartavo.qiudai.avchart.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.avchart.viewholder2.ChatRoomBaseHolder;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.impl.cache.ChatRoomMemberCache;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;

/**
 * 小黑屋用户进入消息项
 */
public class MsgViewHolderBlackRoomUserEnter extends ChatRoomBaseHolder {
    private RoundedImageView head;
    private TextView nick;
    private ImageView wealth;
    private ImageView glamour;
    private TextView cardTv;

    /**
     * Operator account of the most recently bound message; the click listeners read this field
     * when tapped, not when they are set.
     */
    private String account = null;


    public MsgViewHolderBlackRoomUserEnter(View itemView) {
        super(itemView);
        head = (RoundedImageView) itemView.findViewById(R.id.head);
        nick = (TextView) itemView.findViewById(R.id.nick);
        wealth = (ImageView) itemView.findViewById(R.id.wealth);
        glamour = (ImageView) itemView.findViewById(R.id.glamour);
        cardTv = (TextView) itemView.findViewById(R.id.cardTv);
    }

    @Override
    public void bindView(IMMessage message) {
        // Non-notification messages leave the views as they were.
        if (message.getMsgType().getValue() != MsgTypeEnum.notification.getValue()) {
            return;
        }

        ChatRoomNotificationAttachment notificationAttachment =
                (ChatRoomNotificationAttachment) message.getAttachment();
        if (notificationAttachment == null) {
            return;
        }
        account = notificationAttachment.getOperator();
        // If the member is not cached, the views are cleared, so a recycled row shows nothing of
        // the previous user; the click listeners look up the new operator.
        ChatRoomMember member = ChatRoomMemberCache.getInstance()
                .getChatRoomMember(message.getSessionId(), account);
        if (member == null) {
            Glide.with(head).clear(head);
            nick.setText("");
            wealth.setImageDrawable(null);
            glamour.setImageDrawable(null);
            cardTv.setText("");
            return;
        }

        head.setImageUrl(member.getAvatar());
        nick.setText(member.getNick());
        // A member without an extension map passes null levels, like a missing key does.
        wealth.setImageResource(Tools.getResImg(member.getExtension() != null ? (String) member.getExtension().get("wealthLevel") : null, 1));
        glamour.setImageResource(Tools.getResImg(member.getExtension() != null ? (String) member.getExtension().get("glamourLevel") : null, 2));

        // categoryId stays 0 unless the context is a LiveActivity that is not destroyed; at 0 the
        // card line is always the default title.
        int categoryId = 0;
        StringBuilder cardDesc = new StringBuilder();
        if (context != null && context instanceof LiveActivity && !((LiveActivity) context).isDestroyed()) {
            categoryId = ((LiveActivity) context).getCategoryId();
        }
        // userSkillCardList maps category ids, as strings, to card maps, so category 12 reads key
        // "12"; the values must be HashMaps of strings for the casts below.
        if (member.getExtension() != null && member.getExtension().get("userSkillCardList") != null && categoryId > 0) {
            HashMap userSkillCardList = (HashMap) member.getExtension().get("userSkillCardList");
            if(userSkillCardList != null && userSkillCardList.get("" + categoryId) != null){
                HashMap skillCard = (HashMap) userSkillCardList.get("" + categoryId);
                if (skillCard != null) {
                    String svr = (String) skillCard.get("svr");
                    String level = (String) skillCard.get("level");
                    // With svr "A" and level "3" the line is "A/3"; svr alone gives "A/", level
                    // alone gives "3", and neither gives the default title.
                    if (!TextUtils.isEmpty(svr)) {
                        cardDesc.append(svr + "/");
                    }
                    if (!TextUtils.isEmpty(level)) {
                        cardDesc.append(level);
                    }
                    if(TextUtils.isEmpty(cardDesc.toString())){
                        cardDesc.append(DemoCache.getContext().getString(R.string.msg_code_chatroom_user_card_title));
                    }
                } else {
                    cardDesc.append(DemoCache.getContext().getString(R.string.msg_code_chatroom_user_card_title));
                }
            }else{
                cardDesc.append(DemoCache.getContext().getString(R.string.msg_code_chatroom_user_card_title));
            }
        } else {
            cardDesc.append(DemoCache.getContext().getString(R.string.msg_code_chatroom_user_card_title));
        }
        cardTv.setText(cardDesc.toString());

        // Both listeners assume the context is a LiveActivity, and they fetch the member from the
        // cache at tap time, so the dialog gets the cache's current entry.
        nick.setOnClickListener(v -> {
            ((LiveActivity) context).showUserInfoDialog(ChatRoomMemberCache.getInstance().getChatRoomMember(message.getSessionId(), account));
        });

        head.setOnClickListener(v -> {
            ((LiveActivity) context).showUserInfoDialog(ChatRoomMemberCache.getInstance().getChatRoomMember(message.getSessionId(), account));
        });
    }
}
