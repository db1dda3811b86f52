/*
 * Pops up a dimmed, untitled dialog that lists awarded prizes in a grid below a line of text, and
 * closes three seconds after show or when the close icon is tapped. The constructor only stores
 * the prize list and text. onCreate, run on first show, turns each prize map into an ActsAwardBean
 * and loads the beans into a MoreAdapter attached to the RecyclerView. show schedules the shared
 * runnable on the handler and dismiss removes it, so a manual close leaves no timer pending.
 */
package com.gartavo.qiudai.module.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.module.bean.ActsAwardBean;
import com.werb.library.MoreAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActsAwardDialog extends AppCompatDialog {
    private ImageView ivClose;
    private RecyclerView rvAward;
    private TextView tvContent;
    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            ActsAwardDialog.this.dismiss();
        }
    };
    private MoreAdapter mAdapter;
    private String awardTxt;
    private ArrayList prizeList;

    public ActsAwardDialog(Context context, ArrayList prizeList, String awardTxt) {
        super(context);
        setDialogTheme();
        this.prizeList = prizeList;
        this.awardTxt = awardTxt;
    }

    /**
     * Runs from the constructor because requesting the no-title feature is only allowed before
     * setContentView, which happens in onCreate.
     */
    private void setDialogTheme() {
        //无标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置背景透明
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_acts_award);
        rvAward = findViewById(R.id.rvAward);
        tvContent = findViewById(R.id.tvContent);
        ivClose = findViewById(R.id.ivClose);
        ivClose.setOnClickListener(view -> {
            dismiss();
        });


        tvContent.setText(awardTxt);
        // The column count is the prize count capped at four: two prizes give two columns, and six
        // prizes give four columns over two rows.
        GridLayoutManager gm = new GridLayoutManager(getContext(), prizeList.size() < 4 ? prizeList.size() : 4);
        rvAward.setLayoutManager(gm);
        mAdapter = new MoreAdapter();
        mAdapter.register(ActsAwardViewHolder.class, null, null);
        mAdapter.attachTo(rvAward);


        List<ActsAwardBean> beans = new ArrayList<>();
        for (int i = 0; i < prizeList.size(); i++
        ) {
            // Each entry must be a HashMap. Missing keys fall back to 0 or an empty string, and
            // "number" must hold an Integer for the cast to succeed.
            HashMap<String, Object> map = (HashMap<String, Object>) prizeList.get(i);
            int number = map.containsKey("number") ? (int) map.get("number") : 0;
            String img = map.containsKey("img") ? (String) map.get("img") : "";
            String name = map.containsKey("name") ? (String) map.get("name") : "";
            // The last flag is true only when more than one prize is shown.
            beans.add(new ActsAwardBean(number, img, name, prizeList.size() > 1 ? true : false));
        }
        mAdapter.removeAllData();
        mAdapter.loadData(beans);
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
