/*
 * Lists the user's approved categories for the eight-yuan campaign and lets the user put each one
 * up or take it down. initView reads the stored user and attaches a MoreAdapter to the
 * RecyclerView; lazyLoad then calls getUserCategory, which fetches the categories, keeps only
 * approved ones and switches between the list and the empty view. Tapping a row goes through
 * updateState to a confirm dialog, and confirming calls updateCampaign, which flips the row's
 * eightStutas on the server and reloads through getUserCategory. Every request reads mUserBean,
 * which initView sets.
 */
package com.gartavo.qiudai.module.camaign;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.model.UserInfoDetail;
import com.gartavo.qiudai.module.base.BaseFragment;
import com.gartavo.qiudai.module.camaign.holder.CampaignItemViewHolder;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.dialog.CampaignExplandDialog;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.GodCategory;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.view.EmptyView;
import com.werb.library.MoreAdapter;
import com.werb.library.action.MoreClickListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 类说明: 八元区
 */

public class EightFragment extends BaseFragment {
    @BindView(R.id.tv_explain_btn)
    TextView  mBtnExplain;
    @BindView(R.id.rvActs)
    RecyclerView rvActs;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    /**
     * Read in initView; while it is null, getUserCategory sends nothing, so no rows exist to
     * trigger an update.
     */
    private UserBean mUserBean ;
    //适配器
    private MoreAdapter mAdapter;


    /**
     * Looks up the tapped GodCategory from the same adapter by position and ignores a null entry
     * before asking for confirmation.
     */
    private MoreClickListener itemClick = new MoreClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            GodCategory godCategory = (GodCategory) mAdapter.getData(position);
            if (godCategory==null)return;
            updateState(godCategory);
        }
    };

    public static EightFragment newInstance() {
        // The Bundle carries no values; the fragment takes no parameters.
        Bundle args = new Bundle();
        EightFragment fragment = new EightFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int layoutId() {
        return R.layout.fragment_campaign_eight;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public void initView() {
        mUserBean = Preferences.getUser();
        mBtnExplain.setOnClickListener(v->showExplainDialog());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvActs.setLayoutManager(layoutManager);
        mAdapter = new MoreAdapter();
        // Every row is drawn by CampaignItemViewHolder, and taps go to itemClick.
        mAdapter.register(CampaignItemViewHolder.class, itemClick,null);
        mAdapter.attachTo(rvActs);

    }




    @Override
    public void lazyLoad() {
        getUserCategory();
    }

    /**
     * Fetches the user's categories and shows only those with status 1 and audit status 2. For
     * example, of three categories with (status, audit) values (1,2), (1,1) and (0,2), only the
     * first is listed. Network errors, non-200 codes and an empty filtered list all hide the list
     * and show the empty view with the same text.
     */
    public void getUserCategory(){
        if (mUserBean==null) return ;
        RequestClient.getUserCategory(mUserBean.getUid(), mUserBean.getAccessToken(),true, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                rvActs.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setTitleText(DemoCache.getContext().getString(R.string.msg_code_empty_data));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse<UserInfoDetail> str = STResponse.init(response);
                // Only code 200 carries a category list; any other code falls to the else branch.
                if (str.getCode()==200){
                    UserInfoDetail obj=str.getObject(UserInfoDetail.class);
                    if(obj==null || obj.getGodCategoryVoList()==null || obj.getGodCategoryVoList().size()==0) return ;
                    List<GodCategory> list = obj.getGodCategoryVoList();
                    List<GodCategory> list2=new ArrayList<>();
                    if (list != null && list.size() > 0) {
                        for (GodCategory bean : list) {
                            if(bean.getStatus()==1 && bean.getAuditStatus()==2){
                                //已经通过审核的显示
                                list2.add(bean);
                            }
                        }
                    }
                    if(list2.size()==0){
                        rvActs.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                        emptyView.setTitleText(DemoCache.getContext().getString(R.string.msg_code_empty_data));
                    }else {
                        rvActs.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                        // Clearing first makes a reload after an update replace the rows instead
                        // of adding to them.
                        mAdapter.removeAllData();
                        mAdapter.loadData(list2);
                    }
                }else{
                    // Shows the server's message and then the empty view.
                    showToast(str.getMessage());
                    rvActs.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                    emptyView.setTitleText(DemoCache.getContext().getString(R.string.msg_code_empty_data));
                }
            }
        });
    }

    //更新 八元区 活动
    private void updateCampaign(GodCategory category) {
        // Sends the opposite of the current eightStutas: 1 becomes 0, and any other value becomes
        // 1. The "1" argument selects this campaign; TwoFragment sends "2" to the same request.
        RequestClient.updateLimitActivity(mUserBean.getUid(), mUserBean.getAccessToken(),
                category.getCategoryId(),
                (category.getEightStutas() == 1 ? 0 : 1), "1", new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        STResponse<String> str = STResponse.init(response);
                        if (str.getCode()==200){
                            // Reloading refreshes the row so it shows the state the server now
                            // holds.
                            getUserCategory();
                        }else{
                            showToast(str.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }
    //显示活动说明
    private void showExplainDialog(){
        CampaignExplandDialog explandDialog=new CampaignExplandDialog(getActivity());
        // Status 1 picks this campaign's explanation; TwoFragment passes 2 to the same dialog.
        explandDialog.setStatus(1);
        explandDialog.setCanceledOnTouchOutside(true);
        explandDialog.show();
    }

    /**
     * 确认 活动 上下架
     */
    public void updateState(final GodCategory godCategory) {
        // Picks the take-down text when eightStutas is 1 and the put-up text otherwise, matching
        // the value updateCampaign will send.
        String strDesc=getString((godCategory.getEightStutas() == 1 ? R.string.msg_code_cofirm_xiajia : R.string.msg_code_confirm_shangjia));
        String title = null;

        EasyAlertDialogHelper.createOkCancelDiolag(getContext(), title, strDesc,
                getString(R.string.confirm), getString(R.string.cancel), true, new EasyAlertDialogHelper.OnDialogActionListener() {
                    @Override
                    public void doCancelAction() {
                    }

                    @Override
                    public void doOkAction() {
                        // Only OK triggers the request; cancelling leaves the category unchanged.
                        updateCampaign(godCategory);
                    }
                }).show();
    }

}
