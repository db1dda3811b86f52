/*
 * Lists chat rooms, each row showing an icon and a name led by a red room-type tag, and enters a
 * room when its row is tapped. The room-type table is built once in the constructor. It comes from
 * the cached live_dic preference, or from six built-in types when that preference is empty, and
 * each bind looks up the room's ctype in it. A row tap stores the tapped RoomDetail in the shared
 * roomDetail field before entering the room. logoutChatRoom reads that same field when its OK
 * button is pressed, so it acts on the room tapped most recently.
 */
package com.gartavo.qiudai.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.RoomDetail;
import com.gartavo.qiudai.avchart.model.RoomType;
import com.gartavo.qiudai.main.model.LiveDicBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.ChatRoomEnterUtils;
import com.netease.nim.uikit.util.StaticData;
import com.stnts.analytics.android.sdk.StntsDataAPI;

import java.util.HashMap;
import java.util.List;

public class ChatRoomAdapter extends RecyclerView.Adapter<ChatRoomAdapter.MViewHolder> {

    private List<RoomDetail> mList;

    /**
     * Maps a room-type id to its RoomType. A ctype with no entry gets no tag.
     */
    private HashMap<Integer, RoomType> mRoomTypeMap = new HashMap<>();

    public ChatRoomAdapter(final Context context, List<RoomDetail> list) {
        this.mList = list;
        this.init();
    }

    /**
     * If a cached dictionary exists but its code is not 200 or it holds no room types, the map
     * stays empty and names show with no tag. The built-in types are used only when the preference
     * is empty.
     */
    private void init() {
        String data = Preferences.getString("live_dic");
        if(!TextUtils.isEmpty(data)){
            STResponse response = STResponse.init(data);
            if(response.getCode()== 200){
                LiveDicBean liveDicBean = response.getObject(LiveDicBean.class);
                if(liveDicBean!=null){
                    List<RoomType> roomTypes = liveDicBean.getRoomType();
                    if(roomTypes!=null&&roomTypes.size()>0){
                        for(RoomType d:roomTypes){
                            mRoomTypeMap.put(d.getId(),d);
                        }
                    }
                }
            }
        }else{
            // Built-in ids 1 and 2 carry 1 as their third argument, and ids 100 to 103 carry 100.
            mRoomTypeMap.put(1,new RoomType(1, DemoCache.getContext().getString(R.string.msg_code_chat_roomtype_a),1));
            mRoomTypeMap.put(2,new RoomType(2, DemoCache.getContext().getString(R.string.msg_code_chat_roomtype_b),1));
            mRoomTypeMap.put(100,new RoomType(100, DemoCache.getContext().getString(R.string.msg_code_chat_roomtype_c),100));
            mRoomTypeMap.put(101,new RoomType(101, DemoCache.getContext().getString(R.string.msg_code_chat_roomtype_d),100));
            mRoomTypeMap.put(102,new RoomType(102, DemoCache.getContext().getString(R.string.msg_code_chat_roomtype_e),100));
            mRoomTypeMap.put(103,new RoomType(103, DemoCache.getContext().getString(R.string.msg_code_chat_roomtype_f),100));
        }
    }

    @Override
    public ChatRoomAdapter.MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_index_chat_item,null);
        MViewHolder mViewHolder = new MViewHolder(view);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(ChatRoomAdapter.MViewHolder holder, int position) {
        RoomDetail roomDetail = mList.get(position);
        mList.get(position).getExtInfo().getIcon();
        // The icon path is passed through StaticData.formatImageUrl before Glide loads it. The
        // default circle shows until the load finishes.
        RequestBuilder<Drawable> builder = Glide.with(holder.roomIcon.getContext()).load(StaticData.formatImageUrl(roomDetail.getExtInfo().getIcon()));
        RequestOptions.skipMemoryCacheOf(true);
        builder.apply(RequestOptions.placeholderOf(R.mipmap.ic_default_circle)).into(holder.roomIcon);
        // Example: ctype 101 with the built-in map gives tips "[" + the roomtype_d text + "]",
        // while an unknown ctype leaves tips as "".
        RoomType type=mRoomTypeMap.get(roomDetail.getExtInfo().getCtype());
        String tips="";
        if(type!=null){
            tips="["+type.getText()+"]";
        }
        String name=tips+mList.get(position).getName();
        SpannableStringBuilder spannableString = new SpannableStringBuilder(name);
        // The red span covers exactly tips.length() characters, so only the bracketed tag turns
        // red. With tips of 6 characters, characters 0 to 5 are red. When there is no type, the
        // span has zero length and the whole name keeps the default colour.
        spannableString.setSpan(new ForegroundColorSpan(Color.RED), 0, tips.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.roomName.setText(spannableString);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Shows an OK/Cancel dialog with the message from msgId, and Cancel does nothing. context must
     * be an Activity, because OK casts it for the analytics call. OK also needs a prior row tap,
     * since it reads roomDetail.getRoomid().
     */
    public void logoutChatRoom(final Context context, final int msgId){
        EasyAlertDialogHelper.createOkCancelDiolag(context, null, context.getString(msgId), context.getString(R.string.confirm), context.getString(R.string.cancel), true, new EasyAlertDialogHelper.OnDialogActionListener() {
            @Override
            public void doCancelAction() {
            }

            @Override
            public void doOkAction() {
                // The broadcast carries the room held in the shared field, which the row click
                // listener sets.
                Intent intent = new Intent("action_close_live");
                intent.putExtra("roomDetail",ChatRoomAdapter.this.roomDetail);
                context.sendBroadcast(intent);
                StntsDataAPI.sharedInstance().onEvent((Activity) context,null,"语聊悬浮窗口","click","关闭语聊悬浮入口",roomDetail.getRoomid());
            }
        }).show();
    }

    /**
     * A null list is ignored. Any other list replaces the current one by reference and redraws
     * every row.
     */
    public void setData(List<RoomDetail> roomDetails){
        if(null==roomDetails){
            return;
        }
        mList=roomDetails;
        this.notifyDataSetChanged();
    }
    @Override
    public long getItemId(int position) {
        return 0;
    }

    public class MViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView roomIcon;
        TextView roomName;

        public MViewHolder(View itemView) {
            super(itemView);
            roomIcon = itemView.findViewById(R.id.iv_chat);
            roomName = itemView.findViewById(R.id.tv_name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so a row that has moved since binding
                    // still resolves to the room it shows. The result is kept in the shared field
                    // for logoutChatRoom.
                    roomDetail = mList.get(MViewHolder.this.getLayoutPosition());
                    if(roomDetail==null){
                        return;
                    }
                    ChatRoomEnterUtils.getInstance().enterRoomByGame(itemView.getContext(), roomDetail.getRoomid());
                }
            });
        }
    }
    /**
     * The room tapped last. It stays null until the first row tap.
     */
    RoomDetail roomDetail;
}
