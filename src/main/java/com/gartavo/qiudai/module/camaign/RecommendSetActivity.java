/*
 * Shows the rules for hiding from recommendations, along with a switch that turns the user's
 * recommendation state on or off. initView builds the rule text and wires the switch; initData
 * calls getGodInfo, which stores the server's UserInfoDetail and sets the switch icon from
 * ifRecommend. Tapping the switch asks for confirmation, and setRecommend then sends the opposite
 * value; on success it calls getGodInfo again, so the icon follows the server. userInfoDetail is
 * the only record of the current state, so the switch does nothing until the first fetch succeeds.
 */
package com.gartavo.qiudai.module.camaign;

import android.graphics.Color;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.model.UserInfoDetail;
import com.gartavo.qiudai.module.base.BaseActivity;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 类说明: 隐藏推荐 设置
 */

public class RecommendSetActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    private UserBean mUserBean ;
    /**
     * Filled by getGodInfo on a 200 response and replaced on every refresh; it stays null until
     * then.
     */
    private UserInfoDetail userInfoDetail;//大神信息

    @Override
    public int layoutId() {
        return R.layout.activity_recommend_set;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public void initView() {
        initTopBarHeight();
        mTopBar.setTitle(R.string.msg_code_title_recommend_set);
        mTopBar.addLeftBackImageButton().setOnClickListener(v->finish());
        mUserBean =Preferences.getUser();
        // The rule strings are joined as HTML, and each br tag starts a new line; a with b and c
        // with d share a line.
        StringBuilder builder=new StringBuilder();
        builder.append(getString(R.string.msg_code_recommendset_role_a));
        builder.append(getString(R.string.msg_code_recommendset_role_b));
        builder.append("<br/>");
        builder.append(getString(R.string.msg_code_recommendset_role_i));
        builder.append("<br/>");
        builder.append(getString(R.string.msg_code_recommendset_role_c));
        builder.append(getString(R.string.msg_code_recommendset_role_d));
        builder.append("<br/>");
        builder.append(getString(R.string.msg_code_recommendset_role_e));
        builder.append("<br/>");
        builder.append(getString(R.string.msg_code_recommendset_role_f));
        builder.append("<br/>");
        builder.append(getString(R.string.msg_code_recommendset_role_g));
        builder.append("<br/>");
        builder.append(getString(R.string.msg_code_recommendset_role_h));

        // Html.fromHtml turns the br tags into line breaks for the TextView.
        tvContent.setText(Html.fromHtml(builder.toString()) );

        ivSwitch.setOnClickListener(v->{
            // Taps before the first successful fetch are ignored, since the current state is
            // unknown.
            if (userInfoDetail==null) return;
            //0关闭，1开启
            final int setCode=(userInfoDetail.getIfRecommend()==0 ? 1 :0);
            // Text b goes with closing (setCode 0) and text c with opening (setCode 1).
            String message=getString( (setCode==0 ? R.string.msg_code_recommend_set_text_b: R.string.msg_code_recommend_set_text_c));
            String tmpTitle =getString(R.string.msg_code_recommend_set_text_a);
            SpannableString title=new SpannableString(tmpTitle);
            // The span covers the whole title, from 0 to its length, so all of it takes the color.
            title.setSpan(new ForegroundColorSpan(Color.parseColor("#6b60d9")) ,0,tmpTitle.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            EasyAlertDialogHelper.createOkCancelDiolag2(this, null, message,
                    title, getString(R.string.confirm), getString(R.string.cancel), true, new EasyAlertDialogHelper.OnDialogActionListener() {
                        @Override
                        public void doCancelAction() {
                        }

                        @Override
                        public void doOkAction() {
                            setRecommend(setCode);
                        }
                    }).show();
        });
    }

    @Override
    public void initData() {
        getGodInfo();
    }

    /**
     * Errors and non-200 responses are ignored, so the switch keeps its previous icon and
     * userInfoDetail its previous value.
     */
    private void getGodInfo(){
        if (mUserBean==null) return ;
        RequestClient.getUserCategory(mUserBean.getUid(), mUserBean.getAccessToken(),true, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                STResponse<UserInfoDetail> str = STResponse.init(response);
                if(str.getCode()==200){
                    userInfoDetail=str.getObject(UserInfoDetail.class);
                    // ifRecommend 0 shows the closed icon, and any other value shows the open one.
                    ivSwitch.setImageResource((userInfoDetail.getIfRecommend()==0 ? R.mipmap.icon_switch_close_msg : R.mipmap.icon_switch_open_msg ));
                }
            }
        });
    }
    //设置开关
    final void setRecommend(final int code){
        // Without a stored user nothing is sent and the switch stays as it is.
        if (mUserBean==null) return ;
        RequestClient.updateRecommendState(mUserBean.getUid(), mUserBean.getAccessToken(),
                code,
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        STResponse<UserInfoDetail> str = STResponse.init(response);
                        if(str.getCode()==200){
                            // The toast follows the value just sent, and the fetch that follows
                            // redraws the icon from the server's answer.
                            showToast(getString((code==0 ? R.string.msg_code_recommend_closed : R.string.msg_code_recommend_opened)));
                            getGodInfo();
                        }else{
                            showToast(str.getMessage());
                        }
                    }
                });

    }
}
