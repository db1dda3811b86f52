/*
 * Shows one selectable seat per mic position in a chat room and lets the host pick empty, unlocked
 * ones. buildData decodes the room's key/value entries into four lookups: lock state per seat,
 * seated users by seat number and by account, and queued users. onBindViewHolder then reads those
 * lookups for position i as seat i + 1. The caller hands in the selection map, and binding both
 * reads and writes it, so the caller and getSelectedMap see the same object. Taps reach
 * OnAdapterClickListener as the 1-based seat number.
 */
package com.gartavo.qiudai.avchart.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.helper.ChatRoomMould;
import com.gartavo.qiudai.avchart.model.ChannelConfig;
import com.gartavo.qiudai.avchart.model.ChannelInfo;
import com.gartavo.qiudai.avchart.model.QueueMicBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.impl.cache.ChatRoomMemberCache;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.util.Entry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 根据游戏模式选中麦位下标
 */

public class MasterChooseMicIndexAdapter extends RecyclerView.Adapter<MasterChooseMicIndexAdapter.ViewHolder> {

    /**
     * Raw room entries; buildData must run again whenever this list is replaced, since binding
     * reads only the maps built from it.
     */
    private List<Entry<String, String>> mList;
    /**
     * Receives the 1-based seat number when an empty, unlocked seat is tapped; while null, taps do
     * nothing.
     */
    public OnAdapterClickListener listener;
    private Context mContext;
    private String mRoomId;
    /**
     * Values are ChannelConfig objects parsed from entries whose key starts with "wp_"; the key is
     * the seat number as a string, e.g. "3".
     */
    private Map<String, Object> micIndexMap = new HashMap<>();//key: 麦序
    /**
     * Holds the same ChannelConfig objects keyed by account, so queued users who already hold a
     * seat can be skipped.
     */
    private Map<String, Object> micMap = new HashMap<>();//key: account
    /**
     * Only queue entries whose state is 1 are kept here.
     */
    private List<QueueMicBean> queueMics = new ArrayList<>();
    //是否是选中状态,麦序
    private Map<Integer, Boolean> mSelectedMap = new HashMap<>();
    //麦序解锁
    private Map<Integer, Boolean> micEnableMap = new HashMap<>();
    private int mRoomMode = 0;//房间模式

    public void setOnItemClickListener(OnAdapterClickListener listener) {
        this.listener = listener;
    }

    /**
     * buildData runs here so the lookups are ready before the first bind; the selection map is
     * kept by reference, so caller and adapter share it.
     */
    public MasterChooseMicIndexAdapter(Context mContext, List<Entry<String, String>> mList, String roomId, Map<Integer, Boolean> mSelectedMap, int roomMode) {
        this.mContext = mContext;
        this.mList = mList;
        this.mRoomId = roomId;
        this.mSelectedMap = mSelectedMap;
        this.mRoomMode = roomMode;
        buildData(mList);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_master_choose_mic_item, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        final ViewHolder holder = viewHolder;
        final int finalI = i;
        // Seats are 1-based while positions are 0-based, so position 0 reads key 1; a missing key
        // counts as not selected.
        boolean isSlct = mSelectedMap.containsKey(finalI + 1) && mSelectedMap.get(finalI + 1) ? true : false;//是否是选择状态
        // A seat with no entry in the unlock data is treated as locked.
        boolean isEnable = micEnableMap.containsKey(finalI + 1) && micEnableMap.get(finalI + 1) ? true : false;//是否是解锁状态
        boolean isEmpty = true;//是否是空麦序

        // Both visibilities are reset on every bind because a recycled holder may still show the
        // waiting layout from another seat.
        holder.iv_user_icon.setVisibility(View.VISIBLE);
        holder.layout_wait_user.setVisibility(View.GONE);

        if (!isEnable) { //未解锁
            holder.iv_user_icon.setImageResource(R.mipmap.icon_master_choose_mic_lock);
        } else {//解锁
            if (isSlct) {//是否是选中
                holder.iv_user_icon.setImageResource(R.mipmap.icon_master_chose_mic_selected);
            } else {//非选中
                holder.iv_user_icon.setImageResource(R.mipmap.icon_master_chose_mic_free);
            }
        }
        holder.iv_wait_user_icon.setImageResource(R.mipmap.icon_master_chose_mic_waiting);
        if (micIndexMap != null && micIndexMap.containsKey("" + (finalI + 1))) {//是否是有用户的麦序
            ChannelConfig info = (ChannelConfig) micIndexMap.get("" + (finalI + 1));
            // A seat counts as taken only when its config's own index matches and it has an
            // account; an entry with an empty account leaves the seat empty. Taking a seat clears
            // its selection and unlock flags so it cannot be tapped.
            if (info != null && info.getIndex() == (finalI + 1) && info != null && !TextUtils.isEmpty(info.getAccount())) {//麦序有人
                isEmpty = false;
                isSlct = false;
                isEnable = false;
                // The cached member is used when present; otherwise the member is fetched and the
                // callback fills the avatar into the holder captured at bind time.
                ChatRoomMember member = ChatRoomMemberCache.getInstance().getChatRoomMember(mRoomId, info.getAccount());
                if (member != null) {
                    if (TextUtils.isEmpty(member.getAvatar())) {
                        holder.iv_user_icon.setImageResource(R.mipmap.nim_avatar_default_circle);
                    } else {
                        holder.iv_user_icon.setImageUrl(member.getAvatar());
                    }
                } else {
                    ChatRoomMemberCache.getInstance().fetchMember(mRoomId, info.getAccount(), new SimpleCallback<ChatRoomMember>() {
                        @Override
                        public void onResult(boolean success, ChatRoomMember member, int code) {
                            if (success) {
                                if (TextUtils.isEmpty(member.getAvatar())) {
                                    holder.iv_user_icon.setImageResource(R.mipmap.nim_avatar_default_circle);
                                } else {
                                    holder.iv_user_icon.setImageUrl(member.getAvatar());
                                }
                            }
                        }
                    });
                }
            }
        }
        // A queued account not already in micMap shows the waiting layout instead of the normal
        // icon, and marks the seat non-empty, unselected and locked.
        if (queueMics != null && queueMics.size() > 0) {
            for (QueueMicBean bean : queueMics) {
                if (bean.getIndex() == (finalI + 1) && !micMap.containsKey(bean.getAccount())) {
                    isEmpty = false;
                    isSlct = false;
                    isEnable = false;
                    ChatRoomMember member = ChatRoomMemberCache.getInstance().getChatRoomMember(mRoomId, bean.getAccount());
                    holder.layout_wait_user.setVisibility(View.VISIBLE);
                    holder.iv_user_icon.setVisibility(View.GONE);
                    if (member != null) {
                        if (TextUtils.isEmpty(member.getAvatar())) {
                            holder.iv_wait_user_icon.setImageResource(R.mipmap.nim_avatar_default_circle);
                        } else {
                            holder.iv_wait_user_icon.setImageUrl(member.getAvatar());
                        }
                    } else {
                        ChatRoomMemberCache.getInstance().fetchMember(mRoomId, bean.getAccount(), new SimpleCallback<ChatRoomMember>() {
                            @Override
                            public void onResult(boolean success, ChatRoomMember member, int code) {
                                if (success) {
                                    if (TextUtils.isEmpty(member.getAvatar())) {
                                        holder.iv_wait_user_icon.setImageResource(R.mipmap.nim_avatar_default_circle);
                                    } else {
                                        holder.iv_wait_user_icon.setImageUrl(member.getAvatar());
                                    }
                                }
                            }
                        });
                    }
                }
            }
        }

        // Writing the final flag back drops a seat that turned out taken or queued from the
        // selection seen through getSelectedMap.
        mSelectedMap.put(finalI + 1, isSlct);//赋值麦序是否被选中

        if (finalI == 0) {//判断麦序显示名称
            holder.tv_mic_name.setText(DemoCache.getContext().getString(R.string.msg_code_chat_boss_mic));
        } else {
            // Java adds i + 1 first and then appends the suffix, so position 2 yields "3" followed
            // by the suffix text.
            holder.tv_mic_name.setText(i + 1 + DemoCache.getContext().getString(R.string.msg_code_text_mai));
        }
        //空麦序且已解锁时才可点击
        final boolean finalIsEnable = isEnable;
        // Final copies let the click listener use exactly this bind's result.
        final boolean finalIsEmpty = isEmpty;
        holder.layout_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null && finalIsEmpty && finalIsEnable) {
                    listener.click(finalI + 1);
                }
            }
        });
    }

    /**
     * Replaces the selection map without notifying; rows reflect it only on their next bind.
     */
    public void setmSelectedMap(Map<Integer, Boolean> mSelectedMap) {
        this.mSelectedMap = mSelectedMap;
    }

    /**
     * Rebuilds every lookup before notifying, so all rows rebind against the new data.
     */
    public void setData(List<Entry<String, String>> mList) {
        this.mList = mList;
        buildData(mList);
        notifyDataSetChanged();
    }

    //用户麦序信息，以及麦序解锁信息
    private void buildData(List<Entry<String, String>> mList) {
        // Clearing first means a null or empty list leaves every seat locked, empty and
        // unoccupied.
        micIndexMap.clear();
        micMap.clear();
        queueMics.clear();
        micEnableMap.clear();
        if (mList == null || mList.size() == 0) {
            return;
        }
        for (Entry<String, String> entry : mList) {
            // An entry is skipped only when both key and value are empty.
            if (TextUtils.isEmpty(entry.key) && TextUtils.isEmpty(entry.value)) {
                continue;
            }
            // The unlock entry holds a ChannelInfo whose config list maps each seat index to its
            // enabled flag; a later config for the same index overwrites an earlier one.
            if (entry.key.equals("MIC_CONFIG_DATA")) {//麦序是否解锁数据
                ChannelInfo info = JSON.parseObject(entry.value, ChannelInfo.class);
                if (info != null) {
                    List<ChannelConfig> infoList = info.getConfig();
                    if (infoList != null && infoList.size() > 0) {
                        for (ChannelConfig cconfig : infoList) {
                            micEnableMap.put(cconfig.getIndex(), cconfig.isEnabled());
                        }
                    }
                }
            }
            if (entry.key.startsWith("wp_")) {//麦序用户信息
                // For example, a "wp_" entry whose parsed index is 3 lands under "3" in
                // micIndexMap and under its account in micMap; duplicate indexes or accounts keep
                // the last one.
                ChannelConfig config = JSON.parseObject(entry.value, ChannelConfig.class);
                if (config != null) {
                    micIndexMap.put(config.getIndex() + "", config);
                    micMap.put(config.getAccount(), config);
                }
            }
            if (entry.key.startsWith("queue_")) {//排队列表
                QueueMicBean bean = JSON.parseObject(entry.value, QueueMicBean.class);
                if (bean != null && bean.getState() == 1) {
                    queueMics.add(bean);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The seat count depends only on the room mode, never on the entries.
        if (mRoomMode == ChatRoomMould.BOARD.getValue()) {
            return 5;//黑板模式
        }
        if (mRoomMode == ChatRoomMould.GAME.getValue()) {
            return 7;//游戏模式
        }
        return 8;
    }

    public Map<Integer, Boolean> getSelectedMap() {
        return mSelectedMap;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_user_icon = itemView.findViewById(R.id.iv_user_icon);
            layout_wait_user = itemView.findViewById(R.id.layout_wait_user);
            iv_wait_user_icon = itemView.findViewById(R.id.iv_wait_user_icon);
            tv_mic_name = itemView.findViewById(R.id.tv_mic_name);
            layout_head = itemView.findViewById(R.id.layout_head);
        }

        RoundedImageView iv_user_icon;
        RelativeLayout layout_wait_user;
        RoundedImageView iv_wait_user_icon;
        TextView tv_mic_name;
        RelativeLayout layout_head;
    }

    /**
     * Receives the 1-based seat number, not the adapter position.
     */
    public interface OnAdapterClickListener {
        void click(int itemPosition);
    }
}
