/*
 * Shows the signed-in user's message blacklist and lets them remove people from it. init wires the
 * top bar, list adapter and pull-to-refresh, then calls getRecord, which loads the list from the
 * app server through RequestClient and switches between the list and the empty view. A tap on an
 * entry opens GodInfoActivity. A long press builds a confirm dialog whose OK button calls
 * removeBlackList. That method unblocks the user through the NIM FriendService and, on success,
 * calls getRecord again so the screen reloads from the server.
 */
package com.gartavo.qiudai.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.adapter.BlackListAdapter;
import com.gartavo.qiudai.main.model.BlackListBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.dialog.MWithAvatarDialog;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.MLog;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nim.uikit.view.EmptyView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MessageBlackListActivity extends UI {

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;

    @BindView(R.id.lv_tixian_list)
    ListView mRecordList;

    @BindView(R.id.empty_view)
    EmptyView mEmptyView;

    @BindView(R.id.tv_tips)
    TextView mTips;


    private BlackListAdapter mAdapter;

    /**
     * Read once in init. getRecord returns without a request while this is null, so with no stored
     * user the list never loads and the empty view keeps its initial state.
     */
    private UserBean mUserBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_black_list);
        QMUIStatusBarHelper.translucent(this);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        initTopBarHeight();
        mTopBar.setTitle(getString(R.string.msg_code_black_title));
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mUserBean = Preferences.getUser();
        mAdapter = new BlackListAdapter(this, new ArrayList<BlackListBean>());
        // A tap passes only the uid, which becomes the "godUid" extra. A long press passes the
        // whole bean so the dialog can show its avatar and nickname.
        mAdapter.setAdapterClickListener(new BlackListAdapter.ClickListenenr() {
            @Override
            public void click(String uid) {
                startActivity(new Intent(MessageBlackListActivity.this, GodInfoActivity.class)
                        .putExtra("godUid", uid));
            }

            @Override
            public void longClick(BlackListBean user) {
                showConfirmDialog(user);
            }
        });
        mRecordList.setAdapter(mAdapter);
        // The empty view is shown before the first response; getRecord later either hides it or
        // replaces its content with a message.
        mEmptyView.show(true);

        RefreshLayout refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh indicator is closed after a fixed 1000 ms delay, whether or not the
                // request started by getRecord has answered by then.
                refreshLayout.finishRefresh(1000);
                getRecord();
            }
        });
        getRecord();
    }


    private void showConfirmDialog(BlackListBean user) {
        // A null bean builds no dialog at all.
        if (user == null)
            return;
        MWithAvatarDialog dialog = new MWithAvatarDialog(this);

        dialog.setHead(user.getAvatar());
        dialog.setName(user.getNickName());
        dialog.setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton(getString(R.string.ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the removal starts, so the result is reported
                // only through the toasts in removeBlackList.
                dialog.dismiss();
                removeBlackList(user.getUid());
            }
        });
    }

    private void removeBlackList(String uid) {
        // An empty or null uid makes no SDK call and gives the user no feedback.
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        // The IM account id is formed by putting StaticData.getIMHead() in front of the server
        // uid.
        NIMClient.getService(FriendService.class).removeFromBlackList(StaticData.getIMHead() + uid)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        // The list is fetched again rather than edited locally. If the last entry
                        // was removed, the empty response takes the empty-list branch and hides
                        // the list.
                        getRecord();
                        Toast.makeText(getApplicationContext(),
                                getString(R.string.msg_code_detach_black_list_ok),
                                Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailed(int code) {
                        // 408: request timed out
                        if (code == 408) {
                            Toast.makeText(DemoCache.getContext(), R.string.network_is_not_available, Toast.LENGTH_SHORT).show();
                        } else {
                            // Any failure code other than 408 is appended to the end of the
                            // failure message.
                            Toast.makeText(DemoCache.getContext(), DemoCache.getContext().getString(R.string.msg_code_remove_failed)+code, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        // Exceptions are only printed; no toast is shown and the list is left
                        // unchanged.
                        exception.printStackTrace();
                    }
                });
    }


    private void getRecord() {
        if (mUserBean == null)
            return;
        RequestClient.getBlackList(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a transport error, only the empty view's message changes; the list and tips
                // keep their current visibility.
                mEmptyView.show(DemoCache.getContext().getString(R.string.msg_code_network_error), null);
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                // Any code other than 200 leaves every view as it was.
                if (stResponse.getCode() == 200) {
                    List<BlackListBean> array = stResponse.getList(BlackListBean.class);
                    MLog.e("size:" + mAdapter.getCount());
                    // A null list and a zero-size list are treated alike. For example, removing
                    // the only entry returns an empty list, which hides the tips and the list and
                    // shows the empty-blacklist message.
                    if (array == null || array.size() == 0) {
                        mEmptyView.show(DemoCache.getContext().getString(R.string.msg_code_empty_black_list), null);
                        mTips.setVisibility(View.GONE);
                        mRecordList.setVisibility(View.GONE);
                    } else {
                        mTips.setVisibility(View.VISIBLE);
                        mEmptyView.hide();
                        // The adapter's contents are replaced with the new list rather than added
                        // to.
                        mAdapter.setData(array);
                        mRecordList.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

}
