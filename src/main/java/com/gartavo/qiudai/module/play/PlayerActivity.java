/*
 * Shows a four-tab category screen whose pages are HomeCategoryFragment instances in a ViewPager
 * kept in step with a TabLayout. initView reads an optional starting tab from the intent. It then
 * asks the server through RequestClient.getNewBargain whether the second tab should carry a badge,
 * and initTabLayout builds the tabs, pages and listeners only once that reply or its failure
 * arrives. Pull-to-refresh and load-more on the refresh layout load nothing here; they post a
 * HomeCategoryRefreshEvent tagged with the selected tab. The selected tab also sets the header
 * image and tip text through selectBg.
 */
package com.gartavo.qiudai.module.play;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.databinding.TabItemPlayCategoryBinding;
import com.gartavo.qiudai.module.base.BaseActivity;
import com.gartavo.qiudai.module.bean.HomeCategoryTabBean;
import com.gartavo.qiudai.module.bean.NewBargainBean;
import com.gartavo.qiudai.module.event.HomeCategoryRefreshEvent;
import com.gartavo.qiudai.module.event.MainTabEvent;
import com.gartavo.qiudai.module.home.HomeCategoryFragment;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class PlayerActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tabCategory)
    TabLayout tabCategory;
    @BindView(R.id.vpCate)
    ViewPager vpCate;
    @BindView(R.id.appCompatImageView11)
    ImageView appCompatImageView11;
    @BindView(R.id.ivAll)
    ImageView ivAll;

    @BindView(R.id.tvTip)
    TextView tvTip;

    /**
     * Tab descriptors in display order; index i matches page i and case i in selectBg. Filled only
     * in initTabLayout, which appends four entries each time it runs.
     */
    private List<HomeCategoryTabBean> mCategory = new ArrayList<>();

    @Override
    public void initView() {

        setBlackSystemUI(false);

        ivBack.setOnClickListener(view -> finish());

        // Defaults to the first tab. A caller-supplied "position" must be 0 to 3, because
        // initTabLayout selects it with getTabAt, which returns null for any other index.
        int tabPosition = 0;
        if (getIntent().hasExtra("position")) {
            tabPosition = getIntent().getIntExtra("position", 0);
        }

        // The tabs are built only inside the request callbacks, so the pager and tab strip stay
        // empty until the reply or error arrives.
        getIsNew(tabPosition);

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Type 2 is sent for load-more and type 1 for refresh, each carrying the index of
                // the tab shown at that moment.
                EventBus.getDefault().post(new HomeCategoryRefreshEvent(2, tabCategory.getSelectedTabPosition()));
                // The indicator is closed after 500 ms on a timer, because no completion signal
                // comes back to this activity.
                mRefreshLayout.finishLoadMore(500);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                EventBus.getDefault().post(new HomeCategoryRefreshEvent(1, tabCategory.getSelectedTabPosition()));
                mRefreshLayout.finishRefresh(500);
            }
        });

        ivAll.setOnClickListener(view -> {
            EventBus.getDefault().post(new MainTabEvent(1));
            finish();
        });
    }

    /**
     * Decides the badge flag for the second tab and then builds the tabs, calling initTabLayout
     * once on whichever callback runs. The badge is shown only when the call succeeds, an object
     * comes back, getIsOrder() is 0 and getPullNum() is at least 2. For example, isOrder 0 with
     * pullNum 3 shows it, while pullNum 1 or isOrder 1 does not. A network error also shows a
     * toast before falling back to no badge.
     */
    private void getIsNew(int position) {
        RequestClient.getNewBargain(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                PlayerActivity.this.showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                initTabLayout(position, false);
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse result = STResponse.init(response);
                if (result.isSuccess()) {
                    NewBargainBean object = result.getObject(NewBargainBean.class);
                    if (object != null) {
                        if (object.getIsOrder() == 0 && object.getPullNum() >= 2) {
                            initTabLayout(position, true);
                        } else {
                            initTabLayout(position, false);
                        }
                    } else {
                        initTabLayout(position, false);
                    }
                } else {
                    initTabLayout(position, false);
                }
            }
        });
    }

    /**
     * Builds everything that depends on the badge flag. isShow goes to the second tab's
     * descriptor, which has badge type 4, and to every page fragment. The fourth tab has badge
     * type 3, but its badge flag is always false.
     */
    private void initTabLayout(int finalTabPosition, boolean isShow) {

        mCategory.add(new HomeCategoryTabBean(getString(R.string.msg_code_category_pwzq)));
        mCategory.add(new HomeCategoryTabBean(getString(R.string.msg_code_category_byzq),isShow, 4));
        mCategory.add(new HomeCategoryTabBean(getString(R.string.msg_code_category_zjxr)));
        mCategory.add(new HomeCategoryTabBean(getString(R.string.msg_code_category_mesy),false, 3));

        List<Fragment> fragments = new ArrayList<>();

        // Creates one fragment per tab up front and keeps it in this list; getItem returns these
        // instances rather than creating new ones.
        for (int i = 0; i < mCategory.size(); i++) {
            fragments.add(HomeCategoryFragment.newInstance(i,isShow));
        }

        vpCate.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mCategory.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            // Left empty so the adapter does not detach a page's fragment when that page leaves
            // the ViewPager's offscreen range.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {

            }
        });

        for (int i = 0; i < mCategory.size(); i++) {

            TabItemPlayCategoryBinding binding = TabItemPlayCategoryBinding.inflate(LayoutInflater.from(this), tabCategory, false);
            binding.setCategoryName(mCategory.get(i).getName());
            // Only badge type 4 has an image. A shown badge of any other type, and every hidden
            // badge, gets resource 0, which clears the image.
            if (mCategory.get(i).isShowBga()){
                binding.setShowBga(mCategory.get(i).isShowBga());
                if (mCategory.get(i).getBgaType() == 4){
                    binding.ivBga.setImageResource(R.mipmap.icon_module_home_tab_one_new);
                }else {
                    binding.ivBga.setImageResource(0);
                }
            }else {
                binding.setShowBga(false);
                binding.ivBga.setImageResource(0);
            }

            TabLayout.Tab tab = tabCategory.newTab().setCustomView(binding.getRoot());
            tabCategory.addTab(tab);

            // The first tab is styled and selected here while no selection listener is attached
            // yet, so onTabSelected does not run for it.
            if (i == 0) {
                TextView tvCategory = (TextView) tab.getCustomView().findViewById(R.id.tvCategory);
                tvCategory.setTextSize(16);
                tvCategory.setTextAppearance(PlayerActivity.this, R.style.TabLayoutTextStyle);
                tvCategory.invalidate();
                tab.select();
            }
        }

        tabCategory.setTabMode(TabLayout.MODE_SCROLLABLE);
        // These two listeners keep the pager and the tabs in step both ways: a swipe moves the tab
        // indicator, and a tab tap moves the pager.
        vpCate.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabCategory));
        tabCategory.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(vpCate) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                // A selected tab's label is set to 16sp, and onTabUnselected below sets it back to
                // 14sp.
                TextView tvCategory = (TextView) tab.getCustomView().findViewById(R.id.tvCategory);
                tvCategory.setTextSize(16);
                tvCategory.setTextAppearance(PlayerActivity.this, R.style.TabLayoutTextStyle);
                tvCategory.invalidate();
                selectBg(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                super.onTabUnselected(tab);
                TextView tvCategory = (TextView) tab.getCustomView().findViewById(R.id.tvCategory);
                tvCategory.setTextSize(14);
                tvCategory.setTextAppearance(PlayerActivity.this, R.style.TabLayoutTextStyle);
                tvCategory.invalidate();
            }
        });

        // selectBg is called directly because when finalTabPosition is 0 that tab is already
        // selected. In that case select() below fires no onTabSelected, and the header would
        // otherwise stay unset.
        selectBg(finalTabPosition);
        tabCategory.getTabAt(finalTabPosition).select();

    }

    /**
     * Sets the header image and tip for tab positions 0 to 3. Any other position leaves both
     * unchanged.
     */
    private void selectBg(int position) {
        switch (position) {
            case 0:
                appCompatImageView11.setImageResource(R.mipmap.bg_play_renqi);
                tvTip.setText(getString(R.string.msg_res_play_tip_a));
                break;
            case 1:
                appCompatImageView11.setImageResource(R.mipmap.bg_play_eight);
                tvTip.setText(getString(R.string.msg_res_play_tip_e));
                break;
            case 2:
                appCompatImageView11.setImageResource(R.mipmap.bg_play_new);
                tvTip.setText(getString(R.string.msg_res_play_tip_b));
                break;
            case 3:
                appCompatImageView11.setImageResource(R.mipmap.bg_play_mai2song1);
                tvTip.setText(getString(R.string.msg_res_play_tip_d));
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public int layoutId() {
        return R.layout.activity_play_category;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }
}
