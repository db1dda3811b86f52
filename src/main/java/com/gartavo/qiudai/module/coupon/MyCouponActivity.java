/*
 * Hosts two CouponFragment pages in a ViewPager, one of type "0" and one of type "1", under a
 * TabLayout whose tabs are custom views built with data binding. The top bar gets a back button
 * that finishes the activity and a right text button that opens ExchangeCouponDialog. The tabs are
 * added by hand, so the pager and the tab bar are linked by a listener in each direction.
 */
package com.gartavo.qiudai.module.coupon;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.databinding.TabItemCouponBinding;
import com.gartavo.qiudai.module.base.BaseActivity;
import com.gartavo.qiudai.module.widget.ExchangeCouponDialog;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的红包
 */
public class MyCouponActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.tabCoupon)
    TabLayout tabCoupon;
    @BindView(R.id.vpCoupon)
    ViewPager vpCoupon;

    @Override
    public int layoutId() {
        return R.layout.activity_coupon_my;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setShowFloatWindow(true);
        initTopBarHeight();
        mTopBar.setTitle(R.string.msg_code_title_coupon);
        mTopBar.addLeftBackImageButton().setOnClickListener(view -> finish());

        Button button = mTopBar.addRightTextButton(R.string.msg_code_exchange_coupon, R.id.topbar_right_btn);
        button.setTextColor(ContextCompat.getColor(MyCouponActivity.this, R.color.color_999999));
        // A new dialog is built on every tap.
        button.setOnClickListener(view -> {
            ExchangeCouponDialog exchangeCouponDialog = new ExchangeCouponDialog(MyCouponActivity.this);
            exchangeCouponDialog.show();
        });

        initTabLayout();
    }

    private void initTabLayout() {
        List<Fragment> fragments = new ArrayList<>();

        // Fragment order must match the tab label order below: position 0 is type "0" under the
        // use-coupon label, and position 1 is type "1".
        CouponFragment couponFragment = CouponFragment.newInstance("0");
        CouponFragment couponFragment2 = CouponFragment.newInstance("1");
        fragments.clear();
        fragments.add(couponFragment);
        fragments.add(couponFragment2);
        List<String> tabs = new ArrayList<>();
        tabs.add(getString(R.string.msg_code_use_coupon));
        tabs.add(getString(R.string.msg_code_nouse_coupon));

        // With only two pages, a limit of 2 keeps both fragments and their loaded lists alive
        // while the user switches between them.
        vpCoupon.setOffscreenPageLimit(2);
        vpCoupon.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            // The empty body skips FragmentPagerAdapter's detach, so a page's fragment stays
            // attached when it leaves the screen.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
            }
        });

        for (int i = 0; i < tabs.size(); i++) {
            // Each tab view is inflated against tabCoupon but not attached to it (false); addTab
            // attaches it.
            TabItemCouponBinding binding = TabItemCouponBinding.inflate(LayoutInflater.from(MyCouponActivity.this), tabCoupon, false);
            binding.setTabName(tabs.get(i));

            TabLayout.Tab tab = tabCoupon.newTab().setCustomView(binding.getRoot());
            tabCoupon.addTab(tab);
        }
        // The first listener moves the tab indicator when a page is swiped; the second moves the
        // page when a tab is tapped.
        vpCoupon.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabCoupon));
        tabCoupon.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(vpCoupon));
    }
}
