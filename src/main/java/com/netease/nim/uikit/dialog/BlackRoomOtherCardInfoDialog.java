package com.netease.nim.uikit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.mode.UserTechnicalListBean;

/**
 * Shows, read-only, the skill card another user has on a mic: the game's icon and name, the name
 * in the game, and the server and level. A tap outside closes it.
 */
public class BlackRoomOtherCardInfoDialog extends Dialog {

    private final RoundedImageView iconView;
    private final TextView gameNameView;
    private final TextView nameView;
    private final TextView detailView;

    public BlackRoomOtherCardInfoDialog(Context context) {
        super(context, R.style.DialogTheme);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = ScreenUtil.dip2px(20);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xffffffff);
        background.setCornerRadius(ScreenUtil.dip2px(10));
        root.setBackground(background);

        iconView = new RoundedImageView(context);
        iconView.setOval(true);
        int iconSize = ScreenUtil.dip2px(56);
        root.addView(iconView, new LinearLayout.LayoutParams(iconSize, iconSize));
        gameNameView = addText(root, 17, 0xff333333);
        nameView = addText(root, 15, 0xff333333);
        detailView = addText(root, 13, 0xff999999);

        setContentView(root, new ViewGroup.LayoutParams(ScreenUtil.dip2px(260), ViewGroup.LayoutParams.WRAP_CONTENT));
        setCanceledOnTouchOutside(true);
    }

    public void setData(UserTechnicalListBean bean) {
        if (bean == null) {
            return;
        }
        iconView.setImageUrl(bean.getIcon());
        gameNameView.setText(bean.getGameName());
        nameView.setText(bean.getName());
        StringBuilder detail = new StringBuilder();
        if (!TextUtils.isEmpty(bean.getSvr())) {
            detail.append(bean.getSvr());
        }
        if (!TextUtils.isEmpty(bean.getLevel())) {
            detail.append(detail.length() > 0 ? " | " : "").append(bean.getLevel());
        }
        detailView.setText(detail);
    }

    private TextView addText(LinearLayout root, int sizeSp, int color) {
        TextView text = new TextView(getContext());
        text.setTextSize(sizeSp);
        text.setTextColor(color);
        text.setPadding(0, ScreenUtil.dip2px(8), 0, 0);
        root.addView(text);
        return text;
    }
}
