/*
 * Shows a three-column grid of room backgrounds for one room and one background category, loaded
 * page by page from the server. setData has to run before the view is built, because findViews
 * hands mRoomId to the adapter and every request sends mRoomId and mCategoryId. onActivityCreated
 * calls findViews, which wires pull-to-refresh to refresh and load-more to loadMore, then sends
 * the first request. Those two methods only move mPage and call getRoomList, whose response goes
 * to the adapter together with the page number. reload re-marks which background is in use among
 * the rows already loaded.
 */
package com.gartavo.qiudai.main.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.adapter.TabChatRoomBackgroudAdapter;
import com.gartavo.qiudai.main.model.RoomBgBean;
import com.gartavo.qiudai.main.model.RoomBgListBean;
import com.gartavo.qiudai.wallet.adapter.SpaceItemDecoration;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 房间背景列表
 */
public class LiveBackgroudForTypeFragment extends TFragment implements
        View.OnClickListener {
    /**
     * Filled by ButterKnife.bind in onCreateView, so it is still null until then; findViews runs
     * later from onActivityCreated and can rely on it.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;   // 刷新控件
    /**
     * Inflated root kept so findViews can look up the empty view after onCreateView has returned.
     */
    private View view;
    private TabChatRoomBackgroudAdapter mBbackgroudAdapter;
    private EmptyView mEmptyView;
    private RecyclerView mListView;
    private UserBean mUserBean;
    /**
     * One-based page number: refresh resets it to 1, loadMore raises it, and a failed request
     * above page 1 lowers it again.
     */
    private int mPage = 1;
    /**
     * Twelve items per page fill four rows of the three-column grid.
     */
    private int mSize = 12;
    private String mRoomId;
    private int mCategoryId; // 房间背景分类ID

    /**
     * Handed to the adapter when it is built in findViews.
     */
    private List<RoomBgBean> mRoomBgs = new ArrayList<>();

    public LiveBackgroudForTypeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater,
                             @Nullable ViewGroup viewGroup,
                             @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        view = layoutInflater.inflate(R.layout.fragment_live_room_bg_for_type, viewGroup,
                false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        findViews();
    }

    /**
     * Must be called before onActivityCreated. The adapter receives the room id it had at that
     * moment, while later calls change only the ids sent by later requests.
     */
    public void setData(String roomId, int category) {
        mRoomId = roomId;
        mCategoryId = category;
    }

    private void findViews() {
        // The user is read only here, so a null user at this point keeps getRoomList from sending
        // any request for the life of this fragment.
        mUserBean = Preferences.getUser();
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        mListView = (RecyclerView) findView(R.id.recyclerview_rooms);
        mEmptyView = (EmptyView) view.findViewById(R.id.empty_view);
        mBbackgroudAdapter = new TabChatRoomBackgroudAdapter(getContext(), mRoomBgs, mRoomId);
        // Three items per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        // A 5 dp gap is converted to pixels before it is used as item spacing.
        mListView.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(5)));
        mListView.setLayoutManager(gridLayoutManager);
        mListView.setAdapter(mBbackgroudAdapter);
        // The first page is requested before show(true); onAfter later turns the empty view's
        // loading state off.
        getRoomList();
        mEmptyView.show(true);
    }

    public void refresh() {
        mPage = 1;
        getRoomList();
    }

    /**
     * The page advances before the request; a network error steps it back, so the next loadMore
     * asks for that page again.
     */
    public void loadMore() {
        mPage++;
        getRoomList();
    }

    /**
     * Sets the in-use flag only on rows whose id equals bgId and whose name equals bgcover, and
     * clears it on every other row. For example, with bgId 7 and "a", only a row with id 7 named
     * "a" stays marked; if none match, all rows are cleared. bgcover must not be null, since
     * equals is called on it.
     */
    public void reload(long bgId, String bgcover){
        for(RoomBgBean bean : mBbackgroudAdapter.getListData()){
            if(bean.getId() == bgId && bgcover.equals(bean.getName())){
                bean.setUse(true);
            }else {
                bean.setUse(false);
            }
        }
        mBbackgroudAdapter.notifyDataSetChanged();
    }

    /*
     * 获取房间背景列表
     * */
    private void getRoomList() {
        // Returns before any request is made, so none of the callbacks below run.
        if (mUserBean == null) {
            return;
        }
        // Sends the room id, category, page and page size for this request.
        RequestClient.getRoomBgTypeList(mRoomId, mCategoryId, mPage, mSize, 0, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Only the title text changes; the rows already shown stay in the adapter.
                mEmptyView.setTitleText(DemoCache.getContext().getString(R.string.msg_code_network_error));
                // Page 1 is never stepped below. Example: mPage is 3, loadMore makes it 4, the
                // request fails, and mPage goes back to 3.
                if (mPage > 1) {
                    mPage--;
                }
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse responseObject = STResponse.init(response);
                // A response that is not a success leaves the list and the empty view as they are;
                // onAfter still runs.
                if (responseObject.isSuccess()) {
                    RoomBgListBean bean = responseObject.getObject(RoomBgListBean.class);
                    List<RoomBgBean> list = null;
                    if (bean != null && bean.getList() != null) {
                        list = bean.getList();
                        // An empty first page shows the no-background message and returns before
                        // setData, so the adapter is not given that page.
                        if (mPage == 1 && (list == null || list.size() == 0)) {
                            mEmptyView.setTitleText(DemoCache.getContext().getString(R.string.msg_code_empty_data_for_bg));
                            return;
                        } else {
                            mEmptyView.hide();
                        }
                    } else {
                        // When the bean or its list is null, list stays null and setData below
                        // receives null for the current page.
                        mEmptyView.hide();
                    }
                    mBbackgroudAdapter.setData(list, mPage);
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishLoadMore(1000);
                    mRefreshLayout.finishRefresh(1000);
                }
                mEmptyView.setLoadingShowing(false);
            }
        });
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

}
