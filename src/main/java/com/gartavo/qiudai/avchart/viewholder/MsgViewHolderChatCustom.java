/*
 * Binds a custom-type chat room message to two text lines, each passed through MoonUtil with the
 * same 0.4f scale and flag. For any other message type, bindView returns without touching the
 * views, so a recycled row keeps whatever its last bind set.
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
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 聊天室其他自定义消息项: a custom message with no holder of its own shows its sender, with level
 * tags, and its text.
 */
public class MsgViewHolderChatCustom extends ChatRoomBaseHolder {
    private TextView nick;
    private TextView body;

    public MsgViewHolderChatCustom(View itemView) {
        super(itemView);
        nick = itemView.findViewById(R.id.nick);
        body = itemView.findViewById(R.id.body);
    }

    @Override
    public void bindView(IMMessage message) {
        if (message.getMsgType().getValue() != MsgTypeEnum.custom.getValue()) {
            return;
        }
        // The member cache is keyed by room (the session id) and account, and the lookup can come
        // back null.
        ChatRoomMember member = ChatRoomMemberCache.getInstance().getChatRoomMember(message.getSessionId(), message.getFromAccount());
        // The nick cached for this room is used first, then the message's own sender nick. A null
        // name adds nothing after getLevel's text instead of the word null.
        String name = member != null ? member.getNick() : message.getFromNick();
        nick.setText(MoonUtil.getSpannableString(DemoCache.getContext(), getLevel(message, message.getFromAccount()) + (name == null ? "" : name), 0.4f, true));
        String content = message.getContent();
        // Null or empty content clears the body rather than handing null to MoonUtil.
        body.setText(TextUtils.isEmpty(content) ? "" : MoonUtil.getSpannableString(DemoCache.getContext(), content, 0.4f, true));
    }
}
