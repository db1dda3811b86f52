/*
 * Shows a newly earned medal's picture, name and description in a dimmed, untitled dialog. It
 * closes on its close icon or three seconds after being shown. Callers pass the medal fields
 * through setData, which must come before the first show, because onCreate, run then, copies them
 * into the views and loads the image with Glide. show posts the dismiss runnable on the handler
 * and dismiss removes it, so closing early cancels the timer.
 */
package com.gartavo.qiudai.module.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.GlideApp;
import com.netease.nim.uikit.util.StaticData;

public class MedalGetShowDialog extends Dialog  {
    private ImageView ivClose;
    private ImageView ivPic;
    private TextView tvName;
    private TextView tvDes;

    private String name;
    private String staticPicLuxury;
    private String introduction;

    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            MedalGetShowDialog.this.dismiss();
        }
    };


    public MedalGetShowDialog(Context context) {
        super(context, R.style.dialog_default_style);
        setDialogTheme();
    }

    private void setDialogTheme(){
        //无标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置背景透明
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_medal_get_show);
        ivClose = findViewById(R.id.ivClose);
        ivPic = findViewById(R.id.ivPic);
        tvName = findViewById(R.id.tvName);
        tvDes = findViewById(R.id.tvDes);

        ivClose.setOnClickListener(view -> {
            dismiss();
        });

        // The stored picture path goes through StaticData.formatImageUrl before Glide loads it.
        GlideApp.with(ivPic).load(StaticData.formatImageUrl(staticPicLuxury)).into(ivPic);
        tvName.setText(name);
        tvDes.setText(introduction);
    }

    /**
     * Only stores the values; calling it after the dialog was first shown does not update the
     * views.
     */
    public void setData(String name, String staticPicLuxury, String introduction){
        this.name = name;
        this.staticPicLuxury = staticPicLuxury;
        this.introduction = introduction;
    }

    @Override
    public void show() {
        super.show();
        //3s自动消失
        handler.postDelayed(runnable, 3000);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        handler.removeCallbacks(runnable);
    }
}
