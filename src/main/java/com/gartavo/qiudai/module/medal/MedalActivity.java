/*
 * Shows a user's medal page: a header with avatar, name, lit, total and renown counts and up to
 * three displayed medals, above a tabbed pager of medal lists. The screen is in self mode when the
 * "otherUid" extra is missing, empty or equal to the stored user's uid; otherwise the avatar and
 * name come from getGodDetail and only the third tab is offered. initView sets uid and otherUid,
 * and medalView, initTabLayout and the click handlers all read them afterwards. medalView refills
 * mMedalData, which the flMedal click passes to MedalShowDialog, and each MedalRefreshEvent runs
 * medalView again.
 */
package com.gartavo.qiudai.module.medal;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.databinding.TabItemMedalBinding;
import com.gartavo.qiudai.main.activity.H5CommonActivity;
import com.gartavo.qiudai.module.base.BaseActivity;
import com.gartavo.qiudai.module.bean.MedalBean;
import com.gartavo.qiudai.module.bean.MedalViewBean;
import com.gartavo.qiudai.module.event.MedalRefreshEvent;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.GlideApp;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.GodDetailBean;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.StaticData;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MedalActivity extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivAvatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvLight)
    TextView tvLight;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvPrestige)
    TextView tvPrestige;
    @BindView(R.id.ivPrestige1)
    ImageView ivPrestige1;
    @BindView(R.id.ivPrestige2)
    ImageView ivPrestige2;
    @BindView(R.id.ivPrestige3)
    ImageView ivPrestige3;
    @BindView(R.id.view12)
    View view12;
    @BindView(R.id.flMedal)
    FrameLayout flMedal;
    @BindView(R.id.ivQuestion)
    ImageView ivQuestion;
    @BindView(R.id.tabMedal)
    TabLayout tabMedal;
    @BindView(R.id.vpMedal)
    ViewPager vpMedal;
    /**
     * Stays empty when Preferences.getUser() returns null, so requests then go out with an empty
     * uid.
     */
    private String uid = "";
    /**
     * An empty value here means the page shows the logged-in user's own medals.
     */
    private String otherUid = "";
    /**
     * Header medals in display order, at most three; created in initView only when a stored user
     * exists.
     */
    private List<MedalBean> mMedalData;

    @Override
    public int layoutId() {
        return R.layout.activity_medal;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public void initView() {
        setBlackSystemUI(false);
        ivBack.setOnClickListener(view -> finish());
        // Without the extra, otherUid keeps its empty default and self mode applies.
        if (getIntent().hasExtra("otherUid")) {
            otherUid = getIntent().getStringExtra("otherUid");
        }
        UserBean user = Preferences.getUser();
        if (user != null) {
            mMedalData = new ArrayList<>();
            uid = user.getUid();
            // Self mode, so the header can be filled from the stored user at once with no request;
            // for another user getGodDetail fills it asynchronously.
            if (TextUtils.isEmpty(otherUid) || uid.equals(otherUid)) {
                ivAvatar.setImageUrl(user.getAvatar(), R.mipmap.nim_avatar_default);
                tvName.setText(user.getNickname());
            } else {
                getGodDetail();
            }
        }
        // The question icon opens the medal rules page in H5CommonActivity, passing the rules URL
        // and a localized title as extras.
        ivQuestion.setOnClickListener(view -> {
            startActivity(new Intent(MedalActivity.this, H5CommonActivity.class).putExtra("url", StaticData.medalRulesUrl).putExtra("title", DemoCache.getContext().getString(R.string.msg_code_title_medal_rule)));
        });
        // Runs last in initView because the tab set chosen depends on uid and otherUid set just
        // above.
        initTabLayout();
    }

    @Override
    public void initData() {
        // Relies on uid and otherUid already being set by initView, since both go into the
        // request.
        medalView();
        flMedal.setOnClickListener(view -> {
            // With no displayed medals the tap does nothing.
            if (mMedalData.size() > 0) {
                if (TextUtils.isEmpty(otherUid) || uid.equals(otherUid)) {
                    // Marks every medal as the viewer's own before the dialog opens at index 0.
                    for (MedalBean bean : mMedalData) {
                        bean.setMe(true);
                    }
                    new MedalShowDialog().setData(0, mMedalData).show(getSupportFragmentManager(), "mMedalShowDialog");
                } else {
                    // Viewing someone else, so each medal is marked as not the viewer's.
                    for (MedalBean bean : mMedalData) {
                        bean.setMe(false);
                    }
                    new MedalShowDialog().setData(0, mMedalData).show(getSupportFragmentManager(), "mMedalShowDialog");
                }
            }
        });
    }

    /**
     * 获取陪玩详情
     */
    private void getGodDetail() {
        RequestClient.getGodDetailV4(otherUid, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // On a network failure the screen stays open with whatever the header already
                // shows.
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String s, int i) {
                STResponse response = STResponse.init(s);
                // Success here is tested as code 200, unlike medalView, which uses isSuccess().
                if (response.getCode() == 200) {
                    GodDetailBean object = response.getObject(GodDetailBean.class);
                    if (object != null) {
                        ivAvatar.setImageUrl(object.getHeadPic(), R.mipmap.nim_avatar_default);
                        tvName.setText(object.getNickName());
                    } else {
                        // A 200 reply without a parsable detail object closes the screen.
                        finish();
                    }
                } else {
                    showToast(response.getMessage());
                    // A non-200 reply shows the server message and then closes the screen.
                    finish();
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
            }
        });
    }

    /**
     * 勋章view
     */
    private void medalView() {
        RequestClient.medalView(uid, otherUid, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String s, int i) {
                STResponse response = STResponse.init(s);
                if (response.isSuccess()) {
                    MedalViewBean object = response.getObject(MedalViewBean.class);
                    if (object != null && object.getInfo() != null) {
                        // Concatenating with an empty string turns each value into text, so
                        // setText gets a CharSequence.
                        tvLight.setText("" + object.getInfo().getMedalNum());
                        tvCount.setText("" + object.getInfo().getMedalCount());
                        tvPrestige.setText("" + object.getInfo().getRenown());
                    }
                    // All three slots are reset to the default icon first, so a refresh returning
                    // fewer medals leaves no stale images.
                    ivPrestige1.setImageResource(R.mipmap.icon_medal_default);
                    ivPrestige2.setImageResource(R.mipmap.icon_medal_default);
                    ivPrestige3.setImageResource(R.mipmap.icon_medal_default);
                    // Cleared on every successful reply, even when object is null, so a refresh
                    // can empty the header list.
                    mMedalData.clear();
                    // Only the first three dressList entries are used; for example two entries
                    // load slots 1 and 2, slot 3 keeps the default icon, and mMedalData ends with
                    // two items.
                    if (object != null && object.getDressList() != null && object.getDressList().size() > 0) {
                        GlideApp.with(ivPrestige1)
                                .load(StaticData.formatImageUrl(object.getDressList().get(0).getStaticPicLuxury()))
                                .into(ivPrestige1);
                        mMedalData.add(object.getDressList().get(0));
                        if (object.getDressList().size() > 1) {
                            GlideApp.with(ivPrestige2)
                                    .load(StaticData.formatImageUrl(object.getDressList().get(1).getStaticPicLuxury()))
                                    .into(ivPrestige2);
                            mMedalData.add(object.getDressList().get(1));
                        }
                        if (object.getDressList().size() > 2) {
                            GlideApp.with(ivPrestige3)
                                    .load(StaticData.formatImageUrl(object.getDressList().get(2).getStaticPicLuxury()))
                                    .into(ivPrestige3);
                            mMedalData.add(object.getDressList().get(2));
                        }
                    }
                } else {
                    showToast(response.getMessage());
                }
            }
        });
    }

    private void initTabLayout() {
        List<String> tabs = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        // Self mode gets three tabs backed by fragments at positions 0, 1 and 2; another user's
        // page gets one tab with the third title.
        if (TextUtils.isEmpty(otherUid) || uid.equals(otherUid)) {
            tabMedal.setVisibility(View.VISIBLE);
            view12.setVisibility(View.VISIBLE);
            tabs.add(getString(R.string.msg_res_medal_tab_1));
            tabs.add(getString(R.string.msg_res_medal_tab_2));
            tabs.add(getString(R.string.msg_res_medal_tab_3));
            for (int i = 0; i < tabs.size(); i++) {
                fragments.add(MedalItemFragment.newInstance(i, uid, otherUid));
            }
        } else {
            tabMedal.setVisibility(View.GONE);
            view12.setVisibility(View.GONE);
            tabs.add(getString(R.string.msg_res_medal_tab_3));
            // Position 2 is passed so that the single fragment takes the medalView path in
            // MedalItemFragment.getData rather than a typed list.
            fragments.add(MedalItemFragment.newInstance(2, uid, otherUid));
        }
        // Keeps one page on each side of the current one loaded.
        vpMedal.setOffscreenPageLimit(1);
        vpMedal.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            // Empty body, so the adapter does nothing when a page leaves the offscreen range and
            // its fragment stays as it is.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {

            }
        });
        // Each tab uses a custom view from TabItemMedalBinding, titled in the same order as the
        // fragments list.
        for (int i = 0; i < tabs.size(); i++) {
            TabItemMedalBinding itemMedalBinding = TabItemMedalBinding.inflate(LayoutInflater.from(this), tabMedal, false);
            itemMedalBinding.setTitle(tabs.get(i));
            TabLayout.Tab tab = tabMedal.newTab().setCustomView(itemMedalBinding.getRoot());
            tabMedal.addTab(tab);
        }
        // Two listeners keep the pager and tab strip in step: swiping selects the tab, and tapping
        // a tab moves the pager.
        vpMedal.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabMedal));
        tabMedal.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(vpMedal) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                View view = tab.getCustomView();
                TextView textView = view.findViewById(R.id.tvCategory);
                // The selected tab title is drawn at 16 and unselected titles at 15; both look up
                // tvCategory in the tab's custom view.
                textView.setTextSize(16);
                textView.setTextAppearance(MedalActivity.this, R.style.TabLayoutTextStyle);
                textView.invalidate();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                super.onTabUnselected(tab);
                View view = tab.getCustomView();
                TextView textView = view.findViewById(R.id.tvCategory);
                textView.setTextSize(15);
                textView.setTextAppearance(MedalActivity.this, R.style.TabLayoutTextStyle);
                textView.invalidate();
            }
        });
    }

    /**
     * Delivered on the main thread, so medalView's view updates run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterEvent(MedalRefreshEvent event) {
        medalView();
    }
}
