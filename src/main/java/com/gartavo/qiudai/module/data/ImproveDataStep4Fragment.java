/*
 * The fourth profile-completion step, where the user picks the game categories they play. It loads
 * all categories from the server into a three-column grid and lets the user toggle items, with at
 * most 12 checked at once. The next button accepts the choice only if at least two are checked,
 * and sends their ids as one comma-separated string. When the server accepts it, the profile is
 * marked complete and MainActivity is opened with the recommend flag. The back arrow only posts an
 * ImproveDataEvent(false) on the default EventBus; this fragment never changes pages itself.
 */
package com.gartavo.qiudai.module.data;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.event.ImproveDataEvent;
import com.gartavo.qiudai.main.activity.MainActivity;
import com.gartavo.qiudai.main.model.GameBean;
import com.gartavo.qiudai.module.base.BaseFragment;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.werb.library.MoreAdapter;
import com.werb.library.action.MoreClickListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class ImproveDataStep4Fragment extends BaseFragment {

    @BindView(R.id.btnFourNext)
    Button btnFourNext;
    @BindView(R.id.ivFourBack)
    ImageView ivFourBack;
    @BindView(R.id.rvDataGame)
    RecyclerView rvDataGame;

    private MoreAdapter mGameAdapter;

    /**
     * Number of items the user has checked, raised and lowered only by itemGameClick; it is what
     * enforces the 12-item limit.
     */
    private int count = 0;

    @Override
    public int layoutId() {
        return R.layout.fragment_data_perfect_4;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public void initView() {
        ivFourBack.setOnClickListener(view -> EventBus.getDefault().post(new ImproveDataEvent(false)));
        btnFourNext.setOnClickListener(view -> {
            updateStepFour();
        });

        // Three cells per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        rvDataGame.setLayoutManager(layoutManager);

        mGameAdapter = new MoreAdapter();
        // Every GameBean row is drawn by Data4ViewHolder, and taps go to itemGameClick.
        mGameAdapter.register(Data4ViewHolder.class, itemGameClick, null);
        mGameAdapter.attachTo(rvDataGame);

        // The grid stays empty until this request returns; on a network error only a toast is
        // shown.
        getAllCategory();
    }

    //获取所有游戏分类
    private void getAllCategory() {
        RequestClient.getAllCategory(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    List<GameBean> list = stResponse.getList(GameBean.class);
                    // The response can arrive after the fragment has detached, so a null context
                    // means the list is dropped; a null list leaves the current grid untouched.
                    if (list == null || getContext() == null)
                        return;
                    // Clearing first makes a reload replace the items rather than append to them.
                    mGameAdapter.removeAllData();
                    mGameAdapter.loadData(list);
                } else
                    showToast(stResponse.getMessage());
            }
        });
    }

    private void updateStepFour() {
        UserBean user = Preferences.getUser();
        // With no stored user or an empty uid, the tap does nothing and shows no message.
        if (user == null || TextUtils.isEmpty(user.getUid()))
            return;

        // Checked ids are joined in adapter order, and only items after the first get a leading
        // comma: checked ids 5 and 9 give "5,9".
        String settings = "";
        int dataCount = mGameAdapter.getItemCount();
        int chooseCount = 0;
        for (int i = 0; i < dataCount; i++) {
            if (((GameBean) mGameAdapter.getData(i)).isChecked()) {
                settings = settings + (TextUtils.isEmpty(settings) ? ((GameBean) mGameAdapter.getData(i)).getCategoryId() : "," +
                        ((GameBean) mGameAdapter.getData(i)).getCategoryId());
                chooseCount++;
            }
        }

        // This is the lower bound of two; the upper bound of 12 is enforced when items are tapped,
        // not here.
        if (chooseCount < 2) {
            showToast(DemoCache.getContext().getString(R.string.msg_res_data_step4_check_tip));
            return;
        }

        RequestClient.updateStepFour(user.getUid(), settings, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    // setHasImprove also writes step 5, so a later jumpImproveData sends the user
                    // straight to MainActivity.
                    ImproveDataUtil.getInstance().setHasImprove(true);
                    // The activity may be gone by the time the callback runs, so it is opened and
                    // finished only while it is still alive.
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        Intent intent = new Intent();
                        intent.putExtra("isShowRecommend", true);
                        MainActivity.start(getActivity(), intent);
                        getActivity().finish();
                    }
                    // The success toast is shown even when the activity was already finishing and
                    // no navigation happened.
                    showToast(DemoCache.getContext().getString(R.string.msg_code_commit_ok));
                } else
                    showToast(stResponse.getMessage());
            }
        });
    }

    @Override
    public void lazyLoad() {

    }

    /**
     * A tap toggles the item's checked flag and adjusts count to match. Unchecking is always
     * allowed, but checking a thirteenth item is refused. With 12 checked, tapping an unchecked
     * item shows tip2 and changes nothing; tapping a checked one drops count to 11.
     */
    private MoreClickListener itemGameClick = new MoreClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            if (count >= 12 && !((GameBean) mGameAdapter.getData(position)).isChecked()) {
                showToast(DemoCache.getContext().getString(R.string.msg_res_data_step4_check_tip2));
                return;
            }

            if (((GameBean) mGameAdapter.getData(position)).isChecked()) {
                count--;
                ((GameBean) mGameAdapter.getData(position)).setChecked(false);
            } else {
                count++;
                ((GameBean) mGameAdapter.getData(position)).setChecked(true);
            }
            // Only the tapped cell is redrawn, to show its new checked state.
            mGameAdapter.notifyItemChanged(position);
        }
    };
}
