/*
 * Shows the current user's luck ranking in a list with pull-to-refresh. An empty view covers the
 * list while it loads, when there is no data and when there is an error. onCreateView inflates the
 * layout and binds the views. onViewCreated then sets up the list, refresh listener and empty view
 * before loading the stored user and sending the first request. Each request is a call to
 * getLuckRank, whether it is the first load or a pull-to-refresh. Its callback fills the shared
 * adapter or switches the empty view, and it always ends the refresh animation.
 */
package com.gartavo.qiudai.main.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.adapter.RankLuckAdapter;
import com.gartavo.qiudai.main.model.LuckRankBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class RankLuckFragment extends TFragment {

    /**
     * Bundle keys shared by newInstance, which writes the two strings, and onCreate, which reads
     * them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.lv_luck_list)
    RecyclerView mLuckList;

    @BindView(R.id.empty_view)
    QMUIEmptyView mEmptyView;

    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    private RankLuckAdapter mAdapter;
    private UserBean mUserBean;

    public RankLuckFragment() {
    }

    /**
     * Stores both strings in the arguments Bundle rather than in fields, so they come back through
     * onCreate when the system recreates the fragment.
     */
    public static RankLuckFragment newInstance(String param1, String param2) {
        RankLuckFragment fragment = new RankLuckFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are null when the fragment is built through the plain constructor instead
        // of newInstance; then both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rank_luck, container, false);
        // Fills the @BindView fields from the inflated view, so every later use of mLuckList,
        // mEmptyView and mRefreshLayout depends on this having run first.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must come before initData because the request callback writes into mAdapter and
        // mEmptyView, which initView sets up.
        initView();
        initData();
    }

    private void initView() {
        // A pull-to-refresh sends the same request as the first load, and the new result replaces
        // the adapter data.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                getLuckRank();
            }
        });
        // Puts the empty view in its loading state until the first response arrives.
        mEmptyView.show(true);
        mRefreshLayout.setEnableLoadMore(false);
        mLuckList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with an empty list; rows appear only when a successful response calls setData.
        mAdapter = new RankLuckAdapter(getContext(), new ArrayList<LuckRankBean>());
        mLuckList.setAdapter(mAdapter);
    }

    private void initData() {
        // Reads the stored user once; getLuckRank reuses it for the first load and for every
        // refresh.
        mUserBean = Preferences.getUser();
        getLuckRank();
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    private void getLuckRank() {
        RequestClient.getLuckRankMessage(mUserBean.getUid(), mUserBean.getAccessToken(), new
                StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                mEmptyView.show(DemoCache.getContext().getString(R.string
                        .msg_code_network_error), null);
            }

            @Override
            public void onResponse(String response, int id) {
                // Three outcomes: a success with rows shows the list, a success with no rows shows
                // the empty-data message, and a failure shows the network-error message plus the
                // server's own message as a toast.
                STResponse mResponse = STResponse.init(response);
                if (mResponse.isSuccess()) {
                    List<LuckRankBean> data = mResponse.getList(LuckRankBean.class);
                    // A null list and a zero-size list are treated alike, as empty data.
                    if (data != null && data.size() > 0) {
                        mAdapter.setData(data);
                        mEmptyView.hide();
                    } else {
                        mEmptyView.show(DemoCache.getContext().getString(R.string.msg_code_empty_data), null);
                    }
                } else {
                    mEmptyView.show(DemoCache.getContext().getString(R.string
                            .msg_code_network_error), null);
                    showToast(mResponse.getMessage());
                }
            }

            @Override
            public void onAfter(int id) {
                // onAfter runs after both onResponse and onError, so the refresh spinner is ended
                // whichever way the request finishes, here after a 1000 ms delay.
                mRefreshLayout.finishRefresh(1000);
            }
        });
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
