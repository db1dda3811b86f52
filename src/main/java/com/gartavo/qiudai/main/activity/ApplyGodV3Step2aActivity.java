/*
 * Shows every category returned by getAllCategory in two four-column grids: type 1 goes to the
 * game grid and any other type to the entertainment grid. Tapping an item builds an
 * ApplyCategoryBean from it and opens ApplyGodV3Step2bActivity with that bean, the category ID,
 * and the application bean received under "data". init creates both adapters before initData runs,
 * because the response callback loads data into both.
 */
package com.gartavo.qiudai.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.model.ApplyCategoryBean;
import com.gartavo.qiudai.main.model.GameBean;
import com.gartavo.qiudai.main.model.GodApplyInfoBean;
import com.gartavo.qiudai.module.home.holder.CategoryItemViewHolder;
import com.netease.nim.uikit.common.ui.widget.FlowViewV2Horizontal;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.werb.library.MoreAdapter;
import com.werb.library.action.MoreClickListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 申请大神V3-choice:选择类型：游戏大神或娱乐大神
 */
public class ApplyGodV3Step2aActivity extends ApplyGodV3BaseActivity{

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.rvGame)
    RecyclerView rvGame;
    @BindView(R.id.rvEntertain)
    RecyclerView rvEntertain;
    @BindView(R.id.layout_navigation)
    LinearLayout mNavigation;
    @BindView(R.id.flowview) FlowViewV2Horizontal mFlowview;

    private MoreAdapter mGameAdapter;
    private MoreAdapter mEntertainAdapter;
    private GodApplyInfoBean mApplyInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_apply_god_v3_setup_2a);

        QMUIStatusBarHelper.translucent(this);
        ButterKnife.bind(this);

        // Uses the same navigation step index, 1, as the step 1 page.
        super.setNavigation(1, mNavigation, mFlowview);

        init();
        initData();
    }

    public void init() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        initTopBarHeight();

        // May be null when no extra was sent; it is passed on unchanged to the next step.
        mApplyInfo = (GodApplyInfoBean) getIntent().getSerializableExtra("data");

        mTopBar.setTitle(getString(R.string.msg_code_title_apply_god));
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());

        // Each RecyclerView needs its own layout manager, because one manager can be attached to
        // only one RecyclerView.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        rvGame.setLayoutManager(layoutManager);
        mGameAdapter = new MoreAdapter();
        // Each adapter has its own click listener, so a position is looked up in the list that
        // adapter holds.
        mGameAdapter.register(CategoryItemViewHolder.class, itemGameClick, null);
        mGameAdapter.attachTo(rvGame);

        GridLayoutManager layoutManager1 = new GridLayoutManager(this, 4);
        rvEntertain.setLayoutManager(layoutManager1);
        mEntertainAdapter = new MoreAdapter();
        mEntertainAdapter.register(CategoryItemViewHolder.class, itemEntertainClick, null);
        mEntertainAdapter.attachTo(rvEntertain);
    }

    public void initData() {

        RequestClient.getAllCategory(new StringCallback() {

            // Network errors are ignored: both grids stay empty and no message is shown.
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                STResponse r = STResponse.init(response);
                if (r.getCode() == 200) {
                    List<GameBean> gameBeans = r.getList(GameBean.class);

                    // A null list leaves both grids empty.
                    if (gameBeans == null) return;

                    List<GameBean> gameBeanListGame = new ArrayList<>();
                    List<GameBean> gameBeanListEntertain = new ArrayList<>();
                    for (GameBean b : gameBeans) {
                        // Example: types 1, 2, 1 put the first and third items in the game grid
                        // and the second in the entertainment grid.
                        if (b.getType() == 1) {
                            gameBeanListGame.add(b);
                        } else {
                            gameBeanListEntertain.add(b);
                        }
                    }

                    mGameAdapter.loadData(gameBeanListGame);
                    mEntertainAdapter.loadData(gameBeanListEntertain);
                } else {
                    showToast(r.getMessage());
                }
            }
        });
    }

    public void close(View v) {
        finish();
    }

    /**
     * Field initializers run before onCreate, so this listener already exists when init registers
     * it.
     */
    private MoreClickListener itemGameClick = new MoreClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            GameBean dataBean = (GameBean) mGameAdapter.getData(position);
            ApplyCategoryBean categoryBean = buildApplyCategoryBean(dataBean);
            teNextStep(categoryBean, dataBean.getCategoryId());
        }
    };

    private MoreClickListener itemEntertainClick = new MoreClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            GameBean dataBean = (GameBean) mEntertainAdapter.getData(position);
            ApplyCategoryBean categoryBean = buildApplyCategoryBean(dataBean);
            teNextStep(categoryBean, dataBean.getCategoryId());
        }
    };

    /**
     * The category ID travels as its own extra because buildApplyCategoryBean does not copy it
     * into the bean.
     */
    private void teNextStep(ApplyCategoryBean categoryBean, String categoryId){
        Intent intent = new Intent(this, ApplyGodV3Step2bActivity.class);
        intent.putExtra("ApplyCategoryBean", categoryBean);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("data", mApplyInfo);
        startActivity(intent);
    }

    /**
     * Copies level, prices, pic and explain, and turns the numeric type into a string, so type 1
     * becomes "1".
     */
    private ApplyCategoryBean buildApplyCategoryBean(GameBean gameBean){
        ApplyCategoryBean bean = new ApplyCategoryBean();
        bean.setLevel(gameBean.getLevel());
        bean.setPrices(gameBean.getPrices());
        bean.setPic(gameBean.getPic());
        bean.setGameType(gameBean.getType()+"");
        bean.setExplain(gameBean.getExplain());
        return bean;
    }
}
