/*
 * Shows the members holding roles in one room as a paged, searchable list, and lets the user
 * remove them or open RoomRoleAddActivity to add one. initData reads the room id from the intent
 * and sets up the adapter. It asks for the caller's own role level first and loads page 1 only
 * after that reply succeeds, so every row can carry the level. Refresh, load-more, search, removal
 * and the add screen's result all share pageIndex and searchId, and each sets pageIndex before
 * calling queryRoleManage. Page 1 replaces the rows and chooses between the empty view and the
 * list; later pages append.
 */
package com.gartavo.qiudai.module.uc.room;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.module.base.BaseActivity;
import com.gartavo.qiudai.module.uc.room.bean.RoomManagerRoleBean;
import com.gartavo.qiudai.module.uc.room.bean.UserRoomRoleBean;
import com.gartavo.qiudai.module.widget.RoomRoleUserDialog;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.StaticData;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.werb.library.MoreAdapter;
import com.werb.library.action.MoreClickListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class RoomRoleListActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rvUsers)
    RecyclerView rvUsers;
    @BindView(R.id.emptyView)
    QMUIEmptyView emptyView;
    @BindView(R.id.etRoomSearch)
    AppCompatEditText etRoomSearch;
    @BindView(R.id.btnAdd)
    Button btnAdd;
    /**
     * Holds RoomManagerRoleBean.ListBean rows drawn by RoomRoleViewHolder; taps on a row go to
     * itemClick.
     */
    private MoreAdapter mAdapter;

    //房间id
    private String roomId = "";
    //页数
    private int pageIndex = 1;
    /**
     * Trimmed search text sent with every role-list request. It is empty until a search, and
     * searching blank text sets it back to empty.
     */
    private String searchId = "";
    /**
     * Caller's level from queryUserRoomRole, copied into each loaded row. It stays 0 until that
     * request returns an object.
     */
    private int myRoleId;

    @Override
    public int layoutId() {
        return R.layout.activity_room_role_list;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public void initView() {
        setShowFloatWindow(true);

        initTopBarHeight();
        mTopBar.setTitle(R.string.msg_res_room_role_manager_list_title);
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // Request code 1 links the add screen to onActivityResult, which reloads page 1 when the
        // screen returns RESULT_OK.
        btnAdd.setOnClickListener(v -> {
            Intent intent = new Intent(this, RoomRoleAddActivity.class);
            intent.putExtra("roomId", roomId);
            startActivityForResult(intent, 1);
        });

        // Pull-to-refresh restarts at page 1. The spinner closes after a 500 ms delay, independent
        // of when the request returns.
        mRefreshLayout.setOnRefreshListener(refreshlayout -> {
            pageIndex = 1;
            queryRoleManage();
            mRefreshLayout.finishRefresh(500);
        });
        mRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // The page is raised before the request and lowered when it fails on the network, so a
            // failed page is asked for again on the next load.
            pageIndex++;
            queryRoleManage();
            mRefreshLayout.finishLoadMore(500);
        });

        Tools.hideSoftInput(this, etRoomSearch);
        // Drops input that is exactly one space, and drops any input once the field already holds
        // 15 characters; returning null keeps the typed text. For example, a 16th typed character
        // is discarded.
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {
            if (source.equals(" ")) {
                return "";
            } else if (dest.length() >= 15) {
                return "";
            } else {
                return null;// keep original
            }
        };
        etRoomSearch.setFilters(new InputFilter[]{filter});
        // Shows the cursor again after a search hid it. Returning false leaves the touch to the
        // field's normal handling.
        etRoomSearch.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                etRoomSearch.setCursorVisible(true);
            }
            return false;
        });
        etRoomSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The filter checks only the existing length, so pasting 10 characters into a
                // field of 10 gives 20; this trims the text back to 15 and puts the cursor at the
                // end. The re-entrant call sees 15 characters and stops.
                if (charSequence.length() > 15) {
                    etRoomSearch.setText(charSequence.toString().substring(0, 15));
                    etRoomSearch.setSelection(15);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {

                } else {

                }
            }
        });
        // Only the keyboard's search action takes the trimmed text as the filter and restarts at
        // page 1. Returning false lets the input method also apply its default handling.
        etRoomSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchId = etRoomSearch.getText().toString().trim();
                pageIndex = 1;
                queryRoleManage();
                etRoomSearch.setCursorVisible(false);
                Tools.hideSoftInput(this, etRoomSearch);
            }
            return false;
        });
    }

    @Override
    public void initData() {
        // This is null if the intent lacks the extra; it is passed as is to every request.
        roomId = getIntent().getStringExtra("roomId");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvUsers.setLayoutManager(layoutManager);
        mAdapter = new MoreAdapter();
        // itemClick is a field initializer, so it already exists when initData registers it.
        mAdapter.register(RoomRoleViewHolder.class, itemClick, null);
        mAdapter.attachTo(rvUsers);
        // The role list is not loaded here; it follows from this request once the caller's level
        // is known.
        queryUserRoomRole();
    }

    /**
     * A network error shows the empty view and hides the list, with no retry. A failure code only
     * toasts. A successful reply always loads page 1. A missing object shows the empty view first,
     * which a non-empty page 1 then hides again.
     */
    private void queryUserRoomRole() {
        RequestClient.queryUserRoomRole(roomId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                emptyView.show(getString(R.string.msg_code_empty_data), null);
                mRefreshLayout.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    UserRoomRoleBean bean = stResponse.getObject(UserRoomRoleBean.class);
                    if (bean != null) {
                        myRoleId = bean.getLevel();
                    } else {
                        emptyView.show(getString(R.string.msg_code_empty_data), null);
                        mRefreshLayout.setVisibility(View.GONE);
                    }
                    queryRoleManage();
                } else {
                    showToast(stResponse.getMessage());
                }
            }
        });
    }

    /**
     * Requests page pageIndex, sent as a decimal string, of role holders in roomId filtered by
     * searchId; the fourth argument is always empty here. The reply is handled using pageIndex as
     * it stands when the reply arrives.
     */
    private void queryRoleManage() {
        RequestClient.queryRoleManage(pageIndex + "", roomId, searchId, "", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                // Errors on later pages keep the rows already shown, toast and step the page back.
                if (pageIndex == 1) {
                    // Page 1 has no rows worth keeping, so the empty view shows the network-error
                    // text in their place.
                    emptyView.show(DemoCache.getContext().getString(R.string.msg_code_network_error), null);
                } else {
                    pageIndex--;
                }
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    RoomManagerRoleBean bean = stResponse.getObject(RoomManagerRoleBean.class);
                    // A successful reply without an object or list changes nothing, not even
                    // pageIndex.
                    if (bean != null && bean.getList() != null) {
                        List<RoomManagerRoleBean.ListBean> list = bean.getList();
                        // Stamps every row with the caller's level before it reaches the adapter.
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setMyRoleId(myRoleId);
                        }
                        // Only page 1 clears old rows and toggles visibility. Once the list is
                        // hidden, pull gestures are gone, but a later search with results on page
                        // 1 makes it visible again. An empty later page changes nothing on screen.
                        if (pageIndex == 1) {
                            //首次加载
                            mAdapter.removeAllData();
                            if (list.size() == 0) {
                                emptyView.show(getString(R.string.msg_code_empty_data), null);
                                mRefreshLayout.setVisibility(View.GONE);
                            } else {
                                emptyView.hide();
                                mRefreshLayout.setVisibility(View.VISIBLE);
                            }
                        }
                        mAdapter.loadData(list);
                    }
                } else {
                    showToast(stResponse.getMessage());
                }
            }
        });
    }

    /**
     * The first argument is the target id prefixed with StaticData.getIMHead(). It is followed by
     * the action code, room id, raw target id, phone brand, app version and two empty strings.
     * Success toasts the server message and reloads page 1 under the current search. A failure
     * code only toasts.
     */
    private void operationRoomRole(String targetId, int action) {
        RequestClient.operationRoomRole(StaticData.getIMHead() + targetId, action, roomId, targetId, Tools.getPhoneBrand(), Tools.getVersionName(DemoCache.getContext()), "", "", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    showToast(stResponse.getMessage());
                    pageIndex = 1;
                    queryRoleManage();
                } else {
                    showToast(stResponse.getMessage());
                }
            }
        });
    }

    /**
     * Reacts only to taps on a row's tvOperation whose label is "移除"; other views and labels are
     * ignored. Confirming the dialog sends action 6 when the row's roleName is "2", otherwise 8.
     */
    private MoreClickListener itemClick = new MoreClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            if (v.getId() == R.id.tvOperation) {
                String operation = ((TextView) v).getText().toString();
                if (!"移除".equals(operation)) return;
                // The cast holds because queryRoleManage loads only ListBean rows into the
                // adapter.
                RoomManagerRoleBean.ListBean managerBean = (RoomManagerRoleBean.ListBean) mAdapter.getData(position);
                RoomRoleUserDialog dialog = new RoomRoleUserDialog(RoomRoleListActivity.this, managerBean);
                dialog.setOnClickListener(v1 -> {
                    boolean isRoom = "2".equals(managerBean.getRoleName());
                    operationRoomRole(managerBean.getUid(), isRoom ? 6 : 8);
                });
                dialog.show();
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 1 && resultCode == RESULT_OK) {
            pageIndex = 1;
            queryRoleManage();
        }
    }
}
