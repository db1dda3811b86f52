/*
 * Shows who sent a gift and what they sent. bindView maps the message's remote extension onto an
 * EventWishBean, builds the IM account from its uid, takes the avatar and nick from this room's
 * member cache, then fills the gift picture and a 送出…X… line. Non-custom messages and extensions
 * that yield no bean end the bind early, leaving the row's previous content in place.
 */
package com.gartavo.qiudai.avchart.viewholder;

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
 * 聊天室送礼特效消息项: action "2-2" messages other than wishes, whose remote extension has the
 * same fields as a wish (uid, gift_name, gift_img, gift_num): the sender and the gift sent.
 */
public class MsgViewHolderChatEventGift extends ChatRoomBaseHolder {
    private RoundedImageView mUserIcon;
    private TextView mNickName;
    private TextView mGiftName;
    private MImageView mGiftIcon;

    public MsgViewHolderChatEventGift(View itemView) {
        super(itemView);
        mUserIcon = itemView.findViewById(R.id.iv_user);
        mNickName = itemView.findViewById(R.id.tv_nickname);
        mGiftName = itemView.findViewById(R.id.tv_gift_name);
        mGiftIcon = itemView.findViewById(R.id.iv_gift);
    }

    @Override
    public void bindView(IMMessage message) {
        if (message.getMsgType().getValue() != MsgTypeEnum.custom.getValue()) {
            return;
        }
        // The extension map is written out as JSON text and read back, so its keys map onto
        // EventWishBean's fields by name; when no bean comes back, the bind stops.
        EventWishBean giftBean = JSON.parseObject(JSON.toJSONString(message.getRemoteExtension()), EventWishBean.class);
        if (giftBean == null) {
            return;
        }
        // The account is getIMHead() followed by the uid from the extension, not the message's
        // sender. Both the cache lookup and getLevel use this account.
        String account = StaticData.getIMHead() + giftBean.getUid();
        ChatRoomMember member = ChatRoomMemberCache.getInstance().getChatRoomMember(message.getSessionId(), account);
        // Only a member found in the cache gets an avatar and level text.
        if (member != null) {
            mUserIcon.setImageUrl(member.getAvatar());
            mNickName.setText(MoonUtil.getSpannableString(DemoCache.getContext(), getLevel(message, account) + member.getNick(), 0.4f, true));
        } else {
            // The avatar is cleared so a recycled row does not keep the previous sender's picture.
            // The nick falls back to the message's sender nick, with no level text.
            mUserIcon.setImageDrawable(null);
            mNickName.setText(message.getFromNick());
        }
        mGiftIcon.setImageUrl(giftBean.getGift_img());
        // A gift named Rose with gift_num 3 reads 送出RoseX3. A missing name or count shows as null,
        // because of string concatenation.
        mGiftName.setText("送出" + giftBean.getGift_name() + "X" + giftBean.getGift_num());
    }
}
