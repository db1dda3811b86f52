/*
 * Lists chat rooms page by page, in a two-column staggered grid or a single column. The data comes
 * from one of two requests chosen by index: followed rooms when index is 0, otherwise rooms of
 * type mRoomCtype. setData must run before initView, because findViews passes mGamesMap and index
 * to the adapter and getData branches on index. refresh and loadMore only change mPage and call
 * getData, which shows the empty view and sends the chosen request; each result goes to the
 * adapter along with its page number. An optional OnLoadMoreCompletedListener is told when any
 * page after the first finishes, and the room-type request also reports success and error to it.
 */
package com.gartavo.qiudai.main.fragment;

import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.RoomDetail;
import com.gartavo.qiudai.avchart.model.RoomType;
import com.gartavo.qiudai.main.adapter.TabChatRoomAdapter;
import com.gartavo.qiudai.main.helper.OnLoadMoreCompletedListener;
import com.gartavo.qiudai.module.base.BaseFragment;
import com.gartavo.qiudai.module.bean.FollowRoomBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.RoomGameInfoBean;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.view.EmptyView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class LiveChatForTypeFragment extends BaseFragment implements
        View.OnClickListener {
    private View view;
    private EmptyView mEmptyView;
    private RecyclerView mListView;
    private UserBean mUserBean;
    private int mPage = 1;
    /**
     * Sent only by getRoomList; the followed-room request sends the page number alone.
     */
    private int mSize = 10;
    private HashMap<Integer, RoomType> mRoomTypeMap;
    /**
     * Besides choosing the request, index is passed to the adapter, and index 1 is the only value
     * that lets onError and a successful response in getRoomList call the listener.
     */
    private int index; //为0 是显示关注

    private List<RoomDetail> mChatRooms = new ArrayList<>();
    /**
     * Given to the adapter in findViews, so it must be set by setData before initView.
     */
    private Map<Integer, RoomGameInfoBean> mGamesMap;
    TabChatRoomAdapter mTabChatRoomAdapter;
    StaggeredGridLayoutManager gridLayoutManager;
    /**
     * Room type sent with every getRoomList request.
     */
    private int mRoomCtype;

    public LiveChatForTypeFragment() {
    }


    @Override
    public void initView() {
        // Views and the adapter must exist before getData, since the callbacks write to both.
        findViews();
        getData();
    }

    public void setData(int roomCtype, HashMap<Integer, RoomType> roomTypeHashMap, int index,
                        Map<Integer, RoomGameInfoBean> mGamesBean) {
        mRoomCtype = roomCtype;
        mRoomTypeMap = roomTypeHashMap;
        this.index = index;
        mGamesMap = mGamesBean;
    }

    /**
     * May stay null; every use below checks it first.
     */
    OnLoadMoreCompletedListener mListener;

    public void setLoadMoreCompeletdListener(OnLoadMoreCompletedListener listener) {
        mListener = listener;
    }

    private void findViews() {
        mUserBean = Preferences.getUser();
        mEmptyView = (EmptyView) findView(R.id.empty_view);
        mListView = (RecyclerView) findView(R.id.recyclerview_rooms);
        mTabChatRoomAdapter = new TabChatRoomAdapter(getContext(), mChatRooms, mGamesMap, index);
        // The default two-column vertical staggered grid, which matches showType 0 in setShowType.
        gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mListView.setLayoutManager(gridLayoutManager);
        mListView.setAdapter(mTabChatRoomAdapter);
    }

    private void getData() {
        // The empty view is shown before either request, and a later response either hides it or
        // changes its message.
        mEmptyView.show(true);
        if (index == 0) {
            getFollowRoom();
        } else {
            getRoomList();
        }
    }

    public void refresh() {
        mPage = 1;
        getData();
    }

    /**
     * mPage is incremented before the request; a network error rolls it back, empty results do
     * not.
     */
    public void loadMore() {
        // Example: page 2 gives 3 here; if that request fails, onError brings it back to 2.
        mPage++;
        getData();
    }

    //关注房间
    private void getFollowRoom() {
        // Without a user, no request is made and onAfter never reports completion.
        if (mUserBean == null) {
            return;
        }
        // The page number is sent as a string, with no page size.
        RequestClient.getFolloweRoom(String.valueOf(mPage), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                mEmptyView.show(DemoCache.getContext().getString(R.string.msg_code_network_error), null);
                // Page 1 is the floor, so a failed first page stays on page 1.
                if (mPage > 1) {
                    mPage--;
                }
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse responseObject = STResponse.init(response);
                if (responseObject.isSuccess()) {
                    FollowRoomBean bean = responseObject.getObject(FollowRoomBean.class);
                    // A null bean leaves the list and the empty view unchanged.
                    if (bean != null) {
                        List<RoomDetail> list = bean.getContent();
                        // An empty first page clears the adapter and shows the prompt to follow
                        // rooms.
                        if (mPage == 1 && (list == null || list.size() == 0)) {
                            mTabChatRoomAdapter.removeAllData();
                            mEmptyView.show(DemoCache.getContext().getString(R.string.msg_code_empty_data_go_attention), null);
                        } else if (mPage > 1 && mTabChatRoomAdapter.getItemCount() == 0) {
                            mEmptyView.show(DemoCache.getContext().getString(R.string.msg_code_empty_data_go_attention), null);
                        } else {
                            // All other cases reach here, including an empty later page, which is
                            // still passed to setData.
                            mEmptyView.hide();
                            mTabChatRoomAdapter.setData(list, mPage);
                        }
                    }
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // Only pages after the first report completion, so page-1 loads and refreshes
                // never call compelted.
                if (mPage > 1 && mListener != null) {
                    mListener.compelted();
                }
            }
        });
    }

    /*
     * 获取房间列表
     * */
    private void getRoomList() {
        if (mUserBean == null) {
            return;
        }
        // Sends the user id, access token, page, page size and room type.
        RequestClient.getRoomList(mUserBean.getUid(), mUserBean.getAccessToken(), mPage, mSize, mRoomCtype, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                mEmptyView.show(DemoCache.getContext().getString(R.string.msg_code_network_error), null);
                if (mPage > 1) {
                    mPage--;
                }
                // This error is reported only when index is 1.
                if(mListener != null && index == 1){
                    mListener.error();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse responseObject = STResponse.init(response);
                if (responseObject.isSuccess()) {
                    List<RoomDetail> list = responseObject.getList(RoomDetail.class);
                    // Success is reported before the list is checked, even when the list turns out
                    // to be empty.
                    if(mListener != null && index == 1){
                        mListener.success();
                    }
                    if (mPage == 1 && (list == null || list.size() == 0)) {
                        mTabChatRoomAdapter.removeAllData();
                        mEmptyView.show(DemoCache.getContext().getString(R.string.msg_code_empty_data_go_attention), null);
                    } else if (mPage > 1 && mTabChatRoomAdapter.getItemCount() == 0) {
                        mEmptyView.show(DemoCache.getContext().getString(R.string.msg_code_empty_data_go_attention), null);
                    } else {
                        mEmptyView.hide();
                        mTabChatRoomAdapter.setData(list, mPage);
                    }
                } else if (mListener != null) {
                    mListener.error();
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // Same rule as the followed-room request: completion is reported only for pages
                // after the first.
                if (mPage > 1 && mListener != null) {
                    mListener.compelted();
                }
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

    /**
     * 切换布局效果
     */
    public void setShowType(int showType) {
        // Before findViews runs, both fields are null and the call does nothing. The adapter's
        // layout type is set before the manager changes, so the redraw uses it. 0 selects the
        // two-column grid and any other value a single vertical column.
        if (mTabChatRoomAdapter != null && mListView != null) {
            mTabChatRoomAdapter.setLayoutType(showType);
            if (showType == 0) {
                // A new local manager on each call; the gridLayoutManager field still holds the
                // one made in findViews.
                StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                mListView.setLayoutManager(gridLayoutManager);
                mTabChatRoomAdapter.notifyDataSetChanged();
            } else {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                mListView.setLayoutManager(linearLayoutManager);
                mTabChatRoomAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_live_room_for_type;
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }
}
