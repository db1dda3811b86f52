/*
 * Shows the queue of mic-seat requests. Each Entry value is a JSON string that fastjson parses
 * into a QueueMicBean. The bean's account and the stored room id are looked up in
 * ChatRoomMemberCache to get the nickname, avatar and extension badges. The operate button appears
 * on every row for the room owner, and otherwise only on the viewer's own entry. Tapping it hands
 * the parsed bean to the registered listener. setData swaps the backing list and redraws
 * everything.
 */
package com.gartavo.qiudai.avchart.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.model.QueueMicBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.impl.cache.ChatRoomMemberCache;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.util.Entry;

import java.util.List;
import java.util.Map;

/**
 * 查看麦位用户
 */
public class ApplyOnMicListAdapter extends RecyclerView.Adapter<ApplyOnMicListAdapter.ViewHolder> {
    private Context mContext;
    private List<Entry<String, String>> mList;
    private int mIndex;
    /**
     * Room id that, paired with each entry's account, forms the lookup key into
     * ChatRoomMemberCache.
     */
    private String mRoomId;
    /**
     * When true, the operate button is shown on every row and no row gets the own-entry highlight.
     */
    boolean mMaster;//是否是房主

    public ApplyOnMicListAdapter(Context context, List<Entry<String, String>> list,String roomid,boolean master) {
        mContext = context;
        mList = list;
        mRoomId=roomid;
        mMaster=master;
    }

    /**
     * Receives the parsed bean when a row's operate button is tapped; it may stay null, and then
     * taps do nothing.
     */
    public OnAdapterClickListener listener;

    public void setOnItemClickListener(OnAdapterClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_apply_on_mic_item, null);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Entries that are null, have an empty value, or parse to a null bean are skipped: nothing
        // in the row is set and no click handler is attached.
        Entry<String, String> data = mList.get(position);
        if (data == null || TextUtils.isEmpty(data.value)) {
            return;
        }
        // Only the Entry value is read; the key plays no part in binding.
        QueueMicBean info = JSON.parseObject(data.value, QueueMicBean.class);
        if(info==null){
            return;
        }
        // Seat 1 gets the boss background and boss label. For example, index 3 shows "3" followed
        // by the msg_code_text_mai string, and index -1 shows the random-seat string instead of a
        // number.
        holder.micbg.setImageResource(info.getIndex() == 1 ? R.mipmap.icon_mic_boss_bg : R.mipmap.icon_mic_index_bg);
        if(info.getIndex()==-1){//随机上麦
            holder.micTv.setText(mContext.getString(R.string.msg_code_chat_mic_suij));
        }else {
            holder.micTv.setText(info.getIndex() == 1 ? mContext.getString(R.string.msg_code_boss) : info.getIndex()+mContext.getString(R.string.msg_code_text_mai));
        }
        // Without a cached member for this room and account, the seat badge is updated, the name,
        // avatar and badges are reset and the operate button is bound to this row's bean.
        ChatRoomMember chatRoomMember = ChatRoomMemberCache.getInstance().getChatRoomMember(mRoomId, info.getAccount());
        if (chatRoomMember == null) {
            holder.iv.setImageResource(R.mipmap.nim_avatar_default_circle);
            holder.name.setText("");
            holder.godIv.setVisibility(View.GONE);
            holder.caifu.setImageResource(0);
            holder.meili.setImageResource(0);
            // The button shows for the owner, or when the entry's account equals the logged-in
            // account returned by DemoCache.getAccount().
            holder.ivoperate.setVisibility(mMaster || (!TextUtils.isEmpty(info.getAccount()) && info.getAccount().equals(DemoCache.getAccount())) ? View.VISIBLE : View.GONE);
            holder.ivoperate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) listener.click(info);
                }
            });
            return;
        }
        // The member extension map carries the badge fields; if it is null, the method returns
        // before the name, avatar, badges and button are set.
        Map<String, Object> ext = chatRoomMember.getExtension();
        if (ext == null) {
            return;
        }
        // The flag is compared through toString(), so an Integer 1 and the string "1" both turn
        // the god icon on.
        if (ext.containsKey("ifGod") && ext.get("ifGod") != null && ext.get("ifGod").toString().equals("1")) {
            holder.godIv.setVisibility(View.VISIBLE);
        } else {
            holder.godIv.setVisibility(View.GONE);
        }
        // Only sex "1" selects the girl icon; any other value or a missing key falls back to the
        // boy icon.
        if (ext.containsKey("sex") && ext.get("sex") != null && ext.get("sex").toString().equals("1")) {
            holder.sex.setImageResource(R.mipmap.icon_sex_girl);
        } else {
            holder.sex.setImageResource(R.mipmap.icon_sex_boy);
        }
        // Level values are cast to String and mapped to an icon by Tools.getResImg, with kind 1
        // here and 2 for glamour. Resource 0 clears the image when the key is absent.
        if (ext.containsKey("wealthLevel") && ext.get("wealthLevel") != null) {
            holder.caifu.setImageResource(Tools.getResImg((String) ext.get("wealthLevel"),1));
        } else {
            holder.caifu.setImageResource(0);
        }
        if (ext.containsKey("glamourLevel") && ext.get("glamourLevel") != null) {
            holder.meili.setImageResource(Tools.getResImg((String) ext.get("glamourLevel"),2));
        } else {
            holder.meili.setImageResource(0);
        }
        //更新头像
        if (TextUtils.isEmpty(chatRoomMember.getAvatar())) {
            holder.iv.setImageResource(R.mipmap.nim_avatar_default_circle);
        } else {
            holder.iv.setImageUrl(chatRoomMember.getAvatar());
        }
        holder.name.setText(chatRoomMember.getNick());
        // The own-entry highlight color_fcf7fe is applied only when the viewer is not the owner;
        // the owner sees white rows with the button shown.
        if(mMaster){//房主
            holder.ivoperate.setVisibility(View.VISIBLE);
            holder.layout.setBackgroundResource(R.color.white);
        }else if(!TextUtils.isEmpty(info.getAccount())&&info.getAccount().equals(DemoCache.getAccount())){//本人
            holder.ivoperate.setVisibility(View.VISIBLE);
            holder.layout.setBackgroundResource(R.color.color_fcf7fe);
        }else{
            holder.ivoperate.setVisibility(View.GONE);
            holder.layout.setBackgroundResource(R.color.white);
        }
        // The click handler is set again on every bind, so a recycled holder reports this
        // position's bean rather than the one it showed before.
        holder.ivoperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.click(info);
            }
        });
    }

    /**
     * Replaces the list reference and redraws all rows; null is allowed and yields zero rows
     * through getItemCount.
     */
    public void setData(List<Entry<String, String>> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Looks up the row's views once per inflated item so binding does not search the layout again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView micbg;
        TextView micTv;
        RoundedImageView iv;
        TextView name;
        ImageView godIv;
        ImageView caifu;
        ImageView meili;
        ImageView sex;
        RelativeLayout layout;
        ImageView ivoperate;

        public ViewHolder(@NonNull View view) {
            super(view);
            micbg = view.findViewById(R.id.iv_mic_index);
            micTv = view.findViewById(R.id.tv_mic_index);
            iv = view.findViewById(R.id.iv_user_icon);
            godIv = view.findViewById(R.id.iv_god);
            name = view.findViewById(R.id.tv_name);
            caifu = view.findViewById(R.id.iv_caifu);
            meili = view.findViewById(R.id.iv_meili);
            sex = view.findViewById(R.id.iv_sex);
            layout = view.findViewById(R.id.layout);
            ivoperate = view.findViewById(R.id.iv_operate);
        }
    }

    //接口
    public interface OnAdapterClickListener {
        /**
         * Called with the parsed bean of the row whose operate button was tapped.
         */
        void click(QueueMicBean info);
    }
}
