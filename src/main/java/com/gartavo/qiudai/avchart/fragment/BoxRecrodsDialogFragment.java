/*
 * Bottom-anchored dialog that lists the user's box-opening records in pages of mSize, loading page
 * 1 as soon as the view is built. Pull-to-refresh resets mPage to 1 and load-more increments it,
 * and both call the same getRecrods request. A failed load-more steps mPage back, so the next
 * attempt asks for the same page again. Each successful response either shows the empty view or
 * passes the page and its number to the adapter.
 */
package com.gartavo.qiudai.avchart.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.adapter.BoxRecrodsAdapter;
import com.gartavo.qiudai.avchart.model.BoxRecordBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.view.EmptyView;
import com.netease.nim.uikit.view.decoration.SpacesItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class BoxRecrodsDialogFragment extends DialogFragment implements View.OnClickListener {

    private UserBean mUserBean;
    /**
     * Page numbers start at 1; the callback reads mPage when the response arrives, not when the
     * request was sent.
     */
    private int mPage = 1;
    private int mSize = 20;
    /**
     * Starts as the empty list handed to the adapter and is then replaced by each page's list.
     */
    private List<BoxRecordBean> mDatas = new ArrayList<>();
    private RecyclerView mRcyclerView;
    private BoxRecrodsAdapter mAdapter;
    private EmptyView mEmptyView;
    private RefreshLayout mRefreshLayout;
    private LinearLayout layout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the style applies before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.gifDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getDialog().setCanceledOnTouchOutside(true);
        Window window = this.getDialog().getWindow();
        View decor = window.getDecorView();
        // Zero decor padding plus the match-parent width below lets the sheet span the whole
        // screen width at the bottom.
        decor.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;                     // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;                    // 高度
        lp.gravity = Gravity.BOTTOM;  // 显示位置
        window.setAttributes(lp);
        // A ColorDrawable with no color is transparent, replacing the theme's window background.
        window.setBackgroundDrawable(new ColorDrawable());        // 背景
        View view = inflater.inflate(R.layout.fragment_dialog_box_recrods, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        layout = view.findViewById(R.id.layout);
        mRcyclerView = view.findViewById(R.id.rv_listview);
        mAdapter = new BoxRecrodsAdapter(getActivity(), mDatas);
        mEmptyView = view.findViewById(com.netease.nim.uikit.R.id.emptyv);
        mRcyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // Adds 10 dp of spacing between rows, converted to pixels.
        mRcyclerView.addItemDecoration(new SpacesItemDecoration(0, Tools.dip2px(getContext(), 10)));
        mRcyclerView.setAdapter(mAdapter);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        view.findViewById(R.id.iv_back).setOnClickListener(this);

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPage++;
                getRecrods();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                getRecrods();
            }
        });
        initData();
        // mutate gives this view its own drawable state, so the alpha of 157 out of 255 does not
        // change other users of the same background.
        layout.getBackground().mutate().setAlpha(157);
    }

    private void initData() {
        mUserBean = Preferences.getUser();
        getRecrods();
    }

    private void getRecrods() {
        // With no stored user nothing is requested, so the refresh indicators are never finished.
        if (mUserBean == null) return;
        RequestClient.getRecrods(mUserBean.getUid(), mUserBean.getAccessToken(),
                mPage, mSize, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A page-1 failure shows the network message. A later page steps mPage
                        // back: failing page 3 returns it to 2, so the next load-more asks for 3
                        // again.
                        if (mPage == 1 && mEmptyView != null) {
                            mEmptyView.show(DemoCache.getContext().getString(R.string.msg_code_network_error), null);
                        }
                        if (mPage > 1) {
                            mPage--;
                        }
                        finishRefesh();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        STResponse json = STResponse.init(response);
                        // Both indicators are finished before the result is examined, each with a
                        // 1000 ms delay.
                        finishRefesh();
                        if (json.isSuccess()) {
                            mDatas = json.getList(BoxRecordBean.class);
                            // Read before setData, so it counts the rows already shown. Example:
                            // page 2 returning 5 rows while 20 are shown hides the empty view and
                            // calls setData(list, 2); page 1 returning 0 rows shows the empty
                            // text.
                            int curSize = mAdapter.getItemCount();
                            if (mDatas == null || (mDatas.size() == 0 && mPage == 1 && mEmptyView != null)) {
                                mEmptyView.show(DemoCache.getContext().getString(R.string.msg_code_box_recrods_empty_text), null);
                            } else {
                                if (mPage > 1 && curSize == 0 && mEmptyView != null) {
                                    mEmptyView.show(DemoCache.getContext().getString(R.string.msg_code_box_recrods_empty_text), null);
                                } else {
                                    if (mEmptyView != null) {
                                        mEmptyView.hide();
                                    }
                                    mAdapter.setData(mDatas, mPage);
                                }
                            }
                        } else {
                            // A failure message is shown as a toast only while the dialog is still
                            // attached.
                            if (getActivity() == null) {
                                return;
                            }
                            Toast.makeText(getActivity(), json.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Ends both the refresh and the load-more state, since one callback serves both gestures.
     */
    private void finishRefesh() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(1000);
            mRefreshLayout.finishLoadMore(1000);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                dismiss();
                break;
        }
    }
}
