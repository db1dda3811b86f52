/*
 * Builds its whole layout in code: a white card with rounded corners holding a title, a body text
 * and a full-width button that only dismisses the dialog. The constructor leaves both texts empty;
 * setStatus fills them, so it should be called before show.
 */
package com.netease.nim.uikit.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

/**
 * Explains a campaign: status 1 the eight-yuan zone, status 2 buy two get one.
 */
public class CampaignExplandDialog extends Dialog {

    private final TextView titleView;
    private final TextView contentView;

    public CampaignExplandDialog(Context context) {
        super(context, R.style.DialogTheme);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        // The same value pads all four sides of the card, and the corner radius below goes through
        // the same conversion.
        int padding = ScreenUtil.dip2px(20);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xffffffff);
        background.setCornerRadius(ScreenUtil.dip2px(10));
        root.setBackground(background);

        titleView = new TextView(context);
        titleView.setTextColor(0xff333333);
        titleView.setTextSize(17);
        root.addView(titleView);

        contentView = new TextView(context);
        contentView.setTextColor(0xff666666);
        contentView.setTextSize(14);
        contentView.setPadding(0, ScreenUtil.dip2px(12), 0, ScreenUtil.dip2px(16));
        root.addView(contentView);

        Button button = new Button(context);
        button.setText(R.string.iknow);
        button.setOnClickListener(v -> dismiss());
        // MATCH_PARENT makes the button span the card's inner width, which is the fixed width set
        // below minus the padding.
        root.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The width is fixed at dip2px(280), while the height wraps whatever the two texts need.
        setContentView(root, new ViewGroup.LayoutParams(ScreenUtil.dip2px(280), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setStatus(int status) {
        // Only 2 selects the buy-two texts. Any other value, whether 1, 0 or negative, falls to
        // the eight-yuan texts.
        if (status == 2) {
            titleView.setText(R.string.msg_code_title_buy_two_give_one);
            contentView.setText(R.string.msg_res_play_tip_d);
        } else {
            titleView.setText(R.string.msg_code_title_eight_yuan_area);
            contentView.setText(R.string.msg_res_play_tip_e);
        }
    }
}
