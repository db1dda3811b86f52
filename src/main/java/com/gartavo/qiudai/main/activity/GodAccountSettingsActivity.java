/*
 * Shows the account security screen and drives a three-step video verification upload. Each time
 * the screen resumes it fetches the user center info, caches its base, phone, certificate and
 * video parts, and setUserData renders the rows and a safety level from them. Taps are routed by
 * view id to other screens. The video row opens a picker, and its result is checked for an mp4
 * path under 5 MB. The first frame is then saved and the chain runs uploadPic, then uploadVedio,
 * then validVedio, which refreshes through getUserInfo. mUploadDialog stays up across the whole
 * chain.
 */
package com.gartavo.qiudai.main.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.MLog;
import com.gartavo.qiudai.main.model.PhoneBindReviewBean;
import com.gartavo.qiudai.main.model.UserBaseInfoV4;
import com.gartavo.qiudai.main.model.UserCenterInfo;
import com.gartavo.qiudai.main.model.UserCertReviewBean;
import com.gartavo.qiudai.main.model.UserVideoReviewBean;
import com.gartavo.qiudai.module.account.AccountCancelTipActivity;
import com.gartavo.qiudai.module.login.ResetPwdActivity;
import com.gartavo.qiudai.module.login.SetPwdActivity;
import com.gartavo.qiudai.widget.pictureselector.PictureSelector;
import com.gartavo.qiudai.widget.pictureselector.config.PictureMimeType;
import com.gartavo.qiudai.widget.pictureselector.entity.LocalMedia;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.BitmapUtils;
import com.netease.nim.uikit.view.BindPhoneDialog;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import okhttp3.Call;

/**
 * The activity is its own click listener. In onCreate only the cancel button is wired. The rows
 * get their listeners in setUserData, so they do nothing until the first successful fetch.
 */
public class GodAccountSettingsActivity extends UI implements View.OnClickListener {
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    /**
     * Loading dialog for getUserInfo. It is created in init, which onCreate calls before onResume
     * can first use it.
     */
    QMUITipDialog mTipDialog;
    /**
     * A single dialog that spans all three upload requests. It is shown in uploadPic and dismissed
     * by whichever later step fails or finishes.
     */
    QMUITipDialog mUploadDialog;
    @BindView(R.id.tv_status_sjbd)
    TextView mSJBDStatus;
    @BindView(R.id.iv_status_01)
    ImageView mIvStatus01;
    @BindView(R.id.iv_status_02)
    ImageView mIvStatus02;
    @BindView(R.id.iv_status_04)
    ImageView mVideoStatus;
    @BindView(R.id.tv_status_rz)
    TextView mRZStatus;
    @BindView(R.id.tv_status_sprz)
    TextView mVideoText;
    @BindView(R.id.layout_upload_video)
    RelativeLayout mUploadViedoLayout;
    @BindView(R.id.layout_sjbd)
    RelativeLayout mSJBDLayout;
    @BindView(R.id.layout_password)
    RelativeLayout mPasswordLayout;//重置密码
    @BindView(R.id.linePassword)
    View linePassword;
    @BindView(R.id.layout_smrz)
    RelativeLayout mSMRZLayout;
    @BindView(R.id.layout_yhkbd)
    RelativeLayout mYHKBDLayout;
    @BindView(R.id.tv_status_yhkbd)
    TextView mYHKBDStatus;
    @BindView(R.id.tv_sjbd)
    TextView mPhone;
    @BindView(R.id.tv_smrz)
    TextView mCertNo;
    @BindView(R.id.iv_arrow_01)
    ImageView mArrow1;
    @BindView(R.id.iv_arrow_04)
    ImageView mVedioArrow;
    @BindView(R.id.tv_yhk)
    TextView mBankNo;
    @BindView(R.id.iv_safe_level)
    ImageView mSafeLevelIV;
    @BindView(R.id.tv_safe_level)
    TextView mSafeLevelTV;
    @BindView(R.id.btnAccountCancel)
    Button btnAccountCancel;
    /**
     * Read once from Preferences in onCreate. When it is null, getUserInfo and every upload step
     * return at once, so the rows keep their layout defaults.
     */
    private UserBean mUserBean;
    /**
     * True only when the stored user's getIfGod() is 1. It is fixed for the activity's life and
     * decides which rows are visible and how validNum maps to a level.
     */
    private boolean isGod = false;
    @BindView(R.id.iv_01)
    ImageView mSMRZLogo;
    @BindView(R.id.iv_02)
    ImageView mPhoneLogo;
    @BindView(R.id.iv_04)
    ImageView mViewLogo;
    @BindView(R.id.lineName)
    View lineName;
    @BindView(R.id.lineBank)
    View lineBank;
    @BindView(R.id.lineVideo)
    View lineVideo;
    @BindView(R.id.iv_arrow_03)
    ImageView mArrow3;
    @BindView(R.id.iv_03)
    ImageView mCardLogo;


    /**
     * This field and the three below are replaced on every successful fetch and stay null until
     * the first one. Click handling reads them, so taps act on the last fetched state.
     */
    private UserCertReviewBean mCertValidInfo;//认证信息
    private PhoneBindReviewBean mPhoneValidInfo;//手机绑定
    private UserVideoReviewBean mVideoValidInfo;//视频认证
    private UserBaseInfoV4 userBaseInfoVo;
    /**
     * The whole response is kept so the password branch can read the bound phone again when it
     * builds its intent.
     */
    private UserCenterInfo mUserCenterInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_god_account_settings);
        QMUIStatusBarHelper.translucent(this);
        ButterKnife.bind(this);

        // Not reloaded in onResume, so changes made on other screens to the stored user do not
        // reach isGod or the uid and token used here.
        mUserBean = Preferences.getUser();
        if (mUserBean != null)
            isGod = mUserBean.getIfGod() == 1 ? true : false;

        // Applied before any data arrives. A non-god user never sees the bank row, the video row
        // or their divider lines, although video data is still counted in setUserData.
        lineName.setVisibility(isGod?View.VISIBLE:View.GONE);
        mYHKBDLayout.setVisibility(isGod?View.VISIBLE:View.GONE);
        lineBank.setVisibility(isGod?View.VISIBLE:View.GONE);
        mUploadViedoLayout.setVisibility(isGod?View.VISIBLE:View.GONE);
        lineVideo.setVisibility(isGod?View.VISIBLE:View.GONE);

        // Must run before the first onResume, because getUserInfo shows mTipDialog, which init
        // creates.
        init();

        btnAccountCancel.setOnClickListener(this);
    }
    /**
     * Called only after a 200 response with a non-null body. Listeners are set again on each call
     * because the branches below clear some of them with null; re-setting them lets a row become
     * tappable again if its status later changes.
     */
    private void setUserData() {

        mSMRZLayout.setOnClickListener(this);
        mSJBDLayout.setOnClickListener(this);
        mYHKBDLayout.setOnClickListener(this);
        mUploadViedoLayout.setOnClickListener(this);
        mPasswordLayout.setOnClickListener(this);

        // Only type-3 registrations get the password row. This method only ever makes it visible
        // and never hides it again.
        if (userBaseInfoVo != null && userBaseInfoVo.getRegister() == 3) {
            mPasswordLayout.setVisibility(View.VISIBLE);
            linePassword.setVisibility(View.VISIBLE);
        }

        // Counts the verified items: a phone with status 2, a certificate with status 2 and a
        // video with status 2. The range is 0 to 3.
        int validNum = 0;

        //手机绑定
        if (mPhoneValidInfo != null && !TextUtils.isEmpty(mPhoneValidInfo.getPhone()) && mPhoneValidInfo.getPhoneStatus() == 2) {//手机绑定
            // A phone only counts when its status is 2. A phone present with any other status
            // leaves this row at its layout default.
            mPhone.setText(mPhoneValidInfo.getPhone());
            mSJBDStatus.setText(getString(R.string.msg_code_go_update));
            mSJBDStatus.setTextColor(getResources().getColor(R.color.color_666666));
            mIvStatus02.setVisibility(View.GONE);
            validNum++;
        }

        if (mCertValidInfo != null && !TextUtils.isEmpty(mCertValidInfo.getCertNo())) {//实名认证
            // Status 1 means under review. The arrow is hidden and the listener removed, so
            // tapping the row does nothing.
            if(mCertValidInfo.getCertStatus() == 1){  //审核中
                mRZStatus.setText(getString(R.string.msg_code_reviewing));
                mRZStatus.setTextColor(getResources().getColor(R.color.color_f38e54));
                mIvStatus01.setImageResource(R.mipmap.icon_shenhe_ing);
                mArrow1.setVisibility(View.INVISIBLE);
                mSMRZLayout.setOnClickListener(null);
            }else if (mCertValidInfo.getCertStatus() == 2){  //审核通过
                mRZStatus.setText(getString(R.string.msg_code_already_yishiming));
                mRZStatus.setTextColor(getResources().getColor(R.color.color_31c178));
                mCertNo.setText(mCertValidInfo.getCertNo());
                mArrow1.setVisibility(View.INVISIBLE);
                mIvStatus01.setImageResource(R.mipmap.icon_shenhe_pass);
                mSMRZLayout.setOnClickListener(null);
                validNum++;
            }else if (mCertValidInfo.getCertStatus() == 3){  //审核不通过
                mRZStatus.setText(getString(R.string.msg_code_review_unpass));
                mRZStatus.setTextColor(getResources().getColor(R.color.color_f5222d));
                mIvStatus01.setImageResource(R.mipmap.icon_shenhe_diss);
                mArrow1.setVisibility(View.VISIBLE);
            }

        }

        // The video row is only touched when a video URL exists. Status 2 keeps the listener, so
        // an approved video can be replaced, while status 1 locks the row.
        if (mVideoValidInfo != null && !TextUtils.isEmpty(mVideoValidInfo.getVideoUrl())) {//视频认证
            if(mVideoValidInfo.getVideoStatus() == 1){  //审核中
                mVideoStatus.setImageResource(R.mipmap.icon_shenhe_ing);
                mVideoText.setText(getString(R.string.msg_code_reviewing));
                mVideoText.setTextColor(getResources().getColor(R.color.color_f38e54));
                mVedioArrow.setVisibility(View.INVISIBLE);
                mUploadViedoLayout.setOnClickListener(null);
            }else if (mVideoValidInfo.getVideoStatus() == 2){  //审核通过
                mVideoText.setText(getString(R.string.msg_code_go_update));
                mVideoStatus.setVisibility(View.GONE);
                mVideoText.setTextColor(getResources().getColor(R.color.color_666666));
                validNum++;
            }else if (mVideoValidInfo.getVideoStatus() == 3){  //审核不通过
                mVideoText.setText(getString(R.string.msg_code_review_unpass));
                mVideoText.setTextColor(getResources().getColor(R.color.color_f5222d));
                mVideoStatus.setImageResource(R.mipmap.icon_shenhe_diss);
            }
        }

        // A non-god user can reach at most 2, because the video row is hidden and its data still
        // counts if present. A non-god user with 1 is shown as middle and with 2 as high. With 0
        // the level view keeps its layout default. A god user with 0 or 1 is shown as low.
        if(validNum<=1){
            // For example, a god user with only a bound phone gets validNum 1 and is shown as low.
            if(isGod) {
                mSafeLevelIV.setImageResource(R.mipmap.icon_accout_safe_low);
                mSafeLevelTV.setText(getString(R.string.msg_code_account_settings_level_low));
                mSafeLevelTV.setTextColor(getResources().getColor(R.color.color_f5222d));
            }

            // For example, a non-god user with only an approved certificate gets validNum 1 and is
            // shown as middle.
            if(validNum==1 && !isGod){
                mSafeLevelIV.setImageResource(R.mipmap.icon_account_safe_middle);
                mSafeLevelTV.setText(getString(R.string.msg_code_account_setting_level_middle));
                mSafeLevelTV.setTextColor(getResources().getColor(R.color.color_f38e54));
            }
        }else if(validNum==2 && isGod){
            // For example, a god user with an approved phone and certificate but no approved video
            // has validNum 2 and is shown as middle.
            mSafeLevelIV.setImageResource(R.mipmap.icon_account_safe_middle);
            mSafeLevelTV.setText(getString(R.string.msg_code_account_setting_level_middle));
            mSafeLevelTV.setTextColor(getResources().getColor(R.color.color_f38e54));
        }else{
            // Reached by a god user with all three verified, or by a non-god user with validNum 2
            // or more. For example, a non-god user with phone and certificate approved is shown as
            // high.
            mSafeLevelIV.setImageResource(R.mipmap.icon_account_safe_high);
            mSafeLevelTV.setText(getString(R.string.msg_code_account_settings_level_high));
            mSafeLevelTV.setTextColor(getResources().getColor(R.color.color_31c178));
        }
    }


    /**
     * 初始化
     */
    private void init() {
        initTopBarHeight();
        mTopBar.setTitle(R.string.msg_code_account_setting_title);
        // The back button only finishes, so the previous screen's onResume handles any refresh.
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The tip text for this dialog comes from the application context held in DemoCache, not
        // from the activity.
        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(DemoCache.getContext().getString(R.string.msg_code_loading))
                .create();
        mUploadDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R.string.msg_code_uploading_video))
                .create();
        // Not cancelable, so the user cannot close it while requests are in flight. Only the
        // upload callbacks dismiss it.
        mUploadDialog.setCancelable(false);
    }

    /**
     * Runs on every resume and again after a successful video verification, so returning from the
     * bind, certificate or bank screens redraws the rows. A non-200 code only dismisses the dialog
     * and leaves the views as they were.
     */
    private void getUserInfo() {
        if(mUserBean==null) return;

        mTipDialog.show();
        RequestClient.getUserCenterInfoV4(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mTipDialog.dismiss();
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                mTipDialog.dismiss();
                STResponse mSTResponse = STResponse.init(response);
                if(mSTResponse.getCode() == 200){
                    mUserCenterInfo = mSTResponse.getObject(UserCenterInfo.class);
                    // A null body leaves the cached fields and the views from the previous fetch
                    // in place.
                    if (mUserCenterInfo == null) return;

                    userBaseInfoVo = mUserCenterInfo.getUserBaseInfoVo();
                    mPhoneValidInfo = mUserCenterInfo.getUserBindPhoneVo();
                    mCertValidInfo = mUserCenterInfo.getUserCertVo();
                    mVideoValidInfo = mUserCenterInfo.getUserVideoVo();

                    setUserData();
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from any screen started in onClick refetches and re-renders, so the rows
        // reflect changes made there.
        getUserInfo();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_sjbd: {//手机绑定
                // The current phone is passed whenever one exists, whatever its status. Without
                // one, the bind screen opens with no extra.
                if (mPhoneValidInfo != null && !TextUtils.isEmpty(mPhoneValidInfo.getPhone())) {
                    startActivity(new Intent(this, GodBindPhoneActivity.class)
                            .putExtra("phoneNumber", mPhoneValidInfo.getPhone()));
                } else {
                    startActivity(new Intent(this, GodBindPhoneActivity.class));
                }
                break;
            }
            case R.id.layout_password: {//重置密码
                // Only type-3 registrations act here. getIfSetPwd() of 1 leads to the reset
                // screen, with the bound phone when there is one; any other value leads to the set
                // screen.
                if (userBaseInfoVo != null && userBaseInfoVo.getRegister() == 3) {
                    if (userBaseInfoVo.getIfSetPwd() == 1){
                        Intent intent = new Intent(this, ResetPwdActivity.class);
                        if (mUserCenterInfo != null && mUserCenterInfo.getUserBindPhoneVo() != null &&
                                !TextUtils.isEmpty(mUserCenterInfo.getUserBindPhoneVo().getPhone()))
                        intent.putExtra("phone",mUserCenterInfo.getUserBindPhoneVo().getPhone());
                        startActivity(intent);
                    } else
                        startActivity(new Intent(this, SetPwdActivity.class));
                }
                break;
            }
            case R.id.layout_smrz: {//实名认证
                // Only checks that a phone string exists, not its status. This is looser than the
                // status-2 check used when counting and for account cancellation.
                boolean phoneBinded = false;
                if (mPhoneValidInfo != null && !TextUtils.isEmpty(mPhoneValidInfo.getPhone()))//手机绑定
                    phoneBinded = true;

                if (phoneBinded) {
                    startActivity(new Intent(this, AuthenticationActivity.class));//实名认证
                }else {
                    showToast(getString(R.string.msg_code_bind_phone_number_first));//请先绑定手机号码
                    // In this branch the extra is always false.
                    startActivity(new Intent(this, PreCertificationActivity.class)
                            .putExtra("phoneBinded",phoneBinded));
                }

                break;
            }
            case R.id.layout_yhkbd: {//银行卡绑定
                startActivity(new Intent(this, CashAccountManagerActivity.class));//提现账户管理
                break;
            }
            case R.id.layout_upload_video: {//录制视频
                // When a rejected video has a remark, the row is disabled, the remark is toasted
                // and the picker opens 2000 ms later, after which the row is re-enabled. The
                // return stops the immediate videoSelect below from also running.
                if(mVideoValidInfo!=null && mVideoValidInfo.getVideoStatus() == 3 &&!TextUtils.isEmpty(mVideoValidInfo.getVideoRemark())){
                    mUploadViedoLayout.setEnabled(false);
                    showToast(mVideoValidInfo.getVideoRemark());
                    new Handler().postDelayed(new Runnable(){
                        public void run() {
                            videoSelect();
                            mUploadViedoLayout.setEnabled(true);
                        }
                    }, 2000);

                    return;
                }
                videoSelect();
                break;
            }
            case R.id.btnAccountCancel:
                // Account cancellation needs the same condition that counts the phone in
                // setUserData: a non-empty phone with status 2. Otherwise the bind-phone dialog is
                // shown.
                if (mPhoneValidInfo != null && !TextUtils.isEmpty(mPhoneValidInfo.getPhone()) && mPhoneValidInfo.getPhoneStatus() == 2)
                    startActivity(new Intent(this, AccountCancelTipActivity.class).putExtra("phone",mPhoneValidInfo.getPhone()));//开始销号
                else
                    new BindPhoneDialog(this).show();//请先绑定手机号码
                break;
        }
    }

    /**
     * Exactly one video from the gallery, with no camera button. Request code 188 must match the
     * check in onActivityResult, or the pick is ignored.
     */
    private void videoSelect() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .sizeMultiplier(1.0F)
                .theme(R.style.picture_white_style)//主题样式设置 具体参考 values/styles
                .minSelectNum(1)// 最小选择数量
                .maxSelectNum(1)// 最大图片选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(2)// 选择模式
                .previewVideo(true)// 是否可预览视频
                .isCamera(false)// 是否显示拍照按钮  只针对图片选择
                .forResult(188);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled picks and other request codes fall through and do nothing.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> files = null;
            String path = "";
            // path stays empty when the picker returns no list, an empty list or a null first
            // item. That leads to the failed-path toast below.
            if ((files = PictureSelector.obtainMultipleResult(data)) != null
                    && files.size() > 0 && files.get(0) != null) {
                path = files.get(0).getPath();
            }
            /*
             * 视频路径
             */
            MLog.e("chaisheng=path", path);
            if (TextUtils.isEmpty(path)) {
                showToast(getString(R.string.msg_code_get_file_path_failed));
                return;
            }

            // Only the lowercase and uppercase extensions pass. For example, a file ending in .Mp4
            // or .mov is rejected.
            if ((!path.endsWith(".mp4")) && (!path.endsWith(".MP4"))) {
                showToast(getString(R.string.msg_code_please_upload_mp4_file));
                return;
            }

            File videoFile = new File(path);
            MLog.e("chaisheng", "filesize = " + videoFile.length());
            // The limit is 5 × 1024 × 1024 = 5,242,880 bytes. A 6,000,000-byte file is rejected
            // and a file of exactly 5,242,880 bytes passes. A missing file reports length 0 and
            // passes this check.
            if (videoFile.exists() && videoFile.length() > 1024 * 1024 * 5) {
                showToast(getString(R.string.msg_code_upload_morethan_five_m));
                return;
            }

            // The upload chain starts only when a frame was extracted and saved to a file that
            // exists. Otherwise the method returns with no message and no dialog.
            Bitmap firstPicInVideo = getFirstPicInVideo(path);
            if (firstPicInVideo != null) {
                String filepath = BitmapUtils.savePhotoToSDCard(firstPicInVideo);
                if (TextUtils.isEmpty(filepath)) return;
                File fi = new File(filepath);
                if (fi.exists())
                    uploadPic(fi, videoFile);
            }
        }

    }

    /**
     * The second step, called from uploadPic with the server path of the cover image. The dialog
     * stays open while it runs and is handed on to validVedio on success.
     */
    private void uploadVedio(File videoFile, String videoPic) {
        if(mUserBean==null) return;

        RequestClient.uploadVideo(mUserBean.getUid(), mUserBean.getAccessToken(), videoFile, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                showToast(getString(R.string.msg_code_network_overtime_for_reupload));
                // isDestroyed() guards the dismiss so that a callback arriving after the activity
                // is gone does not touch its dialog.
                if(!isDestroyed()) mUploadDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse mSTResponse = STResponse.init(response);
                MLog.e("视频上传：" + response);
                if(mSTResponse.getCode() == 200){
                    // The data field is parsed as a JSON object, and the video's server path is
                    // read from its "default" key.
                    JSONObject jObject = JSON.parseObject(mSTResponse.getData());
                    if (jObject.containsKey("default")) {
                        String video = jObject.getString("default");
                        MLog.e("chaisheng", "视频路径： " + video);
                        validVedio(video,videoPic);
                    }
                    if (jObject.containsKey("default")) {
                        String centervideo = jObject.getString("center");
                    }
                }else{
                    showToast(mSTResponse.getMessage());
                    if(!isDestroyed()) mUploadDialog.dismiss();
                }
            }
        });
    }

    /**
     * The last step. It sends the uploaded video path and cover path together for verification.
     * Both must be non-empty.
     */
    private void validVedio(String videoUrl, String videoPic) {
        if (mUserBean==null || TextUtils.isEmpty(videoUrl)|| TextUtils.isEmpty(videoPic)) return;//认证视频、预览图
        RequestClient.videoAuth(mUserBean.getUid(), mUserBean.getAccessToken(), videoUrl, videoPic, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Only logged here. The dialog is closed in onAfter.
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse mSTResponse = STResponse.init(response);
                MLog.e("图片上传：" + response);
                if(mSTResponse.getCode() == 200){
                    // Success refetches the user info, so the video row switches to the status the
                    // server now reports.
                    getUserInfo();//刷新用户信息
                }else{
                    showToast(mSTResponse.getMessage());
                }
            }

            // In this callback library onAfter follows the request whether it succeeded or failed.
            // Dismissing here ends the upload dialog in both cases.
            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                if(!isDestroyed()) mUploadDialog.dismiss();
            }
        });
    }

    /**
     * Grabs the frame at 1 microsecond using the closest sync option, which gives a key frame near
     * the start of the video. As a side step it also writes that frame as a JPEG named bitmap.jpg
     * into app-private storage.
     */
    private Bitmap getFirstPicInVideo(String videoPath) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        Bitmap bitmap = null;
        try {
            media.setDataSource(videoPath);
            // Any exception from the data source or frame grab is caught below. The method then
            // returns whatever bitmap was obtained, or null, and the caller skips the upload on
            // null.
            bitmap = media.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            FileOutputStream fos = openFileOutput("bitmap.jpg", MODE_PRIVATE);
            // Written at quality 100. The caller uploads the copy saved by BitmapUtils, not this
            // file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (Exception iae) {
            iae.printStackTrace();
        } finally {
            // The retriever is released in every path, whether or not the frame grab succeeded.
            try { media.release(); } catch (java.io.IOException e) { e.printStackTrace(); }
        }
        return bitmap;
    }

    /**
     * The first step of the chain, and the only place mUploadDialog is shown. On a 200 response
     * carrying a "default" key, the cover image's server path and the video file go on to
     * uploadVedio.
     */
    private void uploadPic(File fi, File videoFile) {
        if(mUserBean==null) return;
        mUploadDialog.show();
        RequestClient.uploadPic(mUserBean.getUid(), mUserBean.getAccessToken(), fi, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                showToast(getString(R.string.msg_code_network_overtime_for_reupload));
                if(!isDestroyed()) mUploadDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse mSTResponse = STResponse.init(response);
                MLog.e("图片上传：" + response);
                // A non-200 code shows the server message and closes the dialog, which ends the
                // chain before the video is sent.
                if(mSTResponse.getCode() == 200) {
                    JSONObject jObject = JSON.parseObject(mSTResponse.getData());
                    if (jObject.containsKey("default")) {
                        String pic = jObject.getString("default");
                         uploadVedio(videoFile, pic);
                    }
                    if (jObject.containsKey("default")) {
                        String centerpic = jObject.getString("center");
                    }
                }else{
                    showToast(mSTResponse.getMessage());
                    if(!isDestroyed()) mUploadDialog.dismiss();
                }
            }
        });
    }
}
