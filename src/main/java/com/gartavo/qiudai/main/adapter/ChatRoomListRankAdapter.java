/*
 * Shows rank banner cards, where a card's slot index fixes its role. Positions 0, 1 and 2 are
 * titled rank cards that show the top three nicknames and the first entrant's avatar, and position
 * 3 uses a separate "more" layout. getItemViewType and onBindViewHolder both test for position 3,
 * so the two must change together. Row taps go to onItemClick with the bound position, and avatar
 * taps go to onClickAvatar only from positions other than 0 and 1. setData copies new data into
 * the list given to the constructor rather than swapping in a new list.
 */
package com.gartavo.qiudai.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.main.model.RankBannerBean;
import com.gartavo.qiudai.main.model.RankBannerListBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ChatRoomListRankAdapter extends RecyclerView.Adapter<ChatRoomListRankAdapter.MViewHolder> {

    /**
     * View type codes. getItemViewType returns TYPE_MORE only for position 3.
     */
    private final int TYPE_MORE = 1;
    private final int TYPE_NORMAL = 0;

    private Context mContext;
    private List<RankBannerListBean> mList;
    private RequestOptions options;

    public ChatRoomListRankAdapter(Context context, List<RankBannerListBean> list) {
        this.mContext = context;
        this.mList = list;
        options = new RequestOptions();
        options.placeholder(R.mipmap.ic_default)
                .transform(new RoundedCornersTransformation(Tools.dip2px(context, 5), 0 , RoundedCornersTransformation.CornerType.ALL));
    }

    /**
     * onItemClick receives the holder's itemView and the position it was bound at. onClickAvatar
     * receives the uid of a card's first entry.
     */
    public interface OnRecyclerViewItemClickListener{
        void onItemClick(View view, int position);
        void onClickAvatar(String uid);
    }

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener){
        this.mOnItemClickListener = listener;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // TYPE_MORE inflates the "more" layout, and every other type inflates the rank layout.
        // Both are inflated against the parent without attaching to it, so the parent's layout
        // params apply.
        if(viewType==TYPE_MORE){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_chatroom_rank_item_more,parent,false);
            MViewHolder mViewHolder = new MViewHolder(view);
            return mViewHolder;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_chatroom_rank_item,parent,false);
        MViewHolder mViewHolder = new MViewHolder(view);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(final MViewHolder viewHolder, final int position) {
        // The "more" card gets no data binding. Only the row click listener below is attached to
        // it.
        if(position==3){

        }else{
            // Titles are fixed by slot index, not taken from the data.
            if(position==0){
                viewHolder.title.setText(DemoCache.getContext().getString(R.string.msg_code_title_meili_ribang));
            }else if(position==1){
                viewHolder.title.setText(DemoCache.getContext().getString(R.string.msg_code_title_caifu_ribang));
            }else if(position==2){
                viewHolder.title.setText(DemoCache.getContext().getString(R.string.msg_code_title_daren_ribang));
            }
            // Holders are recycled, so the pending Glide load, the avatar listener and the three
            // names are reset before binding. A card with missing or shorter data then shows
            // blanks. Example: datas with 2 entries fills top1Name and top2Name and leaves
            // top3Name empty.
            Glide.with(viewHolder.head).clear(viewHolder.head);
            viewHolder.head.setOnClickListener(null);
            viewHolder.head.setClickable(false);
            viewHolder.top1Name.setText("");
            viewHolder.top2Name.setText("");
            viewHolder.top3Name.setText("");
            final RankBannerListBean rankBean = mList.get(position);
            if(rankBean!=null) {
                List<RankBannerBean> datas = rankBean.getDatas();
                if(datas!=null&&datas.size()>0) {
                    final  RankBannerBean bean = datas.get(0);
                    // Only the first entry supplies the avatar image and the uid for avatar taps.
                    // The second and third entries give nicknames only.
                    if(bean!=null){
                        viewHolder.head.setImageUrl(bean.getUserIcon1());
                        fillView(bean,viewHolder.top1Name,viewHolder.top1Caifu,position);
                    }
                    if(datas.size()>1)
                        fillView(datas.get(1),viewHolder.top2Name,viewHolder.top2Caifu,position);
                    if(datas.size()>2)
                        fillView(datas.get(2),viewHolder.top3Name,viewHolder.top3Caifu,position);
                    // When datas is empty, this listener stays cleared by the reset above, so a
                    // recycled holder does not keep the previous binding's avatar listener.
                    viewHolder.head.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(mOnItemClickListener!=null) {
                                // Avatar taps are passed on only when the card is not at position
                                // 0 or 1.
                                if(position!=1&&position!=0)
                                    mOnItemClickListener.onClickAvatar(bean.getUid());
                            }
                        }
                    });
                }
            }
        }
        // This listener is attached at every position, including 3. It reports the position
        // captured at bind time, not the holder's current position.
        viewHolder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(viewHolder.itemView,position);
                }
            }
        });
    }

    /**
     * Writes only the nickname. A null bean leaves the field as the reset above set it.
     */
    private void fillView(RankBannerBean bean,TextView name,TextView caifu,int position){
        if(bean==null) return;
        name.setText(bean.getNick());
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * A null or empty list is ignored and the current cards are kept. Otherwise the list held
     * since construction is cleared and refilled, so the caller's original list is changed too.
     */
    public void setData(List<RankBannerListBean> list) {
        if (list == null||list.size()==0) {
            return;
        }
        mList.clear();
        mList.addAll(list);
        this.notifyDataSetChanged();
    }


    @Override
    public long getItemId(int position) {
        // Item ids equal positions.
        return position;
    }

    class MViewHolder extends RecyclerView.ViewHolder{
        RoundedImageView head;
        TextView title;
        TextView top1Name;
        TextView top2Name;
        TextView top3Name;
        TextView top1Caifu;
        TextView top2Caifu;
        TextView top3Caifu;
        ConstraintLayout item;

        public MViewHolder(View itemView) {
            super(itemView);
            head=itemView.findViewById(R.id.head);
            title=itemView.findViewById(R.id.tv_title);
            top1Name=itemView.findViewById(R.id.tv_top1_name);
            top2Name=itemView.findViewById(R.id.tv_top2_name);
            top3Name=itemView.findViewById(R.id.tv_top3_name);
            top1Caifu=itemView.findViewById(R.id.tv_caifu);
            top2Caifu=itemView.findViewById(R.id.tv_caifu_2);
            top3Caifu=itemView.findViewById(R.id.tv_caifu_3);
            item=itemView.findViewById(R.id.item);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only slot 3 gets the "more" view type. Every other position, including those past 3,
        // uses the normal layout.
        if(position==3){
            return TYPE_MORE;
        }
        return TYPE_NORMAL;
    }
}
