package com.gartavo.qiudai.main.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.main.model.BlackTeamCategoryBean;
import com.netease.nim.uikit.common.ui.widget.MImageView;

import java.util.List;

/**
 * Games to choose a skill card for: icon over name; the selected game is outlined in blue. The
 * listener decides what a tap selects.
 */
public class TechnicalGameAdapter extends RecyclerView.Adapter<TechnicalGameAdapter.MViewHolder> {
    private Context mContext;
    private List<BlackTeamCategoryBean> mList;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(BlackTeamCategoryBean item);
    }

    public TechnicalGameAdapter(Context context, List<BlackTeamCategoryBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setData(List<BlackTeamCategoryBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout cell = new LinearLayout(mContext);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = Tools.dip2px(mContext, 6);
        cell.setPadding(padding, padding, padding, padding);
        cell.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new MViewHolder(cell);
    }

    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, int position) {
        BlackTeamCategoryBean bean = mList.get(position);
        holder.icon.setImageUrl(bean.getIcon());
        holder.name.setText(bean.getName());
        holder.itemView.setBackground(RoomAttrAdapter.tagBackground(mContext, bean.isSelected()));
        holder.name.setTextColor(RoomAttrAdapter.tagTextColor(bean.isSelected()));
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class MViewHolder extends RecyclerView.ViewHolder {
        MImageView icon;
        TextView name;

        MViewHolder(LinearLayout cell) {
            super(cell);
            icon = new MImageView(mContext);
            int size = Tools.dip2px(mContext, 36);
            cell.addView(icon, new LinearLayout.LayoutParams(size, size));
            name = new TextView(mContext);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            name.setSingleLine();
            cell.addView(name);
        }
    }
}
