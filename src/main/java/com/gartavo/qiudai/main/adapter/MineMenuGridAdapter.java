package com.gartavo.qiudai.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.adapter.OperationGridAdapter.IconLabelCell;
import com.gartavo.qiudai.avchart.model.MineOperationBean;

import java.util.List;

/**
 * Menu grid of the mine page: an icon with an optional red dot over its label.
 */
public class MineMenuGridAdapter extends BaseAdapter {
    private Context mContext;
    private List<MineOperationBean> mList;

    public MineMenuGridAdapter(Context context, List<MineOperationBean> list) {
        this.mContext = context;
        this.mList = list;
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
        IconLabelCell cell;
        View redDot;
        if (convertView == null) {
            cell = new IconLabelCell(mContext);
            redDot = new View(mContext);
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(Color.RED);
            redDot.setBackground(dot);
            int dotSize = Tools.dip2px(mContext, 8);
            cell.iconLayout.addView(redDot, new FrameLayout.LayoutParams(dotSize, dotSize, Gravity.TOP | Gravity.END));
            // GridView sizes every row like the first cell: two lines for each label keep a
            // two-line label ("Companion center") from pushing the last row out of the grid.
            cell.label.setLines(2);
            cell.label.setGravity(Gravity.CENTER_HORIZONTAL);
        } else {
            cell = (IconLabelCell) convertView.getTag();
            redDot = cell.iconLayout.getChildAt(1);
        }
        MineOperationBean bean = mList.get(position);
        cell.icon.setImageResource(bean.getResId());
        cell.label.setText(bean.getText());
        redDot.setVisibility(bean.isShowRedDot() ? View.VISIBLE : View.GONE);
        return cell.view;
    }
}
