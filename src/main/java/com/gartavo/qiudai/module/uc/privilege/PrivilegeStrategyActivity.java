/*
 * Shows the wealth-level strategy screen with two ViewPagers kept in step. vpTab holds one
 * icon-and-name tab per level, and vpPrivilege holds one PrivilegeItemFragment per level. Levels
 * are built from the highest down, eleven or ten depending on the "isShowHS" extra, so index 0 is
 * the top level. mData, fragments and mViews are filled in the same loop and share indexes.
 * Selecting a page in either pager moves the other to the same index and calls updateDetail.
 * updateDetail fills the title and either a four-step level row or an HTML description from the
 * StrategyDetailBean at that index.
 */
package com.gartavo.qiudai.module.uc.privilege;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.activity.H5CommonActivity;
import com.gartavo.qiudai.module.base.BaseActivity;
import com.gartavo.qiudai.module.bean.StrategyDetailBean;
import com.gartavo.qiudai.module.widget.PrivilegeRotationPageTransformer;
import com.netease.nim.uikit.util.StaticData;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

public class PrivilegeStrategyActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    QMUIAlphaImageButton btnBack;
    @BindView(R.id.btnQuestion)
    QMUIAlphaImageButton btnQuestion;
    @BindView(R.id.vpTab)
    ViewPager vpTab;
    @BindView(R.id.vpPrivilege)
    ViewPager vpPrivilege;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDes)
    TextView tvDes;
    @BindView(R.id.ivLv1)
    ImageView ivLv1;
    @BindView(R.id.ivLv2)
    ImageView ivLv2;
    @BindView(R.id.ivLv3)
    ImageView ivLv3;
    @BindView(R.id.ivLv4)
    ImageView ivLv4;
    @BindView(R.id.tvLv1)
    TextView tvLv1;
    @BindView(R.id.tvLv2)
    TextView tvLv2;
    @BindView(R.id.tvLv3)
    TextView tvLv3;
    @BindView(R.id.tvLv4)
    TextView tvLv4;
    @BindView(R.id.gpProgress)
    Group gpProgress;
    @BindView(R.id.constraintLayout10)
    View constraintLayout10;

    private List<StrategyDetailBean> mData;
    private List<Fragment> fragments;
    private List<View> mViews;

    /**
     * Read from the "isShowHS" intent extra in initView, where it decides between eleven and ten
     * levels.
     */
    private boolean isShowHS = true;

    @Override
    public int layoutId() {
        return R.layout.activity_privilege_strategy;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public void initView() {
        QMUIStatusBarHelper.translucent(PrivilegeStrategyActivity.this);
        setBlackSystemUI(false);

        isShowHS = getIntent().getBooleanExtra("isShowHS", true);

        btnBack.setOnClickListener(v -> finish());
        // Opens H5CommonActivity with a page address from StaticData and a fixed title.
        btnQuestion.setOnClickListener(v -> startActivity(new Intent(this, H5CommonActivity.class)
                .putExtra("url", StaticData.wealthH5ExplandeUrl)
                .putExtra("title", "财富升级攻略")));

        constraintLayout10.setOnClickListener(v -> {
            //啥都不干，屏蔽点击事件
        });

        fragments = new ArrayList<>();
        mViews = new ArrayList<>();
        mData = new ArrayList<>();

        // For example, with count 11 the loop runs i = 11 down to 1, so mData[0] is level 11 and
        // mData[10] is level 1; with 10, index 0 is level 10.
        int count = isShowHS ? 11 : 10;

        for (int i = count; i > 0; i--) {
            StrategyDetailBean data = PrivilegeUtils.getDetail(i);
            mData.add(data);
            fragments.add(PrivilegeItemFragment.newInstance(i));

            View view = LayoutInflater.from(this).inflate(R.layout.item_tab_privilege_strategy, null);
            SVGAImageView ivIcon = view.findViewById(R.id.ivPrivilegeIcon);
            TextView tvName = view.findViewById(R.id.tvPrivilegeName);

            // Shows the static icon when the bean has no animation name; otherwise medalPlay tries
            // the animation and keeps the icon as the fallback on a parse error.
            if(TextUtils.isEmpty(data.getAnim())) {
                ivIcon.setImageResource(data.getIcon());
            }
            else {
                medalPlay(ivIcon, data.getAnim(), data.getIcon());
            }

            tvName.setText(data.getName());

            mViews.add(view);
        }

        MyPagerAdapter adapter = new MyPagerAdapter(mViews);
        vpTab.setAdapter(adapter);
        // A limit of 11 covers every tab even in the larger case, so no tab view is ever detached
        // while the rotation transformer runs.
        vpTab.setOffscreenPageLimit(11);
        vpTab.setPageMargin(0);
        vpTab.setCurrentItem(0);
        vpTab.setPageTransformer(true, new PrivilegeRotationPageTransformer());

        // Fragments come from the prebuilt list by index; the count comes from mData, which has
        // the same size because both lists are filled in the same loop.
        vpPrivilege.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mData.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            // The empty body means the adapter never detaches a fragment that leaves the offscreen
            // window.
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

            }
        });
        vpPrivilege.setCurrentItem(0);
        // Fills the detail area for the first page directly, because the page-change listeners are
        // only added below and would not see this initial selection.
        updateDetail(0);
        vpTab.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each listener moves the other pager. When that pager is already on the index,
                // ViewPager does not report a new selection, so the mutual calls stop after one
                // round. Both listeners call updateDetail with the same index.
                vpPrivilege.setCurrentItem(position);
                updateDetail(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        vpPrivilege.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                vpTab.setCurrentItem( position);
                updateDetail(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Same scheme as the dialog's adapter: the tab views are built once, keyed by identity, and
     * attached or detached as pages enter or leave the window.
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
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(viewList.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(viewList.get(position));
            return viewList.get(position);
        }
    }

    /**
     * On a successful decode the SVGA animation replaces the image and starts playing. On a parse
     * error the static defaultRes is shown instead.
     */
    private void medalPlay(SVGAImageView ivMedal, String resName, int defaultRes) {
        SVGAParser parser = new SVGAParser(this);
        try {
            parser.decodeFromAssets(resName, new SVGAParser.ParseCompletion() {
                @Override
                public void onError() {
                    ivMedal.setImageResource(defaultRes);
                }

                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    final SVGADrawable drawable = new SVGADrawable(videoItem);
                    ivMedal.setImageDrawable(drawable);
                    ivMedal.startAnimation();
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * position must be a valid index into mData. The title is always rendered as HTML.
     */
    private void updateDetail(int position) {
        StrategyDetailBean data = mData.get(position);
        tvTitle.setText(Html.fromHtml(data.getTitle()));
        // An empty description selects the four-step level row. A non-empty one hides that row and
        // shows the HTML description instead.
        if(TextUtils.isEmpty(data.getDes())) {

            gpProgress.setVisibility(View.VISIBLE);
            ivLv1.setImageResource(data.getLv1());
            tvLv1.setText(data.getLvStr1());
            ivLv2.setImageResource(data.getLv2());
            tvLv2.setText(data.getLvStr2());
            ivLv3.setImageResource(data.getLv3());
            tvLv3.setText(data.getLvStr3());
            ivLv4.setImageResource(data.getLv4());
            tvLv4.setText(data.getLvStr4());

            // Clears any description left from a previously shown level, because the same TextView
            // is reused for every level.
            tvDes.setText("");

        }
        else {
            gpProgress.setVisibility(View.GONE);
            tvDes.setText(Html.fromHtml(data.getDes()));
        }
    }

    @Override
    public void initData() {

    }
}
