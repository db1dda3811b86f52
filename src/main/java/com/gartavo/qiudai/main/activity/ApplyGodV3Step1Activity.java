/*
 * Collects the applicant's real name, ID number and ID card photos, uploading each photo as soon
 * as it is picked, then submits everything and moves on to the next step. Clicking one of three
 * card images records its slot (1 front, 2 back, 3 hand-held) in mImageIndex and opens a cropping
 * picker. The picked file comes back through onActivityResult to uploadPic, and addImage stores
 * the returned server URL in the matching field. If a GodApplyInfoBean arrives in the "data"
 * extra, its name, number and front/back URLs prefill the form. On submit the fields are checked
 * in order and sent with certificationV4, and the bean from a successful reply is passed to
 * ApplyGodV3Step2aActivity in the "data" extra.
 */
package com.gartavo.qiudai.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.MLog;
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
 *  申请大神V3 - step1：填写真实信息
 */
public class ApplyGodV3Step1Activity extends ApplyGodV3BaseActivity implements View.OnClickListener{
    /**
     * All three image slots share this request code, so onActivityResult tells them apart only
     * through mImageIndex.
     */
    private final static int PICK_AVATAR_REQUEST = 14;

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.btn_submit)
    TextView mBtnSubmit;
    @BindView(R.id.iv_orc)
    ImageView mORC;
    @BindView(R.id.iv_card_font)
    MImageView mCardFont;
    @BindView(R.id.iv_card_back)
    MImageView mCardBack;
    @BindView(R.id.iv_card_hand)
    MImageView mCardHand;
    @BindView(R.id.et_real_name)
    EditText mName;
    @BindView(R.id.et_idcard)
    EditText mIdCard;

    @BindView(R.id.layout_navigation) LinearLayout mNavigation;
    @BindView(R.id.flowview) FlowViewV2Horizontal mFlowview;

    private UserBean mUserBean;
    private QMUITipDialog mTipDialog;
    private GodApplyInfoBean mApplyInfo;
    /**
     * Slot that the next uploaded URL fills: 1 front, 2 back, 3 hand-held; it stays -1 until a
     * slot is clicked, and addImage ignores any URL while it is -1.
     */
    private int mImageIndex = -1;
    /**
     * Server URLs of uploaded photos; front and back must be set before submitting, while
     * hand-held is optional and is sent as an empty string when unset.
     */
    private String mFrontUrl;
    private String mBackUrl;
    private String mHandUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_apply_god_v3_setup_1_certification);

        QMUIStatusBarHelper.translucent(this);
        // Binding has to come after setContentView so the views exist, and before init, which uses
        // them.
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        super.setNavigation(1,mNavigation, mFlowview);
        mBtnSubmit.setText(getString(R.string.next_step));

        initTopBarHeight();
        mTopBar.setTitle(getString(R.string.msg_code_title_apply_god));
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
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

        // A single loading dialog serves both photo uploads and submission; each request's
        // callbacks dismiss it.
        mTipDialog = new QMUITipDialog.Builder(ApplyGodV3Step1Activity.this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(DemoCache.getContext().getString(R.string.msg_code_loading))
                .create();

        // A null user makes both certification and uploadPic return without doing anything.
        mUserBean = Preferences.getUser();

        // The hand-held photo URL is not restored from the bean, so mHandUrl stays null until a
        // new upload.
        mApplyInfo = (GodApplyInfoBean) getIntent().getSerializableExtra("data");
        if (mApplyInfo != null){
            mName.setText(mApplyInfo.getRealName());
            mIdCard.setText(mApplyInfo.getCertNo());
            mFrontUrl = mApplyInfo.getCertFrontPic();
            mBackUrl = mApplyInfo.getCertReversePic();
            mCardFont.setImageUrl(mFrontUrl, R.mipmap.icon_card_id_font);
            mCardBack.setImageUrl(mBackUrl, R.mipmap.icon_card_id_back);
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
            case R.id.btn_submit: // 提交
                certification();
                break;
            case R.id.iv_card_font: // 身份证正面
                // The slot is recorded before the picker opens because the picker result carries
                // only a file path.
                mImageIndex = 1;
                toGallery();
                break;
            case R.id.iv_card_back: // 身份证背面
                mImageIndex = 2;
                toGallery();
                break;
            case R.id.iv_card_hand: // 手持身份证
                mImageIndex = 3;
                toGallery();
                break;
        }
    }

    /**
     * Accepts only CJK Unified Ideographs (U+4E00–U+9FA5), optionally split by "·" into segments,
     * each later segment holding at least one ideograph. Two ideographs pass; Latin letters fail;
     * a trailing "·" fails because nothing follows it. An empty string also matches, which is why
     * certification checks for emptiness first.
     */
    private boolean verifyRealName(String realName){
        String reg = "^[\\u4e00-\\u9fa5]*(·[\\u4e00-\\u9fa5]+)*$";
        if (realName.matches(reg)){
            return true;
        }else {
            return false;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with its toast: name present, name
     * format, ID number present, front URL, back URL. The name is sent as typed, but the ID number
     * is trimmed.
     */
    private void certification(){
        if (mUserBean == null) return;

        if (TextUtils.isEmpty(mName.getText().toString())){
            showToast(getString(R.string.msg_code_please_enter_real_name));
            return;
        }
        if(!verifyRealName(mName.getText().toString())){
            showToast(getString(R.string.msg_code_wrong_realname));
            return;
        }

        if (TextUtils.isEmpty(mIdCard.getText().toString())){
            showToast(getString(R.string.msg_code_please_enter_card_number));
            return;
        }
        if (TextUtils.isEmpty(mFrontUrl)){
            showToast(getString(R.string.msg_code_please_upload_card_back));
            return;
        }
        if (TextUtils.isEmpty(mBackUrl)){
            showToast(getString(R.string.msg_code_please_card_font));
            return;
        }

        // The dialog appears only after every check has passed.
        mTipDialog.show();

        RequestClient.certificationV4(mUserBean.getUid(),
                mName.getText().toString(),
                mIdCard.getText().toString().trim(),
                mFrontUrl, mBackUrl, (TextUtils.isEmpty(mHandUrl))?"":mHandUrl, 0,
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        mTipDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        STResponse res = STResponse.init(response);
                        // A 200 reply with a non-null bean moves on to step 2a; a 200 reply with a
                        // null bean leaves the user on this page with no message.
                        if (res.getCode() == 200) {
                            GodApplyInfoBean bean = res.getObject(GodApplyInfoBean.class);
                            if (bean != null) {
                                mApplyInfo = bean;
                                Intent i = new Intent(ApplyGodV3Step1Activity.this, ApplyGodV3Step2aActivity.class);
                                i.putExtra("data", mApplyInfo);
                                startActivity(i);
                            }
                        }else {
                            showToast(res.getMessage());
                        }

                    }
                });
    }

    /**
     * Single selection, cropped to a fixed 900×440 pixel output.
     */
    private void toGallery() {
        PickImageHelper.PickImageOption option = new PickImageHelper.PickImageOption();
        option.titleResId = R.string.upload_photo;
        option.crop = true;
        option.multiSelect = false;
        option.cropOutputImageWidth = 900;
        option.cropOutputImageHeight = 440;
        PickImageHelper.pickImage(ApplyGodV3Step1Activity.this, PICK_AVATAR_REQUEST, option);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks and other request codes are ignored; "file_path" holds the cropped
        // image's path.
        if (resultCode == RESULT_OK && requestCode == PICK_AVATAR_REQUEST) {
            String path = data.getStringExtra("file_path");//剪切图片返回的地址

            uploadPic(path, mImageIndex);
        }
    }

    private void uploadPic(String path, int index) {
        if (mUserBean == null || TextUtils.isEmpty(path)) return;

        if (TextUtils.isEmpty(path)) return;

        File file = new File(path);

        // This callback has no onAfter, so both onError and onResponse dismiss the dialog
        // themselves.
        mTipDialog.show();

        RequestClient.uploadPic(mUserBean.getUid(), mUserBean.getAccessToken(), file, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                mTipDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                mTipDialog.dismiss();

                STResponse res = STResponse.init(response);

                MLog.e("图片上传："+response);

                // The reply's data is parsed as a JSON object, and only the value under "default"
                // reaches addImage.
                if (res.getCode() == 200) {
                    JSONObject js = JSON.parseObject(res.getData());

                    String fileUrl = "";
                    if (js.containsKey("default")) {
                        fileUrl = js.getString("default");
                        addImage(fileUrl);
                    }
                    if (js.containsKey("default")) {
                        fileUrl = js.getString("center");
                    }
                } else {
                    showToast(res.getMessage());
                }
            }
        });
    }

    /**
     * Uses mImageIndex as it stands when the response arrives, so clicking another slot during an
     * upload redirects the URL. It stores and displays the URL for slots 1–3; any other index,
     * such as -1, leaves every field unchanged.
     */
    private void addImage(String url){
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
