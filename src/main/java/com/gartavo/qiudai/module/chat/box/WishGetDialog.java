/*
 * Shows a popup with a gift's picture, name and price taken from an EventWishBean. The window is
 * styled in the constructor, before any content exists, and onCreate then inflates the layout,
 * finds the views and fills them from the stored bean. The close icon and the get button both just
 * dismiss the popup.
 */
package com.gartavo.qiudai.module.chat.box;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.EventWishBean;
import com.netease.nim.uikit.GlideApp;
import com.netease.nim.uikit.util.StaticData;

/**
 * 开礼盒弹窗
 */
public class WishGetDialog extends Dialog {

    private ImageView ivClose;
    private ImageView ivIcon;
    private TextView tvName;
    private TextView tvDiamond;
    private Button btnGet;

    private EventWishBean wishBean;

    public WishGetDialog(Context context, EventWishBean wishBean) {
        super(context, R.style.dialog_default_style);
        // requestWindowFeature only works before content is set, and setContentView runs later in
        // onCreate, so the window is styled here in the constructor.
        setDialogTheme();
        // A null bean dismisses right away and leaves the wishBean field unset.
        if(wishBean == null){
            dismiss();
            return;
        }
        this.wishBean = wishBean;
    }

    private void setDialogTheme() {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // ColorDrawable(0) is fully transparent, so only the layout's own background shows, while
        // FLAG_DIM_BEHIND still darkens the screen behind the popup.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        this.getWindow().setWindowAnimations(R.style.NoAnimationDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wish_get);
        // The size is set after setContentView so it applies to the inflated window: full screen
        // width, with the height fitted to the content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        ivClose = findViewById(R.id.ivClose);
        ivIcon = findViewById(R.id.ivIcon);
        tvName = findViewById(R.id.tvName);
        tvDiamond = findViewById(R.id.tvDiamond);
        btnGet = findViewById(R.id.btnGet);

        ivClose.setOnClickListener(view -> dismiss());
        btnGet.setOnClickListener(view -> dismiss());

        // The image path goes through StaticData.formatImageUrl before Glide loads it into the
        // icon.
        GlideApp.with(ivIcon).load(StaticData.formatImageUrl(wishBean.getGift_img())).into(ivIcon);

        tvName.setText(wishBean.getGift_name());
        tvDiamond.setText(wishBean.getGift_price());
    }
}
