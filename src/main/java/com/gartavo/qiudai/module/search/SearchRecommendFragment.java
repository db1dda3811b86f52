/*
 * Shows two lists before a search: the saved history and the hot rooms. The history is read from
 * preferences each time updateHistory runs, and the hot rooms are fetched on lazy load. initView
 * builds the room list and draws the history once, and later calls redraw it from the stored
 * string. A tapped key leaves through the listener, and a tapped room goes to ChatRoomEnterUtils.
 */
package com.gartavo.qiudai.module.search;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.RoomDetail;
import com.gartavo.qiudai.module.base.BaseFragment;
import com.gartavo.qiudai.module.search.holder.SearchHotRoomViewHolder;
import com.gartavo.qiudai.module.utils.SPUtils;
import com.gartavo.qiudai.widget.flowlayout.FlowLayout;
import com.gartavo.qiudai.widget.flowlayout.TagAdapter;
import com.gartavo.qiudai.widget.flowlayout.TagFlowLayout;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.ChatRoomEnterUtils;
import com.werb.library.MoreAdapter;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

/**
 * 搜索推荐: the search history that SearchActivity keeps, newest first, and the hot rooms. A tapped
 * key goes to the listener; a tapped room is entered.
 */
public class SearchRecommendFragment extends BaseFragment {

    /**
     * Page size for the room request, which always asks for page 1, so this is how many rooms are
     * requested.
     */
    private static final int HOT_ROOM_SIZE = 10;

    public interface OnKeyClickListener {
        void onKeyClick(String key);
    }

    private OnKeyClickListener listener;
    private TextView tvHistory;
    private TagFlowLayout flHistory;
    private MoreAdapter roomAdapter;

    public void setListener(OnKeyClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_search_recommend;
    }

    @Override
    public void initView() {
        tvHistory = findView(R.id.tvHistory);
        flHistory = findView(R.id.flHistory);
        RecyclerView rvHotRoom = findView(R.id.rvHotRoom);
        rvHotRoom.setLayoutManager(new LinearLayoutManager(getContext()));
        roomAdapter = new MoreAdapter();
        // The room is taken from the adapter's own data at the tapped position, so the id sent
        // belongs to the room drawn in that row.
        roomAdapter.register(SearchHotRoomViewHolder.class, (view, position) -> {
            RoomDetail room = (RoomDetail) roomAdapter.getData(position);
            ChatRoomEnterUtils.getInstance().enterRoomByGame(getContext(), room.getRoomid());
        });
        roomAdapter.attachTo(rvHotRoom);
        updateHistory();
    }

    @Override
    public void lazyLoad() {
        // Hot rooms wait until the page is first shown rather than loading in initView.
        getHotRooms();
    }

    /**
     * Shows the history ("search_history": keys joined by commas, newest first) as tags; the title
     * is hidden while there is none. Before the view exists there is nothing to update, and
     * initView shows it.
     */
    public void updateHistory() {
        if (flHistory == null) {
            return;
        }
        String history = SPUtils.getInstance(DemoCache.getContext()).getString("search_history", "");
        // The guard avoids splitting an empty string, which would give one blank tag. For "b,a"
        // the tags read b then a, b being the newer.
        List<String> keys = TextUtils.isEmpty(history) ? new ArrayList<>() : Arrays.asList(history.split(","));
        tvHistory.setVisibility(keys.isEmpty() ? View.GONE : View.VISIBLE);
        flHistory.setAdapter(new TagAdapter<String>(keys) {
            @Override
            public View getView(FlowLayout parent, int position, String key) {
                TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_history, parent, false);
                tv.setText(key);
                return tv;
            }
        });
        // keys is the list this call drew, so position indexes it directly; tapping tag 0 of "b,a"
        // sends "b".
        flHistory.setOnTagClickListener((view, position, parent) -> {
            if (listener != null) {
                listener.onKeyClick(keys.get(position));
            }
            return true;
        });
    }

    private void getHotRooms() {
        UserBean user = Preferences.getUser();
        // Without a signed-in user no request is made, and the room list stays empty.
        if (user == null) {
            return;
        }
        RequestClient.getRoomList(user.getUid(), user.getAccessToken(), 1, HOT_ROOM_SIZE, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                // The answer can arrive after the fragment is gone, and its adapter is then left
                // untouched.
                if (isDestroyed()) {
                    return;
                }
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    // Clearing first makes a repeated load replace the rooms instead of appending
                    // to them.
                    roomAdapter.removeAllData();
                    roomAdapter.loadData(stResponse.getList(RoomDetail.class));
                } else {
                    showToast(stResponse.getMessage());
                }
            }
        });
    }
}
