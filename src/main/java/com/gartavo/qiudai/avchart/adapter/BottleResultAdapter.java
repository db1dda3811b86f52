/*
 * Lists prize results as a gift image, an "x"-prefixed count and a title. One of two item layouts
 * is chosen for the whole list from its size: fewer than three results use the large layout, three
 * or more use the small one. Entries of type 0 also show an extra marker icon.
 */
package com.gartavo.qiudai.avchart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.BottleResultBean;
import com.netease.nim.uikit.common.ui.widget.MImageView;

import java.util.List;

/**
 * 开奖结果
 */
public class BottleResultAdapter extends RecyclerView.Adapter<BottleResultAdapter.ViewHolder> {
    private Context mContext;
    private List<BottleResultBean> mDatas;
    /**
     * View-type constants returned by getItemViewType to pick the large or small item layout.
     */
    private static final int LARGE = 1;
    private static final int SMALL = 2;

    /**
     * @param context Context
     * @param datas   数据集合
     */
    public BottleResultAdapter(Context context, List<BottleResultBean> datas) {
        mContext = context;
        mDatas = datas;
    }

    public IOnClickColorListener listener;

    public void setOnItemClickListener(IOnClickColorListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = viewType == LARGE ? LayoutInflater.from(parent.getContext()).inflate(R.layout.view_bottle_result_item, parent, false)
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.view_bottle_result_item_small, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends on the list size, not the position, so every row shares one layout. For
        // example, two results give LARGE for both, and five give SMALL for all five.
        if (mDatas == null || mDatas.size() == 0) {
            return LARGE;
        }
        if (mDatas.size() < 3) {
            return LARGE;
        } else {
            return SMALL;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BottleResultBean info = mDatas.get(position);
        if (info == null) {
            return;
        }
        holder.giftPic.setImageUrl(info.getGiftPic());
        // The count is shown as "x" plus the number, so 3 becomes "x3".
        holder.giftNum.setText("x" + info.getGiftNum());
        holder.giftName.setText(info.getGiftTitle());
        // Only type 0 shows the marker icon; any other type hides it, which also resets recycled
        // rows.
        holder.typeIv.setVisibility(info.getType() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Null is ignored, but an empty list replaces the current one and clears the view; the given
     * list is stored by reference.
     */
    public void setData(List<BottleResultBean> beans) {
        if (beans == null) return;
        mDatas = beans;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout giftBg;
        MImageView giftPic;
        TextView giftNum;
        TextView giftName;
        ImageView typeIv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            giftBg = itemView.findViewById(R.id.giftBg);
            giftPic = itemView.findViewById(R.id.giftPic);
            giftNum = itemView.findViewById(R.id.giftNum);
            giftName = itemView.findViewById(R.id.giftName);
            typeIv = itemView.findViewById(R.id.typeIv);
        }
    }


    //接口
    public interface IOnClickColorListener {
        void choose(String type);
    }
}
