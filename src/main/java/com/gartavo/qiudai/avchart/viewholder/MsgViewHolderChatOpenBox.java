/*
 * Renders a chat-room row for an opened box. bindView parses the message's remote extension into a
 * SendBoxMsgBean, works out the won gift's title and icon, and looks up the sender in
 * ChatRoomMemberCache by session id and sender account. The gift comes from the message's own gift
 * map when there is one, otherwise from the hosting LiveActivity's catalogue. The nickname line
 * joins getLevel's prefix with the cached nick, and the gift line is a localized sentence with the
 * box name and the gift-and-count run coloured.
 */
package com.gartavo.qiudai.avchart.viewholder;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.avchart.model.BoxGiftBean;
import com.gartavo.qiudai.avchart.model.GiftBean;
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

import java.util.HashMap;

public class MsgViewHolderChatOpenBox extends ChatRoomBaseHolder {

    private TextView mNickName;
    private MImageView mGiftIcon;
    private ChatRoomMember mChatRoomMember;
    private TextView mGiftName;
    private RoundedImageView mUserIcon;
    /**
     * Session id of the last bound message, used as the room key for the member cache lookup.
     */
    private String roomId;

    public MsgViewHolderChatOpenBox(View view) {
        super(view);
        mUserIcon = view.findViewById(R.id.iv_user);
        mNickName = view.findViewById(R.id.tv_nickname);
        mGiftName = view.findViewById(R.id.tv_gift_name);
        mGiftIcon = view.findViewById(R.id.iv_gift);
    }

    @Override
    public void bindView(IMMessage message) {
        // Non-custom messages are skipped without touching the views, which keep their previous
        // content.
        if (message.getMsgType().getValue() != MsgTypeEnum.custom.getValue()) {
            return;
        }
        roomId = message.getSessionId();
        SendBoxMsgBean jsonObject = JSON.parseObject(JSON.toJSONString(message.getRemoteExtension()), SendBoxMsgBean.class);
        if (jsonObject == null) {
            return;
        }
        HashMap<String, BoxGiftBean> giftList = jsonObject.getGiftList();
        String giftTitle = null, giftIcon = null;
        if (giftList != null) {
            // The map is keyed by the gift id as a string, so an id of 42 is looked up under "42".
            BoxGiftBean giftBean = jsonObject.getGiftList().get(jsonObject.getCurrentGiftId() + "");
            if (giftBean != null) {
                giftTitle = giftBean.getGiftTitle();
                giftIcon = giftBean.getGiftPic();
            }
        } else {
            // This branch needs the holder's context to be a LiveActivity, since it is cast to one
            // to reach the gift catalogue.
            GiftBean giftById = ((LiveActivity) context).getGiftById(jsonObject.getCurrentGiftId());
            if (giftById != null) {
                giftTitle = giftById.getGiftName();
                giftIcon = giftById.getGiftIcon();
            }
        }

        ChatRoomMember chatRoomMember = ChatRoomMemberCache.getInstance().getChatRoomMember(roomId, jsonObject.getFrom());

        // For a diamond result the title becomes a fixed string, but the gift icon found above
        // must still be non-empty to pass the check below.
        if (jsonObject.isDiamond()) {
            giftTitle = DemoCache.getContext().getString(R.string.msg_code_msg_holder_text_c);
        }

        // The row is only filled once title, icon and the cached member are all present; otherwise
        // it is cleared.
        if (TextUtils.isEmpty(giftTitle) || TextUtils.isEmpty(giftIcon) || chatRoomMember == null) {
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
        String boxName = "";
        if (!TextUtils.isEmpty(jsonObject.getBoxName())) {
            boxName = jsonObject.getBoxName();
        }
        // The count is the box count for a handsel message and the gift count otherwise; with
        // title "Rose" and count 12 the text ends in "Rosex12".
        String content = DemoCache.getContext().getString(R.string.msg_code_msg_holder_text_d)+ boxName + DemoCache.getContext().getString(R.string.msg_code_msg_holder_text_e) + giftTitle + "x" + (jsonObject.isHandsel() ? jsonObject.getBoxNum() : jsonObject.getGiftNumber());
        SpannableString spannableString = new SpannableString(content);
        // Colours the first occurrence of the box name in the assembled text.
        int startIndex = content.indexOf(boxName);
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_fff26c)), startIndex, startIndex + boxName.length(), spannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        int startIndex1 = content.indexOf(giftTitle.toString());
        int index = String.valueOf(jsonObject.isHandsel() ? jsonObject.getBoxNum() : jsonObject.getGiftNumber()).length();
        // The span covers the title, the one-character "x" and the count's digits: for "Rose" and
        // 12 that is 4 + 1 + 2 = 7 characters, starting where the title first appears.
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_fff26c)), startIndex1, startIndex1 + giftTitle.length() + 1 + index, spannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        mGiftName.setText(spannableString);
        // Diamond results show a bundled icon in place of the gift picture.
        if (jsonObject.isDiamond()) {
            mGiftIcon.setImageResource(R.mipmap.icon_gq_gift_diamond);
        } else {
            mGiftIcon.setImageUrl(giftIcon);
        }
    }
}
