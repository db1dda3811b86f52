/*
 * Shows the PK ranking with two tabs: a personal ranking with the user's own rank in a bottom
 * area, and a room ranking without it. The server is queried when the view is created and then
 * every five minutes through a main-looper Handler that reposts its own message. The last response
 * is kept in mData, so switching tabs redraws from it without a new request. Every redraw goes
 * through updateUI. That includes the redraw after each response and the one after each tab
 * change. onDestroy unbinds the views and removes the pending refresh message.
 */
package com.gartavo.qiudai.main.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.ToastUtils;
import com.gartavo.qiudai.main.adapter.RankPKAdapter;
import com.gartavo.qiudai.main.model.PKRankListBean;
import com.gartavo.qiudai.module.utils.AbScreenUtils;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class RankPKFragment extends Fragment {

    @BindView(R.id.rg_checkbox)
    RadioGroup mRadioGroup;

    @BindView(R.id.rb_personal)
    RadioButton mRbPersonal;

    @BindView(R.id.rb_room)
    RadioButton mRbRoom;

    @BindView(R.id.rv_rank)
    RecyclerView mRecyclerView;

    @BindView(R.id.iv_my_avatar)
    RoundedImageView mHeadImage;

    @BindView(R.id.tv_rank)
    TextView mRank;

    @BindView(R.id.tv_count)
    TextView mWinCount;

    @BindView(R.id.tv_tip)
    TextView mRankTip;

    @BindView(R.id.bottom_type)
    RelativeLayout mBottomArea;

    /**
     * 5 × 60 × 1000 = 300000 ms, so the ranking is fetched again every five minutes.
     */
    static final long TIME_INTERVAL = 5 * 60 * 1000;

    Unbinder unbinder;

    private RankPKAdapter mAdapter;
    /**
     * Keeps the last successful response so a tab switch can redraw without a network call; it
     * stays null until then.
     */
    private PKRankListBean mData = null;
    private UserBean mUserBean;

    /**
     * Each message fetches once and queues the next one, which keeps a refresh cycle going until
     * onDestroy removes message 0.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            requestServer();
            mHandler.sendEmptyMessageDelayed(0, TIME_INTERVAL);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_rank_pk, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initView();
        setListener();

        // The first fetch happens at once; the timed message only starts the five-minute cycle.
        requestServer();
        mHandler.sendEmptyMessageDelayed(0, TIME_INTERVAL);
    }

    private void initView() {
        mUserBean = Preferences.getUser();
        // Mode 0 is the mode the tab listener assigns for the personal tab.
        mAdapter = new RankPKAdapter(mRecyclerView, null);
        mAdapter.setMode(0);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
    }

    private void requestServer() {
        // Without a stored user the request is sent with an empty uid.
        RequestClient.queryPKRankList(mUserBean == null ? "" : mUserBean.getUid(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                Toast.makeText(
                        DemoCache.getContext(),
                        DemoCache.getContext().getString(R.string.msg_code_welcome_error_a),
                        Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(String response, int id) {
                // A response can arrive after the fragment has left the screen; touching its views
                // then is skipped.
                if (isDetached() || isRemoving() || getContext() == null) {
                    return;
                }

                STResponse res = STResponse.init(response);
                if (res.isSuccess()) {
                    mData = res.getObject(PKRankListBean.class);
                    updateUI(mData);
                } else {
                    ToastUtils.showToast(DemoCache.getContext(), res.getMessage());
                }
            }
        });
    }

    /**
     * Fills the list from the tab that is now checked. On the personal tab it also fills the
     * avatar, rank and count from the rank level string. Bottom-area visibility is set even when
     * listBean is null.
     */
    private void updateUI(PKRankListBean listBean) {
        if (listBean != null) {
            if (mRbPersonal.isChecked()) {
                mAdapter.setNewData(listBean.getTeamPkRank().getRankList());
                mHeadImage.setImageUrl(listBean.getTeamPkRank().getAvatar());

                // rank level has the form "<rank>_<value>"; a rank of "0" means not ranked
                boolean valid = false;
                String[] rank = null;
                String rankInfo = listBean.getTeamPkRank().getRankLevel();
                if (!TextUtils.isEmpty(rankInfo)) {
                    rank = rankInfo.split("_");
                    if (rank.length == 2) {
                        if (!"0".equals(rank[0])) {
                            valid = true;
                        }
                    }
                }

                // Worked cases: "12_3" gives rank 12, the next_one tip and count 3. "12_0" gives
                // rank 12, the win_counts tip and the win count from the response. "0_5" gives
                // not_in_rank and count 5. An empty or malformed string gives not_in_rank and
                // leaves the count text as it was.
                if (valid) {
                    mRank.setText(rank[0]);
                    if ("0".equals(rank[1])) {
                        mRankTip.setText(R.string.win_counts);
                        mWinCount.setText(String.valueOf(listBean.getTeamPkRank().getWinNums()));
                    } else {
                        mRankTip.setText(R.string.next_one);
                        mWinCount.setText(rank[1]);
                    }
                } else {
                    mRank.setText(R.string.not_in_rank);
                    mRankTip.setText(R.string.rank_need);
                    if (rank != null && rank.length == 2) {
                        mWinCount.setText(rank[1]);
                    }
                }
            } else {
                mAdapter.setNewData(listBean.getRoomPkRank().getRankList());
            }
        }

        // The bottom area, with the user's own rank, is only shown on the personal tab.
        mBottomArea.setVisibility(mRbPersonal.isChecked() ? View.VISIBLE : View.GONE);
    }

    private void setListener() {
        // Colours are read once here; the checked tab's text turns white and the other tab uses
        // the unchecked colour.
        final int select = ContextCompat.getColor(getContext(), R.color.white);
        final int normal = ContextCompat.getColor(getContext(), R.color.daren_checked);

        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than rb_room is handled as the personal tab.
                if (checkedId == R.id.rb_room) {
                    mAdapter.setMode(1);

                    mRbPersonal.setTextColor(normal);
                    mRbRoom.setTextColor(select);
                    mRecyclerView.setPadding(0, 0, 0, 0);
                } else {
                    mAdapter.setMode(0);

                    mRbPersonal.setTextColor(select);
                    mRbRoom.setTextColor(normal);
                    // The 50 dp bottom padding is set only in personal mode, the same mode in
                    // which updateUI shows the bottom area.
                    mRecyclerView.setPadding(0, 0, 0, AbScreenUtils.dp2px(getContext(), 50));
                }
                mRecyclerView.invalidate();
                // Redraws from the cached response so the list matches the new tab at once; if
                // nothing has loaded yet, only the bottom-area visibility changes.
                updateUI(mData);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Stops the five-minute cycle; without this the handler would keep fetching after the
        // fragment is gone.
        mHandler.removeMessages(0);
    }
}
