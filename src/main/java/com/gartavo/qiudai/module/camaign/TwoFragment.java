/*
 * Lists the user's approved categories for the buy-two-give-one campaign and lets the user switch
 * each one on or off. It follows the same flow as the eight-yuan page: lazyLoad fetches and
 * filters the categories, a row tap goes through updateState to a confirm dialog, and confirming
 * calls updateCampaign, which reloads the list on success. The differences are that the state
 * comes from fullGiveStutas, the request passes "2", and every listed item is marked with
 * setFullGive(true). The confirm text is also built from the category name. Every request reads
 * mUserBean, which initView sets.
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
 * 类说明: 买二送一活动
 */

public class TwoFragment extends BaseFragment {
    @BindView(R.id.tv_explain_btn)
    TextView mBtnExplain;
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

    public static TwoFragment newInstance() {
        // The Bundle carries no values; the fragment takes no parameters.
        Bundle args = new Bundle();
        TwoFragment fragment = new TwoFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int layoutId() {
        // Reuses the eight-yuan page's layout, so the bound view ids are the same as in
        // EightFragment.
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
        // Every row is drawn by CampaignItemViewHolder, the same holder EightFragment uses.
        mAdapter.register(CampaignItemViewHolder.class, itemClick,null);
        mAdapter.attachTo(rvActs);
    }

    @Override
    public void lazyLoad() {
        getUserCategory();
    }

    /**
     * Fetches the user's categories and shows only those with status 1 and audit status 2. For
     * example, of (status, audit) values (1,2), (1,1) and (0,2), only the first is listed. Network
     * errors, non-200 codes and an empty filtered list all hide the list and show the empty view.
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
                if (str.getCode()==200){
                    UserInfoDetail obj=str.getObject(UserInfoDetail.class);
                    if(obj==null || obj.getGodCategoryVoList()==null || obj.getGodCategoryVoList().size()==0) return ;
                    List<GodCategory> list = obj.getGodCategoryVoList();
                    List<GodCategory> list2=new ArrayList<>();
                    if (list != null && list.size() > 0) {
                        for (GodCategory bean : list) {

                            if(bean.getStatus()==1 && bean.getAuditStatus()==2){
                                // Marks each kept item with the full-give flag, which
                                // EightFragment never sets on its items, even though both pages
                                // use the same row holder.
                                bean.setFullGive(true);
                                //已经通过审核的显示
                                list2.add(bean);
                            }
                        }
                    }
                    if(list2.size()==0){
                        rvActs.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                        emptyView.setTitleText(getString(R.string.msg_code_empty_data));
                    }else {
                        rvActs.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                        // Clearing first makes a reload replace the rows instead of adding to
                        // them.
                        mAdapter.removeAllData();
                        mAdapter.loadData(list2);
                    }
                }else{
                    // Shows the server's message and then the empty view.
                    showToast(str.getMessage());
                    rvActs.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                    emptyView.setTitleText(getString(R.string.msg_code_empty_data));
                }
            }
        });
    }

    //更新 买二送一活动
    private void updateCampaign(GodCategory category) {
        // Sends the opposite of the current fullGiveStutas: 1 becomes 0, and any other value
        // becomes 1. The "2" argument selects this campaign on the same request EightFragment uses
        // with "1".
        RequestClient.updateLimitActivity(mUserBean.getUid(), mUserBean.getAccessToken(),
                category.getCategoryId(),
                (category.getFullGiveStutas() == 1 ? 0 : 1), "2", new StringCallback() {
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
        // Status 2 picks this campaign's explanation; EightFragment passes 1 to the same dialog.
        explandDialog.setStatus(2);
        explandDialog.setCanceledOnTouchOutside(true);
        explandDialog.show();
    }

    /**
     * 确认 活动 上下架
     */
    public void updateState(final GodCategory godCategory) {
        String desc="";
        // When fullGiveStutas is 1 the dialog offers to close; any other value offers to open,
        // matching what updateCampaign will send.
        if (godCategory.getFullGiveStutas() == 1){
            desc=getString(R.string.msg_code_confirm_close);
        }else{
            desc=getString(R.string.msg_code_confirm_text_b);
        }
        // The message is built as prefix, then category name, then a fixed suffix, so it names the
        // category being changed.
        desc+=godCategory.getCategoryName();
        desc+= getString(R.string.msg_code_confirm_state_text_a);
        String title = null;

        EasyAlertDialogHelper.createOkCancelDiolag(getContext(), title, desc,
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
