/*
 * Supplies a RecyclerView grid of categories, each showing a name and an icon forced into a square
 * whose size is computed once from the screen width. The list passed to the constructor is kept
 * and later refilled in place by setData. Every bound item forwards its tapped
 * BlackTeamCategoryBean to whichever listener is set at the moment of the tap.
 */
package com.gartavo.qiudai.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.DensityUtils;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.main.model.BlackTeamCategoryBean;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;

import java.util.List;

public class AllBlackChildGridCategoryAdapter extends RecyclerView.Adapter<AllBlackChildGridCategoryAdapter.MViewHolder> {

    private Context mContext;
    private List<BlackTeamCategoryBean> mList;
    /**
     * May stay null; taps are then ignored, because the click handler checks this field when the
     * tap happens, not when the row is bound.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    /**
     * Side length in pixels applied to every icon; it is set in the constructor and not recomputed
     * afterwards.
     */
    private int picWidth;

    public AllBlackChildGridCategoryAdapter(Context context, List<BlackTeamCategoryBean> mList, OnRecyclerViewItemClickListener listener) {
        this.mContext = context;
        this.mList = mList;
        this.mOnItemClickListener = listener;
        // Screen width minus Tools.dip2px(context, 60), split three ways with integer division;
        // for example, a width of 1080 with 180 subtracted gives 900, so each icon is 300 by 300.
        picWidth = ((DensityUtils.getScreenW(context) - Tools.dip2px(mContext, 60)) / 3);
    }


    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_gangup_category_item, viewGroup, false);
        return new MViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MViewHolder viewHolder, int i) {
        final BlackTeamCategoryBean bean = mList.get(i);
        viewHolder.name.setText(bean.getName());
        viewHolder.pic.setImageUrl(bean.getIcon());
        // Width and height both take picWidth so the icon stays square whatever the layout file
        // says, and setLayoutParams is called again so the new size is applied.
        ViewGroup.LayoutParams layoutParams = viewHolder.pic.getLayoutParams();
        layoutParams.width = picWidth;
        layoutParams.height = picWidth;
        viewHolder.pic.setLayoutParams(layoutParams);
        //添加监听器
        viewHolder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // bean is captured on each bind, so a recycled holder always reports the item it
                // was most recently bound to.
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
     * Null or empty input is ignored and the current items stay on screen; otherwise the list
     * given to the constructor is cleared and refilled in place, so that list must be non-null and
     * modifiable.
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
        // Ids are just positions, so an item's id changes whenever items before it are added or
        // removed.
        return position;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(BlackTeamCategoryBean bean);
    }

    class MViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        RoundedImageView pic;
        ConstraintLayout item;

        public MViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            pic =  view.findViewById(R.id.pic);
            item =  view.findViewById(R.id.item);
        }
    }
}
