/*
 * Collects the real name, ID number and ID card photos for step 3 of the application flow, then
 * submits them and opens step 4. Tapping a card image records its slot in mImageIndex and opens
 * the picker. onActivityResult passes the chosen file to uploadPic, and the URL in the server's
 * reply is stored by addImage in the field and view that mImageIndex selects. certification checks
 * the name, the ID number and the front and back URLs before calling the server, and on code 200
 * starts ApplyGodV2Step4Activity with the name, the ID and any review detail. A review detail
 * passed as the 'data' extra prefills the name and all three photo URLs.
 */
package com.gartavo.qiudai.main.activity;

import android.app.Activity;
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
import com.gartavo.qiudai.main.model.UserInfoV2Detail;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.media.picker.PickImageHelper;
import com.netease.nim.uikit.common.ui.widget.FlowViewHorizontal;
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
 * 神签申请步骤3：身份证
 */
public class ApplyGodV2Step3Activity extends ApplyGodV2BaseActivity implements View.OnClickListener {

    /**
     * ButterKnife.bind in onCreate fills these views, so they are null until that call.
     */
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

    @BindView(R.id.layout_navigation)
    LinearLayout mNavigation;
    @BindView(R.id.flowview)
    FlowViewHorizontal mFlowview;

    /**
     * Request code passed to the picker and matched in onActivityResult to pick out its result.
     */
    private final static int PICK_AVATAR_REQUEST = 14;
    /**
     * Slot that the next upload fills: 1 front, 2 back, 3 hand-held, set in onClick. It is -1
     * until a card is tapped, and addImage stores nothing for that value.
     */
    private int mImageIndex = -1;

    /**
     * These hold server URLs of uploaded photos. Front and back must be non-empty before
     * certification sends; an unset hand-held URL is sent as an empty string.
     */
    private String mFrontUrl; //正面照片URL
    private String mBackUrl;//反面照片URL
    private String mHandUrl; // 手持照片URL

    private QMUITipDialog mTipDialog;
    /**
     * User read from Preferences once in init; while it is null, certification and uploadPic
     * return without doing anything.
     */
    private UserBean mUserBean;

    /**
     * Passed on unchanged to step 4 under the same 'data' extra.
     */
    private UserInfoV2Detail mReviewingDetail;//审核详情

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification);
        QMUIStatusBarHelper.translucent(this);
        // Must run after setContentView so the bound ids exist, and before setNavigation and init,
        // which both use the bound views.
        ButterKnife.bind(this);
        // Hands the step number 3 and the two progress views to the base class.
        super.setNavigation(3, mNavigation, mFlowview);
        mBtnSubmit.setText(getString(R.string.next_step));
        init();
    }

    private void init() {
        initTopBarHeight();
        mTopBar.setTitle(getString(R.string.msg_code_user_certification));
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mBtnSubmit.setOnClickListener(this);
        mORC.setOnClickListener(this); //识别身份证

        mCardFont.setOnClickListener(this);
        mCardBack.setOnClickListener(this);
        mCardHand.setOnClickListener(this);//手持身份证照片

        mTipDialog = new QMUITipDialog.Builder(this).
                setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(DemoCache.getContext().getString(R.string.msg_code_loading)).create();

        mUserBean = Preferences.getUser();

        // Null when the activity is started without a 'data' extra, and then every field starts
        // empty.
        mReviewingDetail = (UserInfoV2Detail) getIntent().getSerializableExtra("data");

        if (mReviewingDetail != null) {

            mName.setText(!TextUtils.isEmpty(mReviewingDetail.getRealName()) ? mReviewingDetail.getRealName() : "");
            // The ID number is never prefilled, so it must be typed again even when a review
            // detail exists.
            mIdCard.setText("");

            // Prefilling the URLs lets certification pass its photo checks without new uploads.
            mFrontUrl = mReviewingDetail.getCertFrontPic();
            mBackUrl = mReviewingDetail.getCertReversePic();
            mHandUrl = mReviewingDetail.getCertHandPic();

            mCardFont.setImageUrl(mReviewingDetail.getCertFrontPic(),R.mipmap.icon_card_id_font);
            mCardBack.setImageUrl(mReviewingDetail.getCertReversePic(),R.mipmap.icon_card_id_back);
            mCardHand.setImageUrl(mReviewingDetail.getCertHandPic(),R.mipmap.icon_card_id_hand_font);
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
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_submit: {
                certification();
                break;
            }

            // Each card case records its slot before opening the picker, because the picker result
            // carries only a file path.
            case R.id.iv_card_font: { // 身份证正面
                mImageIndex = 1;
                toGallery();
                break;
            }
            case R.id.iv_card_back: { // 身份证反面
                mImageIndex = 2;
                toGallery();
                break;
            }
            case R.id.iv_card_hand: { // 手持身份证照片
                mImageIndex = 3;
                toGallery();
                break;
            }


        }

    }

    /**
     * 验证用户真实姓名
     *
     * @param name
     * @return
     */
    private boolean verifyRealName(String name) {

        // Accepts zero or more characters in the CJK range U+4E00 to U+9FA5, optionally followed
        // by groups of a middle dot and at least one such character. For example, two CJK
        // characters match, and so do two joined by one middle dot, while Latin letters, digits or
        // spaces fail. An empty name also matches, but certification rejects it earlier.
        String expression = "^[\\u4e00-\\u9fa5]*(·[\\u4e00-\\u9fa5]+)*$";
        if (name.matches(expression)) {
            return true;
        }
        return false;
    }

    private void certification() {

        if (mUserBean == null) {
            return;
        }
        // Checks run in order and stop at the first failure with one toast: name present, name
        // format, ID number, front URL, back URL.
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
            showToast(getString(R.string.msg_code_please_upload_card_back));
            return;
        }

        if (TextUtils.isEmpty(mBackUrl)) {
            showToast(getString(R.string.msg_code_please_card_font));
            return;
        }

        // Dismissed in onAfter, which the callback runs after either onError or onResponse.
        mTipDialog.show();
        RequestClient.certification(mUserBean.getUid(), mUserBean.getAccessToken(),
                mName.getText().toString(), mIdCard.getText().toString().trim(),
                mFrontUrl, mBackUrl, TextUtils.isEmpty(mHandUrl) ? "" : mHandUrl, 0, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Only code 200 counts as success. Any other code shows the server's
                        // message and leaves the form as it is.
                        STResponse stResponse = STResponse.init(response);
                        if (stResponse.getCode() == 200) {

                            // This screen is not finished, so going back from step 4 returns to
                            // this form. The 'idcard' extra is the text as typed, while the
                            // request carried the trimmed value.
                            startActivity(new Intent(ApplyGodV2Step3Activity.this, ApplyGodV2Step4Activity.class)
                                    .putExtra("nickname", mName.getText().toString())
                                    .putExtra("idcard", mIdCard.getText().toString())
                                    .putExtra("data", mReviewingDetail));

                        } else {
                            showToast(stResponse.getMessage());

                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        mTipDialog.dismiss();
                    }
                });


    }


    /**
     * 进入相册
     */
    private void toGallery() {

        // Single image with cropping, output 800 by 500 pixels, a 1.6 width-to-height ratio.
        PickImageHelper.PickImageOption option = new PickImageHelper.PickImageOption();
        option.titleResId = R.string.upload_photo;
        option.crop = true;
        option.multiSelect = false;
        option.cropOutputImageWidth = 800;
        option.cropOutputImageHeight = 500;
        PickImageHelper.pickImage(ApplyGodV2Step3Activity.this, PICK_AVATAR_REQUEST, option);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick or another request code is ignored, so the previous photo and URL stay
        // in place.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PICK_AVATAR_REQUEST) {
                // The picker returns the local path of the chosen image in the 'file_path' extra.
                String file_path = data.getStringExtra("file_path");
                uploadPic(file_path, mImageIndex);

            }
        }
    }

    /**
     * 上传图片
     *
     * @param file_path
     * @param index
     */
    private void uploadPic(String file_path, final int index) {
        // A null user or an empty path returns here before the dialog is shown.
        if (mUserBean == null || TextUtils.isEmpty(file_path)) {
            return;
        }
        if (TextUtils.isEmpty(file_path)) {
            return;
        }
        File file = new File(file_path);
        mTipDialog.show();
        RequestClient.uploadPic(mUserBean.getUid(), mUserBean.getAccessToken(), file, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                mTipDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                // Dismissed before parsing, so every response path closes the dialog.
                mTipDialog.dismiss();
                STResponse stResponse = STResponse.init(response);
                MLog.e("图片上传：" + response);
                if (stResponse.getCode() == 200) {

                    // The data payload is parsed as a JSON object. Only its 'default' key supplies
                    // the stored URL, and without that key nothing is stored.
                    JSONObject object = JSON.parseObject(stResponse.getData());
                    if (object.containsKey("default")) {
                        String avatarUrl = object.getString("default");
                        addImage(avatarUrl);
                    }

                    if (object.containsKey("default")) {
                        object.getString("center");
                    }

                } else {
                    showToast(stResponse.getMessage());

                }
            }
        });
    }


    /**
     * 添加图片
     */
    private void addImage(final String url) {

        // The slot comes from mImageIndex as it is when the response arrives, not from the index
        // argument of uploadPic. For example, tapping the back card sets 2, so the URL goes to
        // mBackUrl and mCardBack. Any value other than 1, 2 or 3 stores nothing.
        switch (mImageIndex) {
            case 1: {
                mFrontUrl = url;
                mCardFont.setImageUrl(url);
                break;
            }

            case 2: {
                mBackUrl = url;
                mCardBack.setImageUrl(url);
                break;
            }

            case 3: {
                mHandUrl = url;
                mCardHand.setImageUrl(url);
                break;
            }
        }

    }
}
