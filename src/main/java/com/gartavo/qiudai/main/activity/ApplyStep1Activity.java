/*
 * Collects a profile application: an avatar, up to five wall photos, nickname, sex, birthday,
 * location, QQ, phone and signature. On start it fetches the user's saved detail and fills the
 * form. A photo or avatar tap opens a cropping image picker, uploads the chosen file and stores
 * the returned URL. mImageIndex and isReupload are set before the picker opens and read again
 * after the upload finishes, so they carry the selection across that round trip. Submit checks the
 * fields in a fixed order, posts them, updates the IM nickname and avatar, broadcasts the profile,
 * opens the second step and finishes.
 */
package com.gartavo.qiudai.main.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.gartavo.qiudai.main.model.UserInfoDetail;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.media.picker.PickImageHelper;
import com.netease.nim.uikit.common.ui.dialog.CustomAlertDialog;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.ActionSheetColor;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.SoftKeyboardFixerForFullscreen;
import com.netease.nim.uikit.view.ActionSheet;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Handles its own view clicks and action sheet button clicks, so onClick and onOtherButtonClick
 * drive most of the state changes.
 */
public class ApplyStep1Activity extends UI implements View.OnClickListener, ActionSheet.ActionSheetListener {
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;//标题
    @BindView(R.id.iv_user_icon)
    MImageView mUserIcon;//用户头像
    @BindView(R.id.et_nickname)
    EditText mNicknameEt;//昵称
    @BindView(R.id.tv_boy)
    TextView mBoyTv;//男
    @BindView(R.id.tv_girl)
    TextView mGirlTv;//女
    @BindView(R.id.tv_birthday)
    TextView mBirthdayTv;//生日
    @BindView(R.id.tv_location)
    TextView mLocationTv;//地点
    @BindView(R.id.et_qq)
    EditText mQQEt;//qq
    @BindView(R.id.et_phone)
    EditText mPhoneEt;//电话
    @BindView(R.id.et_signature)
    EditText mSignatureEt;//个性签名
    @BindView(R.id.btn_submit)
    Button mSubmitBtn;//提交
    @BindView(R.id.iv_delete)
    ImageView mDeleteBtn;//删除位置

    /**
     * Slot i shows entry i of mImageList, so photos stay packed from slot 0. After a delete, the
     * slots past the list size show the add icon.
     */
    private MImageView[] mHeadImages = new MImageView[5];
    private QMUITipDialog mTipDialog;
    private DatePicker mPicker;
    private UserBean mUserBean;
    /**
     * Start date for MyDatePickerDialog. birthMonth is zero-based, as DatePickerDialog expects, so
     * 10 opens on November; openTimePicker overwrites all three with each pick.
     */
    private int birthYear = 1990, birthMonth = 10, birthDay = 10;
    /**
     * Uploaded wall photo URLs in display order; editUserInfo joins them with commas for the
     * request.
     */
    private List<String> mImageList = new ArrayList<>();
    private CityPickerView mCityPickerView;
    private UserInfoDetail mUserInfoDetail;
    private String[] mActionSheetStrings;//操作菜单选项
    /**
     * -1 means the avatar and 0 to 4 mean a wall slot; set before the picker opens and read by
     * addImage after the upload.
     */
    private int mImageIndex;
    /**
     * True replaces the avatar or the photo at mImageIndex; false appends a new wall photo.
     * addImage resets it after each upload.
     */
    private boolean isReupload;//是否替换已有图片
    /**
     * Chosen location; null after the delete button is used, and submit refuses an empty mCity.
     */
    private String mCity;
    private String mProvince;
    /**
     * Set only by an avatar upload in this screen, not from the loaded detail, so submit asks for
     * an avatar until one is uploaded here.
     */
    private String mUseIconUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, otherwise the bound fields would find no
        // views.
        setContentView(R.layout.activity_apply_step1);
        QMUIStatusBarHelper.translucent(this);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        SoftKeyboardFixerForFullscreen.assistActivity(this);
        initTopBarHeight();
        mTopBar.setTitle("申请入驻");
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The profile broadcast is sent only when the loaded detail has both a nickname
                // and an avatar, since updateMine reads both from it.
                if (mUserInfoDetail != null && !TextUtils.isEmpty(mUserInfoDetail.getNickName()) && !TextUtils.isEmpty(mUserInfoDetail.getAvatar())) {
                    updateMine();
                }
                finish();
            }
        });

        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载...")
                .create();

        //监听
        mSubmitBtn.setOnClickListener(this);
        mDeleteBtn.setOnClickListener(this);
        //初始化5个照片
        mHeadImages[0] = ((MImageView) findViewById(R.id.iv_image0));
        mHeadImages[1] = ((MImageView) findViewById(R.id.iv_image1));
        mHeadImages[2] = ((MImageView) findViewById(R.id.iv_image2));
        mHeadImages[3] = ((MImageView) findViewById(R.id.iv_image3));
        mHeadImages[4] = ((MImageView) findViewById(R.id.iv_image4));

        mUserBean = Preferences.getUser();

        mBoyTv.setOnClickListener(this);
        mGirlTv.setOnClickListener(this);
        mBirthdayTv.setOnClickListener(this);
        mLocationTv.setOnClickListener(this);


        // Cell size for a three-column grid with gaps. For example, a 1080px screen at density 3
        // gives (1080 - 24) / 3 = 352px per photo, and the avatar spans two cells plus one gap: 2
        // * 352 + 12 = 716px.
        int width = (Tools.getScreenWidth(this) - Tools.dip2px(this, 8)) / 3;

        ViewGroup.LayoutParams layoutParams = mUserIcon.getLayoutParams();
        layoutParams.width = width * 2 + Tools.dip2px(this, 4);
        layoutParams.height = width * 2 + Tools.dip2px(this, 4);
        mUserIcon.setLayoutParams(layoutParams);
        mUserIcon.setOnClickListener(this);
        mUserIcon.setShowLoading(false);

        // Each wall slot gets the square cell size and routes its tap to onClick.
        for (int i = 0; i < mHeadImages.length; i++) {
            ViewGroup.LayoutParams layoutParams1 = mHeadImages[i].getLayoutParams();
            layoutParams1.width = width;
            layoutParams1.height = width;
            mHeadImages[i].setLayoutParams(layoutParams1);
            mHeadImages[i].setOnClickListener(this);
            mHeadImages[i].setShowLoading(false);
        }

        setTheme(R.style.ActionSheetStyleIOS7);
        // Option titles are matched by text in onOtherButtonClick, so these strings must stay the
        // same resources used there.
        mActionSheetStrings = new String[]{getString(R.string.reupload),getString(R.string.delete),};
        //城市选择器
        mCityPickerView = new CityPickerView();
        mCityPickerView.init(this);

        // Loading runs only after all views and listeners are ready, because setUserData writes
        // into them.
        getGodInfo();
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first, but the broadcast is still sent afterwards under the
        // same condition as the top bar back button.
        super.onBackPressed();
        if (mUserInfoDetail != null && !TextUtils.isEmpty(mUserInfoDetail.getNickName()) && !TextUtils.isEmpty(mUserInfoDetail.getAvatar())) {
            updateMine();
        }
    }

    private void getGodInfo() {
        // Without a stored user there is no uid or token, so the form stays empty.
        if (mUserBean == null) {
            return;
        }
        mTipDialog.show();
        RequestClient.getUserCategory(mUserBean.getUid(), mUserBean.getAccessToken(), false, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mTipDialog.dismiss();
                showToast("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                mTipDialog.dismiss();
                STResponse stResponse = STResponse.init(response);
                // Only code 200 fills the form; other codes just close the loading dialog without
                // a message.
                if (stResponse.getCode() == 200) {
                    mUserInfoDetail = stResponse.getObject(UserInfoDetail.class);
                    if (mUserInfoDetail == null) {
                        return;
                    }
                    //设置数据
                    setUserData();
                }
            }
        });

    }

    /**
     * Copies the loaded detail into the form and the location fields. The wall string is split on
     * commas in order: "a,b" puts a in slot 0 and b in slot 1, and mImageList becomes [a, b].
     */
    private void setUserData() {
        if (!TextUtils.isEmpty(mUserInfoDetail.getWallPic())) {
            //设置照片信息
            String[] wallPics = mUserInfoDetail.getWallPic().split(",");
            if (wallPics != null && wallPics.length != 0) {
                for (int i = 0; i < wallPics.length; i++) {
                    mHeadImages[i].setImageUrl(wallPics[i]);
                    mImageList.add(wallPics[i]);
                }
            }
        }

        mNicknameEt.setText(mUserInfoDetail.getNickName());
        //0是男，1女
        mBoyTv.setSelected(mUserInfoDetail.getSex() == 0);
        mGirlTv.setSelected(mUserInfoDetail.getSex() == 1);

        mBirthdayTv.setText(mUserInfoDetail.getBirthday());
        // Shown as province, a space, then city; mProvince and mCity are set to the same values
        // below so submit can send them unchanged.
        mLocationTv.setText(mUserInfoDetail.getProvince() + " " + mUserInfoDetail.getCity());

        mQQEt.setText(mUserInfoDetail.getQq());
        mPhoneEt.setText(mUserInfoDetail.getPhone());
        mSignatureEt.setText(mUserInfoDetail.getSpecificSign());

        mProvince = mUserInfoDetail.getProvince();
        mCity = mUserInfoDetail.getCity();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each wall slot records its index before addClick decides between picking a new photo
            // and showing the options menu.
            case R.id.iv_image0:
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
            // Clears the location so submit blocks until a new one is chosen; the label goes back
            // to its prompt text.
            case R.id.iv_delete:
                mProvince = null;
                mCity = null;
                mLocationTv.setText("点击获取");
                mLocationTv.setTextColor(getResources().getColor(R.color.color_fd9780));
                mDeleteBtn.setVisibility(View.GONE);
                break;

            case R.id.iv_user_icon:
                // With no avatar yet, the pick goes straight to the gallery in replace mode, so
                // addImage stores the result as the avatar instead of appending it.
                mImageIndex = -1;
                if (TextUtils.isEmpty(mUserIcon.getOriginalUrl())) {
                    isReupload = true;
                    toGallery();
                } else {
                    showActionSheet(mActionSheetStrings);
                }
                break;
            case R.id.tv_boy:
                mBoyTv.setSelected(true);
                mGirlTv.setSelected(false);
                break;
            case R.id.tv_girl:
                mBoyTv.setSelected(false);
                mGirlTv.setSelected(true);
                break;
            case R.id.tv_birthday:
                //选择日期
                openTimePicker();
                break;
            case R.id.tv_location:
                //已有定位时让用户选择使用定位或手动选城市，否则直接选城市
                if (NimApplication.getLoacation() != null && !TextUtils.isEmpty(NimApplication.getLoacation().getProvinceName())) {
                    showLoacationDialog(NimApplication.getLoacation().getProvinceName(),NimApplication.getLoacation().getCityName());
                } else {
                    showChooseCity();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 空位选图，已有图片弹出操作菜单
     */
    private void addClick() {
        if (mImageList.size() <= mImageIndex) {
            isReupload = false;
            toGallery();
        } else {
            showActionSheet(mActionSheetStrings);
        }
    }

    /**
     * Builds a wheel date picker limited to 1950-01-01 through 2018-01-01 and preselects the date
     * in the birthday label when it has three dash-separated parts, or 1996-1-1 when the label is
     * empty. The title follows the wheels, and a confirmed pick is written back to the label as
     * year-month-day.
     */
    private void onYearMonthDayPicker() {
        mPicker = new DatePicker(this);
        String birthday = mBirthdayTv.getText().toString();

        mPicker.setCanLoop(true);
        mPicker.setWheelModeEnable(true);
        mPicker.setTopPadding(15);
        mPicker.setRangeStart(1950, 1, 1);//年月日范围
        mPicker.setRangeEnd(2018, 1, 1);

        if (!TextUtils.isEmpty(birthday)) {
            String[] split = birthday.split("-");
            if (split != null && split.length == 3) {
                mPicker.setSelectedItem(Integer.valueOf(split[0]), Integer.valueOf(split[1]), Integer.valueOf(split[2]));//年月日选中
            }
        } else {
            mPicker.setSelectedItem(1996, 1, 1);//年月日选中
        }
        mPicker.setTextSize(16);
        mPicker.setWeightEnable(true);

        mPicker.setLineColor(Color.BLACK);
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
     * The delete entry is drawn in a warning colour; the tap comes back through onOtherButtonClick
     * on this activity.
     */
    private void showActionSheet(String[] arr) {
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle(getString(R.string.cancel))
                .setOtherButtonTitles(arr)
                .setOtherButtonTextColor(new ActionSheetColor(getResources().getColor(R.color.color_ff7575), getString(R.string.delete)))
                .setCancelableOnTouchOutside(true)
                .setListener(this).show();
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        // The tapped index is turned into its title and compared with the string resources, so the
        // handling does not depend on the order of the options.
        String[] otherButtonTitles = actionSheet.getOtherButtonTitles();
        if (otherButtonTitles==null||index>otherButtonTitles.length){
            return;
        }
        String s = otherButtonTitles[index];

        if (getString(R.string.reupload).equals(s)) {
            isReupload = true;
            toGallery();
        }else if (getString(R.string.delete).equals(s)){
            //删除图片
            if (mImageIndex==-1){
                showToast("头像无法删除");
                return;
            }
            if (mImageList.size()==1){
                showToast("删除失败，照片墙至少保留一张照片");
                return;
            }
            deleteImageByIndex(mImageIndex);
        }
    }

    /**
     * Request code 14 is matched in onActivityResult. The crop is a square 720 by 720 image, and
     * only one file can be picked.
     */
    private void toGallery() {
        PickImageHelper.PickImageOption option = new PickImageHelper.PickImageOption();
        option.titleResId = R.string.upload_photo;
        option.crop = true;
        option.multiSelect = false;
        option.cropOutputImageWidth = 720;
        option.cropOutputImageHeight = 720;
        PickImageHelper.pickImage(this, 14, option);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick changes nothing; mImageIndex and isReupload stay as they are until the
        // next tap sets them again.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 14) {
            // The picker returns the cropped file path in the file_path extra, and the index saved
            // at tap time goes along with it.
            uploadPic(data.getStringExtra("file_path"), mImageIndex);
        }
    }

    /**
     * 上传照片
     *
     * @param filePath
     */
    private void uploadPic(String filePath, int mImageIndex) {
        if (mUserBean == null || TextUtils.isEmpty(filePath)) {
            return;
        }

        if (TextUtils.isEmpty(filePath)) {
            return;
        }

        File file = new File(filePath);
        mTipDialog.show();
        RequestClient.uploadPic(mUserBean.getUid(), mUserBean.getAccessToken(), file, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("网络错误");
                mTipDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                mTipDialog.dismiss();
                STResponse stResponse = STResponse.init(response);
                MLog.e("图片上传：" + response);
                if (stResponse.getCode() == 200) {
                    JSONObject jsonObject = JSON.parseObject(stResponse.getData());
                    if (jsonObject.containsKey("default")) {
                        String url = jsonObject.getString("default");
                        addImage(url);
                    }
                    if (jsonObject.containsKey("default")) {
                        String center = jsonObject.getString("center");
                    }
                } else {
                    showToast("图片上传失败");
                }
            }
        });
    }

    /**
     * Four cases: replace the avatar (index -1), replace a wall photo at mImageIndex, append a
     * wall photo, or drop an append aimed at the avatar. The reupload flag is reset afterwards so
     * the next pick starts in append mode unless a tap sets it.
     */
    private void addImage(String url) {
        if (isReupload){
            if (mImageIndex==-1){//说明上传头像
                mUseIconUrl = url;
                mUserIcon.setImageUrl(url);
            }else{
                mImageList.set(mImageIndex,url);
                mHeadImages[mImageIndex].setImageUrl(url);
            }
        }else{
            if (mImageIndex!=-1) {
                mImageList.add(url);
                // After the add, size - 1 is the new photo's index. For example, [a, b] plus c
                // shows c in slot 2.
                mHeadImages[mImageList.size() - 1].setImageUrl(url);
            }
        }
        isReupload=false;
    }

    /**
     * 删除部分图片
     * @param index
     */
    private void deleteImageByIndex(int index){
        mImageList.remove(index);
        for (int i = index; i < mHeadImages.length; i++) {
            if (i < mImageList.size()) {
                mHeadImages[i].setImageUrl(mImageList.get(i));
            } else {
                mHeadImages[i].setImageResource(R.mipmap.icon_add_small);
            }
        }
    }

    /**
     * Checks the fields in a fixed order (avatar, photos, nickname, sex, birthday, location, QQ,
     * phone, signature). The first missing one shows its toast and stops the submit.
     */
    private void editUserInfo() {
        if (mUserBean == null) {
            return;
        }
        if (TextUtils.isEmpty(mUseIconUrl)){
            showToast("请上传头像");
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Commas go between entries only. For example, [a, b, c] becomes "a,b,c" and an empty list
        // gives an empty string.
        for (int i = 0; i < mImageList.size(); i++) {
            stringBuilder.append(mImageList.get(i));
            if (i != mImageList.size() - 1) {
                stringBuilder.append(",");
            }
        }
        String headImage = stringBuilder.toString();
        if (TextUtils.isEmpty(headImage)) {
            showToast("照片墙至少上传一张照片");
            return;
        }

        final String nickName = mNicknameEt.getText().toString();
        if (TextUtils.isEmpty(nickName)) {
            showToast("请填写昵称");
            return;
        }

        int sex;
        // The boy option gives 0, neither selected stops the submit, and the girl option gives 1,
        // matching the mapping used when loading.
        if (mBoyTv.isSelected()) {
            sex = 0;
        } else if (!mBoyTv.isSelected() && !mGirlTv.isSelected()) {
            showToast("请选择性别");
            return;
        } else {
            sex = 1;
        }

        // The text comes from openTimePicker or the loaded detail and is sent as it stands.
        // openTimePicker writes year-month-day with a one-based month and no zero padding, for
        // example 1990-11-10.
        String birthday = mBirthdayTv.getText().toString();

        if (TextUtils.isEmpty(birthday)) {
            showToast("请填写生日");
            return;
        }

        if (TextUtils.isEmpty(mCity)) {
            showToast("请选择位置");
            return;
        }

        String qq = mQQEt.getText().toString();
        if (TextUtils.isEmpty(qq)) {
            showToast("请填写QQ号");
            return;
        }

        String phone = mPhoneEt.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请填写手机号");
            return;
        }

        String signature = mSignatureEt.getText().toString();
        if (TextUtils.isEmpty(signature)) {
            showToast("请填写个性签名");
            return;
        }

        mTipDialog.show();
        RequestClient.editUserInfoForApp(mUserBean.getUid(), mUserBean.getAccessToken(), nickName, sex,
                birthday, mProvince, mCity, phone, qq, headImage, signature,mUseIconUrl, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("网络错误");
                        mTipDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mTipDialog.dismiss();
                        STResponse stResponse = STResponse.init(response);
                        if (stResponse.getCode() == 200) {
                            // The IM nickname is pushed only when nothing was loaded or the
                            // nickname changed.
                            if (mUserInfoDetail == null || !nickName.equals(mUserInfoDetail.getNickName())) {
                                //更新用户
                                updateIMNickName(nickName);
                            }
                            // On success the avatar is pushed to IM, step 2 opens, and the loaded
                            // detail takes the new nickname before it is broadcast. This activity
                            // then finishes, so it is not left in the back stack.
                            updataIMIcon();
                            startActivity(new Intent(ApplyStep1Activity.this,ApplyStep2Activity.class));
                            if (mUserInfoDetail != null) {
                                mUserInfoDetail.setNickName(nickName);
                                updateMine();
                            }
                            finish();
                        } else {
                            showToast(stResponse.getMessage());
                        }
                    }
                });
    }

    /**
     * 更新个人信息中心
     */
    private void updateMine(){
        Intent intent = new Intent();
        intent.setAction("action_user");
        intent.putExtra("userIcon",mUserInfoDetail.getAvatar());
        intent.putExtra("nickName",mUserInfoDetail.getNickName());
        sendBroadcast(intent);
    }

    /**
     * 更新网易头像
     */
    private void updataIMIcon(){
        if (TextUtils.isEmpty(mUseIconUrl)){
            return;
        }
        UserUpdateHelper.update(UserInfoFieldEnum.AVATAR, mUseIconUrl, new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int code, Void result, Throwable exception) {
                if (code == 200) {
                    MLog.e("网易头像修改成");
                }
            }
        });
    }

    /**
     * 修改网易云昵称
     *
     * @param obj 昵称
     */
    private void updateIMNickName(Serializable obj) {
        RequestCallbackWrapper callback = new RequestCallbackWrapper() {
            @Override
            public void onResult(int code, Object result, Throwable exception) {
                if (code == 200) {
                    MLog.e("修改IM昵称成功");
                } else if (code == 408) {
                    Toast.makeText(ApplyStep1Activity.this, R.string.user_info_update_failed, Toast.LENGTH_SHORT).show();
                }
            }
        };
        UserUpdateHelper.update(UserInfoFieldEnum.Name, obj, callback);
    }

    /**
     * 选择时间
     */
    private void openTimePicker() {
        DatePickerDialog datePickerDialog = new MyDatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(android.widget.DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                birthYear = year;
                birthMonth = monthOfYear;
                birthDay = dayOfMonth;

                // monthOfYear 从0开始
                mBirthdayTv.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            }
        }, birthYear, birthMonth, birthDay);
        datePickerDialog.show();
    }

    /**
     * 展示可选的城市
     */
    private void showChooseCity() {
        CityConfig cityConfig = new CityConfig.Builder()
                .title("选择城市")
                .confirmText("确认")
                .cancelText("取消")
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
                mProvince = province.getName();
                mCity = city.getName();
                mLocationTv.setText(province.getName() + " " + city.getName());
            }

            @Override
            public void onCancel() {
                ToastUtils.showLongToast(ApplyStep1Activity.this, "已取消");
            }
        });
        mCityPickerView.showCityPicker();
    }

    /**
     * The first item copies the given province and city straight into the form without opening the
     * picker; the second opens the city picker.
     */
    private void showLoacationDialog(String province,String cityName){
        CustomAlertDialog dialog = new CustomAlertDialog(this);
        dialog.setTitle("位置");
        dialog.addItem("使用当前位置（" + cityName + "）", new CustomAlertDialog.onSeparateItemClickListener() {
            @Override
            public void onClick() {
                mProvince = province;
                mCity = cityName;
                mLocationTv.setText(province + " " + cityName);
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

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics session calls in onResume and onPause are paired, so each resumed screen
        // is also paused.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * A date dialog that keeps the year between minYear and maxYear. A change outside that range
     * snaps the dialog back to the last accepted date. For example, with the default maxYear 2015,
     * opening at 1990 and scrolling to 2016 returns the dialog to the 1990 date.
     */
    private class MyDatePickerDialog extends DatePickerDialog {

        private int maxYear=2015;
        private int minYear = 1900;

        private int currYear;
        private int currMonthOfYear;
        private int currDayOfMonth;

        public MyDatePickerDialog(Context context, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
            super(context, callBack, year, monthOfYear, dayOfMonth);

            // The opening date is the first accepted date, even if it lies outside the range;
            // onDateChanged clamps it on the first out-of-range change.
            this.currYear = year;
            this.currMonthOfYear = monthOfYear;
            this.currDayOfMonth = dayOfMonth;
        }

        @Override
        public void onDateChanged(android.widget.DatePicker view, int year,int monthOfYear, int dayOfMonth) {
            // 超出年份范围时, 回退到上次记录的日期(年份限制在最大最小值之间)
            if (year >= minYear && year <= maxYear) {
                currYear = year;
                currMonthOfYear = monthOfYear;
                currDayOfMonth = dayOfMonth;
            } else {
                // currYear can only be out of range when it came from the constructor. For
                // example, an opening year of 2020 becomes 2015 here before updateDate.
                if (currYear > maxYear) {
                    currYear = maxYear;
                } else if (currYear < minYear) {
                    currYear = minYear;
                }
                updateDate(currYear, currMonthOfYear, currDayOfMonth);
            }
        }

        public void setMaxYear(int maxYear) {
            this.maxYear = maxYear;
        }

        public void setMinYear(int minYear) {
            this.minYear = minYear;
        }

        @Override
        public void setTitle(CharSequence title) {
            // Ignores the title passed in and always shows the fixed birthday label.
            super.setTitle("生 日");
        }
    }
}
