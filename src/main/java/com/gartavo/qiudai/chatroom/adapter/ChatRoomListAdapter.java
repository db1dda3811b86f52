/*
 * Adapter that binds each ChatRoomInfo to a chat_room_item row, showing the cover image, the room
 * name and a shortened online count. Counts below the limit are shown as they are, and larger
 * counts are shown in units of ten thousand.
 */
package com.gartavo.qiudai.chatroom.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.chatroom.helper.ChatRoomHelper;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;

public class ChatRoomListAdapter extends BaseQuickAdapter<ChatRoomInfo, BaseViewHolder> {

    /**
     * Serves as both the threshold and the divisor for the shortened count.
     */
    private static final int COUNT_LIMIT = 10000;

    public ChatRoomListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.chat_room_item, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChatRoomInfo chatRoomInfo, int position, boolean isScrolling) {
        holder.getConvertView().setBackgroundResource(R.drawable.nim_list_item_bg_selecter);

        ImageView imageView = holder.getView(R.id.cover_image);
        // The false argument is passed through to ChatRoomHelper unchanged.
        ChatRoomHelper.setCoverImage(chatRoomInfo.getRoomId(), imageView, false);
        holder.setText(R.id.tv_name, chatRoomInfo.getName());
        TextView tvOnlineCount = holder.getView(R.id.tv_online_count);
        setOnlineCount(tvOnlineCount, chatRoomInfo);
    }

    private void setOnlineCount(TextView tvOnlineCount, ChatRoomInfo chatRoomInfo) {
        // For example, 9999 shows "9999", and 12345 shows "1.2" plus the localized ten-thousand
        // suffix.
        if (chatRoomInfo.getOnlineUserCount() < COUNT_LIMIT) {
            tvOnlineCount.setText(String.valueOf(chatRoomInfo.getOnlineUserCount()));
        } else if (chatRoomInfo.getOnlineUserCount() >= COUNT_LIMIT) {
            // String.format uses the default locale, so the decimal separator can vary. Rounding
            // lets 99999 show as "10.0".
            tvOnlineCount.setText(String.format("%.1f", chatRoomInfo.getOnlineUserCount() / (float) COUNT_LIMIT) + DemoCache.getContext().getString(R.string.msg_code_msg_ten_thousand));
        }
    }
}
