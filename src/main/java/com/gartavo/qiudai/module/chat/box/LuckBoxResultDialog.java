/*
 * Shows the gifts won from a box draw in a grid, flagging each one whose gift id is in
 * LuckBoxCache.bigPrizeId as a big prize. One button either asks for another draw or just closes,
 * chosen by showRetry. showRetry sets both the button label and whether a click calls
 * RetryCallBack, and setShowRetry can change it before or after onCreate. Grid height and column
 * count follow the number of gifts.
 */
package com.gartavo.qiudai.module.chat.box;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.BoxGiftBean;
import com.werb.library.MoreAdapter;

import java.util.List;

class LuckBoxResultDialog extends Dialog {
    private List<BoxGiftBean> gifts;
    private boolean showRetry;
    private RecyclerView rvResult;
    private Button btnRetry;
    private ImageView ivClose;
    private MoreAdapter mAdapter;
    private RetryCallBack retryCallBack;

    private RelativeLayout rlResult;


    public LuckBoxResultDialog(Context context, List<BoxGiftBean> gifts, boolean showRetry) {
        super(context, R.style.dialog_default_style);
        setDialogTheme();
        this.gifts = gifts;
        this.showRetry = showRetry;
    }

    private void setDialogTheme() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);//除去系统默认的Title
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);//设置背景变暗
        getWindow().setWindowAnimations(R.style.NoAnimationDialog);

    }

    /**
     * Before onCreate btnRetry is still null, so only the flag is stored and onCreate labels the
     * button from it later; after onCreate the label changes at once.
     */
    public void setShowRetry(boolean showRetry) {
        this.showRetry = showRetry;
        if (btnRetry != null){
            if (showRetry){
                btnRetry.setText("再来一次");
            }else {
                btnRetry.setText("我知道了");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_result_luck_box_one);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        rvResult = findViewById(R.id.rvResult);
        btnRetry = findViewById(R.id.btnRetry);
        ivClose = findViewById(R.id.ivClose);

        ivClose.setOnClickListener(v -> {
            dismiss();
        });

        if (showRetry) {
            btnRetry.setText("再来一次");
        } else {
            btnRetry.setText("我知道了");
        }

        btnRetry.setOnClickListener(v -> {
            // The retry callback runs only when retry is shown and a callback is set; the dialog
            // closes on every click either way.
            if (retryCallBack != null && showRetry) {
                retryCallBack.retry();
            }
            dismiss();
        });

        if (gifts.size() > 0) {
            for (int i = 0; i < gifts.size(); i++) {
                // Only sets the flag and never clears it, so a bean that is already flagged stays
                // flagged.
                if (LuckBoxCache.bigPrizeId.contains(gifts.get(i).getGiftId())) {  //大奖礼物
                    gifts.get(i).setIsBig(1);
                }
            }
        }

        //根据礼物数重置列表高度
        if (gifts.size() < 3) {
            // Fewer than 3 gifts fit one row, so the list shrinks to 160dp with a 20dp top margin;
            // the cast requires rvResult's parent to be a RelativeLayout. Lists of 3 to 6 gifts
            // keep the layout's own height.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rvResult.getLayoutParams();
            layoutParams.height = dp2px(160);
            layoutParams.topMargin = dp2px(20);
            rvResult.setLayoutParams(layoutParams);
        }else if (gifts.size()>6){
            // More than 6 gifts cap the list at 352dp, and the extra rows scroll.
            ViewGroup.LayoutParams layoutParams = rvResult.getLayoutParams();
            layoutParams.height = dp2px(352);
            rvResult.setLayoutParams(layoutParams);
        }

        mAdapter = new MoreAdapter();
        // Columns equal the gift count up to 3: 1 gift gives 1 column, 2 give 2, 5 give 3, so
        // small results are not left-aligned in a wide grid.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), Math.min(gifts.size(), 3));
        rvResult.setLayoutManager(layoutManager);

        mAdapter.register(LuckBoxResultViewHolder.class, null, null);
        mAdapter.attachTo(rvResult);
        mAdapter.loadData(gifts);
    }

    /**
     * Converts dp to pixels with the display density, truncating: 160dp at density 2.0 gives
     * 320px, and at 1.5 gives 240px.
     */
    private int dp2px(int dp){
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dp,getContext().getResources().getDisplayMetrics());
    }

    public interface RetryCallBack {
        void retry();
    }

    public void setRetryCallBack(RetryCallBack retryCallBack) {
        this.retryCallBack = retryCallBack;
    }
}
