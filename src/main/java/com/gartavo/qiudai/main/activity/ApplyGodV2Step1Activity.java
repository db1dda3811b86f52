/*
 * Collects and submits the profile fields needed before moving on to the second step of an
 * application flow. On creation it loads the user's profile from the server and splits it into an
 * accepted version and a version still under review. setUserData then fills the form, taking each
 * field group from one version first. Picking an avatar goes through the image picker and an
 * upload that keeps the returned URL in mHeadUrl. The picture wall is edited in a separate
 * activity, whose comma-joined result refills mImageList. Submitting validates the fields, posts
 * them with the avatar URL and the joined wall, and on success broadcasts the name and avatar and
 * opens ApplyGodV2Step2Activity; isPerfect, read from the launching intent, decides how many
 * fields are mandatory.
 */
package com.gartavo.qiudai.main.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.addapp.pickers.picker.DatePicker;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gartavo.qiudai.NimApplication;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.MLog;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.contact.helper.UserUpdateHelper;
import com.gartavo.qiudai.main.model.UserInfoReviewedBean;
import com.gartavo.qiudai.main.model.UserInfoV2Detail;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.media.picker.PickImageHelper;
import com.netease.nim.uikit.common.ui.dialog.CustomAlertDialog;
import com.netease.nim.uikit.common.ui.widget.FlowViewHorizontal;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.SoftKeyboardFixerForFullscreen;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Implements View.OnClickListener so that one onClick handles taps by view id: the avatar, the
 * five wall slots, the gender labels, birthday, location, delete and submit.
 */
public class ApplyGodV2Step1Activity extends ApplyGodV2BaseActivity implements View.OnClickListener {
    private CityPickerView mCityPickerView;
    @BindView(R.id.et_qq)
    EditText mQQEt;
    @BindView(R.id.et_phone)
    EditText mPhoneEt;
    @BindView(R.id.et_nickname)
    EditText mNicknameEt;
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.iv_user_icon)
    MImageView mUserIcon;
    @BindView(R.id.et_signature)
    EditText mSignatureEt;
    @BindView(R.id.btn_submit)
    Button mSubmitBtn;
    @BindView(R.id.iv_delete)
    ImageView mDeleteBtn;
    /**
     * Five fixed wall slots, filled in init by findViewById; setGodPicWall writes into them by
     * index, which is why it never takes more than five URLs.
     */
    private MImageView[] mHeadImages = new MImageView[5];
    /**
     * Wall URLs in slot order; addClick passes this list to the wall editor and editUserInfo joins
     * it with commas, and the cast in addClick relies on it being an ArrayList.
     */
    private List<String> mImageList = new ArrayList<>();
    /**
     * Last date picked in openTimePicker, used as the dialog's start date; the month is 0-based as
     * DatePickerDialog counts it, so the defaults open on November 10, 1990.
     */
    private int birthYear = 1990;
    private int birthMonth = 10;
    private int birthDay = 10;
    /**
     * URL of the uploaded or loaded avatar; editUserInfo refuses to submit while it is empty.
     */
    private String mHeadUrl;
    /**
     * Which view started an image pick: -1 for the avatar, 0 to 4 for wall slots; uploadPic
     * receives it as actionType.
     */
    private int mImageIndex;
    @BindView(R.id.tv_boy)
    TextView mBoyTv;
    @BindView(R.id.tv_girl)
    TextView mGirlTv;
    @BindView(R.id.tv_location)
    TextView mLocationTv;
    @BindView(R.id.layout_navigation)
    LinearLayout mNavigation;
    @BindView(R.id.flowview)
    FlowViewHorizontal mFlowview;
    /**
     * Request codes told apart in onActivityResult: 14 for the avatar picker, 30 for the picture
     * wall editor.
     */
    private static final int PICK_AVATAR_REQUEST = 14;
    private static final int USER_INFO_UPDATED_REQUEST = 30;

    @BindView(R.id.tv_birthday)
    TextView mBirthdayTv;
    private DatePicker mPicker;

    /**
     * Chosen location, sent as is by editUserInfo; only mCity is checked before submitting.
     */
    private String mProvince;
    private String mCity;
    /**
     * Profile the server has already accepted; setUserData prefers it for the nickname and the
     * birthday-gated fields, and updateMine broadcasts its name and avatar.
     */
    private UserInfoV2Detail mUserInfoDetail;
    /**
     * Profile data still waiting for review; setUserData prefers it for the avatar and the wall,
     * and on success it is passed to step two under the "data" extra, possibly null.
     */
    private UserInfoV2Detail mUserRevieweDetail;
    private UserBean mUserBean;
    private QMUITipDialog mTipDialog;
    /**
     * When true the form requires gender, birthday, city, QQ and signature, and lets the user open
     * the wall editor.
     */
    private boolean isPerfect;
    private UserInfoReviewedBean mUserInfoRevieweDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_userinfo_v2);
        // Binding must come before setNavigation and init, which both touch the bound views.
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        super.setNavigation(1, mNavigation, mFlowview);
        // Here the submit button leads on to step two, so its label is replaced by the next-step
        // string.
        mSubmitBtn.setText(getString(R.string.next_step));
        init();
    }

    private void init() {
        // A missing extra counts as true, so the stricter validation applies unless the launcher
        // passes false.
        isPerfect = getIntent().getBooleanExtra("isPerfect",true);
        SoftKeyboardFixerForFullscreen.assistActivity(this);
        initTopBarHeight();
        mTopBar.setTitle(getString(R.string.msg_code_title_update_userinfo));
        // Before closing, the accepted name and avatar are broadcast, but only when both are
        // non-empty, since updateMine reads them from mUserInfoDetail.
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUserInfoDetail != null && !TextUtils.isEmpty(mUserInfoDetail.getNickName()) && !TextUtils.isEmpty(mUserInfoDetail.getAvatar())) {
                    updateMine();
                }
                finish();
            }
        });
        // One loading dialog shared by every request on this screen; each request shows it and its
        // callbacks dismiss it.
        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(DemoCache.getContext().getString(R.string.msg_code_loading))
                .create();
        mSubmitBtn.setOnClickListener(this);
        mDeleteBtn.setOnClickListener(this);
        mHeadImages[0] = (MImageView) findViewById(R.id.iv_image0);
        mHeadImages[1] = (MImageView) findViewById(R.id.iv_image1);
        mHeadImages[2] = (MImageView) findViewById(R.id.iv_image2);
        mHeadImages[3] = (MImageView) findViewById(R.id.iv_image3);
        mHeadImages[4] = (MImageView) findViewById(R.id.iv_image4);
        mUserBean = Preferences.getUser();
        mBoyTv.setOnClickListener(this);
        mGirlTv.setOnClickListener(this);
        mBirthdayTv.setOnClickListener(this);
        mLocationTv.setOnClickListener(this);

        // Splits the screen width into three equal columns after an 8dp margin; a 1080px screen at
        // density 3 gives (1080 - 24) / 3 = 352px per wall slot.
        int width = (Tools.getScreenWidth(this) - Tools.dip2px(this, 8)) / 3;
        ViewGroup.LayoutParams headerIconlp = mUserIcon.getLayoutParams();
        // The avatar spans two columns plus one 4dp gap, so in that example it is 352 * 2 + 12 =
        // 716px square.
        headerIconlp.width = width * 2 + Tools.dip2px(this, 4);
        headerIconlp.height = width * 2 + Tools.dip2px(this, 4);
        mUserIcon.setLayoutParams(headerIconlp);
        mUserIcon.setOnClickListener(this);
        mUserIcon.setShowLoading(false);
        for (int i = 0; i < mHeadImages.length; i++) {
            ViewGroup.LayoutParams lp = mHeadImages[i].getLayoutParams();
            lp.width = width;
            lp.height = width;
            mHeadImages[i].setLayoutParams(lp);
            mHeadImages[i].setOnClickListener(this);
            mHeadImages[i].setShowLoading(false);
        }
        setTheme(R.style.ActionSheetStyleIOS7);
        mCityPickerView = new CityPickerView();
        mCityPickerView.init(this);
        // Loading starts only after the dialog, views and listeners exist, because the response
        // fills them.
        getUserInfo();
        // Consumes Enter key events in the signature field, so the key has no effect there; other
        // editor actions return false and keep their default handling.
        mSignatureEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView v, int actionId, KeyEvent event) {
                if(event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER){
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public void onBackPressed() {
        // The superclass call finishes the activity first; the broadcast afterwards still reads
        // the held profile, under the same non-empty check as the top bar back button.
        super.onBackPressed();
        if (mUserInfoDetail != null && !TextUtils.isEmpty(mUserInfoDetail.getNickName()) && !TextUtils.isEmpty(mUserInfoDetail.getAvatar())) {
            updateMine();
        }
    }

    /**
     * Fetches the profile and, on code 200, splits it into the accepted and the waiting version
     * before filling the form; other codes or an empty object leave the form untouched, with no
     * message.
     */
    private void getUserInfo() {
        if (mUserBean == null) {
            return;
        }
        mTipDialog.show();
        RequestClient.getUserCenterInfo(mUserBean.getUid(), mUserBean.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mTipDialog.dismiss();
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                mTipDialog.dismiss();
                STResponse stResponse = STResponse.init(response);
                if (stResponse.getCode() == 200) {
                    mUserInfoRevieweDetail = stResponse.getObject(UserInfoReviewedBean.class);
                    if (mUserInfoRevieweDetail == null) {
                        return;
                    }
                    mUserInfoDetail = mUserInfoRevieweDetail.getUserPassInfoVo();
                    mUserRevieweDetail = mUserInfoRevieweDetail.getUserWaitInfoVo();
                    setUserData();
                }
            }
        });
    }

    private void setUserAvatar(String headUrl) {
        mUserIcon.setImageUrl(headUrl);
        mHeadUrl = headUrl;
    }

    /**
     * Resets every slot to the add icon and empties mImageList before refilling, so a shorter wall
     * leaves the later slots empty; with "a,b,c,d,e,f,g" only a to e are shown and kept, and an
     * empty or null string only resets.
     */
    private void setGodPicWall(String picWall) {
        mImageList.clear();
        for (MImageView imageView : mHeadImages) {
            imageView.setImageResource(R.mipmap.icon_add_small);
        }
        if (!TextUtils.isEmpty(picWall)) {
            String[] imgs = picWall.split(",");
            if (imgs == null || imgs.length == 0) {
                return;
            }
            for (int i = 0; i < (imgs.length > 5 ? 5 : imgs.length); i++) {
                mHeadImages[i].setImageUrl(imgs[i]);
                mImageList.add(imgs[i]);
            }
        }
    }

    /**
     * Each group takes one source first: the avatar and the wall prefer the waiting version, and
     * the nickname prefers the accepted one. The remaining fields are copied together from
     * whichever version has a birthday, checking the accepted one first.
     */
    private void setUserData() {
        if (mUserRevieweDetail != null && !TextUtils.isEmpty(mUserRevieweDetail.getAvatar())) {
            setUserAvatar(mUserRevieweDetail.getAvatar());
        } else if (mUserInfoDetail != null && !TextUtils.isEmpty(mUserInfoDetail.getAvatar())) {
            setUserAvatar(mUserInfoDetail.getAvatar());
        }
        if (mUserRevieweDetail != null && !TextUtils.isEmpty(mUserRevieweDetail.getWallPic())) {
            setGodPicWall(mUserRevieweDetail.getWallPic());
        } else if (mUserInfoDetail != null && !TextUtils.isEmpty(mUserInfoDetail.getAvatar())) {
            setGodPicWall(mUserInfoDetail.getWallPic());
        }
        if (mUserInfoDetail != null && !TextUtils.isEmpty(mUserInfoDetail.getNickName())) {
            mNicknameEt.setText(mUserInfoDetail.getNickName());
        } else if (mUserRevieweDetail != null && !TextUtils.isEmpty(mUserRevieweDetail.getNickName())) {
            mNicknameEt.setText(mUserRevieweDetail.getNickName());
        }
        if (mUserInfoDetail != null && !TextUtils.isEmpty(mUserInfoDetail.getBirthday())) {
            // Sex 0 selects the boy label and 1 the girl label; any other value leaves both
            // unselected.
            mBoyTv.setSelected(mUserInfoDetail.getSex() == 0);
            mGirlTv.setSelected(mUserInfoDetail.getSex() == 1);
            mBirthdayTv.setText(mUserInfoDetail.getBirthday());
            // A missing part becomes an empty string, so a province "P" with no city shows "P "
            // instead of "P null".
            mLocationTv.setText((TextUtils.isEmpty(mUserInfoDetail.getProvince()) ? "" : mUserInfoDetail.getProvince()) + " " + (TextUtils.isEmpty(mUserInfoDetail.getCity()) ? "" : mUserInfoDetail.getCity()));
            mQQEt.setText(mUserInfoDetail.getQq());
            mSignatureEt.setText(mUserInfoDetail.getSign());
            // The stored location comes from the same version as the label, so a later submit
            // sends what is shown.
            mProvince = mUserInfoDetail.getProvince();
            mCity = mUserInfoDetail.getCity();
        } else if (mUserRevieweDetail != null && !TextUtils.isEmpty(mUserRevieweDetail.getBirthday())) {
            mBoyTv.setSelected(mUserRevieweDetail.getSex() == 0);
            mGirlTv.setSelected(mUserRevieweDetail.getSex() == 1);
            mBirthdayTv.setText(mUserRevieweDetail.getBirthday());
            mLocationTv.setText((TextUtils.isEmpty(mUserRevieweDetail.getProvince()) ? "" : mUserRevieweDetail.getProvince()) + " " + (TextUtils.isEmpty(mUserRevieweDetail.getCity()) ? "" : mUserRevieweDetail.getCity()));
            mQQEt.setText(mUserRevieweDetail.getQq());
            mSignatureEt.setText(mUserRevieweDetail.getSign());
            mProvince = mUserRevieweDetail.getProvince();
            mCity = mUserRevieweDetail.getCity();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_user_icon:
                // -1 marks the avatar, so uploadPic stores the returned URL in mHeadUrl.
                mImageIndex = -1;
                toGallery();
                break;
            case R.id.iv_image0:
                // The slot index is recorded, but addClick opens the whole wall editor whichever
                // slot was tapped.
                mImageIndex = 0;
                addClick();
                break;
            case R.id.iv_image1:
                mImageIndex = 1;
                addClick();
                break;
            case R.id.iv_image2:
                mImageIndex = 2;
                addClick();
                break;
            case R.id.iv_image3:
                mImageIndex = 3;
                addClick();

                break;
            case R.id.iv_image4:
                mImageIndex = 4;
                addClick();
                break;
            case R.id.btn_submit:
                editUserInfo();
                break;
            case R.id.iv_delete:
                // The label, its colour, the delete icon and the chosen province and city are
                // reset here.
                mProvince = null;
                mCity = null;
                mLocationTv.setText(getString(R.string.get_location));
                mLocationTv.setTextColor(getResources().getColor(R.color.color_fd9780));
                mDeleteBtn.setVisibility(View.GONE);
                break;
            case R.id.tv_location:
                // With no detected province the city picker opens directly; otherwise a dialog
                // first offers the detected location.
                if (NimApplication.getLoacation() == null || TextUtils.isEmpty(NimApplication.getLoacation().getProvinceName())) {
                    showChooseCity();
                } else {
                    showLoacationDialog(NimApplication.getLoacation().getProvinceName(), NimApplication.getLoacation().getCityName());
                }
                break;
            case R.id.tv_birthday:
                openTimePicker();
                break;
            case R.id.tv_boy:
                // The two labels act as a pair of exclusive options through their selected state,
                // which editUserInfo reads back.
                mBoyTv.setSelected(true);
                mGirlTv.setSelected(false);
                break;
            case R.id.tv_girl:
                mBoyTv.setSelected(false);
                mGirlTv.setSelected(true);
                break;
        }
    }

    /**
     * When isPerfect is false the user only gets a message. Otherwise the wall editor receives the
     * current URLs and returns a comma-joined list under "images", which onActivityResult handles.
     */
    private void addClick() {
        if (!isPerfect) {
            showToast(getString(R.string.msg_code_add_picwall_only_god));
            return;
        }
        Intent intent = new Intent(this, EditPictureWallActivity.class);
        intent.putExtra("from",true);
        intent.putStringArrayListExtra("pic_wall",(ArrayList<String>)mImageList);
        startActivityForResult(intent, USER_INFO_UPDATED_REQUEST);
    }

    private void onYearMonthDayPicker() {
        mPicker = new DatePicker(this);
        final String birthday = mBirthdayTv.getText().toString();
        mPicker.setCanLoop(true);//不禁用循环
        mPicker.setWheelModeEnable(true);
        mPicker.setTopPadding(15);
        mPicker.setRangeStart(1950, 1, 1);//开始日期
        mPicker.setRangeEnd(2018, 1, 1);//结束日期
        if (!TextUtils.isEmpty(birthday)) {
            String[] split = birthday.split("-");
            if (split != null && split.length == 3) {
                int year = Integer.valueOf(split[0]);
                int month = Integer.valueOf(split[1]);
                int day = Integer.valueOf(split[2]);
                mPicker.setSelectedItem(year, month, day);//当前日
            }
        } else {
            mPicker.setSelectedItem(1996, 1, 1);//当前日
        }
        mPicker.setTextSize(16);
        mPicker.setWeightEnable(true);
        mPicker.setLineColor(0xFF000000);
        mPicker.setUnSelectedTextColor(getResources().getColor(R.color.color_666666));
        mPicker.setSelectedTextColor(getResources().getColor(R.color.color_mian));
        mPicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                mBirthdayTv.setText(year + "-" + month + "-" + day);
            }
        });
        mPicker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                //可以在此获取当前的值，index:当前选中的索引，year:当前选中的值
                mPicker.setTitleText(year + "-" + mPicker.getSelectedMonth() + "-" + mPicker.getSelectedDay());
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                mPicker.setTitleText(mPicker.getSelectedYear() + "-" + month + "-" + mPicker.getSelectedDay());
            }

            @Override
            public void onDayWheeled(int index, String day) {
                mPicker.setTitleText(mPicker.getSelectedYear() + "-" + mPicker.getSelectedMonth() + "-" + day);
            }
        });
        mPicker.show();
    }

    /**
     * Opens the shared picker for one image, cropped to 720 by 720 pixels; the file path comes
     * back in onActivityResult under "file_path".
     */
    private void toGallery() {
        PickImageHelper.PickImageOption option = new PickImageHelper.PickImageOption();
        option.titleResId = R.string.upload_photo;
        option.crop = true;
        option.multiSelect = false;
        option.cropOutputImageWidth = 720;
        option.cropOutputImageHeight = 720;
        PickImageHelper.pickImage(this, PICK_AVATAR_REQUEST, option);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches read extras from data, so a RESULT_OK result is expected to carry an
        // intent.
        if (resultCode == RESULT_OK && requestCode == PICK_AVATAR_REQUEST) {
            final String path = data.getStringExtra("file_path");
            uploadPic(path, mImageIndex);
        } else if (resultCode == RESULT_OK && requestCode == USER_INFO_UPDATED_REQUEST) {
            String images = data.getStringExtra("images");
            // The returned list replaces the whole wall, including mImageList.
            setGodPicWall(images);
        }
    }

    /**
     * Uploads the picked file and shows the URL found under the "default" key in the avatar view;
     * with actionType -1 that URL also becomes mHeadUrl. An empty path or a missing user returns
     * before the dialog is shown.
     */
    private void uploadPic(String path, int actionType) {
        if (mUserBean == null) {
            return;
        }
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        mTipDialog.show();
        RequestClient.uploadPic(mUserBean.getUid(), mUserBean.getAccessToken(), file, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                MLog.e("图片上传：" + response);
                if (stResponse.getCode() == 200) {
                    // The data field is parsed as a JSON object; a response without a "default"
                    // key leaves the avatar unchanged.
                    JSONObject jsonObject = JSON.parseObject(stResponse.getData());
                    if (jsonObject.containsKey("default")) {
                        String smallPic = jsonObject.getString("default");
                        if (actionType == -1) {
                            mHeadUrl = smallPic;
                        }
                        addImage(smallPic);
                    }
                    if (jsonObject.containsKey("default")) {
                        jsonObject.getString("center");
                    }
                } else {
                    // Non-200 responses show the server message and change nothing.
                    showToast(stResponse.getMessage());
                }
            }

            // onAfter runs after either callback, so it alone dismisses the dialog, both on
            // success and on a network error.
            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mTipDialog.dismiss();
            }
        });
    }

    /**
     * Shows the URL on the avatar view only; the wall slots are not touched.
     */
    private void addImage(String path) {
        mUserIcon.setImageUrl(path);
    }

    private void deleteImageByIndex(int index) {
        mHeadImages[index].setImageResource(R.mipmap.icon_add_small);
        editPicWall(-1);
    }

    /**
     * Checks the fields in order and stops at the first failure with a message, so each tap
     * reports only one problem. Spaces are removed from the nickname, QQ and signature before they
     * are checked and sent.
     */
    private void editUserInfo() {
        if (mUserBean == null) {
            return;
        }
        final String nickName = mNicknameEt.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(nickName)) {
            showToast(getString(R.string.msg_code_enter_nick));
            return;
        }
        // Gender is required only when isPerfect is true.
        if ( isPerfect && !mBoyTv.isSelected() && !mGirlTv.isSelected()) {
            showToast(getString(R.string.msg_code_choose_sex));
            return;
        }
        // With neither label selected, which can happen only when isPerfect is false, sex becomes
        // 1.
        int sex = mBoyTv.isSelected() ? 0 : 1;
        String birthday = mBirthdayTv.getText().toString();
        if (isPerfect && TextUtils.isEmpty(birthday)) {
            showToast(getString(R.string.msg_code_enter_birthday));
            return;
        }
        String province = mProvince;
        if (isPerfect && TextUtils.isEmpty(mCity)) {
            showToast(getString(R.string.msg_code_choose_location));
            return;
        }
        String city = mCity;
        String qq = mQQEt.getText().toString().replace(" ", "");
        if (isPerfect && TextUtils.isEmpty(qq)) {
            showToast(getString(R.string.msg_code_enter_qq));
            return;
        }
        String sign = mSignatureEt.getText().toString().replace(" ", "");
        if (isPerfect && TextUtils.isEmpty(sign)) {
            showToast(getString(R.string.msg_code_enter_sign));
            return;
        }
        // 图片数据
        StringBuilder sBuilder = new StringBuilder();
        // Joins the URLs with commas and no trailing comma: ["a","b"] gives "a,b".
        for (int i = 0; i < mImageList.size(); i++) {
            sBuilder.append(mImageList.get(i));
            if (i != mImageList.size() - 1) {
                sBuilder.append(",");
            }
        }
        String photo = sBuilder.toString();
        // The avatar and wall checks apply whether or not isPerfect is set.
        if (TextUtils.isEmpty(mHeadUrl)) {
            showToast(getString(R.string.msg_code_please_upload_head));
            return;
        }
        if (TextUtils.isEmpty(photo)) {
            showToast(getString(R.string.msg_code_upload_picwall_tips));
            return;
        }
        MLog.e("照片墙：" + photo);
        mTipDialog.show();
        RequestClient.perfectUserInfo(mUserBean.getUid(), mUserBean.getAccessToken(), nickName, sex, birthday, province, city, qq, sign, mHeadUrl, photo, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                mTipDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                mTipDialog.dismiss();
                final STResponse stResponse = STResponse.init(response);
                final boolean isSuccess = stResponse.getCode() == 200;
                if (isSuccess) {
                    // Only the nickname of the accepted profile is updated locally; the IM name is
                    // changed only when it differs from the accepted one.
                    if (mUserInfoDetail != null) {
                        if (!nickName.equals(mUserInfoDetail.getNickName())) {
                            updateIMNickName(nickName);
                        }
                        mUserInfoDetail.setNickName(nickName);
                        updateMine();
                    }
                    // Step two starts on success even when mUserInfoDetail is null, carrying the
                    // waiting profile as "data".
                    startActivity(new Intent(ApplyGodV2Step1Activity.this,ApplyGodV2Step2Activity.class)
                            .putExtra("data", mUserRevieweDetail));
                } else {
                    // Code 401 goes to showUserDisableTips from the base activity; other failures
                    // show the server message.
                    if (stResponse.getCode() == 401) {
                        showUserDisableTips();
                    } else {
                        showToast(stResponse.getMessage());
                    }
                }
            }
        });

    }

    /**
     * Sends an "action_user" broadcast with the accepted avatar and nickname; mUserInfoDetail must
     * be non-null, and every caller checks that first.
     */
    private void updateMine() {
        Intent intent = new Intent();
        intent.setAction("action_user");
        intent.putExtra("userIcon", mUserInfoDetail.getAvatar());
        intent.putExtra("nickName", mUserInfoDetail.getNickName());
        sendBroadcast(intent);
    }

    /**
     * Joins mImageList with commas and posts it as the whole wall; an empty list sends nothing.
     * actionType 1 reports an upload, and any other value reports a deletion.
     */
    private void editPicWall(final int actionType) {
        if (mUserBean == null) {
            return;
        }
        if (mImageList.size() == 0) {
            return;
        }
        StringBuilder sBuilder = new StringBuilder();
        for (int i = 0; i < mImageList.size(); i++) {
            sBuilder.append(mImageList.get(i));
            if (i != mImageList.size() - 1) {
                sBuilder.append(",");
            }
        }
        String photo = sBuilder.toString();
        if (TextUtils.isEmpty(photo)) {
            return;
        }
        mTipDialog.show();
        RequestClient.editPicWall(mUserBean.getUid(), mUserBean.getAccessToken(), photo, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mTipDialog.dismiss();
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                mTipDialog.dismiss();
                final STResponse stResponse = STResponse.init(response);
                final boolean isSuccess = stResponse.getCode() == 200;
                if (isSuccess) {
                    if (actionType == 1) {
                        showToast(getString(R.string.msg_code_upload_ok));
                    } else {
                        showToast(getString(R.string.delete_success));
                    }
                } else {
                    if (stResponse.getCode() == 401) {
                        showUserDisableTips();
                    } else {
                        showToast(stResponse.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Updates the name field of the IM user info through UserUpdateHelper; code 200 is only
     * logged, 408 shows a failure toast, and any other code is silent.
     */
    private void updateIMNickName(Serializable result) {
        RequestCallbackWrapper callback = new RequestCallbackWrapper() {
            @Override
            public void onResult(int code, Object result, Throwable exception) {
                if (code == 200) {
                    MLog.e("修改IM昵称成功");
                } else if (code == 408) {
                    Toast.makeText(ApplyGodV2Step1Activity.this, R.string.user_info_update_failed, Toast.LENGTH_SHORT).show();
                }
            }
        };
        // 更新
        UserUpdateHelper.update(UserInfoFieldEnum.Name, result, callback);
    }

    /**
     * Opens the dialog at the last picked date; the birthday text loaded from the server does not
     * change that start date.
     */
    private void openTimePicker() {
        new MyDatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(android.widget.DatePicker view, int year, int month, int day) {
                birthYear = year;
                birthMonth = month;
                birthDay = day;
                // The dialog's month is 0-based, so picking March 5, 1995 stores 2 and shows
                // "1995-3-5".
                mBirthdayTv.setText(year + "-" + (month + 1) + "-" + day);
            }
        }, birthYear, birthMonth, birthDay).show();
    }

    /**
     * Keeps the wheel between minYear and maxYear, snapping back to the last in-range date
     * whenever a year outside that range is reached.
     */
    private class MyDatePickerDialog extends DatePickerDialog {

        private int minYear;
        private int maxYear;
        private int currYear;
        private int currMonthOfYear;
        private int currDayOfMonth;

        public MyDatePickerDialog(Context context, OnDateSetListener callBack,
                                  int year, int monthOfYear, int dayOfMonth) {
            super(context, callBack, year, monthOfYear, dayOfMonth);
            minYear = 1900;
            maxYear = 2015;
            this.currYear = year;
            this.currMonthOfYear = monthOfYear;
            this.currDayOfMonth = dayOfMonth;
        }

        @Override
        public void onDateChanged(android.widget.DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
            // For example, with 2015 last accepted, scrolling to 2016 restores 2015 with the month
            // and day held before.
            if (year >= minYear && year <= maxYear) {
                this.currYear = year;
                this.currMonthOfYear = monthOfYear;
                this.currDayOfMonth = dayOfMonth;
            } else {
                // currYear is outside the range only when the dialog opened on an out-of-range
                // year; it is then clamped to the nearer bound.
                if (this.currYear > maxYear) {
                    this.currYear = maxYear;
                } else if (this.currYear < minYear) {
                    this.currYear = minYear;
                }
                updateDate(this.currYear, this.currMonthOfYear, this.currDayOfMonth);
            }
        }

        public void setMaxYear(int maxYear) {
            this.maxYear = maxYear;
        }

        public void setMinYear(int minYear) {
            this.minYear = minYear;
        }

        /**
         * Any title passed in, including one the dialog sets itself, is replaced by the fixed
         * birthday title.
         */
        @Override
        public void setTitle(CharSequence title) {
            super.setTitle(getString(R.string.msg_code_userprofile_birthday));
        }
    }

    /**
     * Shows a province and city wheel preset to the current choice; a pick stores both names and
     * updates the label, and the district argument is ignored.
     */
    private void showChooseCity() {
        CityConfig cityConfig = new CityConfig.Builder()
                .title(getString(R.string.msg_code_choose_city))
                .confirmText(getString(R.string.ok))
                .cancelText(getString(R.string.cancel))
                .setCityWheelType(CityConfig.WheelType.PRO_CITY)
                .showBackground(true)
                .visibleItemsCount(6)
                .province(mProvince)
                .city(mCity)
                .provinceCyclic(true)
                .cityCyclic(false)
                .districtCyclic(true)
                .setCustomItemLayout(R.layout.item_city)
                .setCustomItemTextViewId(R.id.item_city_name_tv)
                .drawShadows(true)
                .setShowGAT(true)
                .build();
        mCityPickerView.setConfig(cityConfig);
        mCityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                StringBuilder pcd = new StringBuilder();
                mProvince = province.getName();
                mCity = city.getName();
                mLocationTv.setText(province.getName() + " " + city.getName());
            }

            @Override
            public void onCancel() {
                // Cancelling keeps the previous location and only shows a message.
                ToastUtils.showLongToast(ApplyGodV2Step1Activity.this, getString(R.string.msg_code_canceled));
            }
        });

        //显示
        mCityPickerView.showCityPicker();
    }

    /**
     * The first item puts the detected city in its label and, when chosen, stores both names; the
     * second item opens the city picker instead.
     */
    private void showLoacationDialog(final String province, final String city) {
        CustomAlertDialog dialog = new CustomAlertDialog(this);
        dialog.setTitle("位置");
        dialog.addItem("使用当前位置（" + city + "）", new CustomAlertDialog.onSeparateItemClickListener() {
            @Override
            public void onClick() {
                mProvince = province;
                mCity = city;
                mLocationTv.setText(province + " " + city);
            }
        });
        dialog.addItem("选择城市", new CustomAlertDialog.onSeparateItemClickListener() {
            @Override
            public void onClick() {
                showChooseCity();
            }
        });
        dialog.show();
    }

    /**
     * Only delegates to the superclass; the form is loaded once from init, not again on resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
