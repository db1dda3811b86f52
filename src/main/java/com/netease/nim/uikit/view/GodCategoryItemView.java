/*
 * Inflates a fixed item layout into this RelativeLayout and fills its three text views from a
 * GodCategory: the category name, the price after the yuan sign, and the unit after a slash.
 */
package com.netease.nim.uikit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.mode.GodCategory;
import com.netease.nim.uikit.util.Utils;

public class GodCategoryItemView extends RelativeLayout {
    private TextView mGameName;
    private TextView mPrice;
    private TextView mUnit;

    public GodCategoryItemView(Context context) {
        super(context);
        init();
    }

    public GodCategoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GodCategoryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor calls this, so the three TextView fields are bound before setData can run;
     * the inflated layout is attached with this view as its parent.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_category_item, this);
        mGameName = (TextView) findViewById(R.id.tv_game_name);
        mPrice = (TextView) findViewById(R.id.tv_price);
        mUnit = (TextView) findViewById(R.id.tv_unit);
    }

    /**
     * godCategory must be non-null; the price goes through Utils.subZeroAndDot before the yuan
     * sign is added, and a unit of "hour" shows as "/hour".
     */
    public void setData(GodCategory godCategory){
        mGameName.setText(godCategory.getCategoryName());
        mPrice.setText("￥" + Utils.subZeroAndDot(godCategory.getPrice()));
        mUnit.setText("/" + godCategory.getUnit());
    }

    public void setClickListener(OnClickListener listener){
        setOnClickListener(listener);
    }
}
