/*
 * Shows the luck-rank list, one row per LuckRankBean from mList. Each row has the avatar,
 * nickname, box name with an x10 or x1 suffix, gift, room name, time, and the wealth and charm
 * level icons unless they are hidden. Tapping a row enters that row's room. setData replaces the
 * whole list and redraws every row. logoutChatRoom asks the user to confirm, then broadcasts a
 * close request for a room and logs a click event.
 */
package com.gartavo.qiudai.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.main.model.LuckRankBean;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.util.ChatRoomEnterUtils;
import com.stnts.analytics.android.sdk.StntsDataAPI;

import java.util.List;

public class RankLuckAdapter extends RecyclerView.Adapter<RankLuckAdapter.MViewHolder> {

    /**
     * Looks up its views once, when it is created. Its click listener reads mList from the outer
     * adapter at click time, so it sees whatever list setData last installed.
     */
    public class MViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView iv_user;
        TextView name,tv_target_name,boxName,giftName,tv_room_name,tv_time;
        ImageView iv_caifu,iv_meili;
        MImageView iv_gift;

        public MViewHolder(final View itemView) {
            super(itemView);
            iv_user=(RoundedImageView)itemView.findViewById(R.id.iv_user);
            name=(TextView) itemView.findViewById(R.id.tv_name);
            tv_target_name=(TextView) itemView.findViewById(R.id.tv_target_name);
            boxName=(TextView) itemView.findViewById(R.id.tv_box_name);
            giftName=(TextView) itemView.findViewById(R.id.tv_gift_name);
            tv_room_name=(TextView) itemView.findViewById(R.id.tv_room_name);
            tv_time=(TextView) itemView.findViewById(R.id.tv_time);
            iv_caifu=(ImageView) itemView.findViewById(R.id.iv_caifu);
            iv_meili=(ImageView) itemView.findViewById(R.id.iv_meili);
            iv_gift=(MImageView) itemView.findViewById(R.id.iv_gift);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // After setData swaps the list, the layout position can lag behind the new
                    // data for a moment, so an index out of range of mList is ignored here.
                    int pos=getLayoutPosition();
                    if(pos<0||pos>=mList.size()){return;}
                    LuckRankBean item=mList.get(pos);
                    if(item==null){return;}
                    ChatRoomEnterUtils.getInstance().enterRoomByGame(itemView.getContext(),item.getRoomid());
                }
            });
        }
    }

    /**
     * Read by binding, counting and the row click listener. It must not be null, because
     * getItemCount calls size() on it directly.
     */
    private List<LuckRankBean> mList;

    public RankLuckAdapter(Context context, List<LuckRankBean> mList) {
        this.mList = mList;
    }


    @Override
    public MViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating against the list (not attached) keeps the root's layout params from the item
        // XML, so the row takes the list's width rather than RecyclerView's wrap-content default.
        View myView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_rank_luck_item,viewGroup,false);
        return new MViewHolder(myView);
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int i) {
        // An empty or null avatar falls back to the default drawable. Because every row sets its
        // image either way, a recycled row never keeps the previous user's picture.
        final LuckRankBean item = mList.get(i);
        if (TextUtils.isEmpty(item.getAvatar())){
            holder.iv_user.setImageResource(R.mipmap.nim_avatar_default);
        }else {
            holder.iv_user.setImageUrl(item.getAvatar());
        }
        holder.name.setText(item.getNickName());
        // Only an openType of exactly "10" gives the x10 suffix; null, empty or any other value
        // gives x1. For example, box name "Gold" with openType "10" shows "Goldx10".
        if ((!TextUtils.isEmpty(item.getOpenType())) &&"10".equals(item.getOpenType())){
            holder.boxName.setText(item.getBoxName() + "x10");
        }else {
            holder.boxName.setText(item.getBoxName() + "x1");
        }

        holder.giftName.setText(item.getGiftName()+"x1");
        holder.tv_room_name.setText(item.getRoomName());
        holder.tv_time.setText(Tools.fomatDateForMin(item.getCreateTime()));
        holder.iv_gift.setImageUrl(item.getIconUrl());
        // A WealthHide of "1" sets resource 0, which clears the icon, so a recycled row does not
        // show the previous rank's badge. The second argument to getResImg is 1 here and 2 for the
        // charm icon below.
        if ("1".equals(item.getWealthHide())){
            holder.iv_caifu.setImageResource(0);
        }else {
            holder.iv_caifu.setImageResource(Tools.getResImg(item.getWealthLevel(),1));
        }

        if ("1".equals(item.getCharmHide())){
            holder.iv_meili.setImageResource(0);
        }else {
            holder.iv_meili.setImageResource(Tools.getResImg(item.getGlamourLevel(),2));
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * resId is a string resource for the dialog message. Nothing happens on cancel.
     */
    public void logoutChatRoom(Context context,int resId, final String roomId) {
        EasyAlertDialogHelper.createOkCancelDiolag(context, null, context.getString(resId), context.getString(R.string.confirm), context.getString(R.string.cancel), true, new EasyAlertDialogHelper.OnDialogActionListener() {

            @Override
            public void doCancelAction() {
            }

            @Override
            public void doOkAction() {
                //广播关闭直播页
                Intent broadCastIntent = new Intent("action_close_live");
                broadCastIntent.putExtra("roomId", roomId);
                // The broadcast goes out before the analytics call, so the close request is sent
                // even if logging fails.
                context.sendBroadcast(broadCastIntent);

                // The cast requires context to be an Activity; any other Context throws
                // ClassCastException here.
                StntsDataAPI.sharedInstance().onEvent((Activity) context, null, "排行榜", "click","排行榜-点击手气榜", roomId);
            }
        }).show();
    }

    public void setData(List<LuckRankBean> data){
        // A null list is ignored and the current rows stay. Otherwise the given list itself is
        // kept, not copied, and every row is rebound.
        if(data==null){return;}
        mList = data;
        notifyDataSetChanged();
    }

}
