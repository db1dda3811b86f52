/*
 * Shows the coupon just redeemed, filling labelled text views from a CouponBean.ListBean. All view
 * text is built in onCreate, on first show, from the bean given to the constructor. A null bean
 * leaves every view as the layout defines it. Coupon type, discount type, goods or category type
 * and time type each decide which localized strings are joined with the bean's numbers and names.
 */
package com.gartavo.qiudai.module.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.module.bean.CouponBean;
import com.gartavo.qiudai.module.extend.NumberUtils;
import com.netease.nim.uikit.DemoCache;

public class ExchangeCouponSuccessDialog extends AppCompatDialog {

    private TextView tvContent1;
    private TextView tvContent2;
    private TextView tvLimit;
    private TextView tvName;
    private TextView tvGoodsType;
    private TextView tvEndTime;
    private TextView tvTip;

    /**
     * Set once in the constructor and read only in onCreate, so changes to the bean after the
     * first show do not reach the views.
     */
    private CouponBean.ListBean result;

    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            ExchangeCouponSuccessDialog.this.dismiss();
        }
    };

    public ExchangeCouponSuccessDialog(Context context, CouponBean.ListBean result) {
        super(context);
        this.result = result;
        setDialogTheme();
    }

    private void setDialogTheme() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置背景透明
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_coupon_exchange_success);

        tvContent1 = findViewById(R.id.tvContent1);
        tvContent2 = findViewById(R.id.tvContent2);
        tvLimit = findViewById(R.id.tvLimit);
        tvName = findViewById(R.id.tvName);
        tvGoodsType = findViewById(R.id.tvGoodsType);
        tvEndTime = findViewById(R.id.tvEndTime);
        tvTip = findViewById(R.id.tvTip);

        if(result!=null) {
            tvName.setText(result.getName());
            // The limit line depends on coupon type. Type 1 uses a fixed string. Types 2 and 3
            // wrap the discount limit between two strings: type 2 with discount type 2 uses the
            // d/e pair, and every other case uses the b/c pair. Any other coupon type clears the
            // line.
            if(result.getCouponType()==1){
                tvLimit.setText(DemoCache.getContext().getString(R.string.msg_code_coupon_a));
            }else if(result.getCouponType()==2){
                if(result.getDiscountType()==1){
                    tvLimit.setText(DemoCache.getContext().getString(R.string.msg_code_coupon_b) + result.getDiscountLimit() + DemoCache.getContext().getString(R.string.msg_code_coupon_c));
                }else if(result.getDiscountType()==2){
                    tvLimit.setText(DemoCache.getContext().getString(R.string.msg_code_coupon_d) + result.getDiscountLimit() + DemoCache.getContext().getString(R.string.msg_code_coupon_e));
                }else{
                    tvLimit.setText(DemoCache.getContext().getString(R.string.msg_code_coupon_b) + result.getDiscountLimit() + DemoCache.getContext().getString(R.string.msg_code_coupon_c));
                }
            }else if(result.getCouponType()==3){
                tvLimit.setText(DemoCache.getContext().getString(R.string.msg_code_coupon_b) + result.getDiscountLimit() + DemoCache.getContext().getString(R.string.msg_code_coupon_c));
            }else{
                tvLimit.setText("");
            }


            // Discount type decides how the amount is split across the two content views and their
            // text sizes. Type 1 puts the currency sign in the first view and the amount, larger,
            // in the second. Type 2 writes the limit and amount as one sentence in the first and
            // blanks the second. Type 3 puts the amount first and a suffix string second. Any
            // other value blanks both and keeps the layout's sizes.
            switch (result.getDiscountType()){
                case 1:
                    tvContent1.setTextSize(16);
                    tvContent2.setTextSize(25);
                    tvContent1.setText("￥");
                    tvContent2.setText(NumberUtils.cutZero(String.valueOf(result.getDiscountSub())));
                    break;
                case 2:
                    tvContent1.setTextSize(21);
                    tvContent2.setTextSize(13);
                    tvContent1.setText(DemoCache.getContext().getString(R.string.msg_code_coupon_f) + result.getDiscountLimit() + DemoCache.getContext().getString(R.string.msg_code_coupon_g) + NumberUtils.cutZero(String.valueOf(result.getDiscountSub())));
                    tvContent2.setText("");
                    break;
                case 3:
                    tvContent1.setTextSize(25);
                    tvContent2.setTextSize(16);
                    tvContent1.setText(NumberUtils.cutZero(String.valueOf(result.getDiscountSub())));
                    tvContent2.setText(DemoCache.getContext().getString(R.string.msg_code_coupon_h));
                    break;
                default:
                    tvContent1.setText("");
                    tvContent2.setText("");
                    break;
            }

            // A named good takes precedence over the category: the name is shown, followed by the
            // gift text unless goods type is 1.
            if(!TextUtils.isEmpty(result.getGoodName())){
                String prefix = "";
                if(result.getGoodsType()!=1){
                    prefix = DemoCache.getContext().getString(R.string.msg_code_coupon_gift_text);
                }
                tvGoodsType.setText(DemoCache.getContext().getString(R.string.msg_code_coupon_i) + result.getGoodName() + prefix + DemoCache.getContext().getString(R.string.msg_code_coupon_j));
            }else{
                String prefix = "";
                // Without a good name the category sets the wording: 1 gives game orders, 0 gives
                // all order types, and any other value gives the fun-order string.
                if(result.getCategoryType()==1){
                    prefix = DemoCache.getContext().getString(R.string.msg_code_text_game_order);
                }else if(result.getCategoryType()==0) {
                    prefix = DemoCache.getContext().getString(R.string.msg_code_text_all_type_order);
                }else{
                    prefix = DemoCache.getContext().getString(R.string.msg_code_text_fun_order);
                }
                tvGoodsType.setText(DemoCache.getContext().getString(R.string.msg_code_coupon_i) + prefix + DemoCache.getContext().getString(R.string.msg_code_coupon_j));
            }

            // Time types 2 and 3 both show the end time in the yyyy-MM-dd HH:mm:ss format after
            // the same prefix. Type 1 shows a fixed string, and any other value leaves the
            // layout's text.
            switch (result.getTimeType()){
                case 1:
                    tvEndTime.setText(DemoCache.getContext().getString(R.string.msg_code_coupon_m));
                    break;
                case 2:
                    tvEndTime.setText(DemoCache.getContext().getString(R.string.msg_code_coupon_n) + Tools.fomatDate(result.getValidEtime(), "yyyy-MM-dd HH:mm:ss"));
                    break;
                case 3:
                    tvEndTime.setText(DemoCache.getContext().getString(R.string.msg_code_coupon_n) + Tools.fomatDate(result.getValidEtime(), "yyyy-MM-dd HH:mm:ss"));
                    break;
            }

            // The tip repeats the coupon name between two fixed strings.
            tvTip.setText(DemoCache.getContext().getString(R.string.msg_code_coupon_o) + result.getName() + DemoCache.getContext().getString(R.string.msg_code_coupon_p));
        }
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
