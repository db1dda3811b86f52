/*
 * Binds a chat room notification to a nick line and a body line. The member shown is the
 * attachment's operator, looked up in this room's cache and prefixed with getLevel's text. The
 * body is the fixed entering text when the attachment's extension marks a member entering, and the
 * message content otherwise. Non-notification messages leave the views untouched.
 */
package com.gartavo.qiudai.avchart.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.viewholder2.ChatRoomBaseHolder;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nim.uikit.impl.cache.ChatRoomMemberCache;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;

/**
 * 聊天室通知消息项: the member the notification is about, with their level tags, and what
 * happened; a member entering reads "进入了房间", other notifications show the message text.
 */
public class MsgViewHolderChatNotification extends ChatRoomBaseHolder {
    private TextView nick;
    private TextView body;

    public MsgViewHolderChatNotification(View itemView) {
        super(itemView);
        nick = itemView.findViewById(R.id.nick);
        body = itemView.findViewById(R.id.body);
    }

    @Override
    public void bindView(IMMessage message) {
        if (message.getMsgType().getValue() != MsgTypeEnum.notification.getValue()) {
            return;
        }
        // Notification messages are expected to carry a ChatRoomNotificationAttachment or none,
        // since any other attachment type makes this cast throw.
        ChatRoomNotificationAttachment attachment = (ChatRoomNotificationAttachment) message.getAttachment();
        // The operator named in the attachment is the member shown; without an attachment, the
        // message's sender is used instead.
        String account = attachment == null ? message.getFromAccount() : attachment.getOperator();
        ChatRoomMember member = ChatRoomMemberCache.getInstance().getChatRoomMember(message.getSessionId(), account);
        String name = member != null ? member.getNick() : message.getFromNick();
        nick.setText(MoonUtil.getSpannableString(DemoCache.getContext(), getLevel(message, account) + (name == null ? "" : name), 0.4f, true));

        Map<String, Object> extension = attachment == null ? null : attachment.getExtension();
        // String.valueOf turns a missing ext value into the text null, so only an ext equal to
        // memberEnter selects the entering text.
        if (extension != null && "memberEnter".equals(String.valueOf(extension.get("ext")))) {
            body.setText("进入了房间");
        } else {
            body.setText(TextUtils.isEmpty(message.getContent()) ? "" : message.getContent());
        }
    }
}
