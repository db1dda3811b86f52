/*
 * Shows a user's number in one of three styles: a plain "ID:" label, or a two-part beauty-number
 * badge in a super or an ordinary variant chosen by VIP level. XML attributes set the plain
 * label's color and the text sizes of the badge's two parts when the view is built. setUserNo
 * picks the style. setNormal, setSuper and setOrdinary each set the visibility, background and
 * text of the shown views, so they can be called again in any order.
 */
package com.netease.nim.uikit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.netease.nim.uikit.R;

public class UserNoView extends LinearLayout {
    private LinearLayout llRoot;
    private TextView tvNormal;
    private TextView tvBeautLeft;
    private TextView tvBeautNo;

    /**
     * This is the only constructor, so attrs always feed the styled attributes read in init.
     */
    public UserNoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_beaut_no, this);
        llRoot = findViewById(R.id.llRoot);
        tvNormal = findViewById(R.id.tvNormal);
        tvBeautLeft = findViewById(R.id.tvBeautLeft);
        tvBeautNo = findViewById(R.id.tvBeautNo);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UserNoView);
        // The plain label's color, size and appearance change only when the content-color
        // attribute is present; otherwise the layout's own styling stays.
        if (typedArray.hasValue(R.styleable.UserNoView_unv_content_color)) {
            int contentColor = typedArray.getColor(R.styleable.UserNoView_unv_content_color, Color.parseColor("#FFFFFF"));
            tvNormal.setTextColor(contentColor);
            tvNormal.setTextSize(11);
            tvNormal.setTextAppearance(getContext(), R.style.TabLayoutTextStyle2);
        }
        // Both sizes are read in pixels, defaulting to 12sp and 14sp converted to pixels. They are
        // converted back to sp later because setTextSize without a unit expects sp.
        float leftSize = typedArray.getDimensionPixelSize(R.styleable.UserNoView_unv_left_size, sp2px(12));
        float rightSize = typedArray.getDimensionPixelSize(R.styleable.UserNoView_unv_right_size, sp2px(14));
        typedArray.recycle();
        tvBeautLeft.setTextSize(px2sp(leftSize));
        tvBeautNo.setTextSize(px2sp(rightSize));
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest whole sp; with scaledDensity 3.0, 36px
     * gives 12.5, which becomes 12sp.
     */
    private int px2sp(float pxVal) {
        final float fontScale = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxVal / fontScale + 0.5f);
    }

    /**
     * This is the inverse of px2sp with the same rounding; with scaledDensity 3.0, 12sp gives
     * 36.5, which becomes 36px.
     */
    private int sp2px(float spVal) {
        final float fontScale = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (spVal * fontScale + 0.5f);
    }

    public void setUserNo(String vipLevel, String beautyId, String ordinaryId) {
        setUserNo(vipLevel, beautyId, ordinaryId, false);
    }

    /**
     * An empty vipLevel or beautyId falls back to the plain ordinaryId label. Otherwise vipLevel
     * "1" selects the super badge and any other value the ordinary badge; for example, ("2",
     * "8888", "123") shows the ordinary badge with 8888.
     */
    public void setUserNo(String vipLevel, String beautyId, String ordinaryId, boolean hasBorder) {
        if (TextUtils.isEmpty(vipLevel) || TextUtils.isEmpty(beautyId)) {
            setNormal(ordinaryId, hasBorder);
        } else {
            if ("1".equals(vipLevel)) {
                setSuper(beautyId);
            } else {
                setOrdinary(beautyId);
            }
        }
    }

    public void setNormal(String ordinaryId, boolean hasBorder) {
        // When hasBorder is false, passing resource 0 clears any badge background left by setSuper
        // or setOrdinary.
        llRoot.setBackgroundResource(hasBorder ? R.drawable.bg_normal_no : 0);
        tvNormal.setVisibility(View.VISIBLE);
        tvBeautLeft.setVisibility(View.GONE);
        tvBeautNo.setVisibility(View.GONE);
        tvNormal.setText("ID:" + ordinaryId);
    }

    public void setSuper(String num) {
        llRoot.setBackgroundResource(R.drawable.bg_super_no);
        tvNormal.setVisibility(View.GONE);
        tvBeautLeft.setVisibility(View.VISIBLE);
        tvBeautNo.setVisibility(View.VISIBLE);
        // The hidden plain label is emptied so no old ID lingers if it is shown again.
        tvNormal.setText("");
        tvBeautLeft.setText(getContext().getString(R.string.msg_res_no_super));
        tvBeautLeft.setBackgroundResource(R.mipmap.bg_super_no_left);
        tvBeautLeft.setTextColor(ContextCompat.getColor(getContext(), R.color.color_super_no_left));
        tvBeautNo.setText(num);
        tvBeautNo.setTextColor(ContextCompat.getColor(getContext(), R.color.color_super_no_text));
    }

    public void setOrdinary(String num) {
        // This mirrors setSuper; only the background, left label text and colors differ.
        llRoot.setBackgroundResource(R.drawable.bg_ordinary_no);
        tvNormal.setVisibility(View.GONE);
        tvBeautLeft.setVisibility(View.VISIBLE);
        tvBeautNo.setVisibility(View.VISIBLE);
        tvNormal.setText("");
        tvBeautLeft.setText(getContext().getString(R.string.msg_res_no_ordinary));
        tvBeautLeft.setBackgroundResource(R.mipmap.bg_ordinary_no_left);
        tvBeautLeft.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ordinary_no_left));
        tvBeautNo.setText(num);
        tvBeautNo.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ordinary_no_text));
    }
}
