package com.gartavo.qiudai.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.main.model.RecommendPlayer;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;

import java.util.List;

/**
 * Grid of recommended players: avatar and nickname, then the signature, or age and city when the
 * grid shows the popular players (setFavour).
 */
public class RecommendGridAdapter extends BaseAdapter {
    private Context mContext;
    private List<RecommendPlayer> mList;
    private boolean isFavour;

    public RecommendGridAdapter(Context context, List<RecommendPlayer> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setFavour(boolean favour) {
        isFavour = favour;
    }

    /**
     * A null list is ignored.
     */
    public void setData(List<RecommendPlayer> list) {
        if (list == null) {
            return;
        }
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            LinearLayout cell = new LinearLayout(mContext);
            cell.setOrientation(LinearLayout.VERTICAL);
            holder = new ViewHolder();
            holder.avatar = new RoundedImageView(mContext);
            holder.avatar.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
            cell.addView(holder.avatar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Tools.dip2px(mContext, 100)));
            holder.name = newText(cell, "#333333", 14);
            holder.info = newText(cell, "#999999", 12);
            cell.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            cell.setTag(holder);
            convertView = cell;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RecommendPlayer bean = mList.get(position);
        if (TextUtils.isEmpty(bean.getHeadPic())) {
            holder.avatar.setImageResource(R.mipmap.nim_avatar_default);
        } else {
            holder.avatar.setImageUrl(bean.getHeadPic());
        }
        holder.name.setText(bean.getNickname());
        if (isFavour) {
            String city = TextUtils.isEmpty(bean.getCity()) ? bean.getProvince() : bean.getCity();
            holder.info.setText(bean.getAge() + mContext.getString(R.string.msg_code_msg_holder_text_u) + (TextUtils.isEmpty(city) ? "" : "|" + city));
        } else {
            holder.info.setText(bean.getSign());
        }
        return convertView;
    }

    private TextView newText(LinearLayout cell, String color, int sizeSp) {
        TextView text = new TextView(mContext);
        text.setTextColor(Color.parseColor(color));
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        text.setSingleLine();
        text.setEllipsize(TextUtils.TruncateAt.END);
        cell.addView(text);
        return text;
    }

    private static class ViewHolder {
        RoundedImageView avatar;
        TextView name;
        TextView info;
    }
}
