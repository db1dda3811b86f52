/*
 * Shows a centered, full-width dialog with a swipeable pager of medal detail cards, one page per
 * medal in the list given to setData, starting at the given index. setData has to be called before
 * the view is bound, and bindView closes the dialog at once if the list is null or empty. Each
 * card loads the medal image, in grayscale when it is not earned, picks its description text and
 * sets up one button. Depending on the medal's state, the button either toggles wearing through
 * updateDressStatus or opens the medal's acquisition page. The button's current label decides
 * which action a tap takes, so a successful toggle relabels it and posts a refresh event after a
 * short delay.
 */
package com.gartavo.qiudai.module.medal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.activity.H5CommonActivity;
import com.gartavo.qiudai.module.bean.MedalBean;
import com.gartavo.qiudai.module.event.MedalRefreshEvent;
import com.gartavo.qiudai.module.widget.GrayscaleTransformation;
import com.gartavo.qiudai.module.widget.MedalRotationPageTransformer;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.GlideApp;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.StaticData;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 勋章展示弹窗
 */

public class MedalShowDialog extends BaseBottomDialog {
    private ViewPager vpMedal;
    private List<MedalBean> mData;
    /**
     * Filled by bindView in the same order as mData, so page i shows mData.get(i); the adapter
     * reads this same list.
     */
    private List<View> mViews = new ArrayList<>();

    /**
     * Passed to setCurrentItem after the adapter is set; no range check is done here.
     */
    private int position = 0;//初始显示的页

    /**
     * Keeps the caller's list reference as is and returns this so the call can be chained before
     * showing the dialog.
     */
    public MedalShowDialog setData(int position, List<MedalBean> data) {
        this.position = position;
        this.mData = data;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.dialogStyle);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are set in onStart because the dialog and its window exist only by
        // then.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = getDimAmount(); //设置灰度
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // A positive getHeight() is taken as a fixed height in pixels; zero or less falls back to
        // wrapping the content.
        if (getHeight() > 0) {
            lp.height = getHeight();
        } else {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    @Override
    public float getDimAmount() {
        return 0.8f;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_medal_show;
    }

    @Override
    public void bindView(View view) {
        // With nothing to page through, the dialog closes before any view lookup or adapter setup.
        if (mData == null || mData.size() == 0) {
            dismiss();
            return;
        }
        vpMedal = view.findViewById(R.id.vpMedal);

        vpMedal.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int iPosition) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        for (int i = 0; i < mData.size(); i++) {

            // Inflated without a parent, because the pager adds each page itself in
            // instantiateItem.
            View view1 = LayoutInflater.from(getContext()).inflate(R.layout.dialog_medal_detail_show, null);
            TextView tvTitle = view1.findViewById(R.id.tvTitle);
            TextView tvContent = view1.findViewById(R.id.tvContent);
            TextView tvWearDetail = view1.findViewById(R.id.tvWearDetail);
            ImageView ivMedal = view1.findViewById(R.id.ivMedal);
            ImageView ivClose = view1.findViewById(R.id.ivClose);
            Button btnWear = view1.findViewById(R.id.btnWear);

            ivClose.setOnClickListener(v -> dismiss());

            MedalBean medalBean = mData.get(i);
            // Counts as earned if status is 1 or the count is positive, e.g. status 0 with count 2
            // still shows the full-color image.
            if (medalBean.getStatus() == 1 || medalBean.getMedalCount() > 0) {
                //已获得
                GlideApp.with(ivMedal)
                        .load(StaticData.formatImageUrl(medalBean.getStaticPicLuxury()))
                        .into(ivMedal);
            } else {
                //设置未获得
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .transform(new GrayscaleTransformation());
                // Unearned medals get a grayscale transform, with disk caching turned off for this
                // load.
                GlideApp.with(ivMedal)
                        .load(StaticData.formatImageUrl(medalBean.getStaticPicLuxury()))
                        .apply(options)
                        .into(ivMedal);
            }

            tvTitle.setText("" + medalBean.getName());

            // Type style "1" shows the introduction and any other value shows the task
            // description; null or empty text becomes "".
            if ("1".equals(medalBean.getTypeStyle())) {
                tvContent.setText(TextUtils.isEmpty(medalBean.getIntroduction()) ? "" : medalBean.getIntroduction());
            } else {
                tvContent.setText(TextUtils.isEmpty(medalBean.getTaskDesc()) ? "" : medalBean.getTaskDesc());
            }

            // The wear button appears only for the current user's own medal with status 1; a
            // positive count alone colors the image but does not show it.
            if (medalBean.getStatus() == 1 && medalBean.isMe()) {
                //已获得 显示穿戴
                btnWear.setVisibility(View.VISIBLE);
                // Dress status 1 means the medal is worn, so the label becomes title_h, which the
                // click handler maps to taking it off ("0").
                if (medalBean.getDressStatus() == 1) {
                    btnWear.setText(getString(R.string.msg_res_medal_title_h));
                } else {
                    btnWear.setText(getString(R.string.msg_res_medal_title_i));
                }


                // Without an expiry time only the creation time is formatted; otherwise both times
                // go into the longer string.
                if (TextUtils.isEmpty(medalBean.getExpireTime())) {
                    tvWearDetail.setText(getString(R.string.msg_res_medal_title_jj, medalBean.getCreateTime()));
                } else {
                    tvWearDetail.setText(getString(R.string.msg_res_medal_title_j, medalBean.getCreateTime(), medalBean.getExpireTime()));
                }

            } else {
                //未获得 有链接时显示前往获得
                tvWearDetail.setText("");
                // This branch covers medals that are not earned or not the user's own; the button
                // shows only when there is a link.
                if (!TextUtils.isEmpty(medalBean.getGetUrl())) {
                    btnWear.setVisibility(View.VISIBLE);
                    btnWear.setText(getString(R.string.msg_res_medal_title_k));

                } else {
                    btnWear.setText("");
                    // INVISIBLE rather than GONE keeps the button's space in the layout.
                    btnWear.setVisibility(View.INVISIBLE);
                }
            }

            // The action is chosen by comparing the label with the current string resources. After
            // a successful toggle relabels the button, the next tap does the opposite. Any other
            // label leads to the link branch.
            btnWear.setOnClickListener(v -> {
                String title = btnWear.getText().toString();
                if (getString(R.string.msg_res_medal_title_h).equals(title)) {
                    //摘下
                    updateDressStatus("0", medalBean.getMedalId(), btnWear);
                } else if (getString(R.string.msg_res_medal_title_i).equals(title)) {
                    //穿戴
                    updateDressStatus("1", medalBean.getMedalId(), btnWear);
                } else {
                    //跳转h5
                    if (!TextUtils.isEmpty(medalBean.getGetUrl())) {
                        Intent intent = new Intent(getContext(), H5CommonActivity.class);
                        // Links starting with "http" are used as is; others are joined to H5_HEAD
                        // with a "/", e.g. "medal/get" becomes H5_HEAD + "/medal/get".
                        intent.putExtra("url", medalBean.getGetUrl().startsWith("http") ? medalBean.getGetUrl() : StaticData.H5_HEAD + "/" + medalBean.getGetUrl());
                        intent.putExtra("title", medalBean.getName());
                        startActivity(intent);
                    }
                    // The dialog closes whether or not a link was present.
                    dismiss();
                }
            });
            mViews.add(view1);
        }


        vpMedal.setAdapter(new MyPagerAdapter(mViews));
        // Keeps up to three pages on each side of the current one attached, so the prebuilt views
        // are not removed while swiping nearby.
        vpMedal.setOffscreenPageLimit(3);//设置三页
        vpMedal.setPageMargin(0);

        vpMedal.setCurrentItem(position);
        // Set after the start page is chosen; true draws the pages in reverse order for the
        // rotation effect.
        vpMedal.setPageTransformer(true, new MedalRotationPageTransformer());
    }

    /**
     * dressStatus "0" takes the medal off and "1" wears it; btnWear is the page's own button,
     * relabelled on success.
     */
    private void updateDressStatus(String dressStatus, String medalId, Button btnWear) {
        RequestClient.updateDressStatus(dressStatus, medalId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Uses the app-wide context, so the toast does not depend on the dialog still
                // being attached.
                Toast.makeText(DemoCache.getContext(), DemoCache.getContext().getString(R.string.msg_code_network_error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                // The label and the event change only when the call succeeded and the dialog is
                // still visible; otherwise the response's message is shown.
                if (stResponse.isSuccess() && isVisible()) {
                    if ("0".equals(dressStatus)) {
                        btnWear.setText(getString(R.string.msg_res_medal_title_i));
                    } else {
                        btnWear.setText(getString(R.string.msg_res_medal_title_h));
                    }
                    //通知刷新勋章
                    new Handler().postDelayed(() -> EventBus.getDefault().post(new MedalRefreshEvent()), 300);
                    // Message l confirms taking off and m confirms wearing, matching the status
                    // just sent.
                    Toast.makeText(DemoCache.getContext(), "0".equals(dressStatus) ? getString(R.string.msg_res_medal_title_l) : getString(R.string.msg_res_medal_title_m), Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(DemoCache.getContext(), stResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });


    }


    /**
     * Serves the prebuilt page views; each view doubles as its page's key object.
     */
    private class MyPagerAdapter extends PagerAdapter {
        private List<View> viewList;

        public MyPagerAdapter(List<View> viewList) {
            this.viewList = viewList;
        }

        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Identity comparison works because instantiateItem returns the view itself.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view stays in the list, so it can be added again when the page returns.
            container.removeView(viewList.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(viewList.get(position));
            return viewList.get(position);
        }
    }

}
