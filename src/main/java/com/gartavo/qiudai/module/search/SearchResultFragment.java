/*
 * Runs a search for the key it is given and lists the answer in one MoreAdapter. The list holds
 * user rows then room rows, or a single EmptyBean row carrying an error or no-data text. setKey
 * stores the key and searches at once if the view exists, and lazyLoad searches on first show.
 * Each request remembers its own key, and a callback whose key no longer matches the current one
 * leaves the list alone.
 */
package com.gartavo.qiudai.module.search;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.RoomDetail;
import com.gartavo.qiudai.main.activity.GodInfoActivity;
import com.gartavo.qiudai.module.base.BaseFragment;
import com.gartavo.qiudai.module.base.EmptyViewHolder;
import com.gartavo.qiudai.module.bean.EmptyBean;
import com.gartavo.qiudai.module.bean.SearchResultBean;
import com.gartavo.qiudai.module.search.holder.SearchHotRoomViewHolder;
import com.gartavo.qiudai.module.search.holder.SearchResultGodViewHolder;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.ChatRoomEnterUtils;
import com.werb.library.MoreAdapter;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 搜索结果: the users, then the rooms, whose id or name match the key. A tapped user opens the
 * profile, or, on the status of a user in a chat room, that room; a tapped room is entered.
 */
public class SearchResultFragment extends BaseFragment {

    /**
     * Starts empty, so a lazy load before any setKey searches for it and the callbacks'
     * searchKey.equals has a non-null receiver.
     */
    private String key = "";
    private MoreAdapter resultAdapter;

    @Override
    public int layoutId() {
        return R.layout.fragment_search_result;
    }

    @Override
    public void initView() {
        RecyclerView rvResult = findView(R.id.rvResult);
        rvResult.setLayoutManager(new LinearLayoutManager(getContext()));
        resultAdapter = new MoreAdapter();
        resultAdapter.register(SearchResultGodViewHolder.class, (view, position) -> {
            SearchResultBean.GodShowsBean user = (SearchResultBean.GodShowsBean) resultAdapter.getData(position);
            SearchResultBean.GodShowsBean.UserStatusBean status = user.getUserStatus();
            // The status area enters the room only for a user shown in a chat room with room info.
            // Any other tap opens the profile, including a tap on a status without a room.
            if (view.getId() == R.id.flStatus && status != null && status.isInChatRoom() && status.getRoomInfo() != null) {
                ChatRoomEnterUtils.getInstance().enterRoomByGame(getContext(), status.getRoomInfo().getRoomid());
            } else {
                startActivity(new Intent(getContext(), GodInfoActivity.class).putExtra("godUid", user.getUid())
                        .putExtra("isEightEnter", false));
            }
        });
        resultAdapter.register(SearchHotRoomViewHolder.class, (view, position) -> {
            RoomDetail room = (RoomDetail) resultAdapter.getData(position);
            ChatRoomEnterUtils.getInstance().enterRoomByGame(getContext(), room.getRoomid());
        });
        // Registered for the EmptyBean rows that replace the results on an error or an empty
        // answer.
        resultAdapter.register(EmptyViewHolder.class);
        resultAdapter.attachTo(rvResult);
    }

    @Override
    public void lazyLoad() {
        search();
    }

    /**
     * Searches for the key now when the page has its view, or else when it is first shown.
     */
    public void setKey(String key) {
        this.key = key;
        if (getView() != null) {
            search();
        }
    }

    private void search() {
        // Captured per request: after setKey("a") and then setKey("ab"), the reply for "a" finds
        // key "ab" and is ignored.
        final String searchKey = key;
        RequestClient.search(searchKey, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                // The toast shows for any failed request, but only a failure for the newest key
                // replaces the list.
                if (!isDestroyed() && searchKey.equals(key)) {
                    resultAdapter.removeAllData();
                    resultAdapter.loadData(new EmptyBean(DemoCache.getContext().getString(R.string.msg_code_network_error)));
                }
            }

            @Override
            public void onResponse(String response, int id) {
                // An answer for an older key than the one last set is dropped.
                if (isDestroyed() || !searchKey.equals(key)) {
                    return;
                }
                STResponse stResponse = STResponse.init(response);
                // Cleared before either outcome, so the list never mixes an old answer with the
                // new one.
                resultAdapter.removeAllData();
                if (!stResponse.isSuccess()) {
                    showToast(stResponse.getMessage());
                    resultAdapter.loadData(new EmptyBean(stResponse.getMessage()));
                    return;
                }
                SearchResultBean result = stResponse.getObject(SearchResultBean.class);
                // && binds before ||, so the empty row shows when there is no object or when both
                // lists are empty. One user and no rooms still lists that user.
                if (result == null || isEmpty(result.getGodShows()) && isEmpty(result.getRooms())) {
                    resultAdapter.loadData(new EmptyBean(DemoCache.getContext().getString(R.string.msg_res_data_empty)));
                } else {
                    // Appended in this order, so users always come before rooms.
                    resultAdapter.loadData(result.getGodShows());
                    resultAdapter.loadData(result.getRooms());
                }
            }
        });
    }

    private static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
