/*
 * Shows one tab of medals as a three-column grid and opens MedalShowDialog for a tapped item.
 * newInstance stores the tab position, uid and otherUid in the arguments; initView reads them back
 * and getData picks the request from the position: types "1" or "2" through medalAllByType, or the
 * medalView list for position 2. A successful non-empty reply replaces mData and reloads the
 * adapter, while failures and empty replies hide the grid and show a message. Each
 * MedalRefreshEvent reruns getData.
 */
package com.gartavo.qiudai.module.medal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.module.base.BaseFragment;
import com.gartavo.qiudai.module.bean.MedalBean;
import com.gartavo.qiudai.module.bean.MedalViewBean;
import com.gartavo.qiudai.module.event.MedalRefreshEvent;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.view.decoration.SpacesItemDecoration;
import com.werb.library.MoreAdapter;
import com.werb.library.action.MoreClickListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MedalItemFragment extends BaseFragment {
    @BindView(R.id.rvMedal)
    RecyclerView rvMedal;
    @BindView(R.id.clEmpty)
    View clEmpty;
    @BindView(R.id.tvHint)
    TextView tvHint;
    /**
     * Selects the request in getData; only 0, 1 and 2 load anything.
     */
    private int tabPosition = 0;
    /**
     * Shared between the adapter and the dialog, so the index passed on a click points into this
     * same list.
     */
    private List<MedalBean> mData;
    private MoreAdapter mAdapter;
    private String uid = "";
    private String otherUid = "";

    /**
     * Values go into the arguments bundle, which Android restores when it recreates the fragment,
     * rather than into fields.
     */
    public static MedalItemFragment newInstance(int position, String uid, String otherUid) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putString("uid", uid);
        bundle.putString("otherUid", otherUid);
        MedalItemFragment fragment = new MedalItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_medal_item;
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
        mData = new ArrayList<>();
        // Three items per row; spacing comes from Tools.dip2px(getContext(), 6) with a transparent
        // color.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        SpacesItemDecoration sidebarDecoration = new SpacesItemDecoration(Tools.dip2px(getContext(), 6), 0, getResources().getColor(R.color.transparent));
        rvMedal.addItemDecoration(sidebarDecoration);
        rvMedal.setLayoutManager(layoutManager);
        mAdapter = new MoreAdapter();
        // Every item uses MedalItemViewHolder and reports taps to itemClick.
        mAdapter.register(MedalItemViewHolder.class, itemClick, null);
        mAdapter.attachTo(rvMedal);
        // Arguments are read before getData because each request needs uid, otherUid and
        // tabPosition.
        if (getArguments() != null) {
            tabPosition = getArguments().getInt("position");
            uid = getArguments().getString("uid", "");
            otherUid = getArguments().getString("otherUid", "");
        }
        // Data loads here at once; lazyLoad below is left empty.
        getData();
    }

    @Override
    public void lazyLoad() {
    }

    private void getData() {
        // The position maps to a server type string: tab 0 sends "1" and tab 1 sends "2".
        if (tabPosition == 0) {
            medalAllByType("1");
        } else if (tabPosition == 1) {
            medalAllByType("2");
        } else if (tabPosition == 2) {
            medalView();
        }
    }

    /**
     * Opens the dialog at the tapped position over the full mData list.
     */
    private MoreClickListener itemClick = new MoreClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // In self mode the isMe flags set while loading are used as they are.
            if (TextUtils.isEmpty(otherUid) || uid.equals(otherUid)) {
                new MedalShowDialog().setData(position, mData).show(getFragmentManager(), "MedalShowDialog");
            } else {
                // For another user's medals every flag is forced to false before the dialog opens.
                for (MedalBean bean : mData) {
                    bean.setMe(false);
                }
                new MedalShowDialog().setData(position, mData).show(getFragmentManager(), "MedalShowDialog");
            }
        }
    };

    private void medalAllByType(String type) {
        RequestClient.medalAllByType(uid, otherUid, type, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                // Network errors both toast and put the message in the empty view.
                pageEmpty(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String s, int i) {
                STResponse response = STResponse.init(s);
                if (response.isSuccess()) {
                    List<MedalBean> object = response.getList(MedalBean.class);
                    // A null or empty list counts as no data, and the previous mData is kept while
                    // the grid is hidden.
                    if (object != null && object.size() > 0) {
                        mData.clear();
                        mData.addAll(object);
                        mAdapter.removeAllData();
                        for (MedalBean bean : mData) {
                            // Marks each medal as the viewer's own only in self mode: otherUid
                            // empty or equal to uid.
                            bean.setMe(TextUtils.isEmpty(otherUid) || uid.equals(otherUid) ? true : false);
                        }
                        rvMedal.setVisibility(View.VISIBLE);
                        clEmpty.setVisibility(View.GONE);
                        mAdapter.loadData(mData);
                    } else {
                        // The empty view shows the empty-data string.
                        pageEmpty(DemoCache.getContext().getString(R.string.msg_res_data_empty));
                    }
                } else {
                    showToast(response.getMessage());
                    // A failed reply shows the server message twice, as a toast and in the empty
                    // view.
                    pageEmpty(response.getMessage());
                }
            }
        });
    }

    private void medalView() {
        RequestClient.medalView(uid, otherUid, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                pageEmpty(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String s, int i) {
                STResponse response = STResponse.init(s);
                if (response.isSuccess()) {
                    MedalViewBean object = response.getObject(MedalViewBean.class);
                    // Reads medalList, not dressList, so this tab gets the full list rather than
                    // the header's three.
                    if (object != null && object.getMedalList() != null && object.getMedalList().size() > 0) {
                        mData.clear();
                        mData.addAll(object.getMedalList());
                        mAdapter.removeAllData();
                        for (MedalBean bean : mData) {
                            bean.setMe(TextUtils.isEmpty(otherUid) || uid.equals(otherUid) ? true : false);
                        }
                        rvMedal.setVisibility(View.VISIBLE);
                        clEmpty.setVisibility(View.GONE);
                        mAdapter.loadData(mData);
                    } else {
                        pageEmpty(DemoCache.getContext().getString(R.string.msg_res_data_empty));
                    }
                } else {
                    showToast(response.getMessage());
                    pageEmpty(response.getMessage());
                }
            }
        });
    }

    /**
     * This hides the list and shows the message. A later successful load makes the list visible
     * again and hides the empty view.
     */
    private void pageEmpty(String msg) {
        rvMedal.setVisibility(View.GONE);
        clEmpty.setVisibility(View.VISIBLE);
        tvHint.setText(msg);
    }

    /**
     * Delivered on the main thread and reloads whichever request this tab uses.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterEvent(MedalRefreshEvent event) {
        getData();
    }
}
