/*
 * Action cells are built in code, each an IconLabelCell. A recycled view gives back its cell
 * through its tag, and only the icon and label are refilled. setData and updateItem change the
 * list and then notify the grid so it redraws.
 */
package com.gartavo.qiudai.avchart.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.model.OperationBean;

import java.util.List;

/**
 * Grid of the actions on a room user's card, each an icon over its label.
 */
public class OperationGridAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The list passed in is kept, not copied, so updateItem writes into the caller's list; null
     * means an empty grid.
     */
    private List<OperationBean> mList;

    public OperationGridAdapter(Context context, List<OperationBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setData(List<OperationBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Replaces the action at position, e.g. "set admin" with "cancel admin" once it is done.
     */
    public void updateItem(OperationBean bean, int position) {
        // Out-of-range positions and a null list are ignored silently.
        if (mList == null || position < 0 || position >= mList.size()) {
            return;
        }
        mList.set(position, bean);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Not null-checked: the grid asks only for positions below getCount.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable across setData.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast assumes convertView was made by this adapter, whose views all carry their cell
        // as the tag.
        IconLabelCell cell = convertView == null ? new IconLabelCell(mContext) : (IconLabelCell) convertView.getTag();
        OperationBean bean = mList.get(position);
        cell.icon.setImageResource(bean.getResId());
        cell.label.setText(bean.getText());
        return cell.view;
    }

    /**
     * An icon over a label, the cell of the app's action and menu grids; the view keeps the cell
     * as its tag. The icon sits in a frame, so marks can be laid over it.
     */
    public static class IconLabelCell {
        public final LinearLayout view;
        public final FrameLayout iconLayout;
        public final ImageView icon;
        public final TextView label;

        public IconLabelCell(Context context) {
            view = new LinearLayout(context);
            view.setOrientation(LinearLayout.VERTICAL);
            view.setGravity(Gravity.CENTER_HORIZONTAL);
            int padding = Tools.dip2px(context, 8);
            view.setPadding(0, padding, 0, padding);
            iconLayout = new FrameLayout(context);
            icon = new ImageView(context);
            iconLayout.addView(icon);
            view.addView(iconLayout);
            label = new TextView(context);
            label.setTextColor(Color.parseColor("#666666"));
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            label.setPadding(0, Tools.dip2px(context, 4), 0, 0);
            view.addView(label);
            // The tag is how getView recovers the cell from a recycled view without looking up
            // children.
            view.setTag(this);
        }
    }
}
