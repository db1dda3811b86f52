/*
 * Renders a custom chat-room message that announces a wish prize: the winner's avatar and
 * level-prefixed nick, the gift image, and a line naming the box, gift and count, with the box and
 * gift parts colored. bindView reads the message's remote extension as an EventWishBean. It then
 * finds the winner in ChatRoomMemberCache by the IM prefix plus the bean's uid, and fills the four
 * views from the bean and that member.
 */
package com.gartavo.qiudai.avchart.viewholder;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.EventWishBean;
import com.gartavo.qiudai.avchart.viewholder2.ChatRoomBaseHolder;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.impl.cache.ChatRoomMemberCache;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 聊天室中心愿自定义消息
 */

public class MsgViewHolderChatWish extends ChatRoomBaseHolder {
    private ChatRoomMember mChatRoomMember;
    private RoundedImageView mUserIcon;
        private MImageView mGiftIcon;
    private TextView mNickName;
    private TextView mGiftName;

    /**
     * Session id of the last bound message, used as the room id for the member and level lookups.
     */
    private String roomId;

    public MsgViewHolderChatWish(View itemView) {
        super(itemView);
        mUserIcon = itemView.findViewById(R.id.iv_user);
        mNickName = itemView.findViewById(R.id.tv_nickname);
        mGiftName = itemView.findViewById(R.id.tv_gift_name);
        mGiftIcon = itemView.findViewById(R.id.iv_gift);
    }

    @Override
    public void bindView(IMMessage message) {
        // Non-custom messages return before any view is touched.
        if (message.getMsgType().getValue() != MsgTypeEnum.custom.getValue()) {
            return;
        }
        roomId = message.getSessionId();

        // The extension map is written to JSON and parsed back to turn it into an EventWishBean; a
        // null result ends the bind with the views unchanged.
        EventWishBean eventWishBean = JSON.parseObject(JSON.toJSONString(message.getRemoteExtension()), EventWishBean.class);
        if (eventWishBean == null) {
            return;
        }

        // Account ids are the IM prefix plus the bean's uid. If that member is not cached, the
        // avatar is hidden and the nick shows only the level.
        ChatRoomMember chatRoomMember = ChatRoomMemberCache.getInstance().getChatRoomMember(roomId, StaticData.getIMHead() + eventWishBean.getUid());
        if (chatRoomMember == null) {
            mUserIcon.setVisibility(View.INVISIBLE);
        } else {
            mUserIcon.setVisibility(View.VISIBLE);
            mUserIcon.setImageUrl(chatRoomMember.getAvatar());
        }
        mGiftIcon.setImageUrl(eventWishBean.getGift_img());

        // The same prefixed id is used for the level, so the level and the nick belong to one
        // account.
        String level = getLevel(message, StaticData.getIMHead() + eventWishBean.getUid());

        String nick = level + (chatRoomMember == null ? "" : chatRoomMember.getNick());

        SpannableStringBuilder spannableString = MoonUtil.getSpannableString(DemoCache.getContext(), nick, 0.4f, true);
        mNickName.setText(spannableString);

        // An empty or null box name is replaced by a default before the text is built, so the
        // first span always has a valid length.
        if (TextUtils.isEmpty(eventWishBean.getBox_name())) {
            eventWishBean.setBox_name("宝箱");
        }

        String contentText = "获得" + eventWishBean.getBox_name() + "心愿奖" + eventWishBean.getGift_name() + "X" + eventWishBean.getGift_num();
        SpannableString spannableStringContent = new SpannableString(contentText);
        // The text starts with a two-character prefix, so the box name always begins at index 2;
        // with a two-character box name this span covers 2 to 4.
        spannableStringContent.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_ffff00)),
                2,
                2 + eventWishBean.getBox_name().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The second span starts at the first occurrence of the gift name and runs over the name,
        // the X and the digits of gift_num. For a two-character box name, gift name Rose and count
        // 12, the text has 2+2+3 characters before Rose, so the span is 7 to 14, the end of the
        // string.
        int spannableIndex = contentText.indexOf(eventWishBean.getGift_name());
        int giftNumNum = String.valueOf(eventWishBean.getGift_num()).length();

        spannableStringContent.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_ffff00)),
                spannableIndex,
                spannableIndex + eventWishBean.getGift_name().length() + 1 + giftNumNum, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mGiftName.setText(spannableStringContent);

    }
}
