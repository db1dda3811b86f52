/*
 * Puts a small draggable panel over the LiveActivity window and shows one or two pages in a
 * ViewPager inside it. The panel is inflated and added to the WindowManager by the constructor but
 * stays hidden until showFloat is called. setUpView copies RoomYearBean data into a rank page and
 * a gift-task page, rebuilds the pager, and starts a 6-second timer that flips between the two
 * pages. Touch drags move the window, and taps on a page are passed to YearActClickListener. Once
 * destoryFloat has run, view is null and the other public methods do nothing.
 */
package com.gartavo.qiudai.avchart.helper;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.module.bean.RoomYearBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.GlideApp;
import com.netease.nim.uikit.util.DensityUtils;
import com.netease.nim.uikit.util.StaticData;

import java.util.ArrayList;
import java.util.List;

public class LiveYearActTouchControl {

    /**
     * Gets 1 when the rank page is tapped and 2 when the task page is tapped; while it is null,
     * taps are ignored.
     */
    public YearActClickListener clickListener;
    private View view;
    private Context mContext;
    private WindowManager windowManager;
    private ConstraintLayout clRoot;
    /**
     * The touch listener changes x and y on this same object and then applies them with
     * updateViewLayout.
     */
    private WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
    /**
     * Becomes true once a move step covers 5 or more pixels, and is cleared on ACTION_UP.
     */
    private boolean isFloatWindowMove = false;

    private ImageView ivClose;
    private ImageView ivDot1;
    private ImageView ivDot2;
    private ViewPager vpYearAct;
    private View vBg;

    private TextView tvHour, tvDay, tvAll, tvGuild;
    private View rankView;

    private ImageView ivGift1, ivGift2;
    private TextView tvNum1, tvNum2;
    private View dayView;

    private List<View> mViews = new ArrayList<>();
    /**
     * Set by setUpView. It decides whether the task page is added, whether the dots show, and
     * whether auto-paging runs.
     */
    private boolean isShowGift = true;

    /**
     * The current page index. Both the timer and the page-change listener write it, so auto-paging
     * carries on from whatever page the user swiped to.
     */
    private int flagIndex = 0;
    private Handler handler = new Handler();
    /**
     * Flips flagIndex 0→1→0 and re-posts itself every 6000 ms while isShowGift holds. It assumes
     * two pages, which initVp guarantees by posting it only when isShowGift is true.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // view is null after destoryFloat, so a pending tick does not touch a removed panel.
            if(view==null)return;
            if (flagIndex == 1) {
                flagIndex = 0;
            } else {
                flagIndex = 1;
            }
            vpYearAct.setCurrentItem(flagIndex);
            if (isShowGift) {
                handler.postDelayed(this, 6000);
            }
        }
    };

    /**
     * context must be a LiveActivity, because showActView casts it to reach the inflater and
     * window token.
     */
    public LiveYearActTouchControl(Context context) {
        mContext = context;
        showActView();
    }

    /**
     * A null bean leaves the texts and isShowGift as they were, but the pager is still rebuilt.
     */
    public void setUpView(RoomYearBean bean) {
        if(view==null)return;
        if (bean != null) {
            if (bean.getRoomPool() != null) {
                // A rank of 0 shows "--". Any other value is put into msg_res_year_rank_no, so a
                // value of 5 is formatted with "5".
                if (tvHour != null)
                    tvHour.setText(bean.getRoomPool() == null ? "--" : (bean.getRoomPool().getHour() == 0 ? "--" : DemoCache.getContext().getString(R.string.msg_res_year_rank_no, "" + bean.getRoomPool().getHour())));
                if (tvDay != null)
                    tvDay.setText(bean.getRoomPool() == null ? "--" : (bean.getRoomPool().getDay() == 0 ? "--" : DemoCache.getContext().getString(R.string.msg_res_year_rank_no, "" + bean.getRoomPool().getDay())));
                if (tvAll != null)
                    tvAll.setText(bean.getRoomPool() == null ? "--" : (bean.getRoomPool().getTop() == 0 ? "--" : DemoCache.getContext().getString(R.string.msg_res_year_rank_no, "" + bean.getRoomPool().getTop())));
                if (tvGuild != null)
                    tvGuild.setText(bean.getRoomPool() == null ? "--" : (bean.getRoomPool().getSociaty() == 0 ? "--" : DemoCache.getContext().getString(R.string.msg_res_year_rank_no, "" + bean.getRoomPool().getSociaty())));
            }
            // Only the first two task entries are shown. The counts read "complete/activity", for
            // example 3 and 10 give "3/10".
            if (bean.getTaskList() != null && bean.getTaskList().size() > 0) {
                isShowGift = true;
                if (ivGift1 != null)
                    GlideApp.with(ivGift1).load(StaticData.formatImageUrl(bean.getTaskList().get(0).getGiftPic())).into(ivGift1);
                if (tvNum1 != null)
                    tvNum1.setText((bean.getTaskList().get(0).getCompleteCount()) + "/" + bean.getTaskList().get(0).getActivityCount());

                // With a single task, the second gift slot keeps whatever it showed before.
                if (bean.getTaskList().size() > 1) {
                    if (ivGift2 != null)
                        GlideApp.with(ivGift2).load(StaticData.formatImageUrl(bean.getTaskList().get(1).getGiftPic())).into(ivGift2);
                    if (tvNum2 != null)
                        tvNum2.setText((bean.getTaskList().get(1).getCompleteCount()) + "/" + bean.getTaskList().get(1).getActivityCount());
                }
            } else {
                isShowGift = false;
            }
        }
        // Runs for every call, so the page list, dots and timer always match the latest
        // isShowGift.
        initVp();
    }

    public void showFloat() {
        if(view==null)return;
        clRoot.setVisibility(View.VISIBLE);
    }

    public void hideFloat() {
        if(view==null)return;
        clRoot.setVisibility(View.GONE);
    }

    /**
     * Removes the timer first so no later tick runs against the panel. Nulling view makes a second
     * call, and the other methods, no-ops.
     */
    public void destoryFloat() {
        handler.removeCallbacks(runnable);
        if (windowManager != null && view != null) {
            clRoot.setVisibility(View.GONE);
            windowManager.removeViewImmediate(view);
            view = null;
        }
    }

    /**
     * The panel counts as showing only while it is attached and its root is not GONE.
     */
    public boolean isShowing() {
        if (view == null || clRoot == null || clRoot.getVisibility() == View.GONE) return false;
        return true;
    }

    public void setYearActClickListener(YearActClickListener yearActClickListener) {
        clickListener = yearActClickListener;
    }

    public interface YearActClickListener {
        void onClick(int type);
    }

    /**
     * Inflates the window content, adds it to the WindowManager, and inflates the two page views
     * that initVp later reuses.
     */
    private void showActView() {
        windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        view = ((LiveActivity) mContext).getLayoutInflater().inflate(R.layout.live_act_year, null);

        clRoot = view.findViewById(R.id.clRoot);
        vBg = view.findViewById(R.id.vBg);
        ivClose = view.findViewById(R.id.ivClose);
        vpYearAct = view.findViewById(R.id.vpYearAct);
        ivDot1 = view.findViewById(R.id.ivDot1);
        ivDot2 = view.findViewById(R.id.ivDot2);

        // Stays hidden until showFloat; setUpView does not show it.
        clRoot.setVisibility(View.GONE);

        // Close removes the window instead of hiding it, so this instance cannot be shown again.
        ivClose.setOnClickListener(view -> {
            destoryFloat();
        });

        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        // A TYPE_APPLICATION_PANEL window is tied to the activity's window through this token.
        layoutParams.token = ((LiveActivity) mContext).getWindow().getDecorView().getWindowToken();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = dp2px(80);
        // Puts the right edge of the 80dp panel on the screen's right edge. On a 1080 px wide
        // screen at density 3, x = 1080 − 240 = 840.
        layoutParams.x = DensityUtils.getScreenW(mContext) - dp2px(80);
        layoutParams.y = DensityUtils.getScreenH(mContext) - dp2px(280);
        // The panel does not take focus, so key input stays with the activity.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.format = PixelFormat.RGBA_8888;
        //添加View
        windowManager.addView(view, layoutParams);

        setOnTouchListener(view, layoutParams);

        // Both pages are inflated once here and reused each time setUpView rebuilds the pager.
        rankView = LayoutInflater.from(mContext).inflate(R.layout.live_act_year_task_rank, null);
        tvHour = rankView.findViewById(R.id.tvHour);
        tvDay = rankView.findViewById(R.id.tvDay);
        tvAll = rankView.findViewById(R.id.tvAll);
        tvGuild = rankView.findViewById(R.id.tvGuild);

        dayView = LayoutInflater.from(mContext).inflate(R.layout.live_act_year_task_day, null);
        ivGift1 = dayView.findViewById(R.id.ivGift1);
        tvNum1 = dayView.findViewById(R.id.tvNum1);
        ivGift2 = dayView.findViewById(R.id.ivGift2);
        tvNum2 = dayView.findViewById(R.id.tvNum2);


    }


    /**
     * Rebuilds the page list from isShowGift, sets a new adapter, returns to page 0, and restarts
     * the timer.
     */
    private void initVp() {
        rankView.setOnClickListener(view -> {
            if (clickListener != null) clickListener.onClick(1);
        });

        dayView.setOnClickListener(view -> {
            if (clickListener != null) clickListener.onClick(2);
        });

        // The adapter holds this same list, so clearing and refilling it changes what every
        // adapter built from it sees.
        mViews.clear();
        mViews.add(rankView);
        if (isShowGift) {
            mViews.add(dayView);
            ivDot1.setVisibility(View.VISIBLE);
            ivDot2.setVisibility(View.VISIBLE);
        } else {
            ivDot1.setVisibility(View.GONE);
            ivDot2.setVisibility(View.GONE);
        }

        vpYearAct.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page 0 selects the first dot and the first background; any other page selects
                // the second dot and the second background.
                flagIndex = i;
                if (i == 0) {
                    ivDot1.setImageResource(R.mipmap.icon_year_dot_s);
                    ivDot2.setImageResource(R.mipmap.icon_year_dot_n);
                    vBg.setBackgroundResource(R.mipmap.live_activity_bg1);
                } else {
                    ivDot1.setImageResource(R.mipmap.icon_year_dot_n);
                    ivDot2.setImageResource(R.mipmap.icon_year_dot_s);
                    vBg.setBackgroundResource(R.mipmap.live_activity_bg2);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        vpYearAct.setAdapter(new MyPagerAdapter(mViews));
        vpYearAct.setOffscreenPageLimit(1);//左右都保留有页
        vpYearAct.setPageMargin(0);//左右间隔边距
        vpYearAct.setCurrentItem(0);

        // Removing the callback before posting keeps repeated setUpView calls from stacking
        // several timers.
        handler.removeCallbacks(runnable);
        if (isShowGift)
            handler.postDelayed(runnable, 6000);
    }

    /**
     * Converts dp to pixels with the display density, for example 80 dp at density 3 gives 240.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mContext.getResources().getDisplayMetrics());
    }

    /**
     * Moves the window by the raw-coordinate change between successive move events, measured from
     * the last position, not from the original touch-down.
     */
    private void setOnTouchListener(View view, final WindowManager.LayoutParams params) {
        view.setOnTouchListener(new View.OnTouchListener() {
            private float lastX, lastY, nowX, nowY, tranX, tranY;
            private float maxY = DensityUtils.getScreenH(mContext);

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        nowX = event.getRawX();
                        nowY = event.getRawY();
                        // Finger Y is capped at the screen height, so a reading past the bottom
                        // edge adds no further downward offset.
                        if (nowY > maxY) nowY = maxY;
                        tranX = nowX - lastX;
                        tranY = nowY - lastY;
                        // The compound assignment truncates the float delta to int, so fractional
                        // movement in each step is dropped.
                        params.x += tranX;
                        params.y += tranY;

                        int screenHeight = DensityUtils.getScreenH(mContext);
                        int height = v.getHeight();// 浮动窗口高度
                        // Only y is clamped. With screen height 2340 and panel height 300, y stays
                        // between 0 and 2040. x is not limited.
                        if (params.y < 0) { // 靠近屏幕顶边
                            params.y = 0;
                        } else if (params.y > screenHeight - height) {// 靠近屏幕底边
                            params.y = screenHeight - height;
                        }
                        windowManager.updateViewLayout(view, params);
                        //手指移动的距离不小于5像素时视为拖动
                        if (Math.abs(nowX - lastX) >= 5 || Math.abs(nowY - lastY) >= 5) {
                            isFloatWindowMove = true;
                        }
                        lastX = nowX;
                        lastY = nowY;
                        break;

                    case MotionEvent.ACTION_UP:
                        if (isFloatWindowMove) {
                            isFloatWindowMove = false;
                        }
                        break;
                }
                // Returning false does not consume the event, so the view's own touch handling
                // also runs.
                return false;
            }
        });
    }

    /**
     * Serves pages straight from the shared view list, adding each view to the container when it
     * is created and removing it when it is destroyed.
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
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The list may have shrunk since the page was created, for example when the task page
            // was dropped, so positions past the end are skipped.
            if (position < viewList.size()) {
                container.removeView(viewList.get(position));
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(viewList.get(position));
            return viewList.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so identity comparison is
            // enough.
            return view == object;
        }

    }

}
