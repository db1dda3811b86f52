/*
 * Lists the live show effect items as group titles, each followed by a row of that group's items,
 * and lets the user set or cancel an owned effect as their dress. lazyLoad prepares the adapter
 * and button, then getShowInfo loads the groups and rebuilds the list using the dress the server
 * reports as worn. A RefreshShowEvent, handled on the main thread, carries the tapped group
 * position and item position; onRefreshShowBtn checks that item, keeps its mcid and level, and
 * labels the button set or cancel. Pressing the button posts those values through setShowInfo,
 * which on success hides the button and loads the list again.
 */
package com.gartavo.qiudai.module.uc.dress;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.module.base.BaseFragment;
import com.gartavo.qiudai.module.uc.dress.bean.MicDressBean;
import com.gartavo.qiudai.module.uc.dress.bean.MicInfoBean;
import com.gartavo.qiudai.module.uc.dress.bean.RefreshShowEvent;
import com.gartavo.qiudai.module.uc.dress.holder.ShowContentViewHolder;
import com.gartavo.qiudai.module.uc.dress.holder.ShowTitleViewHolder;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.StaticData;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.werb.library.MoreAdapter;
import com.werb.library.action.MoreClickListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 直播秀 ——特效
 */
public class LiveShowFragment extends BaseFragment {
    @BindView(R.id.rvShow)
    RecyclerView rvShow;
    @BindView(R.id.btnShow)
    AppCompatButton btnShow;
    @BindView(R.id.emptyShow)
    QMUIEmptyView emptyShow;
    private UserBean mUserBean;
    private List<Object> mData;
    private MoreAdapter mAdapter;
    /**
     * mcid and level of the most recently tapped item outside the first group, as request strings;
     * the button does nothing while either is still empty.
     */
    private String mcid = "";
    private String level = "";
    /**
     * Adapter index of the group holding the tapped item, redrawn after a successful set; -1 until
     * such an item is tapped.
     */
    private int layoutPosition = -1;
    private int childPosition = -1;
    /**
     * Worn dress from the last response; null, a negative level or an mcid of zero or below count
     * as no worn dress and trigger the default item.
     */
    private MicInfoBean.MicShowBean showBean;

    @Override
    public int layoutId() {
        return R.layout.fragment_dress_live_show;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void lazyLoad() {
        // The loading state stays visible until a response arrives.
        emptyShow.show(true);
        mUserBean = Preferences.getUser();
        mData = new ArrayList<>();
        mAdapter = new MoreAdapter();
        // Title rows carry titleClickListener for the explain page; item rows are registered
        // without a click listener.
        mAdapter.register(ShowTitleViewHolder.class, titleClickListener, null);
        mAdapter.register(ShowContentViewHolder.class, null, null);
        mAdapter.attachTo(rvShow);
        rvShow.setLayoutManager(new LinearLayoutManager(getContext()));
        btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While the button shows the set label the request status is "1"; any other label,
                // in practice the cancel label, gives "2".
                String status = TextUtils.equals(getString(R.string.msg_code_bubble_set), btnShow.getText()) ? "1" : "2";
                if (!TextUtils.isEmpty(mcid) && !TextUtils.isEmpty(level)) {
                    setShowInfo(status);
                }
            }
        });
        getShowInfo();
    }

    @Override
    public void initView() {

    }

    /**
     * Does nothing without a stored user, leaving the loading state on screen.
     */
    private void getShowInfo() {
        if (mUserBean == null) {
            return;
        }
        RequestClient.getShowInfo(mUserBean.getUid(), mUserBean.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network failure the empty view shows the error text instead of loading.
                emptyShow.show(DemoCache.getContext().getString(R.string.msg_code_network_error), null);
            }

            @Override
            public void onResponse(String response, int id) {
                // Hidden before the result is checked, so a failed response only toasts and the
                // old list remains.
                emptyShow.hide();
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    mData.clear();
                    MicInfoBean micInfoBean = stResponse.getObject(MicInfoBean.class);
                    int maxVipId = micInfoBean.getMaxVipId();
                    showBean = micInfoBean.getShow();
                    // Every group contributes a title entry followed by a MicDressBean entry,
                    // putting groups at odd indexes: three groups give groups at 1, 3 and 5.
                    for (int i = 0; i < micInfoBean.getData().size(); i++) {
                        MicInfoBean.DataBean dataBean = micInfoBean.getData().get(i);
                        mData.add(dataBean.getTitle());
                        //装扮有效期、最高装扮等级赋值
                        for (MicInfoBean.DataBean.ChildBean childBean : dataBean.getChild()) {
                            // Items inherit their group's valid days; maxVipId is set only on
                            // items of the first group.
                            childBean.setValidDays(dataBean.getValidDays());
                            if (i == 0) {
                                childBean.setMaxVipId(maxVipId);
                            }
                            if (showBean == null || showBean.getLevel() < 0 || showBean.getMcid() <= 0) {
                                //特效有一个默认装扮(贵族最高等级的)
                                if (i == 0 && childBean.getLevel() == maxVipId) {
                                    childBean.setDress(true);
                                }
                                continue;
                            }
                            // When a worn dress exists, an item is flagged only if its mcid and
                            // level both match it.
                            if (childBean.getMcid() == showBean.getMcid() && childBean.getLevel() == showBean.getLevel()) {
                                childBean.setDress(true);
                            }
                        }
                        ArrayList<MicInfoBean.DataBean.ChildBean> data = new ArrayList<>(dataBean.getChild());
                        mData.add(new MicDressBean(data));
                    }
                    // Removing everything before loading makes each response replace the list.
                    mAdapter.removeAllData();
                    mAdapter.loadData(mData);
                } else {
                    showToast(stResponse.getMessage());
                }
            }
        });
    }

    /**
     * Sends nothing when no user is stored.
     */
    private void setShowInfo(String status) {
        if (mUserBean == null) {
            return;
        }
        RequestClient.setDressShowInfo(mUserBean.getUid(), mUserBean.getAccessToken(), status, mcid, level, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    // The following getShowInfo call refreshes showBean and the dress flags from
                    // the server.
                    btnShow.setVisibility(View.GONE);
                    mAdapter.notifyItemChanged(layoutPosition);
                    getShowInfo();
                } else {
                    showToast(stResponse.getMessage());
                }
            }
        });
    }

    private MoreClickListener titleClickListener = new MoreClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            if (v.getId() == R.id.llExplain) {
                jumpH5(StaticData.dressShowExplainUrl, getString(R.string.msg_code_bubble_explande));
            }
        }
    };

    /**
     * The layout position in the event is matched against adapter indexes, the child position
     * against item indexes within that group.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshShowBtn(RefreshShowEvent event) {
        // Last group index seen with a checked item other than the tapped one, redrawn afterwards
        // to clear that check.
        int oldIndex = -1;
        for (int index = 0; index < mAdapter.getList().size(); index++) {
            Object object = mAdapter.getList().get(index);
            if (object instanceof MicDressBean) {
                MicDressBean micDressBean = ((MicDressBean) object);
                for (int i = 0; i < micDressBean.getList().size(); i++) {
                    // The tapped item. At position 1, the first group, nothing is checked or
                    // stored, so mcid, level and layoutPosition keep their earlier values.
                    if (index == event.getLayoutPosition() && i == event.getChildPosition()) {
                        //第一组装扮不显示设置按钮
                        if (event.getLayoutPosition() == 1) {
                            btnShow.setVisibility(View.GONE);
                            continue;
                        }
                        layoutPosition = event.getLayoutPosition();
                        childPosition = event.getChildPosition();
                        // Kept even when the item is not owned, but the button is then hidden so
                        // these values are not sent.
                        mcid = "" + micDressBean.getList().get(i).getMcid();
                        level = "" + micDressBean.getList().get(i).getLevel();
                        //是否拥有该装扮 0=否 1=是
                        if (micDressBean.getList().get(i).getIsOwn() == 1) {
                            micDressBean.getList().get(i).setChecked(true);
                            btnShow.setVisibility(View.VISIBLE);
                            // Cancel label only when mcid and level both equal the worn dress;
                            // otherwise the set label, which the click handler reads back.
                            if (showBean != null
                                    && micDressBean.getList().get(i).getMcid() == showBean.getMcid()
                                    && micDressBean.getList().get(i).getLevel() == showBean.getLevel()) {
                                btnShow.setText(getString(R.string.msg_code_bubble_cancel_set));
                            } else {
                                btnShow.setText(getString(R.string.msg_code_bubble_set));
                            }
                            // Only the tapped group is redrawn here.
                            mAdapter.notifyItemChanged(event.getLayoutPosition());
                        } else {
                            showToast(getString(R.string.msg_code_no_texiao));
                            btnShow.setVisibility(View.GONE);
                        }
                    } else {
                        // Every other item is unchecked, noting any group that held a check.
                        if (micDressBean.getList().get(i).isChecked()) {
                            oldIndex = index;
                        }
                        micDressBean.getList().get(i).setChecked(false);
                    }
                }
            }
        }
        // Redraws the group whose previous check was cleared, if one was found.
        if (oldIndex != -1) {
            mAdapter.notifyItemChanged(oldIndex);
        }
    }
}
