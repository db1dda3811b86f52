/*
 * Shows and edits the signed-in user's profile: avatar, picture wall, nickname, sex, birthday,
 * location, QQ, signature, personal tags, favourite games and sounds, and a technical-skill list.
 * Profile data comes from the intent extra "userCenterInfo" or from getUserCenterInfoV4, is split
 * into base, avatar and wall sub-objects held in fields, and is drawn by bindView or by one of its
 * partial setters. Pickers and dialogs fill the text views; submit validates them and sends them
 * in one update request. Tag, game, sound, avatar and wall edits are saved by their own requests,
 * each followed by a refetch that redraws only the affected section.
 */
package com.gartavo.qiudai.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.gartavo.qiudai.NimApplication;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.MLog;
import com.gartavo.qiudai.contact.helper.UserUpdateHelper;
import com.gartavo.qiudai.main.adapter.EditUserInfoPicWallAdatper;
import com.gartavo.qiudai.main.adapter.UserTechnicalAdapter;
import com.gartavo.qiudai.main.dialog.AddUserTechnicalDialog;
import com.gartavo.qiudai.main.dialog.EditUserGameLabelDialog;
import com.gartavo.qiudai.main.dialog.EditUserSoundLabelDialog;
import com.gartavo.qiudai.main.dialog.EditUserTagLabelDialog;
import com.gartavo.qiudai.main.dialog.UploadAvatarStandardDialog;
import com.gartavo.qiudai.main.model.UserAvatarReviewBean;
import com.gartavo.qiudai.main.model.UserAvatarWallReviewBean;
import com.gartavo.qiudai.main.model.UserBaseInfoV4;
import com.gartavo.qiudai.main.model.UserCenterInfo;
import com.gartavo.qiudai.main.model.UserLabelBean;
import com.gartavo.qiudai.wallet.adapter.SpaceItemDecoration;
import com.gartavo.qiudai.wallet.dialog.EditHeadPicConfirmDialog;
import com.gartavo.qiudai.widget.flowlayout.FlowLayout;
import com.gartavo.qiudai.widget.flowlayout.TagAdapter;
import com.gartavo.qiudai.widget.flowlayout.TagFlowLayout;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.business.session.helper.MessageHelper;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.media.picker.PickImageHelper;
import com.netease.nim.uikit.common.ui.dialog.CustomAlertDialog;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.dialog.MDialog;
import com.netease.nim.uikit.mode.ActionSheetColor;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.mode.UserTechnicalListBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.LinearLayoutManager;
import com.netease.nim.uikit.util.SoftKeyboardFixerForFullscreen;
import com.netease.nim.uikit.view.ActionSheet;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.stnts.analytics.android.sdk.StntsDataAPI;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Serves as the click listener for every tappable row and as the ActionSheet listener, so the sex
 * choice returns through onOtherButtonClick.
 */
public class EditUserInfoV3Activity extends UI implements View.OnClickListener, ActionSheet.ActionSheetListener {
    /**
     * Birthday wheel, built lazily on first use by chooseBirthday; its date range is fixed at
     * build time.
     */
    private TimePickerView pvCustomTime;

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.userHead)
    RoundedImageView mUserHeadIv;
    @BindView(R.id.titleHeadHint)
    TextView mTitleHeadHint;
    @BindView(R.id.headStatus)
    TextView mHeadStatus;
    @BindView(R.id.etNick)
    EditText etNick;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.birthday)
    TextView birthday;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.qq)
    EditText qq;
    @BindView(R.id.sign)
    EditText sign;
    @BindView(R.id.game)
    TextView mLoveGameTv;
    @BindView(R.id.sound)
    TextView mLoveSound;
    @BindView(R.id.btn_submit)
    Button mSubmitBtn;
    @BindView(R.id.picWall)
    RecyclerView mPicWallGridList;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout mUserTagFlow;
    @BindView(R.id.layout_birthday)
    RelativeLayout mBirthdayLayout;
    @BindView(R.id.layout_location)
    RelativeLayout mLocationLayout;
    @BindView(R.id.layout_game)
    RelativeLayout mGameLayout;
    @BindView(R.id.layout_sound)
    RelativeLayout mSoundLayout;
    @BindView(R.id.layout_sex)
    RelativeLayout mSexLayout;
    @BindView(R.id.layout_tag)
    RelativeLayout mTagLayout;
    @BindView(R.id.userHeadLayout)
    ConstraintLayout mUserHeadLayout;
    @BindView(R.id.picWallStatus)
    TextView mPicWallStatus;
    @BindView(R.id.llTK)
    View llTK;
    @BindView(R.id.soundAndGameLayout)
    ConstraintLayout mSoundAndGameLayout;
    @BindView(R.id.listTechnical)
    RecyclerView mListTechnical;

    /**
     * Horizontal list of technical-skill entries; getUserTechnical pushes server results into it,
     * so it must exist before that response is delivered.
     */
    UserTechnicalAdapter mUserTechnicalAdapter;

    /**
     * Request code for the avatar image pick, checked in onActivityResult and passed through
     * uploadPic to choose the avatar branch.
     */
    private final static int PICK_AVATAR_REQUEST = 14;

    /**
     * Request code for the picture-wall editor; a successful result triggers a refetch of the
     * wall.
     */
    private final static int PICK_WALL_REQUEST = 28;

    /**
     * The two sex options, male then female, offered by the action sheet; onOtherButtonClick
     * accepts only these strings.
     */
    private String[] mActionSheetStrings;

    /**
     * Locally stored logged-in user supplying uid and access token; when null, the technical list,
     * avatar save and upload requests return early.
     */
    private UserBean mUserBean;

    private QMUITipDialog mTipDialog;

    /**
     * URL of the avatar currently displayed, taken from the review object, then the base info, or
     * from a just-saved upload.
     */
    private String mUserAvatarUrl;

    /**
     * Province and city values that submit sends; they change together with the location label but
     * are kept separately, because the label text differs in spacing depending on which path set
     * it.
     */
    private String mProvince;
    private String mCity;
    /**
     * Created once in init so its wheel data is preloaded before the first showChooseCity.
     */
    private CityPickerView mCityPickerView;

    /**
     * Wall sub-object of the profile, whose comma-separated URL string and review status feed the
     * wall grid.
     */
    private UserAvatarWallReviewBean mUserWallInfo;
    private EditUserInfoPicWallAdatper mPicWallAdapter;
    /**
     * Wall URLs currently shown; the same list is handed to the adapter and to the wall editor
     * intent.
     */
    private List<String> mPicwalls;
    /**
     * Whole profile response; the three fields below are views into it and are refreshed together
     * whenever it is replaced.
     */
    private UserCenterInfo mUserCenterInfo;
    /**
     * Base profile data: nickname, sex, birthday, location, QQ, sign, and labels stored both as
     * lists and as JSON strings.
     */
    private UserBaseInfoV4 mUserbaseInfo;
    /**
     * Avatar review data; its status gates whether tapping the avatar may start a new upload.
     */
    private UserAvatarReviewBean mUserAvatarInfo;

    private int birthYear = 1990;
    private int birthMonth = 10;
    private int birthDay = 10;

    /**
     * Binds views before init because init touches the bound fields right away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user_info);
        QMUIStatusBarHelper.translucent(this);
        ButterKnife.bind(this);

        init();
    }

    /**
     * Wires the screen: loads the stored user and any passed profile, configures the top bar,
     * binds or fetches the profile, creates the loading dialog, registers click handlers, preloads
     * the city picker and builds the technical-skill list.
     */
    private void init() {
        mUserBean = Preferences.getUser();
        // When the caller passes a profile, it is shown without a network round trip; otherwise
        // getUserData(0) fetches it and then calls bindView.
        mUserCenterInfo = (UserCenterInfo) getIntent().getSerializableExtra("userCenterInfo");

        // Adjusts layout for the soft keyboard while the activity runs full screen, so the edit
        // fields stay reachable.
        SoftKeyboardFixerForFullscreen.assistActivity(this);

        mSoundAndGameLayout.setVisibility(View.VISIBLE);

        mTopBar.setTitle(getString(R.string.msg_code_title_edit_userinfo));

        // The back button simply closes the screen; unsubmitted edits to the form are dropped.
        mTopBar.addLeftBackImageButton().setOnClickListener(view -> finish());
        mSubmitBtn.setText(getString(R.string.msg_res_submit));

        initTopBarHeight();

        // The later click handlers read mUserAvatarInfo and mUserbaseInfo, which stay null until
        // one of these two paths has filled them.
        if (mUserCenterInfo != null) {
            bindView();
        }else {
            getUserData(0);
        }

        // A single loading dialog is shared by the avatar upload and the avatar save; each request
        // dismisses it when it finishes.
        mTipDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord(DemoCache.getContext().getString(R.string.msg_code_loading)).create();

        mUserHeadLayout.setOnClickListener(this);
        mSubmitBtn.setOnClickListener(this);
        mTagLayout.setOnClickListener(this);
        mUserTagFlow.setOnClickListener(this);
        mSexLayout.setOnClickListener(this);
        mBirthdayLayout.setOnClickListener(this);
        mLocationLayout.setOnClickListener(this);
        mGameLayout.setOnClickListener(this);
        mSoundLayout.setOnClickListener(this);

        mTitleHeadHint.setOnClickListener(this);

        setTheme(R.style.ActionSheetStyleIOS7);

        // Order matters: index 0 is male and index 1 is female, matching the titles the sheet
        // hands back.
        mActionSheetStrings = new String[]{getString(R.string.male), getString(R.string.female)};

        // Loading the province and city data here moves that cost away from the first tap on the
        // location row.
        mCityPickerView = new CityPickerView();
        //预先加载仿iOS滚轮实现的全部数据
        mCityPickerView.init(this);

        // The request is asynchronous, so its response arrives after init has created
        // mUserTechnicalAdapter a few lines below.
        getUserTechnical();

        // Starts empty and in an editable mode (third argument true); getUserTechnical later
        // replaces the data.
        mUserTechnicalAdapter = new UserTechnicalAdapter(this, new ArrayList<>(),true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);//此处水平
        mListTechnical.setLayoutManager(linearLayoutManager);
        mListTechnical.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(6)));
        mListTechnical.setAdapter(mUserTechnicalAdapter);
        // Adding or editing a skill opens the same dialog, prefilled for edits; after a save or
        // delete it asks for a refresh, which reloads the whole list from the server.
        mUserTechnicalAdapter.setOnItemClickListener(new UserTechnicalAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void addTechnical() {
                AddUserTechnicalDialog dialog = new AddUserTechnicalDialog();
                dialog.setOnSaveOrDeleteTechnicalListener(new AddUserTechnicalDialog.OnSaveOrDeleteTechnicalListener() {
                    @Override
                    public void needRefresh() {
                        getUserTechnical();
                    }
                });
                dialog.show(getSupportFragmentManager());
            }

            @Override
            public void editTechnical(UserTechnicalListBean userTechnicalListBean) {
                AddUserTechnicalDialog dialog = new AddUserTechnicalDialog();
                dialog.setEditTechnical(userTechnicalListBean);
                dialog.setOnSaveOrDeleteTechnicalListener(new AddUserTechnicalDialog.OnSaveOrDeleteTechnicalListener() {
                    @Override
                    public void needRefresh() {
                        getUserTechnical();
                    }
                });
                dialog.show(getSupportFragmentManager());
            }
        });
    }

    /**
     * Fetches the user's technical-skill entries by uid and replaces the adapter data on success;
     * failures are only logged, so the list keeps its previous content.
     */
    private void getUserTechnical() {
        if (mUserBean == null) {
            return;
        }
        RequestClient.getUserTechnicalList(mUserBean.getUid(), new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                // Parses the raw response into the common response wrapper; only a successful
                // wrapper yields a list.
                STResponse r = STResponse.init(response);
                if (r.isSuccess()) {
                    List<UserTechnicalListBean> list = r.getList(UserTechnicalListBean.class);
                    mUserTechnicalAdapter.setData(list);
                }
            }
        });
    }

    /**
     * Fetches the full profile and refreshes the fields, then redraws according to request: 0 runs
     * bindView, 1 the avatar, 2 the picture wall, 3 the tags, games and sounds. Any other value
     * only refreshes the fields. A network error shows a toast and leaves the fields as they were.
     */
    private void getUserData(int request){
        RequestClient.getUserCenterInfoV4(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse r = STResponse.init(response);
                // A null profile leaves the previous sub-objects in place; the chosen redraw then
                // runs on those old values.
                if (r.isSuccess()) {
                    mUserCenterInfo = r.getObject(UserCenterInfo.class);
                    if (mUserCenterInfo != null) {
                        mUserbaseInfo = mUserCenterInfo.getUserBaseInfoVo();
                        mUserAvatarInfo = mUserCenterInfo.getUserAvatarVo();
                        mUserWallInfo = mUserCenterInfo.getUserWallPicVo();
                    }

                    // Partial redraws avoid resetting form fields the user may have edited but not
                    // yet submitted, which bindView would overwrite.
                    if (request == 0) {
                        bindView();
                    }else if (request == 1){
                        setUserAvatar();
                    }else if (request == 2) {
                        setUserPicWall();
                    }else if(request == 3) {
                        setUserTagView();
                    }
                }
            }
        });
    }

    /**
     * Full redraw: extracts the three sub-objects, then draws the avatar, wall, base fields and
     * tags in turn; it does nothing without a profile.
     */
    private void bindView() {
        if (mUserCenterInfo == null) {
            return;
        }
        // These are needed when the profile came from the intent, since getUserData is the only
        // other place that sets them.
        mUserbaseInfo = mUserCenterInfo.getUserBaseInfoVo();
        mUserAvatarInfo = mUserCenterInfo.getUserAvatarVo();
        mUserWallInfo = mUserCenterInfo.getUserWallPicVo();

        setUserAvatar();

        setUserPicWall();

        setUserBaseInfo();

        setUserTagView();
    }

    /**
     * Prefers the avatar from the review object and falls back to the base-info avatar; if both
     * are empty the current image and URL stay as they are.
     */
    private void setUserAvatar() {
        // Since the review object is tried first, an avatar that is still under review is shown in
        // place of the base-info one.
        if (mUserAvatarInfo != null && !TextUtils.isEmpty(mUserAvatarInfo.getAvatar())) {
            mUserAvatarUrl = mUserAvatarInfo.getAvatar();
            mUserHeadIv.setImageUrl(mUserAvatarInfo.getAvatar());
        } else if (mUserbaseInfo != null && !TextUtils.isEmpty(mUserbaseInfo.getAvatar())) {
            mUserAvatarUrl = mUserbaseInfo.getAvatar();
            mUserHeadIv.setImageUrl(mUserbaseInfo.getAvatar());
        }

        // Runs even when no URL was found, so the status line still reflects the latest review
        // data.
        setAvatarReviewStatus();
    }

    /**
     * Sets the status line under the avatar: status 1 shows the reviewing text, status 3 the
     * not-passed text with a tappable reason, status 2 with days remaining shows the wait, and
     * anything else hides the line.
     */
    private void setAvatarReviewStatus() {
        if (mUserAvatarInfo == null) {
            return;
        }

        // Status 1 and 3 share visibility and differ only in colour and text, so one branch
        // handles both with conditional expressions.
        if (mUserAvatarInfo.getAvatarStatus() == 1 || mUserAvatarInfo.getAvatarStatus() == 3) {
            mHeadStatus.setVisibility(View.VISIBLE);
            mHeadStatus.setTextColor(Color.parseColor(mUserAvatarInfo.getAvatarStatus() == 1 ? "#df8e54" : "#f04c62"));
            mHeadStatus.setText(mUserAvatarInfo.getAvatarStatus() == 1 ? getString(R.string.msg_code_user_edit_reviewing) : getUnPassTextView(getString(R.string.msg_code_user_edit_nopass), mUserAvatarInfo.getAvatarRemark(), mHeadStatus));
        } else if (mUserAvatarInfo.getAvatarStatus() == 2 && mUserAvatarInfo.getNextAvatarApplyDay() > 0) {
            mHeadStatus.setVisibility(View.VISIBLE);
            mHeadStatus.setTextColor(Color.parseColor("#666666"));
            mHeadStatus.setText("（" + mUserAvatarInfo.getNextAvatarApplyDay() + getString(R.string.msg_code_next_change_avatar));
        } else {
            mHeadStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Same scheme as the avatar status without a wait state: status 1 shows reviewing, 3 shows not
     * passed with a tappable reason, any other value hides the line.
     */
    private void setPicWallReviewStatus() {
        if (mUserWallInfo == null) {
            return;
        }

        int status = mUserWallInfo.getWallPicStatus();

        if (status == 1 || status == 3) {
            mPicWallStatus.setVisibility(View.VISIBLE);
            mPicWallStatus.setTextColor(Color.parseColor(status == 1 ? "#df8e54" : "#f04c62"));
            mPicWallStatus.setText(status == 1 ? getString(R.string.msg_code_user_edit_reviewing) : getUnPassTextView(getString(R.string.msg_code_user_edit_nopass), mUserWallInfo.getWallPicRemark(), mPicWallStatus));
        } else {
            mPicWallStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the not-passed label whose characters at indices 7 through 10 act as a link; tapping
     * it opens a dialog with the review remark, or an empty message when the remark is null. The
     * start string must be at least 11 characters long, or setSpan throws
     * IndexOutOfBoundsException.
     */
    private SpannableStringBuilder getUnPassTextView(String start, String end, TextView textView) {
        SpannableStringBuilder style = new SpannableStringBuilder(start);
        // The span captures the remark now, so the dialog shows the remark from the data present
        // when the label was built.
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                final MDialog dialog = new MDialog(EditUserInfoV3Activity.this);
                dialog.setMessage(end == null ? "" : end);
                dialog.setPositiveButton(getString(R.string.iknow), view -> dialog.dismiss(), true);
                dialog.show();
            }
        }, 7, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Overrides only the text colour; keeping the UnderlineSpan base keeps the underline, so
        // the same range is underlined and coloured.
        style.setSpan(new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#8bacf6"));
            }
        }, 7, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView would not send touches to the ClickableSpan and
        // the remark dialog could not open.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        return style;
    }

    /**
     * Redraws the wall status and grid from mUserWallInfo; the adapter and its three-column grid
     * are built only once, and later calls just swap in the new list.
     */
    private void setUserPicWall() {
        setPicWallReviewStatus();

        // A new list each time, so mPicwalls and the adapter's data are replaced on every refresh
        // instead of being edited in place.
        mPicwalls = getPicWallList();
        // Creating the adapter only once also keeps the spacing decoration from being added again
        // on each refresh.
        if (mPicWallAdapter == null) {
            mPicWallAdapter = new EditUserInfoPicWallAdatper(this, mPicwalls);

            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
            mPicWallGridList.setLayoutManager(gridLayoutManager);
            mPicWallGridList.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(5)));
            mPicWallGridList.setAdapter(mPicWallAdapter);

            mPicWallAdapter.setOnItemClickListener(new EditUserInfoPicWallAdatper.onItemClickListener() {
                @Override
                public void click() {
                    Intent intent = new Intent(EditUserInfoV3Activity.this, EditPictureWallActivity.class);
                    // The cast holds because getPicWallList always returns an ArrayList.
                    intent.putStringArrayListExtra("pic_wall", (ArrayList<String>) mPicwalls);
                    startActivityForResult(intent, PICK_WALL_REQUEST);
                }

                @Override
                public void add() {
                }

                @Override
                public void delete(int position, String imgUrl) {
                }
            });
        } else {
            // The existing adapter receives the new list object, which keeps it in step with
            // mPicwalls.
            mPicWallAdapter.setData(mPicwalls);
        }
    }

    /**
     * Copies base info into the form fields; sex value 1 is shown as female and any other value as
     * male.
     */
    private void setUserBaseInfo() {
        if (mUserbaseInfo == null) {
            return;
        }
        etNick.setText(mUserbaseInfo.getNickName());
        // submit maps this label back to a number: female becomes 1, anything else 0.
        sex.setText(getString(mUserbaseInfo.getSex() == 1 ? R.string.female : R.string.male));
        birthday.setText(mUserbaseInfo.getBirthday());
        // Location is filled only when province or city is non-empty; a null part becomes "", so
        // province "A" with a null city gives label "A" and an empty mCity.
        if (!TextUtils.isEmpty(mUserbaseInfo.getProvince()) || !TextUtils.isEmpty(mUserbaseInfo.getCity())) {
            mProvince = mUserbaseInfo.getProvince() == null ? "" : mUserbaseInfo.getProvince();
            mCity = mUserbaseInfo.getCity() == null ? "" : mUserbaseInfo.getCity();
            location.setText((mUserbaseInfo.getProvince() == null ? "" : mUserbaseInfo.getProvince()) + (mUserbaseInfo.getCity() == null ? "" : mUserbaseInfo.getCity()));
        }
        qq.setText(mUserbaseInfo.getQq());
        sign.setText(mUserbaseInfo.getSign());
    }

    /**
     * Splits the comma-separated wall string into URLs; for example "u1,u2" yields [u1, u2], while
     * a null or empty string yields an empty list.
     */
    private List<String> getPicWallList() {
        List<String> picWall = new ArrayList<>();
        if (mUserWallInfo != null && !TextUtils.isEmpty(mUserWallInfo.getWallPic())) {
            String[] wall = mUserWallInfo.getWallPic().split(",");
            for (String s : wall) {
                picWall.add(s);
            }
        }

        return picWall;
    }

    /**
     * Shows a preview of the uploaded image; only confirming it runs saveUserHead, so dismissing
     * the dialog leaves the uploaded file unused as the avatar.
     */
    private void showConfirmDialog(String filePath) {
        final EditHeadPicConfirmDialog dialog = new EditHeadPicConfirmDialog(this);
        // Saving starts before the dialog closes; the request then shows its own loading dialog.
        dialog.setConfirmButtomListener(view -> {
            saveUserHead(filePath);
            dialog.dismiss();
        });

        dialog.setData(filePath);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Dispatches taps by view id: the tag row and tag area open the tag dialog, the avatar is
     * gated by review state, location offers the cached current city first, and the others open
     * their pickers or dialogs.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_sex:
                showActionSheet(mActionSheetStrings);
                break;
            case R.id.layout_tag:
            case R.id.id_flowlayout:
                showUserTagDialog();
                break;
            case R.id.userHeadLayout:
                // With no avatar review data yet, for example before the profile loads, the tap is
                // ignored.
                if (mUserAvatarInfo == null) {
                    return;
                }
                // A pending review blocks a new upload.
                if (mUserAvatarInfo.getAvatarStatus() == 1) {
                    showToast(getString(R.string.msg_code_cannot_upload_new_photo_reviewing));
                    return;
                }
                // An approved avatar still blocks changes while days remain; the toast gives the
                // count, for example 5 followed by the day suffix.
                if (mUserAvatarInfo.getAvatarStatus() == 2 && mUserAvatarInfo.getNextAvatarApplyDay() > 0) {
                    showToast(mUserAvatarInfo.getNextAvatarApplyDay() + getString(R.string.msg_code_reupload_after_day));
                    return;
                }
                // Opens the cropped image picker; the result returns through onActivityResult with
                // PICK_AVATAR_REQUEST.
                toGallery(PICK_AVATAR_REQUEST);
                break;
            case R.id.btn_submit:
                submit();
                break;
            case R.id.layout_birthday:
                chooseBirthday();
                break;
            case R.id.layout_location:
                // When the app holds a current location with a province name, the user may take it
                // or pick a city; otherwise the picker opens straight away.
                if (NimApplication.getLoacation() != null && !TextUtils.isEmpty(NimApplication.getLoacation().getProvinceName())) {
                    showLoacationDialog(NimApplication.getLoacation().getProvinceName(), NimApplication.getLoacation().getCityName());
                } else {
                    showChooseCity();
                }
                break;
            case R.id.layout_game:
                showUserGameDialog();
                break;
            case R.id.layout_sound:
                showUserSoundDialog();
                break;
            case R.id.titleHeadHint:
                new UploadAvatarStandardDialog(this, false).show();
                break;
        }
    }

    /**
     * Sets the uploaded image URL as the avatar; on a 200 code it shows the new image at once and
     * then refetches with request 1, so the review status line reflects the server's new state.
     */
    private void saveUserHead(String url) {
        if (mUserBean == null || TextUtils.isEmpty(url)) {
            return;
        }
        // Shown before the call; onAfter dismisses it on both success and error.
        mTipDialog.show();
        RequestClient.updateUserAvatar(mUserBean.getUid(), mUserBean.getAccessToken(), url, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse result = STResponse.init(response);
                // Success here is judged by code 200 rather than isSuccess.
                if (result.getCode() == 200) {
                    mUserAvatarUrl = url;
                    mUserHeadIv.setImageUrl(url);
                    showToast(getString(R.string.msg_code_new_photo_upload_ok));

                    // Only the avatar section is redrawn, so unsubmitted form edits survive.
                    getUserData(1);
                } else {
                    showToast(result.getMessage());
                }
            }

            // onAfter runs after either onResponse or onError, so the loading dialog always
            // closes.
            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mTipDialog.dismiss();
            }
        });
    }

    /**
     * Validates the form, then sends all base fields in one request. On 200 it records an
     * analytics event, updates the IM nickname, updates local data and broadcasts it, then closes
     * the screen; a 401 shows the disabled-user tips, and any other code shows the server message.
     */
    private void submit() {
        if (!validForm()) {
            return;
        }

        // The label is the only source of sex, so the mapping depends on the label text matching
        // the female string exactly.
        final int iSex = this.sex.getText().toString().equals(getString(R.string.female)) ? 1 : 0;

        // The birthday is sent as the label text in yyyy-MM-dd form; location comes from mProvince
        // and mCity, not from the label.
        RequestClient.updateUserInfo(etNick.getText().toString(), iSex, birthday.getText().toString(), mProvince, mCity, qq.getText().toString(), sign.getText().toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse result = STResponse.init(response);
                // On failure the screen stays open with the user's input intact.
                if (result.getCode() == 200) {
                    showToast(getString(R.string.msg_code_update_ok));

                    StntsDataAPI.sharedInstance().onEvent(EditUserInfoV3Activity.this, null, "个人资料", "", "修改个人信息", "");

                    // Updates the nickname in the IM layer as well, so it matches the profile.
                    updateIMNickName(etNick.getText().toString());

                    // The broadcast reads mUserbaseInfo, so it is sent only when that object
                    // exists.
                    if (mUserbaseInfo != null) {
                        mUserbaseInfo.setNickName(etNick.getText().toString());
                        mUserbaseInfo.setSex(iSex);
                        updateMine();
                    }
                    // Runs without waiting for the IM nickname callback, so the result of that
                    // call can arrive after the screen has closed.
                    finish();
                } else if (result.getCode() == 401) {
                    showUserDisableTips();
                } else {
                    showToast(result.getMessage());
                }
            }
        });

    }

    /**
     * Sends the "action_user" broadcast with avatar, nickname and sex so other screens can
     * refresh; the avatar comes from mUserbaseInfo, not from mUserAvatarUrl.
     */
    private void updateMine() {
        Intent intent = new Intent();
        intent.setAction("action_user");
        intent.putExtra("userIcon", mUserbaseInfo.getAvatar());
        intent.putExtra("nickName", mUserbaseInfo.getNickName());
        intent.putExtra("sex", mUserbaseInfo.getSex());
        sendBroadcast(intent);
    }

    /**
     * 修改IM昵称
     * @param nick
     */
    private void updateIMNickName(final Serializable nick) {
        // Code 200 only logs, 408 shows a failure toast, and any other code is silent.
        RequestCallbackWrapper<Void> callback = new RequestCallbackWrapper<Void>() {

            @Override
            public void onResult(int code, Void result, Throwable exception) {
                if (code == 200) {
                    MLog.e("修改IM昵称成功");
                } else if (code == 408) {
                    Toast.makeText(EditUserInfoV3Activity.this, R.string.user_info_update_failed, Toast.LENGTH_SHORT).show();
                }
            }
        };
        // Passes the nickname as the Name field of the IM user info.
        UserUpdateHelper.update(UserInfoFieldEnum.Name, nick, callback);
    }

    /**
     * Checks the fields in order and stops at the first failure with a toast: nickname, nickname
     * sensitive words, birthday, location, QQ, signature, signature sensitive words. Returns true
     * only when every check passes.
     */
    private boolean validForm() {
        // All spaces are removed before checking, so a nickname of only spaces counts as empty;
        // the unmodified text is what submit sends.
        String nick = etNick.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(nick)) {
            showToast(getString(R.string.msg_code_enter_nick));
            return false;
        }

        // Runs the word filter on the nickname with spaces removed, so spacing between characters
        // does not slip a word past it.
        if (!MessageHelper.getInstance().checkStringAntiSpam(nick)) {
            showToast(getString(R.string.msg_code_nick_have_sensitive_word));
            return false;
        }

        if (TextUtils.isEmpty(birthday.getText().toString())) {
            showToast(getString(R.string.msg_code_enter_birthday));
            return false;
        }

        if (TextUtils.isEmpty(location.getText().toString())) {
            showToast(getString(R.string.msg_code_choose_myarea));
            return false;
        }

        if (TextUtils.isEmpty(qq.getText().toString().replace(" ", ""))) {
            showToast(getString(R.string.msg_code_enter_qq));
            return false;
        }

        // The signature gets the same treatment: spaces are stripped for both checks, but the
        // original text is submitted.
        String sigin = sign.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(sigin)) {

            showToast(getString(R.string.msg_code_enter_sign));
            return false;
        }

        if (!MessageHelper.getInstance().checkStringAntiSpam(sigin)) {
            showToast(getString(R.string.msg_code_sign_have_sensitive_word));
            return false;
        }

        return true;
    }

    /**
     * Offers two choices: take the current province and city, which sets the fields and the label
     * with no space between them, or open the city picker.
     */
    private void showLoacationDialog(String province, String city) {
        final CustomAlertDialog dialog = new CustomAlertDialog(this);
        dialog.setTitle("位置");
        // The label joins province and city with no separator, unlike the picker path, which
        // inserts a space.
        dialog.addItem("使用当前位置（" + city + "）", () -> {
            EditUserInfoV3Activity.this.mProvince = province;
            EditUserInfoV3Activity.this.mCity = city;
            EditUserInfoV3Activity.this.location.setText(province + city);
        });
        dialog.addItem("选择城市", () -> showChooseCity());

        dialog.show();
    }

    /**
     * Formats the chosen date as yyyy-MM-dd, the format written to the birthday label and later
     * submitted.
     */
    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Builds the birthday picker limited to the range from 100 years ago to 18 years ago, counted
     * from today; only year, month and day wheels are shown.
     */
    private void initDate() {
        Calendar minDate = Calendar.getInstance();
        int yearMin = minDate.get(Calendar.YEAR);
        int monthMin = minDate.get(Calendar.MONTH);
        int dayMin = minDate.get(Calendar.DAY_OF_MONTH);
        // When today is the 29th of February and the current year minus 18 is divisible by 4, the
        // day is moved to the 28th before the year is shifted.
        if (monthMin + 1 == 2 && (yearMin - 18) % 4 == 0 && dayMin == 29) {
            dayMin = dayMin - 1;
        }
        // Sets the lower bound: the current month and day, 100 years earlier.
        minDate.set(yearMin - 100, monthMin, dayMin);

        Calendar maxDate = Calendar.getInstance();
        int yearMax = maxDate.get(Calendar.YEAR);
        int monthMax = maxDate.get(Calendar.MONTH);
        int dayMax = maxDate.get(Calendar.DAY_OF_MONTH);
        if (monthMax + 1 == 2 && (yearMax - 18) % 4 == 0 && dayMax == 29) {
            dayMax = dayMax - 1;
        }
        // The upper bound of the same day 18 years earlier stops a birthday that would make the
        // user younger than 18.
        maxDate.set(yearMax - 18,monthMax, dayMax);

        // Selecting a date writes only the label; nothing is sent until submit.
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String dateStr = getTime(date);
                EditUserInfoV3Activity.this.birthday.setText(dateStr);
            }
        }).setRangDate(minDate, maxDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.tv_cancel);

                        tvSubmit.setOnClickListener(new View.OnClickListener()

                        {
                            @Override
                            public void onClick(View v) {
                                // returnData delivers the current wheel date to onTimeSelect, so
                                // the label is updated before the picker closes; Cancel only
                                // closes it.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener()

                        {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setDividerColor(Color.parseColor("#7063f1"))
                .setLineSpacingMultiplier(2.0f)
                .setContentTextSize(18).setType(new boolean[]{true, true, true, false, false, false}).setLabel("年", "月", "日", "时", "分", "秒")
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .build();
    }


    /**
     * Builds the picker on first use and reuses it after that, so the date range stays the one
     * computed on the first call.
     */
    private void chooseBirthday() {
        if (pvCustomTime == null) {
            initDate();
        }

        pvCustomTime.show();
    }


    /**
     * Opens a two-level province and city wheel preselected to the current mProvince and mCity; a
     * selection sets both fields and a label with a space between them, and cancelling shows a
     * toast.
     */
    private void showChooseCity() {
        /*
         * 配置地址选择器
         */
        CityConfig cityConfig = new CityConfig.Builder()
                .title(getString(R.string.msg_code_choose_city))//标题
                .confirmText(getString(R.string.ok))//确认按钮文字
                .cancelText(getString(R.string.cancel))//取消按钮文字
                .setCityWheelType(CityConfig.WheelType.PRO_CITY)//显示省市两级
                .showBackground(true)//是否显示半透明背景
                .visibleItemsCount(6)//显示item的数量
                .province(mProvince)//默认显示的省份
                .city(mCity)//默认显示省份下面的城市
                .provinceCyclic(true)//省份滚轮是否可以循环滚动
                .cityCyclic(false)//城市滚轮是否可以循环滚动
                .districtCyclic(true)//区县滚轮是否循环滚动
                .setCustomItemLayout(R.layout.item_city)//自定义item的布局
                .setCustomItemTextViewId(R.id.item_city_name_tv)//自定义item布局里的textViewid
                .drawShadows(true)//滚轮显示模糊效果
                .setShowGAT(true)
                .build();
        // The listener is set again on every call, so only the latest one receives the selection.
        mCityPickerView.setConfig(cityConfig);

        // Only the province and city are used; the district argument is ignored because the wheel
        // shows two levels.
        mCityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                EditUserInfoV3Activity.this.mProvince = province.getName();
                EditUserInfoV3Activity.this.mCity = city.getName();

                // Adds a space between the names, for example "P C", while profile data and the
                // current-location path join them without one.
                location.setText(province.getName() + " " + city.getName());
            }

            @Override
            public void onCancel() {
                ToastUtils.showLongToast(EditUserInfoV3Activity.this, getString(R.string.msg_code_canceled));
            }
        });

        mCityPickerView.showCityPicker();
    }

    /**
     * Fills a flow layout with read-only labels; type 1 uses the game background, 2 the sound
     * background, and any other value the general tag background. Tapping any label opens the
     * personal-tag dialog, whatever the type.
     */
    private void initTagListView(List<UserLabelBean> tags, TagFlowLayout tagFlowLayout, final int type) {
        tagFlowLayout.setAdapter(new TagAdapter<UserLabelBean>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, UserLabelBean labelBean) {
                TextView tv = (TextView) LayoutInflater.from(EditUserInfoV3Activity.this).inflate(R.layout.item_user_tag_label_readonly, tagFlowLayout, false);
                // The background depends only on type, so every label in one layout looks the
                // same.
                if (type == 1) {
                    tv.setBackgroundResource(R.drawable.bg_userbseinfo_game_tag);
                } else if (type == 2) {
                    tv.setBackgroundResource(R.drawable.bg_userbseinfo_sound_tag);
                } else {
                    tv.setBackgroundResource(R.drawable.bg_userbseinfo_tag);
                }

                tv.setText(labelBean.getLabelName());

                return tv;
            }
        });

        // Returning false after opening the dialog leaves the flow layout's own click handling
        // active.
        tagFlowLayout.setOnTagClickListener((view, position, parent) -> {
            showUserTagDialog();
            return false;
        });
    }

    /**
     * Draws personal tags as chips and summarizes games and sounds as text of at most two names;
     * with no base info nothing changes.
     */
    private void setUserTagView() {
        if (mUserbaseInfo == null) {
            return;
        }
        // An empty list still sets an adapter, which clears chips from an earlier draw.
        List<UserLabelBean> userLabel = mUserbaseInfo.getUserLabelList() != null && mUserbaseInfo.getUserLabelList().size() > 0 ? mUserbaseInfo.getUserLabelList() : new ArrayList<>();
        initTagListView(userLabel, this.mUserTagFlow, 0);

        if (mUserbaseInfo.getGameLabelList() != null && mUserbaseInfo.getGameLabelList().size() > 0) {
            List<UserLabelBean> gameLabel = mUserbaseInfo.getGameLabelList();
            StringBuilder stringBuilder = new StringBuilder();
            // At most two names are shown; the loop below adds a separator or an ellipsis.
            int size = gameLabel.size() > 2 ? 2 : gameLabel.size();
            for (int i = 0; i < size; i++) {
                stringBuilder.append(gameLabel.get(i).getLabelName());
                // Traced by list size: one name gives "A", two give "A、B", three or more give
                // "A、B...".
                if (i == 0 && gameLabel.size() != 1) {
                    stringBuilder.append("、");
                } else if (i == 1 && gameLabel.size() > 2) {
                    stringBuilder.append("...");
                }
            }
            mLoveGameTv.setText(stringBuilder.toString());
        } else {
            mLoveGameTv.setText("");
        }

        // Same summary as the games: "A", "A、B", or "A、B..." for three or more.
        if (mUserbaseInfo.getSoundList() != null && mUserbaseInfo.getSoundList().size() > 0) {
            List<UserLabelBean> soundLabel = mUserbaseInfo.getSoundList();
            StringBuilder stringBuilder = new StringBuilder();
            int size = soundLabel.size() > 2 ? 2 : soundLabel.size();
            for (int i = 0; i < size; i++) {
                stringBuilder.append(soundLabel.get(i).getLabelName());
                if (i == 0 && soundLabel.size() != 1) {
                    stringBuilder.append("、");
                } else if (i == 1 && soundLabel.size() > 2) {
                    stringBuilder.append("...");
                }
            }
            mLoveSound.setText(stringBuilder.toString());
        } else {
            mLoveSound.setText("");
        }
    }

    /**
     * Opens the tag dialog preselected from the JSON label string; with no base info or an empty
     * string it opens with no selection.
     */
    private void showUserTagDialog() {
        if (mUserbaseInfo != null && !TextUtils.isEmpty(mUserbaseInfo.getUserLabel())) {
            // fastjson turns the stored label string into a map for the dialog, so the string must
            // be a JSON object.
            showTagDialog(JSON.parseObject(mUserbaseInfo.getUserLabel(), HashMap.class));

        } else {
            showTagDialog(null);
        }
    }

    private void showUserGameDialog() {
        if (mUserbaseInfo != null && !TextUtils.isEmpty(mUserbaseInfo.getGameLabel())) {
            showGameDialog(JSON.parseObject(mUserbaseInfo.getGameLabel(), HashMap.class));

        } else {
            showGameDialog(null);
        }
    }

    private void showUserSoundDialog() {
        if (mUserbaseInfo != null && !TextUtils.isEmpty(mUserbaseInfo.getSoundLabel())) {
            showSoundDialog(JSON.parseObject(mUserbaseInfo.getSoundLabel(), HashMap.class));

        } else {
            showSoundDialog(null);
        }
    }

    /**
     * Opens the personal-tag editor; its submit callback saves the chosen ids and then closes the
     * dialog.
     */
    private void showTagDialog(HashMap<String, String> tags) {
        final EditUserTagLabelDialog userTagLabelDialog = new EditUserTagLabelDialog();
        // The data is set after show, so the dialog has to accept data after it has been shown.
        userTagLabelDialog.show(getSupportFragmentManager());
        userTagLabelDialog.setData(tags);
        // The dialog closes right away; the save's outcome shows later as a toast.
        userTagLabelDialog.setSubmitOnClickListener(k -> {
            editUserLabel(k);
            userTagLabelDialog.dismiss();
        });
    }

    private void showGameDialog(HashMap<String, String> tags) {
        final EditUserGameLabelDialog userTagLabelDialog = new EditUserGameLabelDialog();
        userTagLabelDialog.show(getSupportFragmentManager());
        userTagLabelDialog.setData(tags);
        userTagLabelDialog.setSubmitOnClickListener(ids -> {
            editUserLoveGame(ids);
            userTagLabelDialog.dismiss();
        });
    }

    private void showSoundDialog(HashMap<String, String> tags) {
        final EditUserSoundLabelDialog userTagLabelDialog = new EditUserSoundLabelDialog();
        userTagLabelDialog.show(getSupportFragmentManager());
        userTagLabelDialog.setData(tags);
        userTagLabelDialog.setSubmitOnClickListener(ids -> {
            editUserLoveSound(ids);
            userTagLabelDialog.dismiss();
        });
    }

    /**
     * Saves personal tag ids; on success refetches with request 3 to redraw tags, games and
     * sounds, and shows a saved toast. Network errors are only logged.
     */
    private void editUserLabel(String ids) {
        RequestClient.editUserTags(ids, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse r = STResponse.init(response);
                if (r.isSuccess()) {
                    // The refetch starts before the toast; the redraw waits on that second
                    // request.
                    getUserData(3);
                    showToast(getString(R.string.msg_code_chat_blind_save_ok));
                } else {
                    showToast(r.getMessage());
                }
            }
        });
    }

    /**
     * Saves favourite game ids the same way: refetch with request 3 and a saved toast on success,
     * the server message on failure, and only a log on network errors.
     */
    private void editUserLoveGame(String idsStr) {
        RequestClient.updateUserLoveGame(idsStr, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse r = STResponse.init(response);
                if (r.isSuccess()) {
                    getUserData(3);
                    showToast(getString(R.string.msg_code_chat_blind_save_ok));
                } else {
                    showToast(r.getMessage());
                }
            }
        });
    }

    /**
     * Saves favourite sound ids with the same flow as games and tags.
     */
    private void editUserLoveSound(String idsStr) {
        RequestClient.saveUpdateUserLikeSound(idsStr, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse r = STResponse.init(response);
                if (r.isSuccess()) {
                    getUserData(3);
                    showToast(getString(R.string.msg_code_chat_blind_save_ok));
                } else {
                    showToast(r.getMessage());
                }
            }
        });
    }


    /**
     * Opens a single-image picker with cropping; the request code comes back in onActivityResult
     * to tell which flow started it.
     */
    private void toGallery(int request) {
        final PickImageHelper.PickImageOption option = new PickImageHelper.PickImageOption();
        option.titleResId = R.string.upload_photo;
        // A square 720 by 720 crop is requested, so the uploaded file has a fixed size.
        option.crop = true;
        option.multiSelect = false;
        option.cropOutputImageWidth = 720;
        option.cropOutputImageHeight = 720;

        PickImageHelper.pickImage(EditUserInfoV3Activity.this, request, option);
    }

    /**
     * Routes picker and wall-editor results: an avatar pick uploads the file from the "file_path"
     * extra, while a wall result refetches with request 2 to redraw the wall.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed pick or wall edit returns here, so data is never read from a
        // result that is not OK.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case PICK_AVATAR_REQUEST:
                //设置头像
                String path = data.getStringExtra("file_path");
                // The avatar request code is passed on so uploadPic shows the avatar confirmation.
                uploadPic(path, requestCode);
                break;
            // The wall editor does its own saving; this screen only reloads the wall from the
            // server.
            case PICK_WALL_REQUEST:
                //刷新照片墙
                getUserData(2);
                break;

        }
    }

    /**
     * Uploads a local image and reads the "default" URL from the response data; for the wall
     * request it adds the URL to the grid, and for the avatar request it opens the confirmation
     * preview. A missing or empty URL ends silently.
     */
    private void uploadPic(String path, int request) {
        if (mUserBean == null || TextUtils.isEmpty(path)) {
            return;
        }
        if (TextUtils.isEmpty(path)) {
            return;
        }

        final File file = new File(path);

        // Dismissed in onResponse and onError instead of onAfter, so the confirmation dialog can
        // open after the loading dialog is gone.
        mTipDialog.show();

        RequestClient.uploadPic(mUserBean.getUid(), mUserBean.getAccessToken(), file, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));

                mTipDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                // Dismissed before parsing, so the silent returns below never leave the loading
                // dialog on screen.
                mTipDialog.dismiss();
                STResponse result = STResponse.init(response);

                MLog.e("图片上传：" + response);

                if (result.getCode() == 200) {
                    JSONObject data = JSON.parseObject(result.getData());

                    // A success response without the "default" key is ignored with no message.
                    if (!data.containsKey("default")) {
                        return;
                    }
                    String defaultImage = data.getString("default");
                    if (TextUtils.isEmpty(defaultImage)) {
                        return;
                    }
                    // The wall branch adds to mPicwalls and updates mPicWallAdapter, so it relies
                    // on setUserPicWall having created both.
                    if (request == PICK_WALL_REQUEST) {
                        mPicwalls.add(defaultImage);
                        mPicWallAdapter.setData(mPicwalls);
                    } else if (request == PICK_AVATAR_REQUEST) {
                        showConfirmDialog(defaultImage);
                    }
                } else {
                    showToast(result.getMessage());
                }
            }
        });
    }

    /**
     * Shows the sex options with a cancel button; with this activity as listener, a choice arrives
     * in onOtherButtonClick, and touching outside dismisses the sheet.
     */
    private void showActionSheet(String[] strings) {
        ActionSheet.createBuilder(this, getSupportFragmentManager()).setCancelButtonTitle(getString(R.string.cancel)).setOtherButtonTitles(strings)
                .setOtherButtonTextColor(new ActionSheetColor(getResources().getColor(R.color.color_ff7575), getString(R.string.delete_voice))).setCancelableOnTouchOutside(true).setListener(this).show();
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
    }

    /**
     * Reads the tapped title by index and sets the sex label only when it equals the male or
     * female string; the value is sent later by submit.
     */
    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        String[] strings = actionSheet.getOtherButtonTitles();
        if (strings != null && index <= strings.length) {
            String str = strings[index];
            // Checking the text rather than the index keeps the label limited to the two sex
            // strings.
            if (str.equals(getString(R.string.male)) || str.equals(getString(R.string.female))) {
                sex.setText(str);
            }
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
}
