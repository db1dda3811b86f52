/*
 * Shows a room's users in a paged list, fetched from the server ten at a time through
 * RequestClient.getVips, with pull-to-refresh and load-more. setData must supply the room id
 * before onActivityCreated, because findViews passes roomId to the adapter and to every query.
 * mPage is shared between the refresh listener and the request callbacks: refresh resets it to 1,
 * load-more raises it, and a failed later page lowers it again. One empty view serves as the
 * loading, error and no-data display. Online members are also fetched from the chat room member
 * cache into onLineUsers.
 */
package com.gartavo.qiudai.avchart.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.adapter.VipAdapter;
import com.gartavo.qiudai.avchart.model.UserTopBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.impl.cache.ChatRoomMemberCache;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class OnLineUserFragment extends TFragment implements View.OnClickListener {

    private VipAdapter mAdapter;
    private RecyclerView mListView;
    /**
     * Handed to VipAdapter when it is built; rows reach the screen through mAdapter.setData, not
     * by adding to this list here.
     */
    private List<UserTopBean> mUsers = new ArrayList<UserTopBean>();
    private QMUIEmptyView mEmptyView;
    private RefreshLayout mRefreshLayout;

    /**
     * One-based page number sent with each request.
     */
    private int mPage = 1;
    /**
     * Page size sent with each request.
     */
    private int mSize = 10;
    private UserBean mUserBean;
    private String roomId;
    private OnFragmentInteractionListener mListener;
    /**
     * Filled by the first query in getAllChartRoomMember; each call appends without clearing.
     */
    private List<ChatRoomMember> onLineUsers = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_online_user, container, false);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        findViews();
    }

    public void setData(String roomId) {
        this.roomId = roomId;
    }

    private void findViews() {
        // Read once here; if it is null, every getOnLineUsers call returns without a request and
        // the empty view keeps showing its loading state.
        mUserBean = Preferences.getUser();
        mListView = findView(R.id.list_users);
        // getView is non-null here because onActivityCreated runs after onCreateView has returned
        // the inflated layout.
        mEmptyView = getView().findViewById(R.id.emptyView);
        mAdapter = new VipAdapter(getActivity(), mUsers, roomId);
        mListView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mListView.setAdapter(mAdapter);

        // Shows the loading state until the first response or error replaces it.
        mEmptyView.show(true);
        mRefreshLayout = getView().findViewById(R.id.refreshLayout);
        // This only fills onLineUsers. The list itself is loaded when the refresh layout fires
        // onRefresh or onLoadMore, the first time as the list opens.
        getAllChartRoomMember();
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPage++;
                getOnLineUsers();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 1;
                getOnLineUsers();
            }
        });
        // Fires onRefresh, which sets mPage to 1 and requests the first page.
        mRefreshLayout.autoRefresh();
    }

    /**
     * Ends both the refresh and the load-more animation, whichever one started the request, after
     * a delay of 1000 milliseconds.
     */
    private void finishRefesh() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(1000);
            mRefreshLayout.finishLoadMore(1000);
        }
    }


    /**
     * Runs two queries for up to 50 members each, starting at index 0: online normal members and
     * guests. Only the first query's result is stored.
     */
    private void getAllChartRoomMember() {
        ChatRoomMemberCache.getInstance().fetchRoomMembers(roomId,
                MemberQueryType.ONLINE_NORMAL, 0, 50, new SimpleCallback<List<ChatRoomMember>>() {
                    @Override
                    public void onResult(boolean success, List<ChatRoomMember> result, int code) {

                        Log.e("acc", (result != null ? result.size() : 0) + "");
                        if (result != null && result.size() > 0) {
                            onLineUsers.addAll(result);
                        }
                    }
                });


        ChatRoomMemberCache.getInstance().fetchRoomMembers(roomId,
                MemberQueryType.GUEST, 0, 50, new SimpleCallback<List<ChatRoomMember>>() {
                    @Override
                    public void onResult(boolean success, List<ChatRoomMember> result, int code) {

                        // result may be null when the query fails, as in the callback above.
                        Log.e("Bcc", (result != null ? result.size() : 0) + "");
                    }
                });
    }


    private void getOnLineUsers() {
        // With no stored user no request is made, so the spinner is never stopped from here.
        if (mUserBean == null) {
            return;
        }
        // Sends the user's uid and token with the room id, page and page size.
        RequestClient.getVips(mUserBean.getUid(), mUserBean.getAccessToken(), roomId, mPage, mSize, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network error on a later page keeps the rows already shown, steps the page back
                // and stops the spinner.
                if (mPage == 1) {
                    if (mEmptyView != null) {
                        mEmptyView.show(DemoCache.getContext().getString(R.string.msg_code_network_error), null);
                    }
                } else {
                    mPage--;
                }
                finishRefesh();
            }

            @Override
            public void onResponse(String response, int id) {
                // The spinner is stopped before success is checked, so it stops on every response.
                STResponse mSTResponse = STResponse.init(response);
                finishRefesh();
                // When the server refuses a later page, nothing on screen changes and mPage stays
                // raised.
                if (mSTResponse.isSuccess()) {
                    List<UserTopBean> mUserTopBeanList = mSTResponse.getList(UserTopBean.class);
                    // Item count taken before the new rows are applied.
                    int count = mAdapter.getItemCount();
                    // A null list shows the no-data message on any page and leaves mPage as it is.
                    // An empty first page shows the same message. An empty later page goes on to
                    // the checks below.
                    if (mUserTopBeanList == null
                            || (mUserTopBeanList.size() == 0 && mPage == 1 && mEmptyView != null)) {
                        if (mEmptyView != null) {
                            mEmptyView.show(DemoCache.getContext().getString(R.string.msg_code_chat_rank_vip_a), null);
                        }
                        return;
                    } else {
                        // A later page that arrives while the adapter holds no rows shows the
                        // no-data message instead of applying the rows.
                        if (mPage > 1 && count == 0 && mEmptyView != null) {
                            mEmptyView.show(DemoCache.getContext().getString(R.string.msg_code_chat_rank_vip_a), null);
                        } else {
                            if (mEmptyView != null) {
                                mEmptyView.hide();
                            }
                            // The page number goes to the adapter along with the rows.
                            mAdapter.setData(mUserTopBeanList, mPage);
                        }
                    }
                } else if (mPage == 1 && mEmptyView != null) {
                    // A refused first page says why in place of the list.
                    mEmptyView.show(mSTResponse.getMessage(), null);
                }
            }
        });

    }



    /**
     * Forwards the uri to mListener when one is set.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the listener once the fragment leaves its activity.
        mListener = null;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
    }

    /**
     * Callback that receives a uri from onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
