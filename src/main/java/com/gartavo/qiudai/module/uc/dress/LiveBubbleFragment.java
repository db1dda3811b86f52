/*
 * Lists the bubble dress items as group titles, each followed by one row of that group's items,
 * and lets the user set or cancel an owned item as their dress. lazyLoad builds the adapter, wires
 * the button and calls getBubbleInfo, which fetches the groups and rebuilds the list from the
 * dress the server reports as worn. A RefreshBubbleEvent, handled on the main thread, names a
 * tapped group position and item position; onRefreshShowBtn checks that item, stores its mcid and
 * level, and labels the button set or cancel. The button sends those stored values through
 * setBubbleInfo, which on success hides the button and fetches the list again.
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
import com.gartavo.qiudai.module.uc.dress.bean.RefreshBubbleEvent;
import com.gartavo.qiudai.module.uc.dress.holder.BubbleContentViewHolder;
import com.gartavo.qiudai.module.uc.dress.holder.BubbleTitleViewHolder;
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
 * @Description 气泡
 */
public class LiveBubbleFragment extends BaseFragment {
    @BindView(R.id.rvBubble)
    RecyclerView rvBubble;
    @BindView(R.id.btnBubble)
    AppCompatButton btnBubble;
    @BindView(R.id.emptyBubble)
    QMUIEmptyView emptyBubble;
    private UserBean mUserBean;
    private List<Object> mData;
    private MoreAdapter mAdapter;
    /**
     * mcid and level of the last tapped item outside the first group, kept as strings for the
     * request; while either is still empty the button click sends nothing.
     */
    private String mcid = "";
    private String level = "";
    /**
     * Adapter position of the group that holds the tapped item, redrawn after a successful set;
     * stays -1 until an item outside the first group is tapped.
     */
    private int layoutPosition = -1;
    private int childPosition = -1;
    /**
     * Dress the server reports as worn; null, a negative level or a non-positive mcid all mean
     * none, which makes getBubbleInfo fall back to the default item.
     */
    private MicInfoBean.MicShowBean showBean;

    @Override
    public int layoutId() {
        return R.layout.fragment_dress_live_bubble;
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
        // The empty view shows its loading state until the first response arrives.
        emptyBubble.show(true);
        mUserBean = Preferences.getUser();
        mData = new ArrayList<>();
        mAdapter = new MoreAdapter();
        // Titles get the holder wired to titleClickListener for the explain link; item groups are
        // registered with no click listener.
        mAdapter.register(BubbleTitleViewHolder.class, titleClickListener, null);
        mAdapter.register(BubbleContentViewHolder.class, null, null);
        mAdapter.attachTo(rvBubble);
        rvBubble.setLayoutManager(new LinearLayoutManager(getContext()));

        btnBubble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button text picks the status: while it reads the set label the status is
                // "1", otherwise "2", matching the labels onRefreshShowBtn writes.
                String status = TextUtils.equals(getString(R.string.msg_code_bubble_set), btnBubble.getText()) ? "1" : "2";
                if (!TextUtils.isEmpty(mcid) && !TextUtils.isEmpty(level)) {
                    setBubbleInfo(status);
                }
            }
        });
        getBubbleInfo();
    }

    @Override
    public void initView() {

    }

    /**
     * Returns silently when no user is stored, so the loading view stays shown.
     */
    private void getBubbleInfo() {
        if (mUserBean == null) {
            return;
        }
        RequestClient.getBubbleInfo(mUserBean.getUid(), mUserBean.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure switches the empty view from loading to the error text.
                emptyBubble.show(DemoCache.getContext().getString(R.string.msg_code_network_error), null);
            }

            @Override
            public void onResponse(String response, int id) {
                // Hidden before parsing, so a failed response keeps the previous list and only
                // shows a toast.
                emptyBubble.hide();
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    mData.clear();
                    MicInfoBean micInfoBean = stResponse.getObject(MicInfoBean.class);
                    int maxVipId = micInfoBean.getMaxVipId();
                    showBean = micInfoBean.getShow();
                    // Each group adds two entries, its title and then a MicDressBean of its items,
                    // so groups sit at odd positions: with two groups the list is title 0, group
                    // 1, title 2, group 3.
                    for (int i = 0; i < micInfoBean.getData().size(); i++) {
                        MicInfoBean.DataBean dataBean = micInfoBean.getData().get(i);
                        mData.add(dataBean.getTitle());
                        //装扮有效期、最高装扮等级赋值
                        for (MicInfoBean.DataBean.ChildBean childBean : dataBean.getChild()) {
                            // Every item takes its group's valid days, but only items of the first
                            // group get maxVipId.
                            childBean.setValidDays(dataBean.getValidDays());
                            if (i == 0) {
                                childBean.setMaxVipId(maxVipId);
                            }
                            if (showBean == null || showBean.getLevel() < 0 || showBean.getMcid() <= 0) {
                                //气泡有一个默认装扮(贵族最高等级的)
                                if (i == 0 && childBean.getLevel() == maxVipId) {
                                    childBean.setDress(true);
                                }
                                continue;
                            }
                            // With a worn dress reported, an item is flagged only when both its
                            // mcid and its level match it.
                            if (childBean.getMcid() == showBean.getMcid() && childBean.getLevel() == showBean.getLevel()) {
                                childBean.setDress(true);
                            }
                        }
                        ArrayList<MicInfoBean.DataBean.ChildBean> data = new ArrayList<>(dataBean.getChild());
                        mData.add(new MicDressBean(data));
                    }
                    // Clearing the adapter first replaces the whole list instead of appending to
                    // it.
                    mAdapter.removeAllData();
                    mAdapter.loadData(mData);
                } else {
                    showToast(stResponse.getMessage());
                }
            }
        });
    }

    /**
     * Returns without sending when no user is stored.
     */
    private void setBubbleInfo(String status) {
        if (mUserBean == null) {
            return;
        }
        RequestClient.setDressBubbleInfo(mUserBean.getUid(), mUserBean.getAccessToken(), status, mcid, level, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    // The refetch that follows updates the dress flags and showBean from the
                    // server.
                    btnBubble.setVisibility(View.GONE);
                    mAdapter.notifyItemChanged(layoutPosition);
                    getBubbleInfo();
                } else {
                    showToast(stResponse.getMessage());
                }
            }
        });
    }

    private MoreClickListener titleClickListener = new MoreClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            if (v.getId() == R.id.tvExplain) {
                jumpH5(StaticData.dressBubbleExplainUrl, getString(R.string.msg_code_bubble_explande));
            }
        }
    };

    /**
     * The event's layout position is compared with adapter indexes and its child position with
     * item indexes inside a group.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshShowBtn(RefreshBubbleEvent event) {
        // Index of the last group found holding a checked item other than the tapped one; it is
        // redrawn at the end so its old check clears.
        int oldIndex = -1;
        for (int index = 0; index < mAdapter.getList().size(); index++) {
            Object object = mAdapter.getList().get(index);
            if (object instanceof MicDressBean) {
                MicDressBean micDressBean = ((MicDressBean) object);
                for (int i = 0; i < micDressBean.getList().size(); i++) {
                    // The tapped item. In the first group, at position 1, it is neither checked
                    // nor stored, and mcid, level and layoutPosition keep their earlier values.
                    if (index == event.getLayoutPosition() && i == event.getChildPosition()) {
                        //第一组装扮不显示设置按钮
                        if (event.getLayoutPosition() == 1) {
                            btnBubble.setVisibility(View.GONE);
                            continue;
                        }
                        layoutPosition = event.getLayoutPosition();
                        childPosition = event.getChildPosition();
                        // These are stored even for an item the user does not own; in that case
                        // the button is hidden, so they cannot be sent.
                        mcid = "" + micDressBean.getList().get(i).getMcid();
                        level = "" + micDressBean.getList().get(i).getLevel();
                        //是否拥有该装扮 0=否 1=是
                        if (micDressBean.getList().get(i).getIsOwn() == 1) {
                            btnBubble.setVisibility(View.VISIBLE);
                            // The cancel label appears only when both mcid and level equal the
                            // worn dress; any other owned item gets the set label.
                            if (showBean != null
                                    && micDressBean.getList().get(i).getMcid() == showBean.getMcid()
                                    && micDressBean.getList().get(i).getLevel() == showBean.getLevel()) {
                                btnBubble.setText(getString(R.string.msg_code_bubble_cancel_set));
                            } else {
                                btnBubble.setText(getString(R.string.msg_code_bubble_set));
                            }
                            micDressBean.getList().get(i).setChecked(true);
                            // Redraws only the tapped group.
                            mAdapter.notifyItemChanged(event.getLayoutPosition());
                        } else {
                            showToast(getString(R.string.msg_code_no_texiao));
                            btnBubble.setVisibility(View.GONE);
                        }
                    } else {
                        // All other items in every group are unchecked, and a group that had a
                        // check is remembered for redrawing.
                        if (micDressBean.getList().get(i).isChecked()) {
                            oldIndex = index;
                        }
                        micDressBean.getList().get(i).setChecked(false);
                    }
                }
            }
        }
        // Redraws the group that held the previous check, if one was found.
        if (oldIndex != -1) {
            mAdapter.notifyItemChanged(oldIndex);
        }
    }
}
