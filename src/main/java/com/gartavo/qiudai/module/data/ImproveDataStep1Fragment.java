/*
 * First profile step: the user picks and uploads an avatar, enters a nickname, then submits both.
 * Saved values come from the shared ImproveDataUtil bean, which also holds the avatar audit status
 * that can block a new upload or drop the avatar from the submission. Picking goes through
 * PickImageHelper with request code 1, the host activity forwards that result back here, and after
 * upload the returned URL is kept in avatarUrl and in the shared bean. A submission posts
 * ImproveDataEvent(true) so the host moves to step 2.
 */
package com.gartavo.qiudai.module.data;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.MLog;
import com.gartavo.qiudai.event.ImproveDataEvent;
import com.gartavo.qiudai.module.base.BaseFragment;
import com.gartavo.qiudai.module.data.bean.ImproveDataBean;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.business.session.helper.MessageHelper;
import com.netease.nim.uikit.common.media.picker.PickImageHelper;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class ImproveDataStep1Fragment extends BaseFragment {

    @BindView(R.id.btnOneNext)
    Button btnOneNext;

    @BindView(R.id.ivDataAvatar)
    RoundedImageView ivDataAvatar;

    @BindView(R.id.appCompatEditText)
    EditText appCompatEditText;

    /**
     * Loading popup shown while an avatar uploads; a touch outside does not dismiss it.
     */
    private LoadingPopupView mTipDialog;

    /**
     * Bean taken from ImproveDataUtil and read again in updateStepOne before submitting; when it
     * is null, prefill is skipped and submission stops.
     */
    private ImproveDataBean improveDataBean;

    /**
     * URL from the latest successful upload; it stays "" when nothing was uploaded, and then "" is
     * what gets submitted.
     */
    private String avatarUrl = "";

    @Override
    public int layoutId() {
        return R.layout.fragment_data_perfect_1;
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public void initView() {
        btnOneNext.setOnClickListener(view -> updateStepOne());
        improveDataBean = ImproveDataUtil.getInstance().getImproveDataBean();
        if (improveDataBean != null) {
            // Prefills from earlier saved data. avatarUrl is not set here, so an avatar that is
            // only prefilled is not resubmitted.
            ivDataAvatar.setImageUrl(improveDataBean.getAvatar());
            appCompatEditText.setText(improveDataBean.getNickName());
        }

        mTipDialog = new XPopup.Builder(getContext())
                .popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnTouchOutside(false)
                .asLoading(DemoCache.getContext().getString(R.string.msg_res_upload_ing));
        ivDataAvatar.setOnClickListener(view -> uploadAvatar());
    }

    private void uploadAvatar() {
        // Status 1 blocks picking. Status 2 blocks it only while days remain; with 3 days left,
        // for example, the toast shows "3" followed by the wait message.
        if (improveDataBean != null && improveDataBean.getAvatarAuditStatus() == 1) {//审核中
            showToast(getString(R.string.msg_code_cannot_upload_new_photo_reviewing));
            return;
        }

        //还需等待的天数大于0时不能重新上传
        if (improveDataBean != null && improveDataBean.getAvatarAuditStatus() == 2 && improveDataBean.getAuditAvatarDays() > 0) {
            showToast(improveDataBean.getAuditAvatarDays() + getString(R.string.msg_code_reupload_after_day));
            return;
        }
        toGallery();
    }

    private void toGallery() {
        PickImageHelper.PickImageOption option = new PickImageHelper.PickImageOption();
        option.titleResId = R.string.upload_photo;
        option.crop = true;
        option.multiSelect = false;
        // The crop output is a 720 by 720 square.
        option.cropOutputImageWidth = 720;
        option.cropOutputImageHeight = 720;
        // Started on the activity with request code 1, so the result reaches ImproveDataActivity
        // first, which then calls this fragment's onActivityResult.
        PickImageHelper.pickImage(getActivity(), 1, option);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // The picker puts the path of the chosen or cropped file in the "file_path" extra.
            uploadPic(data.getStringExtra("file_path"));
        }
    }

    private void uploadPic(String imagePath) {
        // A null or empty path stops before the dialog is shown.
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        File file = new File(imagePath);

        mTipDialog.show();
        UserBean userBean = Preferences.getUser();
        if (userBean == null || TextUtils.isEmpty(userBean.getUid())) {
            return;
        }
        RequestClient.uploadPic(userBean.getUid(), userBean.getAccessToken(), file, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                mTipDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse body = STResponse.init(response);
                MLog.e("图片上传：" + response);
                // Success is checked here as code 200, unlike the isSuccess check in
                // updateStepOne.
                if (body.getCode() == 200) {
                    JSONObject jObj = JSON.parseObject(body.getData());
                    if (jObj.containsKey("default")) {
                        mTipDialog.dismiss();
                        String url = jObj.getString("default");
                        ImproveDataUtil.getInstance().getImproveDataBean().setAvatar(url);
                        avatarUrl = url;
                        ivDataAvatar.setImageUrl(url);
                    }

                    // When the reply holds both keys, "center" runs second, so its URL wins.
                    if (jObj.containsKey("center")) {
                        String url = jObj.getString("center");
                        ImproveDataUtil.getInstance().getImproveDataBean().setAvatar(url);
                        avatarUrl = url;
                        ivDataAvatar.setImageUrl(url);
                    }
                } else {
                    showToast(body.getMessage());
                    mTipDialog.dismiss();
                }
            }
        });
    }

    private void updateStepOne() {
        UserBean userBean = Preferences.getUser();
        if (userBean == null || TextUtils.isEmpty(userBean.getUid())) {
            return;
        }
        improveDataBean = ImproveDataUtil.getInstance().getImproveDataBean();
        if (improveDataBean == null) {
            return;
        }
        String id = userBean.getUid();
        String name = appCompatEditText.getText().toString().trim();
        // Turns a null URL into "" before it is sent.
        if (TextUtils.isEmpty(avatarUrl)) {
            avatarUrl = "";
        }
        // While the audit status blocks uploads, no avatar is sent, whatever was uploaded.
        if (improveDataBean != null && improveDataBean.getAvatarAuditStatus() == 1) {
            avatarUrl = "";
        }

        if (improveDataBean != null && improveDataBean.getAvatarAuditStatus() == 2 && improveDataBean.getAuditAvatarDays() > 0) {
            avatarUrl = "";
        }

        if (TextUtils.isEmpty(name)) {
            showToast(DemoCache.getContext().getString(R.string.msg_res_data_name_hint));
            return;
        }

        // The nickname must pass the local anti-spam word check before any request is made.
        if (!MessageHelper.getInstance().checkStringAntiSpam(name)) {
            showToast(getString(R.string.msg_code_nick_have_sensitive_word));
            return;
        }


        RequestClient.updateStepOne(id, avatarUrl, name, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse body = STResponse.init(response);
                // Both branches post ImproveDataEvent(true), so the host moves to step 2 whether
                // or not the server accepts; only the toast differs.
                if (body.isSuccess()) {
                    EventBus.getDefault().post(new ImproveDataEvent(true));

                    showToast(DemoCache.getContext().getString(R.string.msg_code_commit_ok));
                } else {
                    EventBus.getDefault().post(new ImproveDataEvent(true));
                    showToast(body.getMessage());
                }
            }
        });
    }


}
