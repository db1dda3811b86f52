/*
 * Builds the mic-seat targets for a gift panel and shows each one as an avatar with a tag. When
 * the config list has entries, there is one item per ChannelConfig, sorted by ascending index. A
 * null or empty list instead sets noUserOnMic and creates placeholder seats with null accounts,
 * whose count depends on room type and ptype. Binding looks up the seat's member in
 * ChatRoomMemberCache by room id and account. A tap reports the seat, the placeholder flag,
 * whether the seat has an account, and the adapter's own list.
 */
package com.gartavo.qiudai.avchart.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.fragment.IOnClickAdapterItem;
import com.gartavo.qiudai.avchart.helper.ChatRoomMould;
import com.gartavo.qiudai.avchart.model.ChannelConfig;
import com.gartavo.qiudai.avchart.model.GiftPanelMicItemBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.impl.cache.ChatRoomMemberCache;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GiftOnMicAdapter extends RecyclerView.Adapter<GiftOnMicAdapter.ViewHolder> {


    /**
     * Receives the tapped seat, whether the list consists of placeholders, whether that seat has
     * an account, and the adapter's live list.
     */
    public interface OnGiftMicItemClickListener {
        void click(GiftPanelMicItemBean bean, boolean noMemberOnMic, boolean isMembers, List<GiftPanelMicItemBean> datas);
    }


    private OnGiftMicItemClickListener mListener;

    public void setGiftMicItemClickListener(OnGiftMicItemClickListener listener) {
        mListener = listener;
    }

    private List<GiftPanelMicItemBean> mList;

    /**
     * Both this getter and getDatas return the adapter's own list rather than a copy, so changes
     * made through them appear on the next bind.
     */
    public List<GiftPanelMicItemBean> getData() {
        return mList;
    }

    /**
     * True only when the constructor received no configs and built placeholder seats; nothing in
     * this class changes it afterwards.
     */
    private boolean noUserOnMic;

    public boolean noMemberOnMic() {
        return noUserOnMic;
    }


    private int mRoomType;

    private int mRoomPtype = 0;

    /**
     * mRoomType and mRoomPtype must be assigned before buildDefalutData runs, because it reads
     * them to choose the seat count.
     */
    public GiftOnMicAdapter(List<ChannelConfig> configList, int type,String roomId,int roomPtpe) {
        mList = new ArrayList<>();
        mRoomType = type;
        mRoomPtype = roomPtpe;
        mList.clear();
        if (configList == null || configList.size() == 0) {
            noUserOnMic = true;
            buildDefalutData();
        } else {
            noUserOnMic = false;
            //在麦人员不为空，仅添加在麦人员
            buildMicData(configList);
            sortList();
        }
        mRoomId=roomId;
    }

    /**
     * Copies index, account and nick from each config into an unchecked item, one item per config
     * in input order.
     */
    private void buildMicData(List<ChannelConfig> configList) {
        for (ChannelConfig bean : configList) {
            GiftPanelMicItemBean data = new GiftPanelMicItemBean();
            data.setIndex(bean.getIndex());
            data.setAccount(bean.getAccount());
            data.setNick(bean.getNick());
            data.setChecked(false);
            mList.add(data);
        }
    }

    /**
     * Orders seats by ascending index; for example, indexes 3, 0, 9 become 0, 3, 9. Lists with
     * fewer than two items are left as they are.
     */
    private void sortList() {
        if (mList != null && mList.size() >= 2) {
            Collections.sort(mList, (o1, o2) -> {
                return o1.getIndex() > o2.getIndex() ? 1 : -1;
            });
        }
    }



    private String mRoomId;

    public IOnClickAdapterItem listener;

    public void setOnItemClickListener(IOnClickAdapterItem itemClick) {
        this.listener = itemClick;
    }

    @Override
    public GiftOnMicAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.view_gift_on_mic_item, parent, false);
        return new GiftOnMicAdapter.ViewHolder(view);
    }

    public List<GiftPanelMicItemBean> getDatas() {
        return mList;
    }

    @Override
    public void onBindViewHolder(GiftOnMicAdapter.ViewHolder holder, int position) {
        final GiftPanelMicItemBean bean = mList.get(position);
        if (bean == null) {
            return;
        }
        ChatRoomMember member = null;
        // hasUser comes only from the bean's account, so a seat whose account has no cached member
        // still reports true on click.
        final boolean hasUser = !TextUtils.isEmpty(bean.getAccount());
        if (hasUser) {
            member = ChatRoomMemberCache.getInstance().getChatRoomMember(mRoomId,bean.getAccount());
        }

        // Index 0 and index 9 get fixed tag labels and the plain or _s tag backgrounds. Every
        // other index shows its own number as the tag, with the check or uncheck background.
        if (bean.getIndex() == 0) {//房主

            if (member != null) {
                if(!TextUtils.isEmpty(member.getAvatar())){
                    holder.iv.setImageUrl(member.getAvatar());
                }else {
                    holder.iv.setImageResource(R.mipmap.nim_avatar_default_circle);
                }

            } else {
                holder.iv.setImageResource(R.mipmap.icon_mic_emtpy_gift);
            }
            holder.border.setVisibility(bean.isChecked() ? View.VISIBLE : View.GONE);
            holder.tag.setBackgroundResource(bean.isChecked() ? R.mipmap.icon_gift_mic_tag_s : R.mipmap.icon_gift_mic_tag);
            holder.tag.setText(DemoCache.getContext().getString(R.string.msg_code_chat_mic_master));
        } else if (bean.getIndex() == 9) {//上帝麦位
            if(member != null && !TextUtils.isEmpty(member.getAvatar())){
                holder.iv.setImageUrl(member.getAvatar());
            }else if(member != null && TextUtils.isEmpty(member.getAvatar())){
                holder.iv.setImageResource(R.mipmap.nim_avatar_default);
            } else {
                holder.iv.setImageResource(R.mipmap.icon_mic_emtpy_gift);
            }
            holder.border.setVisibility(bean.isChecked() ? View.VISIBLE : View.GONE);
            holder.tag.setBackgroundResource(bean.isChecked() ? R.mipmap.icon_gift_mic_tag_s : R.mipmap.icon_gift_mic_tag);
            holder.tag.setText(DemoCache.getContext().getString(R.string.msg_code_chat_mic_god));
        } else {//1~在麦人员
            // Other seats also need the cached member to carry a non-empty account before an
            // avatar is shown; otherwise the empty-seat icon appears.
            if (member != null && !TextUtils.isEmpty(member.getAccount())) {
                if(!TextUtils.isEmpty(member.getAvatar())){
                    holder.iv.setImageUrl(member.getAvatar());
                }else {
                    holder.iv.setImageResource(R.mipmap.nim_avatar_default_circle);
                }
            } else {
                holder.iv.setImageResource(R.mipmap.icon_mic_emtpy_gift);
            }
            holder.border.setVisibility(bean.isChecked() ? View.VISIBLE : View.GONE);
            holder.tag.setBackgroundResource(bean.isChecked() ? R.mipmap.icon_gift_mic_check : R.mipmap.icon_gift_mic_uncheck);
            // For example, index 3 shows "3".
            holder.tag.setText(bean.getIndex() + "");
        }

        // The listener gets mList itself, so it and the adapter share one list.
        holder.layout.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.click(bean, noUserOnMic, hasUser, mList);
            }
        });
    }

    /**
     * Creates placeholder seats with indexes 0 to micCount - 1 and null accounts. NORMAL rooms get
     * 10 seats, or 9 when ptype is 3. BLIND and DISPATCH get 9, GAME gets 8 (indexes 0 to 7),
     * BOARD gets 6, and any other type gets 10.
     */
    private void buildDefalutData() {
        int micCount;
        //房间等同常规房
        if (mRoomType == ChatRoomMould.NORMAL.getValue()) {
            if (mRoomPtype != 3) {
                micCount = 10;
            } else {
                micCount = 9;
            }
        } else if (mRoomType == ChatRoomMould.BLIND.getValue()) {
            micCount = 9;

        }
        else if (mRoomType == ChatRoomMould.DISPATCH.getValue()) {
            micCount = 9;

        } else if (mRoomType == ChatRoomMould.GAME.getValue()) {
            micCount = 8;
        } else if (mRoomType == ChatRoomMould.BOARD.getValue()){
            micCount = 6;
        } else {
            micCount = 10;//其他房展示10个空位
        }
        for (int i = 0; i < micCount; i++) {
            GiftPanelMicItemBean user = new GiftPanelMicItemBean();
            user.setIndex(i);
            user.setAccount(null);
            mList.add(user);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Caches the avatar, tag, clickable layout and checked border for each item inflated from
     * view_gift_on_mic_item.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView iv;
        TextView tag;
        RelativeLayout layout;
        ImageView border;

        public ViewHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv_user_icon);
            tag = itemView.findViewById(R.id.tv_user_tag);
            layout = itemView.findViewById(R.id.layout);
            border = itemView.findViewById(R.id.iv_checked_border);
        }
    }
}
