/*
 * Recharge amount tile built in code. The constructor reads the styled attributes and fills in
 * defaults. It then stacks the diamond and price labels in a centered vertical layout and adds a
 * hidden corner label above them. setChecked swaps the background and text colors, getMoney parses
 * the stored amount, and showBga reveals the corner label. None of these changes the diamond text
 * after construction.
 */
package com.gartavo.qiudai.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;

/**
 * One fixed amount on the diamond recharge page: the diamonds it buys over the price. The layout
 * gives the amount (app:money, in yuan), optionally the diamonds (app:diamond, else 100 per yuan)
 * and whether it starts checked (app:isSel).
 */
public class RechargeItemView extends FrameLayout {
    /**
     * Never null or empty after construction; it holds the attribute text unparsed, such as "6" or
     * "6.5".
     */
    private String mMoney;
    private TextView mDiamondTv;
    private TextView mMoneyTv;
    private TextView mBgaTv;

    public RechargeItemView(Context context) {
        // Both shorter constructors delegate to the three-argument one, so views made in code get
        // the same defaults with null attrs.
        this(context, null);
    }

    public RechargeItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RechargeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RechargeItemView);
        mMoney = a.getString(R.styleable.RechargeItemView_money);
        String diamond = a.getString(R.styleable.RechargeItemView_diamond);
        boolean checked = a.getBoolean(R.styleable.RechargeItemView_isSel, false);
        // Recycled right after the three reads; the String and boolean already taken out do not
        // need the array.
        a.recycle();
        if (TextUtils.isEmpty(mMoney)) {
            // Missing money becomes "0", so getMoney and the price label never see null.
            mMoney = "0";
        }
        if (TextUtils.isEmpty(diamond)) {
            // The default is the amount times 100, truncated: money 6 gives 600 and 6.5 gives 650,
            // while a non-numeric money parses as 0 and gives 0.
            diamond = String.valueOf((int) (getMoney() * 100));
        }

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        mDiamondTv = new TextView(context);
        mDiamondTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mDiamondTv.setText(diamond + context.getString(R.string.msg_code_diamond));
        mMoneyTv = new TextView(context);
        mMoneyTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mMoneyTv.setText("\uffe5" + mMoney);
        content.addView(mDiamondTv);
        content.addView(mMoneyTv);
        int padding = Tools.dip2px(context, 10);
        content.setPadding(padding, padding, padding, padding);
        // The content is added first and fills the tile, so the corner label added next draws on
        // top of it.
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // The activity label sits in the top right corner and shows only once showBga is called.
        mBgaTv = new TextView(context);
        mBgaTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        mBgaTv.setTextColor(Color.WHITE);
        mBgaTv.setVisibility(View.GONE);
        // TOP | END pins the label to the top corner on the end side of the layout direction,
        // which is the right side in left-to-right layouts.
        addView(mBgaTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));

        // Called last because it sets the colors of both labels, which must exist by now.
        setChecked(checked);
    }

    /**
     * Uses the same look as the custom amount of the recharge page.
     */
    public void setChecked(boolean checked) {
        setBackgroundResource(checked ? R.drawable.bg_recharge_item_sel : R.drawable.bg_recharge_item_normal);
        mDiamondTv.setTextColor(Color.parseColor(checked ? "#627cf8" : "#424141"));
        mMoneyTv.setTextColor(Color.parseColor(checked ? "#6c6bf3" : "#424242"));
    }

    public String getMoneyStr() {
        // The raw attribute text, before any parsing.
        return mMoney;
    }

    /**
     * A money attribute that is not a number counts as 0.
     */
    public double getMoney() {
        try {
            return Double.parseDouble(mMoney);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Marks the amount as part of a recharge activity.
     */
    public void showBga() {
        // Background and text are set again on every call, so repeated calls give the same result;
        // nothing in this class hides the label again.
        mBgaTv.setBackgroundResource(R.drawable.icon_label_gift);
        mBgaTv.setText(getContext().getString(R.string.msg_code_title_haoli));
        mBgaTv.setVisibility(View.VISIBLE);
    }
}
