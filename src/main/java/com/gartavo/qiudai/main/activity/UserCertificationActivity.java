/*
 * Collects a user's real name, ID number and identity photos, uploads each picked photo, then
 * submits a certification request. Tapping a photo view stores its slot in mImageIndex and opens a
 * cropping image picker. onActivityResult hands the chosen file to uploadPic, and its success
 * callback passes the returned "default" URL to addImage, which files it under that slot. On
 * submit, certification checks the inputs, sends them with the stored URLs, and finishes with
 * RESULT_OK when the server answers 200. A UserCertReviewBean extra, when present, pre-fills the
 * three photos and the name.
 */
package com.gartavo.qiudai.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.MLog;
import com.gartavo.qiudai.main.model.UserCertReviewBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.media.picker.PickImageHelper;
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

public class UserCertificationActivity extends UI implements View.OnClickListener {

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.btn_submit)
    TextView mBtnSubmit;
    @BindView(R.id.iv_orc)
    ImageView mORC;// 识别
    @BindView(R.id.iv_card_font)
    MImageView mCardFont;// 身份证正面
    @BindView(R.id.iv_card_back)
    MImageView mCardBack;// 身份证反面
    @BindView(R.id.iv_card_hand)
    MImageView mCardHand;// 本人影像
    @BindView(R.id.et_real_name)
    EditText mName;//姓名
    @BindView(R.id.et_idcard)
    EditText mIdCard;//身份证号
    QMUITipDialog mTipDialog;
    /**
     * Used both to launch the picker and to recognise its answer in onActivityResult.
     */
    private static final int PICK_AVATAR_REQUEST = 14;

    private UserBean mUserBean;
    private UserCertReviewBean mReviewingDetail;//申请认证的参数信息
    /**
     * These three URLs come from the upload response or from the pre-filled review data; front and
     * back are required on submit, the hand-held photo is optional.
     */
    private String mFrontUrl; //身份证正面
    private String mBackUrl;//身份证反面
    private String mHandUrl;//本人影像
    /**
     * Stays set from the last tap, so an upload always lands in the slot tapped most recently; -1
     * matches no slot in addImage.
     */
    private int mImageIndex = -1; // 1:身份证正面  2：身份证反面   3：本人影像


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification);
        QMUIStatusBarHelper.translucent(this);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Absent when starting a fresh application, in which case nothing is pre-filled.
        mReviewingDetail = (UserCertReviewBean) getIntent().getSerializableExtra("UserCertReviewBean");
        initTopBarHeight();
        mTopBar.setTitle(getString(R.string.msg_code_user_certification));
        mTopBar.addLeftBackImageButton()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        mBtnSubmit.setOnClickListener(this);
        mORC.setOnClickListener(this);
        mCardFont.setOnClickListener(this);
        mCardBack.setOnClickListener(this);
        mCardHand.setOnClickListener(this);
        // One dialog is shared by the upload and submit requests, shown before each call and
        // dismissed in their callbacks.
        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(DemoCache.getContext().getString(R.string.msg_code_loading)).create();
        // May be null; both network methods then return silently without any message.
        mUserBean = Preferences.getUser();

        if (mReviewingDetail != null) {
            mCardFont.setImageUrl(mReviewingDetail.getCertFrontPic());
            mCardBack.setImageUrl(mReviewingDetail.getCertReversePic());
            mCardHand.setImageUrl(mReviewingDetail.getCertHandPic());
            mName.setText(mReviewingDetail.getRealName());
            // The ID number is not pre-filled, so it must be typed again before a resubmission
            // passes validation.
            mIdCard.setText("");
            mFrontUrl = mReviewingDetail.getCertFrontPic();
            mBackUrl = mReviewingDetail.getCertReversePic();
            mHandUrl = mReviewingDetail.getCertHandPic();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_orc:

                break;
            case R.id.iv_card_font:
                // Each photo view sets its slot before opening the picker, because the picker
                // result carries only the file path.
                mImageIndex = 1;
                toGallery();
                break;
            case R.id.iv_card_back:
                mImageIndex = 2;
                toGallery();
                break;
            case R.id.iv_card_hand:
                mImageIndex = 3;
                toGallery();
                break;
            case R.id.btn_submit:
                certification();
                break;
        }
    }

    /**
     * 验证真实姓名
     *
     * @param realname
     * @return
     */
    private boolean verifyRealName(String realname) {

        // Accepts runs of CJK characters in the range U+4E00 to U+9FA5, optionally joined by a
        // middle dot with at least one character after each dot. For example "张三" and "阿·李" match,
        // while "Tom" or a trailing "张·" do not. An empty string also matches, but the caller
        // rejects empty names first.
        String anotherRegEx = "^[\\u4e00-\\u9fa5]*(·[\\u4e00-\\u9fa5]+)*$";

        if (realname.matches(anotherRegEx)) {
            return true;
        }
        return false;
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: name present, name
     * format, ID number present, front URL, back URL.
     */
    private void certification() {
        if (mUserBean == null)
            return;

        if (TextUtils.isEmpty(mName.getText().toString())) {
            showToast(getString(R.string.msg_code_please_enter_real_name));
            return;
        }

        if (!verifyRealName(mName.getText().toString())) {
            showToast(getString(R.string.msg_code_wrong_realname));
            return;
        }

        if (TextUtils.isEmpty(mIdCard.getText().toString())) {
            showToast(getString(R.string.msg_code_please_enter_card_number));
            return;
        }

        if (TextUtils.isEmpty(mFrontUrl)) {
            showToast(getString(R.string.msg_code_please_card_font));
            return;
        }

        if (TextUtils.isEmpty(mBackUrl)) {
            showToast(getString(R.string.msg_code_please_upload_card_back));
            return;
        }

        mTipDialog.show();

        // The name is sent as typed and the ID number is trimmed. A missing hand-held photo is
        // sent as an empty string.
        RequestClient.certificationV4(mUserBean.getUid(),
                mName.getText().toString(),
                mIdCard.getText().toString().trim(),
                mFrontUrl,
                mBackUrl,
                TextUtils.isEmpty(mHandUrl) ? "" : mHandUrl,
                1,
                new StringCallback() {
                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        mTipDialog.dismiss();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        STResponse res = STResponse.init(response);

                        // Only code 200 counts as success; the caller gets RESULT_OK, and any
                        // other code shows the server's message and keeps the screen open.
                        if (res.getCode() == 200) {
                            setResult(RESULT_OK);
                            finish();
                        } else
                            showToast(res.getMessage());
                    }
                });

    }


    /**
     * 调用 PickImageHelper 获取图片
     */
    private void toGallery() {
        PickImageHelper.PickImageOption option = new PickImageHelper.PickImageOption();
        option.titleResId = R.string.upload_photo;
        // Cropping is on with an 800 by 500 output and single selection, so each tap yields one
        // image.
        option.crop = true;
        option.multiSelect = false;
        option.cropOutputImageWidth = 800;
        option.cropOutputImageHeight = 500;
        PickImageHelper.pickImage(UserCertificationActivity.this, PICK_AVATAR_REQUEST, option);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PICK_AVATAR_REQUEST) {
            // The picked file path is read from the "file_path" extra; the slot used is whatever
            // mImageIndex holds at this moment.
            uploadPic(data.getStringExtra("file_path"), mImageIndex);
        }
    }


    /**
     * Returns without a request when there is no user or the path is empty. Otherwise it posts the
     * file with the user's uid and access token.
     */
    private void uploadPic(String path, final int index) {

        if (mUserBean == null)
            return;

        if (!TextUtils.isEmpty(path)) {
            if (TextUtils.isEmpty(path)) return;
            File file = new File(path);

            mTipDialog.show();

            RequestClient.uploadPic(mUserBean.getUid(),
                    mUserBean.getAccessToken(),
                    file,
                    new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                            // This callback has no onAfter, so each branch dismisses the dialog
                            // itself.
                            showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                            mTipDialog.dismiss();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            mTipDialog.dismiss();

                            STResponse res = STResponse.init(response);
                            MLog.e("图片上传：" + response);
                            if (res.getCode() == 200) {
                                String w480;
                                // The response data is parsed as a JSON object. Only the "default"
                                // entry is stored; if that key is missing, no slot changes.
                                JSONObject pics = JSON.parseObject(res.getData());
                                if (pics.containsKey("default")) {
                                    w480 = pics.getString("default");
                                    addImage(w480);
                                }

                                if (pics.containsKey("default")) {
                                    pics.getString("center");
                                }

                            } else
                                showToast(res.getMessage());
                        }
                    });
        }
    }

    /**
     * Maps slot 1, 2 or 3 to the front, back or hand-held field and its preview. Any other index
     * leaves everything unchanged.
     */
    private void addImage(String url) {
        switch (mImageIndex) {
            case 1:
                mFrontUrl = url;
                mCardFont.setImageUrl(url);
                break;
            case 2:
                mBackUrl = url;
                mCardBack.setImageUrl(url);
                break;
            case 3:
                mHandUrl = url;
                mCardHand.setImageUrl(url);
                break;
        }

    }
}
