/*
 * Lays out the wish icon over a small white value label in code. setData fills the label from the
 * first wish and replaces the click listener, so each tap opens a new LuckBoxWishDialog on the
 * given fragment manager.
 */
package com.gartavo.qiudai.module.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.module.bean.LuckBoxWishBean;
import com.gartavo.qiudai.module.chat.box.LuckBoxWishDialog;

/**
 * The wish entry of a luck box: the wish icon over the lucky value the first wish needs. A tap
 * opens the wish sheet on the wishes of the last setData.
 */
public class LuckBoxWishView extends LinearLayout {
    private TextView mValueTv;

    public LuckBoxWishView(Context context) {
        this(context, null);
    }

    public LuckBoxWishView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuckBoxWishView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // VERTICAL with CENTER_HORIZONTAL stacks the icon above the label, both centred in the
        // view's width.
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView icon = new ImageView(context);
        icon.setImageResource(R.mipmap.icon_wish);
        addView(icon);
        mValueTv = new TextView(context);
        mValueTv.setTextColor(Color.WHITE);
        mValueTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        addView(mValueTv);
    }

    /**
     * data must have a non-empty wish list, as LuckBoxFragment checks before calling.
     */
    public void setData(LuckBoxWishBean data, FragmentManager fragmentManager) {
        // The label shows the first wish's lucky value as plain digits, e.g. 500 shows "500".
        mValueTv.setText(String.valueOf(data.getWishList().get(0).getLuckyValue()));
        // Each tap creates a fresh sheet and shows it under the tag "luckBoxWishDialog".
        setOnClickListener(v -> {
            // The wish response carries no current lucky value, so the sheet gets 0 and leaves
            // the choice open.
            new LuckBoxWishDialog()
                    .setData(data.getWishList(), 0)
                    .show(fragmentManager, "luckBoxWishDialog");
        });
    }
}
