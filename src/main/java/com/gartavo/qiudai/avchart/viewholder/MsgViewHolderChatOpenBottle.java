/*
 * Renders a chat-room row for an opened-bottle message by turning the message's remote extension
 * into an OpenBottleMsgBean and filling the sender's avatar and nickname and the gift's title,
 * picture and count. The views are found once in the constructor and reused on every bind, so a
 * bind that returns early leaves the previous message's content in place.
 */
package com.gartavo.qiudai.avchart.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.OpenBottleMsgBean;
import com.gartavo.qiudai.avchart.viewholder2.ChatRoomBaseHolder;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MsgViewHolderChatOpenBottle extends ChatRoomBaseHolder {

    private MImageView mGiftIcon;
    private ChatRoomMember mChatRoomMember;
    private RoundedImageView mUserIcon;
    private TextView mNickName;
    private TextView mGiftName;
    private TextView giftNum;

    public MsgViewHolderChatOpenBottle(View view) {
        super(view);
        mUserIcon = view.findViewById(R.id.avatar);
        mNickName = view.findViewById(R.id.nick);
        mGiftName = view.findViewById(R.id.giftName);
        giftNum = view.findViewById(R.id.giftNum);
        mGiftIcon = view.findViewById(R.id.giftIv);
    }

    @Override
    public void bindView(IMMessage message) {
        // Non-custom messages carry no bottle payload, so the views are left untouched.
        if (message.getMsgType().getValue() != MsgTypeEnum.custom.getValue()) {
            return;
        }
        // The extension map is written out as a JSON string and parsed back so fastjson can bind
        // its keys to the bean's properties.
        OpenBottleMsgBean jsonObject = JSON.parseObject(JSON.toJSONString(message.getRemoteExtension()), OpenBottleMsgBean.class);
        // The gift and sender blocks are both read below, so a missing one stops the bind.
        if (jsonObject == null || jsonObject.getGifts() == null || jsonObject.getFrom() == null) {
            return;
        }

        mUserIcon.setImageUrl(jsonObject.getFrom().getAvatar());
        String nickname = jsonObject.getFrom().getNickname();
        // Nicknames longer than seven characters are cut to seven plus an ellipsis, so
        // "abcdefghij" shows as "abcdefg..."; null or empty names pass through unchanged.
        if (!TextUtils.isEmpty(nickname) && nickname.length() > 7) {
            nickname = nickname.substring(0, 7) + "...";
        }
        mNickName.setText(nickname);
        mGiftName.setText(jsonObject.getGifts().getGiftTitle());
        // The count gets an "x" prefix, so 3 reads "x3".
        giftNum.setText("x" + jsonObject.getNum());
        mGiftIcon.setImageUrl(jsonObject.getGifts().getGiftPic());
    }
}
