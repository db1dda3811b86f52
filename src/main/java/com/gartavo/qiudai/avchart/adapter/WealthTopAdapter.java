/*
 * Binds the rows of one ranking board, with the board chosen by type. Type 1 shows the gift-out
 * score with the wealth title, and any other type shows the gift-in score with the charm title,
 * each formatted by Tools.formatTenthousand. The two level icons come from the cached chat-room
 * member's extension when one exists, and from the bean's extInfo otherwise. The bean's hide flags
 * can replace the score with asterisks and clear an icon. setData replaces the list and can trim
 * it to the first three entries. A row tap reports the uid and both hide flags.
 */
package com.gartavo.qiudai.avchart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.fragment.IHideOnClickAdapterItem;
import com.gartavo.qiudai.avchart.model.UserTopBean;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.impl.cache.ChatRoomMemberCache;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.util.List;
import java.util.Map;

public class WealthTopAdapter extends RecyclerView.Adapter<WealthTopAdapter.ViewHolder> {

    private Context mContext;
    //1：财富榜，2：魅力榜
    private int type = 1;
    private List<UserTopBean> mList;
    private IHideOnClickAdapterItem listener;
    private String mRoomId;

    public WealthTopAdapter(Context context, List<UserTopBean> list, int type, String roomId) {
        this.mContext = context;
        this.mList = list;
        this.type = type;
        this.mRoomId = roomId;
    }

    public void setOnItemClickListener(IHideOnClickAdapterItem listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_wealth_top_item, null);
        return new WealthTopAdapter.ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //绑定数据实现数据转化成视图
        final UserTopBean data = mList.get(position);
        // Can be null when the user is not in the member cache for this room; the value and icon
        // branches below depend on it.
        ChatRoomMember mChatRoomMember = ChatRoomMemberCache.getInstance().getChatRoomMember(mRoomId, StaticData.getIMHead() + data.getUid());
        holder.number.setText((position + 1) + "");
        holder.iv.setImageUrl(data.getAvatar());
        holder.name.setText(data.getNickname());
        //设置背景头像
        if (position == 0) {
            holder.ivBg.setImageResource(R.mipmap.icon_top_one);
        } else if (position == 1) {
            holder.ivBg.setImageResource(R.mipmap.icon_top_two);
        } else if (position == 2) {
            holder.ivBg.setImageResource(R.mipmap.icon_top_three);
        } else {
            // Rows past the top three clear the background image, so a recycled holder does not
            // keep a medal frame.
            holder.ivBg.setImageResource(0);
        }
        //设置 财富值 或 魅力值
        if (mChatRoomMember != null) {
            Map<String, Object> ext = mChatRoomMember.getExtension();
            if (ext != null) {
                // The score is masked by the hide flag that matches the board type. Each icon is
                // checked against its own flag, whatever the board. For example, on the wealth
                // board a user with charm hidden still shows the wealth score but loses the charm
                // icon.
                if(data.getExtInfo() != null){
                    if (type == 1) {
                        if("1".equals(data.getExtInfo().getWealthHide())){
                            holder.value.setText("*******");
                        }else{
                            holder.value.setText(Tools.formatTenthousand(data.getGiftOutScore()));
                        }
                    } else {
                        if("1".equals(data.getExtInfo().getCharmHide())){
                            holder.value.setText("*******");
                        }else{
                            holder.value.setText(Tools.formatTenthousand(data.getGiftInScore()));
                        }
                    }
                    if("1".equals(data.getExtInfo().getWealthHide())){
                        holder.level.setImageResource(0);
                    }else{
                        holder.level.setImageResource(data.getResImg((String) ext.get("wealthLevel"), 1));
                    }
                    if("1".equals(data.getExtInfo().getCharmHide())){
                        holder.meili.setImageResource(0);
                    }else{
                        holder.meili.setImageResource(data.getResImg((String) ext.get("glamourLevel"), 2));
                    }
                }else{
                    // Without extInfo nothing is hidden, and both icons come straight from the
                    // extension strings.
                    holder.level.setImageResource(data.getResImg((String) ext.get("wealthLevel"), 1));
                    holder.meili.setImageResource(data.getResImg((String) ext.get("glamourLevel"), 2));
                    holder.value.setText(Tools.formatTenthousand((type == 1) ? data.getGiftOutScore() : data.getGiftInScore()));
                }
            } else {
                // setDefault clears only the two level icons, so the value text is set here.
                setDefault(holder);
                boolean hidden = data.getExtInfo() != null && "1".equals((type == 1) ? data.getExtInfo().getWealthHide() : data.getExtInfo().getCharmHide());
                holder.value.setText(hidden ? "*******" : Tools.formatTenthousand((type == 1) ? data.getGiftOutScore() : data.getGiftInScore()));
            }
        } else {
            if(data.getExtInfo() != null){
                // With no cached member, the level strings stored on extInfo replace the extension
                // values.
                holder.level.setImageResource(data.getResImg(data.getExtInfo().getWeathInfo(), 1));
                holder.meili.setImageResource(data.getResImg(data.getExtInfo().getGlamourInfo(), 2));
                holder.value.setText(Tools.formatTenthousand((type == 1) ? data.getGiftOutScore() : data.getGiftInScore()));
            }else{
                setDefault(holder);
                holder.value.setText(Tools.formatTenthousand((type == 1) ? data.getGiftOutScore() : data.getGiftInScore()));
            }
        }
        //设置财富值或魅力值title
        holder.caifu.setText((type == 1) ? mContext.getString(R.string.msg_code_rank_caifu_title) : mContext.getString(R.string.msg_code_rank_meili_title));

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Both flags stay false when the bean has no extInfo; otherwise each is true
                    // only for the exact string "1".
                    boolean isCharm = false;
                    boolean isWealth = false;
                    if(data.getExtInfo() != null){
                        isCharm = "1".equals(data.getExtInfo().getCharmHide());
                        isWealth = "1".equals(data.getExtInfo().getWealthHide());
                    }
                    listener.onClickAdapterItem(data.getUid(), isCharm, isWealth);
                }
            }
        });
    }

    private void setDefault(ViewHolder holder) {
        holder.level.setImageResource(0);
        holder.meili.setImageResource(0);
    }

    /**
     * Keeps the caller's list reference rather than copying it. With isSub, a list of 10 entries
     * is cut down to its first three.
     */
    public void setData(List<UserTopBean> data, boolean isSub) {
        mList = data;
        if (isSub) {
            subList();
        }
        notifyDataSetChanged();
    }

    // 只保留前三名
    private void subList() {
        // Lists of three or fewer entries, or null, are left unchanged. The result is a subList
        // view over the caller's list, not a new list.
        if (mList != null && mList.size() > 3) {
            mList = mList.subList(0, 3);
        }
    }

    @Override
    public int getItemCount() {
        // A null list, for example after setData(null, false), yields 0 rows.
        return mList == null ? 0 : mList.size();
    }

    //内部类ViewHolder 初始化View
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView number, name, value, caifu;
        ImageView level, meili, ivBg;
        RelativeLayout layout;
        RoundedImageView iv;

        /**
         * Looks up every child view once per holder. The ids must exist in view_wealth_top_item,
         * or the binding code fails on a null field.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            number = itemView.findViewById(R.id.tv_number);
            iv = itemView.findViewById(R.id.iv_user_icon);
            ivBg = itemView.findViewById(R.id.iv_icon_bg);
            name = itemView.findViewById(R.id.tv_name);
            level = itemView.findViewById(R.id.iv_level);
            meili = itemView.findViewById(R.id.iv_meili);
            value = itemView.findViewById(R.id.tv_caifu_value);
            caifu = itemView.findViewById(R.id.tv_caifu);
            layout = itemView.findViewById(R.id.layout);
        }
    }
}
