/*
 * Renders a chat-room row for a box sent to another user. bindView parses the custom message's
 * remote extension into a SendBoxMsgBean, picks the gift from its gift map by the current gift id,
 * and looks up the sender in ChatRoomMemberCache keyed by the message's session id. When both are
 * found it shows the avatar, a level-prefixed nickname and a localized sentence naming the
 * receiver and the gift with its count, with both coloured. If either lookup misses, the row is
 * blanked.
 */
package com.gartavo.qiudai.avchart.viewholder;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.BoxGiftBean;
import com.gartavo.qiudai.avchart.model.SendBoxMsgBean;
import com.gartavo.qiudai.avchart.viewholder2.ChatRoomBaseHolder;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.impl.cache.ChatRoomMemberCache;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MsgViewHolderChatSendBox extends ChatRoomBaseHolder {

    private TextView mNickName;
    private MImageView mGiftIcon;
    private ChatRoomMember mChatRoomMember;
    private TextView mGiftName;
    private RoundedImageView mUserIcon;
    private String roomId;

    public MsgViewHolderChatSendBox(View view) {
        super(view);
        mUserIcon = view.findViewById(R.id.iv_user);
        mNickName = view.findViewById(R.id.tv_nickname);
        mGiftName = view.findViewById(R.id.tv_gift_name);
        mGiftIcon = view.findViewById(R.id.iv_gift);
    }

    @Override
    public void bindView(IMMessage message) {
        if (message.getMsgType().getValue() != MsgTypeEnum.custom.getValue()) {
            return;
        }
        roomId = message.getSessionId();
        SendBoxMsgBean jsonObject = JSON.parseObject(JSON.toJSONString(message.getRemoteExtension()), SendBoxMsgBean.class);
        // A payload without a gift map cannot name the gift, so the bind stops and leaves the
        // views as they were, unlike the blanking below.
        if (jsonObject == null || jsonObject.getGiftList() == null) {
            return;
        }

        ChatRoomMember chatRoomMember = ChatRoomMemberCache.getInstance().getChatRoomMember(roomId, jsonObject.getFrom());

        // Gift ids are looked up as strings, so id 7 maps to key "7".
        BoxGiftBean giftBean = jsonObject.getGiftList().get(jsonObject.getCurrentGiftId() + "");

        if (chatRoomMember == null || giftBean == null) {
            mUserIcon.setImageDrawable(null);
            mNickName.setText("");
            mGiftName.setText("");
            mGiftIcon.setImageDrawable(null);
            return;
        }
        mUserIcon.setImageUrl(chatRoomMember.getAvatar());
        String level = getLevel(message, jsonObject.getFrom()) + chatRoomMember.getNick();
        SpannableStringBuilder ssb = MoonUtil.getSpannableString(DemoCache.getContext(), level, 0.4f, true);
        mNickName.setText(ssb);
        // A message lacking the receiver block or its nickname shows an empty receiver name.
        String nickname = jsonObject.getToExt() == null || jsonObject.getToExt().getNickname() == null
                ? "" : jsonObject.getToExt().getNickname();
        // Receiver names longer than five characters are cut to five plus an ellipsis, so
        // "abcdefgh" becomes "abcde...".
        if (nickname.length() > 5) {
            nickname = nickname.substring(0, 5) + "...";
        }
        String content = DemoCache.getContext().getString(R.string.msg_code_msg_holder_text_a) + nickname.toString() + DemoCache.getContext().getString(R.string.msg_code_msg_holder_text_b) + giftBean.getGiftTitle() + "x" + jsonObject.getGiftNumber();
        SpannableString spannableString = new SpannableString(content);
        // Colours the receiver name where it first appears in the assembled sentence.
        int startIndex = content.indexOf(nickname.toString());
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_fff26c)), startIndex, startIndex + nickname.toString().length(), spannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        int startIndex1 = content.indexOf(giftBean.getGiftTitle().toString());
        int index = String.valueOf(jsonObject.getGiftNumber()).length();
        // The span runs over the title, the "x" and the count's digits: title "Rose" with count 5
        // colours 4 + 1 + 1 = 6 characters, "Rosex5".
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_fff26c)), startIndex1, startIndex1 + giftBean.getGiftTitle().length() + 1 + index, spannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        mGiftName.setText(spannableString);
        mGiftIcon.setImageUrl(giftBean.getGiftPic());
    }
}
