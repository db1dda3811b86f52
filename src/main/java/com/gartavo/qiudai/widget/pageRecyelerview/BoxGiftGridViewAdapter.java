/*
 * Adapter for a grid of gift cells, each built in code: a vertical, centered LinearLayout with 5
 * dp padding holding a 50 dp square picture and two white single-line texts for the name and the
 * price. A new cell stores its ViewHolder as the view tag and a recycled cell reads it back, so on
 * reuse getView only rebinds the data.
 */
package com.gartavo.qiudai.widget.pageRecyelerview;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.model.BoxGiftBean;
import com.netease.nim.uikit.common.ui.widget.MImageView;

import java.util.List;

/**
 * Grid of the gifts a box holds: picture, name and price in diamonds.
 */
public class BoxGiftGridViewAdapter extends BaseAdapter {
    private Context mContext;
    private List<BoxGiftBean> mList;

    public BoxGiftGridViewAdapter(Context context, List<BoxGiftBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid asks for no items.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids have no meaning beyond the current list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A cell is built only when the grid has none to recycle.
        if (convertView == null) {
            LinearLayout cell = new LinearLayout(mContext);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            int padding = Tools.dip2px(mContext, 5);
            cell.setPadding(padding, padding, padding, padding);
            holder = new ViewHolder();
            holder.giftPic = new MImageView(mContext);
            int size = Tools.dip2px(mContext, 50);
            cell.addView(holder.giftPic, new LinearLayout.LayoutParams(size, size));
            // The order of the adds stacks the cell as picture, then name, then price.
            holder.giftName = newText(cell, 12);
            holder.giftPrice = newText(cell, 10);
            cell.setTag(holder);
            convertView = cell;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BoxGiftBean gift = mList.get(position);
        holder.giftPic.setImageUrl(gift.getGiftPic());
        holder.giftName.setText(gift.getGiftTitle());
        // The price number is followed by the text of the string resource; a price of 100 shows
        // "100" directly followed by that text.
        holder.giftPrice.setText(gift.getGiftPrice() + mContext.getString(R.string.msg_code_diamond));
        return convertView;
    }

    private TextView newText(LinearLayout cell, int sizeSp) {
        TextView text = new TextView(mContext);
        text.setTextColor(Color.WHITE);
        // SP units make the text follow the user's font size setting.
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        text.setSingleLine();
        cell.addView(text);
        return text;
    }

    private static class ViewHolder {
        MImageView giftPic;
        TextView giftName;
        TextView giftPrice;
    }
}
