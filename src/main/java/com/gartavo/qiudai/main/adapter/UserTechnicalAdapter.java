package com.gartavo.qiudai.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.mode.UserTechnicalListBean;

import java.util.List;

/**
 * A user's skill cards in a row: game icon, game name, and level and server. When editable, a tap
 * on a card edits it and a last card adds a new one.
 */
public class UserTechnicalAdapter extends RecyclerView.Adapter<UserTechnicalAdapter.MViewHolder> {
    private Context mContext;
    private List<UserTechnicalListBean> mList;
    private boolean isEdit;
    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public interface OnRecyclerViewItemClickListener {
        void addTechnical();

        void editTechnical(UserTechnicalListBean userTechnicalListBean);
    }

    public UserTechnicalAdapter(Context context, List<UserTechnicalListBean> list, boolean isEdit) {
        this.mContext = context;
        this.mList = list;
        this.isEdit = isEdit;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setData(List<UserTechnicalListBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    private int getDataCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemCount() {
        return getDataCount() + (isEdit ? 1 : 0);
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout card = new LinearLayout(mContext);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER);
        int padding = Tools.dip2px(mContext, 8);
        card.setPadding(padding, padding, padding, padding);
        card.setBackground(RoomAttrAdapter.tagBackground(mContext, false));
        card.setLayoutParams(new RecyclerView.LayoutParams(Tools.dip2px(mContext, 100), RecyclerView.LayoutParams.WRAP_CONTENT));
        return new MViewHolder(card);
    }

    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, int position) {
        if (position == getDataCount()) {
            holder.icon.setImageResource(R.mipmap.icon_add_small);
            holder.gameName.setText("");
            holder.level.setText("");
            holder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.addTechnical();
                }
            });
            return;
        }
        UserTechnicalListBean bean = mList.get(position);
        holder.icon.setImageUrl(bean.getIcon());
        holder.gameName.setText(bean.getGameName());
        // e.g. "Gold|S1"; a missing part is left out.
        String level = TextUtils.isEmpty(bean.getLevel()) ? "" : bean.getLevel();
        if (!TextUtils.isEmpty(bean.getSvr())) {
            level = TextUtils.isEmpty(level) ? bean.getSvr() : level + "|" + bean.getSvr();
        }
        holder.level.setText(level);
        if (isEdit) {
            holder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.editTechnical(bean);
                }
            });
        } else {
            holder.itemView.setOnClickListener(null);
        }
    }

    class MViewHolder extends RecyclerView.ViewHolder {
        MImageView icon;
        TextView gameName;
        TextView level;

        MViewHolder(LinearLayout card) {
            super(card);
            icon = new MImageView(mContext);
            int size = Tools.dip2px(mContext, 36);
            card.addView(icon, new LinearLayout.LayoutParams(size, size));
            gameName = new TextView(mContext);
            gameName.setTextColor(Color.parseColor("#333333"));
            gameName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            gameName.setSingleLine();
            card.addView(gameName);
            level = new TextView(mContext);
            level.setTextColor(Color.parseColor("#999999"));
            level.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            level.setSingleLine();
            card.addView(level);
        }
    }
}
