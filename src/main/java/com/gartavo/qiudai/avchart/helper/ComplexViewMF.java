/*
 * Supplies the per-item view for the MarqueeFactory base: generateMarqueeItemView builds one fresh
 * row from a single win and keeps no state between calls.
 */
package com.gartavo.qiudai.avchart.helper;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartavo.qiudai.avchart.model.BoxWinBean;
import com.gartavo.qiudai.widget.marqueen.MarqueeFactory;

/**
 * The luck box marquee: one line per win, telling who opened which box and won which gift.
 */
public class ComplexViewMF extends MarqueeFactory<LinearLayout, BoxWinBean> {

    public ComplexViewMF(Context context) {
        super(context);
    }

    @Override
    protected LinearLayout generateMarqueeItemView(BoxWinBean data) {
        // Each call builds a new layout and text view showing one white 12sp line, ellipsized at
        // its end so long names never wrap the marquee.
        LinearLayout layout = new LinearLayout(mContext);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        TextView textView = new TextView(mContext);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // E.g. nick "A", box "B" and gift "C" give "A 在B开出 C"; a null field prints as "null"
        // through string concatenation.
        textView.setText(data.getNickName() + " 在" + data.getBoxName() + "开出 " + data.getGiftName());
        layout.addView(textView);
        return layout;
    }
}
