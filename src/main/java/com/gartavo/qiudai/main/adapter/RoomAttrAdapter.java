package com.gartavo.qiudai.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.main.model.RoomAttrTextBean;

import java.util.List;

/**
 * Text tags to choose from (e.g. a game's servers or levels); a selected tag is outlined in blue.
 * The listener decides what a tap selects.
 */
public class RoomAttrAdapter extends RecyclerView.Adapter<RoomAttrAdapter.MViewHolder> {
    private Context mContext;
    private List<RoomAttrTextBean> mList;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(RoomAttrTextBean item);
    }

    public RoomAttrAdapter(Context context, List<RoomAttrTextBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setData(List<RoomAttrTextBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView tag = new TextView(mContext);
        tag.setGravity(Gravity.CENTER);
        tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tag.setSingleLine();
        int padding = Tools.dip2px(mContext, 6);
        tag.setPadding(padding, padding, padding, padding);
        tag.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new MViewHolder(tag);
    }

    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, int position) {
        RoomAttrTextBean bean = mList.get(position);
        holder.tag.setText(bean.getName());
        holder.tag.setBackground(tagBackground(mContext, bean.isSelected()));
        holder.tag.setTextColor(tagTextColor(bean.isSelected()));
        holder.tag.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(bean);
            }
        });
    }

    /**
     * The outline of a choosable tag, blue when selected; {@link TechnicalGameAdapter} uses it too.
     */
    static GradientDrawable tagBackground(Context context, boolean selected) {
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(Tools.dip2px(context, 4));
        bg.setStroke(Tools.dip2px(context, 1), Color.parseColor(selected ? "#627cf8" : "#e0e0e0"));
        return bg;
    }

    static int tagTextColor(boolean selected) {
        return Color.parseColor(selected ? "#627cf8" : "#666666");
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class MViewHolder extends RecyclerView.ViewHolder {
        TextView tag;

        MViewHolder(TextView tag) {
            super(tag);
            this.tag = tag;
        }
    }
}
