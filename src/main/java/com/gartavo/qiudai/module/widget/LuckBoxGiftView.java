/*
 * Builds its views in code instead of from a layout. A centred vertical column holds a 60 dp gift
 * image over a small white diamond label, and a hidden image is pinned to the top end corner. The
 * setters only feed these three views, so they can be called in any order after construction.
 */
package com.gartavo.qiudai.module.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.gartavo.qiudai.Utils.Tools;
import com.netease.nim.uikit.common.ui.widget.MImageView;

/**
 * One top gift of a luck box: its icon over its worth in diamonds, with an optional corner mark
 * (e.g. "new").
 */
public class LuckBoxGiftView extends FrameLayout {
    private MImageView mGiftIv;
    private TextView mDiamondTv;
    private ImageView mCorIv;

    public LuckBoxGiftView(Context context) {
        this(context, null);
    }

    public LuckBoxGiftView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuckBoxGiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        mGiftIv = new MImageView(context);
        // The square icon size: 60 dp turned into pixels by Tools.dip2px.
        int size = Tools.dip2px(context, 60);
        content.addView(mGiftIv, new LinearLayout.LayoutParams(size, size));
        mDiamondTv = new TextView(context);
        mDiamondTv.setTextColor(Color.WHITE);
        mDiamondTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        content.addView(mDiamondTv);
        addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mCorIv = new ImageView(context);
        mCorIv.setVisibility(View.GONE);
        // Added after the column, so it is drawn over the column when the two overlap.
        addView(mCorIv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public void setGift(String iconUrl) {
        mGiftIv.setImageUrl(iconUrl);
    }

    /**
     * The text is shown as given; any unit or formatting comes from the caller.
     */
    public void setDiamond(String diamond) {
        mDiamondTv.setText(diamond);
    }

    /**
     * 0 hides the corner mark.
     */
    public void setCor(@DrawableRes int resId) {
        mCorIv.setVisibility(resId == 0 ? View.GONE : View.VISIBLE);
        mCorIv.setImageResource(resId);
    }
}
