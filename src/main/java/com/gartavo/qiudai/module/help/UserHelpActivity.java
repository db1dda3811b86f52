/*
 * A help-center screen with a top bar and a back button. onClick maps each help entry's view id to
 * one of two actions. Most open an in-app web page built from StaticData.H5_HEAD, a fixed page
 * path and a string-resource title. The customer-service entry starts a Sobot chat instead.
 */
package com.gartavo.qiudai.module.help;

import android.view.View;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.module.base.BaseActivity;
import com.netease.nim.uikit.util.ServiceUtils;
import com.netease.nim.uikit.util.StaticData;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class UserHelpActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        initTopBarHeight();
        mTopBar.setTitle(R.string.msg_code_title_user_help);
        // Back only finishes this activity.
        mTopBar.addLeftBackImageButton().setOnClickListener(view -> finish());
    }

    @Override
    public int layoutId() {
        return R.layout.activity_user_helper;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    /**
     * Each web entry passes jumpH5 the full page address and its title: clRules, for example,
     * opens H5_HEAD followed by "/platformRules/index.html".
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clRules:
                jumpH5(StaticData.H5_HEAD + "/platformRules/index.html", getString(R.string.msg_code_help_platform_role));
                break;
            // 私信客服
            case R.id.clKeFu:
                // This activity is passed as the chat's context.
                ServiceUtils.startSobotChat(this);
                break;
            // 个人资料认证
            case R.id.tvBind:
                jumpH5(StaticData.H5_HEAD + "/cerbinding/index.html", getString(R.string.msg_code_help_rzbd));
                break;
            // 隐私政策
            case R.id.tvAgreement:
                jumpH5(StaticData.H5_HEAD + "/privacy/index.html", getString(R.string.msg_code_help_yszc));
                break;
            // 成为叫主
            case R.id.tvNewGod:
                jumpH5(StaticData.H5_HEAD + "/h5newGod/index.html", getString(R.string.msg_code_help_begod));
                break;
            // 如何充值
            case R.id.tvRecharge:
                jumpH5(StaticData.H5_HEAD + "/cashValue/index.html", getString(R.string.msg_code_help_chongzhi));
                break;
            // 信息规范
            case R.id.tvInformation:
                jumpH5(StaticData.H5_HEAD + "/Information/index.html", getString(R.string.msg_code_help_guifan));
                break;
            // 关于订单出现问题
            case R.id.tvOrderPro:
                jumpH5(StaticData.H5_HEAD + "/orderProblem/index.html", getString(R.string.msg_code_help_order_problem));
                break;
            // 申请创建公会
            case R.id.tvUnion:
                jumpH5(StaticData.H5_HEAD + "/applySociaty/index.html", getString(R.string.msg_code_gonghui_apply));
                break;
            // Any view id not listed here is ignored.
            default:
                break;
        }
    }
}
