/*
 * Control runs in two paths that meet in mSkillPicUrl. Tapping the picture opens PickImageHelper
 * under request code 29; onActivityResult hands the chosen path to uploadPic, which uploads it and
 * stores and shows the returned URL. Tapping next runs saveSkillPic, which needs that URL, sends
 * it with the category, and opens step 3 with the application the server returns. The URL is
 * seeded from the passed application when one is present, and one loading dialog serves both
 * requests.
 */
package com.gartavo.qiudai.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.model.ApplyCategoryBean;
import com.gartavo.qiudai.main.model.GodApplyInfoBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.media.picker.PickImageHelper;
import com.netease.nim.uikit.common.ui.widget.FlowViewV2Horizontal;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

import okhttp3.Call;

/**
 * God application V3, step 2b: the skill picture of the chosen category ("categoryId", shown with the category's
 * explanation and sample picture from "ApplyCategoryBean"), saved to the application ("data")
 * before step 3. Opened again by ApplyGodUtils with "data" alone, the saved picture is shown.
 */
public class ApplyGodV3Step2bActivity extends ApplyGodV3BaseActivity {
    /**
     * Ties the picker's result to this screen in onActivityResult; another request started from
     * here must use a different code.
     */
    private static final int PICK_SKILL_REQUEST = 29;

    private MImageView mSkillPic;
    private GodApplyInfoBean mApplyInfo;
    /**
     * URL of the current skill picture; null or empty blocks the save, and each successful upload
     * replaces it.
     */
    private String mSkillPicUrl;
    /**
     * Read once in onCreate; when null, uploadPic returns without doing anything.
     */
    private UserBean mUserBean;
    private QMUITipDialog mTipDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_god_v3_setup_2b);
        QMUIStatusBarHelper.translucent(this);
        LinearLayout navigation = findView(R.id.layout_navigation);
        FlowViewV2Horizontal flowView = findView(R.id.flowview);
        super.setNavigation(2, navigation, flowView);
        initTopBarHeight();
        QMUITopBar topBar = findView(R.id.topbar);
        topBar.setTitle(getString(R.string.msg_code_title_apply_god));
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mUserBean = Preferences.getUser();
        // Built once and reused by both requests; each request's onAfter dismisses it whatever the
        // outcome.
        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(DemoCache.getContext().getString(R.string.msg_code_loading))
                .create();

        mApplyInfo = (GodApplyInfoBean) getIntent().getSerializableExtra("data");
        ApplyCategoryBean category = (ApplyCategoryBean) getIntent().getSerializableExtra("ApplyCategoryBean");
        // Without a category the explanation and sample keep what the layout defines.
        if (category != null) {
            ((TextView) findView(R.id.tv_explain)).setText(category.getExplain());
            ((MImageView) findView(R.id.iv_sample)).setImageUrl(category.getPic());
        }
        mSkillPic = findView(R.id.iv_skill_pic);
        // Seeding the URL from the saved application lets next succeed on a reopened step without
        // a new upload.
        if (mApplyInfo != null && !TextUtils.isEmpty(mApplyInfo.getSkillPic())) {
            mSkillPicUrl = mApplyInfo.getSkillPic();
            mSkillPic.setImageUrl(mSkillPicUrl);
        }
        mSkillPic.setOnClickListener(v -> {
            PickImageHelper.PickImageOption option = new PickImageHelper.PickImageOption();
            option.titleResId = R.string.upload_photo;
            // No cropping and a single image, so the result carries one path under "file_path".
            option.crop = false;
            option.multiSelect = false;
            PickImageHelper.pickImage(this, PICK_SKILL_REQUEST, option);
        });
        findView(R.id.btn_next).setOnClickListener(v -> saveSkillPic());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored, so data is read only when both
        // match.
        if (resultCode == RESULT_OK && requestCode == PICK_SKILL_REQUEST) {
            uploadPic(data.getStringExtra("file_path"));
        }
    }

    private void uploadPic(String path) {
        // A missing user or an empty path returns before the dialog is shown, so nothing is left
        // on screen.
        if (mUserBean == null || TextUtils.isEmpty(path)) {
            return;
        }
        mTipDialog.show();
        RequestClient.uploadPic(mUserBean.getUid(), mUserBean.getAccessToken(), new File(path), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse res = STResponse.init(response);
                // Success is judged by code 200; the uploaded URL is read from the "default" key
                // of the data.
                if (res.getCode() == 200) {
                    JSONObject js = JSON.parseObject(res.getData());
                    // A 200 reply without that key keeps the previous picture and URL and shows no
                    // message.
                    if (js != null && !TextUtils.isEmpty(js.getString("default"))) {
                        mSkillPicUrl = js.getString("default");
                        mSkillPic.setImageUrl(mSkillPicUrl);
                    }
                } else {
                    showToast(res.getMessage());
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // onAfter runs after either onError or onResponse, so the dialog closes on every
                // outcome.
                mTipDialog.dismiss();
            }
        });
    }

    private void saveSkillPic() {
        // Nothing is sent until some upload or the saved application has supplied a URL.
        if (TextUtils.isEmpty(mSkillPicUrl)) {
            showToast(getString(R.string.msg_code_please_upload_skill_pic));
            return;
        }
        mTipDialog.show();
        // The category id is absent when ApplyGodUtils reopens this step; the saved one stays then.
        String categoryId = getIntent().getStringExtra("categoryId");
        // Sends whatever URL the last successful upload or the saved application left; the third
        // argument goes empty from this step.
        RequestClient.saveGodApply(categoryId == null ? "" : categoryId, mSkillPicUrl, "", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse res = STResponse.init(response);
                if (res.getCode() == 200) {
                    // Step 3 receives the application as the server returned it, so it can prefill
                    // a nickname saved earlier; this screen stays behind it on the back stack.
                    startActivity(new Intent(ApplyGodV3Step2bActivity.this, ApplyGodV3Step3Activity.class)
                            .putExtra("data", res.getObject(GodApplyInfoBean.class)));
                } else {
                    showToast(res.getMessage());
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mTipDialog.dismiss();
            }
        });
    }
}
