/*
 * Binds game categories into a RecyclerView where each card shows a name, a background image from
 * the room show picture and the number of players online. The list passed in is kept and refilled
 * by setData, and a tap on a card passes its bean to the click listener set at that moment.
 */
package com.gartavo.qiudai.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.main.model.BlackTeamCategoryBean;
import com.netease.nim.uikit.common.ui.widget.MImageView;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class BlackRoomCategoryAdapter extends RecyclerView.Adapter<BlackRoomCategoryAdapter.MViewHolder> {

    private Context mContext;
    /**
     * Shared with the caller; setData clears and refills this same object rather than replacing
     * it.
     */
    private List<BlackTeamCategoryBean> mList;
    /**
     * May stay null, in which case taps do nothing.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private RequestOptions options;

    public BlackRoomCategoryAdapter(Context context, List<BlackTeamCategoryBean> mList) {
        this.mContext = context;
        this.mList = mList;
        options = new RequestOptions();
        options.placeholder(R.mipmap.ic_default).transform(new RoundedCornersTransformation(Tools.dip2px(context, 7), 0, RoundedCornersTransformation.CornerType.ALL));
    }


    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_black_room_category_item, viewGroup, false);
        return new MViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MViewHolder viewHolder, int i) {
        final BlackTeamCategoryBean bean = mList.get(i);
        viewHolder.cateName.setText(bean.getName());
        if (!TextUtils.isEmpty(bean.getRoomShowPic())) {
            viewHolder.bg.setImageUrl(bean.getRoomShowPic());
        } else {
            viewHolder.bg.setImageResource(R.mipmap.nim_avatar_default);
        }
        viewHolder.bg.setImageUrl(bean.getRoomShowPic());
        // The count is concatenated with a fixed suffix, giving text such as "12人在玩" for a count
        // of 12.
        viewHolder.playerCount.setText(bean.getOnlineCount() + "人在玩");

        //添加监听器
        viewHolder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at tap time, so one set after binding still receives taps.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(bean);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }


    /**
     * Null or empty input leaves the current categories in place; otherwise the shared list is
     * cleared, refilled and redrawn, so it must be non-null and modifiable.
     */
    public void setData(List<BlackTeamCategoryBean> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Ids follow positions, so they shift when the list changes.
        return position;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(BlackTeamCategoryBean bean);
    }

    class MViewHolder extends RecyclerView.ViewHolder {
        MImageView bg;
        TextView playerCount, cateName;
        ConstraintLayout item;

        /**
         * cateBg holds the background image, playerCount and cateName hold the two texts, and item
         * is the view that takes taps.
         */
        public MViewHolder(View view) {
            super(view);
            bg = view.findViewById(R.id.cateBg);
            playerCount = view.findViewById(R.id.playerCount);
            cateName = view.findViewById(R.id.cateName);
            item = view.findViewById(R.id.item);
        }
    }
}
