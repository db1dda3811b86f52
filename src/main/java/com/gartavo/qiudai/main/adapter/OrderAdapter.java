package com.gartavo.qiudai.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.main.model.OrderBean;
import com.netease.nim.uikit.mode.UserBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The orders a god has taken: the game with count and unit, and when the order began.
 */
public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.MViewHolder> {
    private Context mContext;
    private List<OrderBean> mList;

    /**
     * user is the signed-in god whose orders these are.
     */
    public OrderAdapter(Context context, List<OrderBean> list, UserBean user) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * Page 1 replaces the list and later pages append to it.
     */
    public void setData(List<OrderBean> list, int page) {
        if (page == 1) {
            mList = new ArrayList<>();
        }
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.VERTICAL);
        int padding = Tools.dip2px(mContext, 15);
        row.setPadding(padding, padding, padding, padding);
        row.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new MViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, int position) {
        OrderBean bean = mList.get(position);
        // e.g. "LOL x2 hour"
        holder.category.setText(bean.getCategoryName() + " x" + bean.getNum() + bean.getUnit());
        holder.time.setText(Tools.fomatDateForMin(bean.getOrderBeginTime()));
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class MViewHolder extends RecyclerView.ViewHolder {
        TextView category;
        TextView time;

        MViewHolder(LinearLayout row) {
            super(row);
            category = new TextView(mContext);
            category.setTextColor(Color.parseColor("#333333"));
            category.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            row.addView(category);
            time = new TextView(mContext);
            time.setTextColor(Color.parseColor("#999999"));
            time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            row.addView(time);
        }
    }
}
