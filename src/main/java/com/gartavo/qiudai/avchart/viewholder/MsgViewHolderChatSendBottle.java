/*
 * Renders a chat-room row for a sent bottle by parsing the custom message's remote extension into
 * a SendBottleMsgBean and showing the sender's avatar and nickname, the receiver's nickname, and
 * the gift's title, picture and count. Unlike the box rows, the names come straight from the
 * payload, not from the member cache.
 */
package com.gartavo.qiudai.avchart.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.SendBottleMsgBean;
import com.gartavo.qiudai.avchart.viewholder2.ChatRoomBaseHolder;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MsgViewHolderChatSendBottle extends ChatRoomBaseHolder {

    private MImageView giftImg;
    private ChatRoomMember mChatRoomMember;
    private RoundedImageView mUserIcon;
    private TextView mNickName;
    private TextView mGiftName;
    private TextView giftNum;
    private TextView mReceiverNick;

    public MsgViewHolderChatSendBottle(View view) {
        super(view);
        mUserIcon = view.findViewById(R.id.avatar);
        mNickName = view.findViewById(R.id.nick);
        mReceiverNick = view.findViewById(R.id.receiverNick);
        mGiftName = view.findViewById(R.id.giftName);
        giftNum = view.findViewById(R.id.giftNum);
        giftImg = view.findViewById(R.id.giftImg);
    }

    @Override
    public void bindView(IMMessage message) {
        if (message.getMsgType().getValue() != MsgTypeEnum.custom.getValue()) {
            return;
        }
        // Round-trips the extension map through a JSON string so fastjson can bind it to the bean.
        SendBottleMsgBean jsonObject = JSON.parseObject(JSON.toJSONString(message.getRemoteExtension()), SendBottleMsgBean.class);
        // The sender and receiver blocks are both read below; if either is missing the views keep
        // the previous message's content.
        if (jsonObject == null || jsonObject.getTo() == null || jsonObject.getFrom() == null) {
            return;
        }

        mUserIcon.setImageUrl(jsonObject.getFrom().getAvatar());
        // The sender nickname is shown in full; only the receiver name is shortened.
        mNickName.setText(jsonObject.getFrom().getNickname());
        mGiftName.setText(jsonObject.getGiftTitle());
        giftNum.setText("x" + jsonObject.getNum());
        String nickname = jsonObject.getTo().getNickname();
        // Receiver names longer than five characters become five plus an ellipsis, so "abcdefg"
        // shows as "abcde...".
        if (!TextUtils.isEmpty(nickname) && nickname.length() > 5) {
            nickname = nickname.substring(0, 5) + "...";
        }
        mReceiverNick.setText(nickname);
        giftImg.setImageUrl(jsonObject.getGiftPic());
    }
}
