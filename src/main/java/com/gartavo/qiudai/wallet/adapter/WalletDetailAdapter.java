/*
 * refreshData replaces the records and addData appends a page. Neither one notifies, so the caller
 * must follow them with notifyDataSetChanged. Rows are built in code on first use, with the remark
 * over the time on the left and the amount on the right, and are reused through a ViewHolder kept
 * as the row's tag. The amount shown is the diamond amount when it is present and not "0", else
 * the gold amount. It is then signed by status and coloured blue unless it starts with "-".
 */
package com.gartavo.qiudai.wallet.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.wallet.mode.WalletGoldDiamond;

import java.util.ArrayList;
import java.util.List;

/**
 * Records of a wallet: what happened and when, and the diamonds or gold coins it moved, with "+"
 * for income (status 1) and "-" for spending (status 2).
 */
public class WalletDetailAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Created here and only ever cleared or extended, so it is never null and getCount needs no
     * check.
     */
    private List<WalletGoldDiamond> mList = new ArrayList<>();

    public WalletDetailAdapter(Context context) {
        this.mContext = context;
    }

    public void refreshData(List<WalletGoldDiamond> list) {
        mList.clear();
        // A null list just empties the adapter, because addData skips null.
        addData(list);
    }

    public void addData(List<WalletGoldDiamond> list) {
        if (list != null) {
            mList.addAll(list);
        }
    }

    @Override
    public int getCount() {
        return mList.size();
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
            LinearLayout row = new LinearLayout(mContext);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            int padding = Tools.dip2px(mContext, 15);
            row.setPadding(padding, padding, padding, padding);
            LinearLayout texts = new LinearLayout(mContext);
            texts.setOrientation(LinearLayout.VERTICAL);
            holder = new ViewHolder();
            holder.remark = newText(texts, "#333333", 14);
            holder.time = newText(texts, "#999999", 12);
            // Zero width with weight 1 lets the text column take the leftover space, which pushes
            // the amount to the right edge.
            row.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            holder.amount = newText(row, "#333333", 15);
            row.setTag(holder);
            convertView = row;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        WalletGoldDiamond bean = mList.get(position);
        holder.remark.setText(bean.getRemark());
        holder.time.setText(formatTime(bean.getCreateTime()));
        // Example: diamond "0" with gold "50" shows 50. A null or empty diamond amount also falls
        // back to gold.
        String amount = !TextUtils.isEmpty(bean.getDiamondAmount()) && !"0".equals(bean.getDiamondAmount())
                ? bean.getDiamondAmount() : bean.getGoldAmount();
        if (amount == null) {
            amount = "0";
        }
        // Other statuses leave the amount as given. Status 1 turns "30" into "+30"; status 2 turns
        // "30" into "-30" and leaves "-30" unchanged.
        if (bean.getStatus() == 1 && !amount.startsWith("+") && !amount.startsWith("-")) {
            amount = "+" + amount;
        } else if (bean.getStatus() == 2 && !amount.startsWith("-")) {
            amount = "-" + amount;
        }
        holder.amount.setText(amount);
        // Only a leading "-" gets the dark colour; unsigned amounts from other statuses are blue
        // like income.
        holder.amount.setTextColor(Color.parseColor(amount.startsWith("-") ? "#333333" : "#627cf8"));
        return convertView;
    }

    /**
     * A time of digits only is taken as milliseconds; any other text is shown as it is.
     */
    private String formatTime(String createTime) {
        if (!TextUtils.isEmpty(createTime) && TextUtils.isDigitsOnly(createTime)) {
            // isDigitsOnly rejects a sign or a decimal point, so such values fall through and are
            // shown as raw text.
            return Tools.fomatDateForMin(Long.parseLong(createTime));
        }
        return createTime;
    }

    private TextView newText(LinearLayout parent, String color, int sizeSp) {
        TextView text = new TextView(mContext);
        text.setTextColor(Color.parseColor(color));
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        parent.addView(text);
        return text;
    }

    private static class ViewHolder {
        TextView remark;
        TextView time;
        TextView amount;
    }
}
