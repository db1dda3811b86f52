/*
 * Runs the sign-in screen in three ways. Phone sign-in checks the number, requests an SMS code
 * using a picture captcha, and then hands over to EnterCodeActivity. QQ and WeChat sign-in gather
 * an openid, unionid and access token and pass them to thirdLogin. thirdLogin's server reply fills
 * mUserBean, and onSTLoginComplete then reads it to fetch or reuse IM credentials before loginIM.
 * The static mTencent and mWXapi clients are created in init and reused by later instances.
 * tipDialog is shown when a third-party attempt starts and each failure branch dismisses it.
 */
package com.gartavo.qiudai.login;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.MLog;
import com.gartavo.qiudai.Utils.MUtil;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.main.activity.H5CommonActivity;
import com.gartavo.qiudai.main.activity.MainActivity;
import com.gartavo.qiudai.main.dialog.UserPrivacyDialog;
import com.gartavo.qiudai.mode.IMLoginBean;
import com.gartavo.qiudai.module.constant.SignType;
import com.gartavo.qiudai.module.data.ImproveDataUtil;
import com.gartavo.qiudai.module.login.LoginByPwdActivity;
import com.gartavo.qiudai.module.uc.bind.LoginBindPhoneActivity;
import com.gartavo.qiudai.module.utils.MobclickAgentUtils;
import com.gartavo.qiudai.module.utils.OneKeyLogin;
import com.gartavo.qiudai.widget.pictureselector.permissions.RxPermissions;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nim.uikit.common.ui.widget.ClearableEditTextWithIcon;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nim.uikit.common.util.string.MD5;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.config.preference.UserPreferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.support.permission.MPermission;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionDenied;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionGranted;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionNeverAskAgain;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.ClientType;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.stnts.analytics.android.sdk.StntsDataAPI;
import com.tencent.connect.UnionInfo;
import com.tencent.connect.UserInfo;
import com.tencent.connect.common.Constants;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener, so every bound view is routed through the one switch in
 * onClick.
 */
public class LoginActivity extends UI implements View.OnKeyListener, View.OnClickListener {

    private static final String TAG = LoginActivity.class.getSimpleName();

    /**
     * The receiver is registered with RECEIVER_NOT_EXPORTED, so only broadcasts sent from inside
     * this app with this action reach WeiXinLoginBroadcast.
     */
    public final static String ACTION_WEIXIN_LOGIN = "action_weixin_login";
    /**
     * Intent extra keys read back by onParseIntent and init.
     */
    private static final String KICK_OUT = "KICK_OUT";
    private static final String ONE_KEY_JUMP = "ONE_KEY_JUMP";
    /**
     * Matched by the MPermission annotations on onBasicPermissionSuccess and
     * onBasicPermissionFailed, which onRequestPermissionsResult dispatches to by request code.
     */
    private final int BASIC_PERMISSION_REQUEST_CODE = 110;
    private final String[] BASIC_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };

    /**
     * Opens the screen with no kicked-out notice.
     */
    public static void start(Context context) {
        start(context, false);
    }

    /**
     * CLEAR_TOP with SINGLE_TOP removes activities above an existing instance in the task and
     * reuses that instance instead of stacking a new one.
     */
    public static void start(Context context, boolean kickOut) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(KICK_OUT, kickOut);
        context.startActivity(intent);
    }

    /**
     * Adds NEW_TASK so a caller without an activity context can use it; a true isJump is what
     * makes the close button visible in init.
     */
    public static void start(boolean isJump, Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(ONE_KEY_JUMP, isJump);
        intent.putExtra(KICK_OUT, false);
        context.startActivity(intent);
    }

    @BindView(R.id.iv_qq)
    ImageView mQQBtn;
    /**
     * Static so the static initOpenidAndToken can reach it and so one instance serves every visit
     * to this screen.
     */
    public static Tencent mTencent;
    QMUITipDialog tipDialog;
    @BindView(R.id.iv_close_login)
    ImageView mClose;
    @BindView(R.id.tv_send_yzm)
    TextView mSendYzmTv;
    @BindView(R.id.tvPassword)
    TextView tvPassword;
    @BindView(R.id.btn_login)
    Button mLoginBtn;
    @BindView(R.id.tv_xieyi)
    TextView mXieyiTv;
    @BindView(R.id.tvPrivacyXieyi)
    TextView mPrivacyXieyiTv;
    /**
     * Points at the most recently created instance, assigned in onCreate.
     */
    protected static Activity context;
    /**
     * Countdown that writes its remaining seconds into mSendYzmTv; onDestroy cancels it and sets
     * it to null.
     */
    private TimeCount mTimeCount;
    @BindView(R.id.iv_weixin)
    ImageView mWeixinBtn;
    /**
     * Server reply from the latest successful thirdLogin, read by onSTLoginComplete, getIMAccount
     * and the loginIM callbacks.
     */
    private UserBean mUserBean;
    // 账号输入框
    private ClearableEditTextWithIcon loginAccountEdit;
    // 密码输入框
    private AppCompatEditText loginPasswordEdit;

    private View loginLayout;

    /**************************** 注册 ******************************/
    private boolean registerMode = false;
    private boolean registerPanelInited = false;

    /**
     * Pending IM login future; onLoginDone sets it back to null whatever the outcome.
     */
    private AbortableFuture<LoginInfo> loginRequest;

    // 第三方登录
    public static String mQQAppid = "YOUR_QQ_APP_ID";
    @BindView(R.id.tvCountry)
    TextView tvCountry;
    public static IWXAPI mWXapi;
    public static String mWXAppid = "YOUR_WX_APP_ID";
    private WeiXinLoginBroadcast mWeiXinLoginBroadcast;

    // 非注册模式下，账号满11位时才可点击登录
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The account length decides the button in both fields' watchers, so typing in the
            // password field also re-checks the account: 10 digits disables the button, 11 enables
            // it, and the LengthFilter(11) in init keeps it from going past 11.
            if (!registerMode) {
                boolean isEnable = loginAccountEdit.getText().length() == 11;
                updateRightTopBtn(LoginActivity.this, mLoginBtn, isEnable);
            }
        }
    };

    /**
     * No up arrow in the action bar for this screen.
     */
    @Override
    protected boolean displayHomeAsUpEnabled() {
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * Empty handler; a grant for request code 110 needs no follow-up here.
     */
    @OnMPermissionGranted(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionSuccess() {
    }

    @OnMPermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
    @OnMPermissionNeverAskAgain(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionFailed() {
    }

    /**
     * setContentView must come before ButterKnife.bind because binding looks up views in the
     * inflated layout; getPicCode runs last since it uses the bound mPicCode.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        setShowFloatWindow(false);
        QMUIStatusBarHelper.translucent(this);
        ButterKnife.bind(this);
        context = this;
        onParseIntent();
        init();
        getPicCode();
    }

    @BindView(R.id.picCode)
    MImageView mPicCode;
    /**
     * Millisecond timestamp used as the captcha session id; getCode and EnterCodeActivity receive
     * the same value so the server can match the typed captcha to the image it served.
     */
    private long mPicCodeTime;
    @BindView(R.id.edit_login_pic_code)
    ClearableEditTextWithIcon mPicCodeEt;

    /**
     * Each call stamps a new session id, so a refresh invalidates any captcha text already typed
     * against the old image; for example mPicCodeTime 1700000000000 requests the 120x40 image with
     * sessionId=1700000000000.
     */
    private void getPicCode() {
        mPicCodeTime = System.currentTimeMillis();
        String url = RequestClient.getIp() + "/web/api/user/verification?sessionId=" + mPicCodeTime + "&width=120&height=40";
        MLog.e("chaisheng", url);
        mPicCode.setImageUrl(url, R.mipmap.login_pic_code_def);
        mPicCode.setOnClickListener(this);
    }

    /**
     * Asks for storage, location and phone-state permissions through RxPermissions; subscribe() is
     * given no observer, so the grant results are not acted on here.
     */
    private void requestBasicPermission() {
        new RxPermissions(this)
                .request(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_PHONE_STATE
                )
                .subscribe();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Returns early on a null permission array; otherwise MPermission routes the result to the
        // annotated methods by request code.
        if (permissions == null) {
            return;
        }
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    private void onParseIntent() {
        // The dialog appears only when the KICK_OUT extra is true; this runs from onCreate, so it
        // reflects the intent that created the instance.
        if (getIntent().getBooleanExtra(KICK_OUT, false)) {
            int clientType = NIMClient.getService(AuthService.class).getKickedClientType();
            String client;
            // Maps the client that took over the session to a label: Web, Windows and MAC share
            // the PC label, REST maps to server, and every other type falls back to the app label.
            switch (clientType) {
                case ClientType.Web:
                    client = getString(R.string.msg_code_login_client_web);
                    break;

                case ClientType.Windows:
                case ClientType.MAC:
                    client = getString(R.string.msg_code_login_client_pc);
                    break;

                case ClientType.REST:
                    client = getString(R.string.msg_code_login_client_server);
                    break;

                default:
                    client = getString(R.string.msg_code_login_client_app);
                    break;
            }

            // The label is substituted into kickout_content; the dialog has one OK button.
            EasyAlertDialogHelper.showOneButtonDiolag(LoginActivity.this,
                    getString(R.string.kickout_notify),
                    String.format(getString(R.string.kickout_content), client),
                    getString(R.string.ok),
                    true, null);
        }
    }

    private void init() {
        // Both conditions must hold for VISIBLE; INVISIBLE rather than GONE keeps the button's
        // layout space.
        mClose.setVisibility(getIntent().hasExtra(ONE_KEY_JUMP) && getIntent().getBooleanExtra(ONE_KEY_JUMP, false) ? View.VISIBLE : View.INVISIBLE);
        tvPassword.setOnClickListener(this);
        mQQBtn.setOnClickListener(this);
        mWeixinBtn.setOnClickListener(this);
        // These two fields are looked up with findView, not through ButterKnife, so they are only
        // usable after this point in init.
        loginAccountEdit = (ClearableEditTextWithIcon) findView(R.id.edit_login_account);
        loginPasswordEdit = (AppCompatEditText) findView(R.id.edit_login_password);
        // Both fields are capped at 11 characters, the same length the watcher treats as a full
        // phone number.
        loginAccountEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        loginPasswordEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        loginAccountEdit.addTextChangedListener(textWatcher);
        loginPasswordEdit.addTextChangedListener(textWatcher);
        loginPasswordEdit.setOnKeyListener(this);
        loginAccountEdit.setDeleteImage(R.mipmap.icon_home_msg_close_n);
        mPicCodeEt.setDeleteImage(R.mipmap.icon_home_msg_close_n);
        // The captcha field accepts at most 6 characters.
        mPicCodeEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        // setText runs after the watcher is attached, so a saved 11-digit phone enables the login
        // button as soon as it is filled in.
        String phone = Preferences.getString("phone");
        loginAccountEdit.setText(phone);
        mSendYzmTv.setOnClickListener(this);
        mLoginBtn.setOnClickListener(this);
        mClose.setOnClickListener(this);
        mXieyiTv.setOnClickListener(this);
        mPrivacyXieyiTv.setOnClickListener(this);
        // 60 seconds with a 1-second tick; see TimeCount for how each tick is displayed.
        mTimeCount = new TimeCount(60000, 1000);
        // The QQ and WeChat clients are built only when still null, so later instances reuse the
        // ones created first.
        if (mTencent == null) {
            mTencent = Tencent.createInstance(mQQAppid, this);
        }
        if (mWXapi == null) {
            mWXapi = WXAPIFactory.createWXAPI(this, mWXAppid, true);
            mWXapi.registerApp(mWXAppid);
        }


        // One loading dialog shared by all sign-in attempts; each success or failure path is
        // responsible for dismissing it.
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(DemoCache.getContext().getString(R.string.msg_code_loading))
                .create();

        //注册广播
        mWeiXinLoginBroadcast = new WeiXinLoginBroadcast();
        // Paired with unregisterReceiver in onDestroy.
        ContextCompat.registerReceiver(this, mWeiXinLoginBroadcast, new IntentFilter(ACTION_WEIXIN_LOGIN),
                ContextCompat.RECEIVER_NOT_EXPORTED);
        // On first launch, permissions wait until the user accepts the privacy dialog; later
        // launches ask straight away.
        if (Preferences.isFirstEnterApp()) {
            showUserPrivacyDialog();
        } else {
            requestBasicPermission();
        }
        tvCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    private void showUserPrivacyDialog() {
        // Agreeing clears the first-enter flag so later launches skip this dialog; declining
        // finishes the activity without saving, so the dialog returns on the next launch.
        UserPrivacyDialog dialog = new UserPrivacyDialog(LoginActivity.this, false);
        dialog.setPositiveButton(getString(R.string.msg_code_agree_blank), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Preferences.saveUserFirstEnter(false);
                requestBasicPermission();
                dialog.dismiss();
            }
        });
        dialog.setNegativeButton(getString(R.string.msg_code_disagree), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
    }

    /**
     * Enables or disables btn according to the third argument alone.
     */
    private void updateRightTopBtn(Context context, TextView btn, boolean isRegister) {
        btn.setEnabled(isRegister);
    }

    /**
     * 登录云信服务器
     */
    private void loginIM(String username, String password) {
        // The future is kept in loginRequest until onLoginDone clears it.
        loginRequest = NimUIKit.login(new LoginInfo(username, password), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                LogUtil.i(TAG, "login success");
                tipDialog.dismiss();
                onLoginDone();
                // A bound phone completes sign-in: the IM account and password are saved as
                // account and token, the user bean is persisted, and the profile-completion flow
                // starts; without one the user is sent to LoginBindPhoneActivity carrying the
                // bean, and both paths finish this screen.
                if (mUserBean.getBindPhone() != null && !TextUtils.isEmpty(mUserBean.getBindPhone())) {
                    DemoCache.setAccount(username);
                    saveLoginInfo(username, password);
                    // Demo登录成功后保存用户登录信息项
                    Preferences.saveUser(mUserBean);
                    ImproveDataUtil.getInstance().jumpImproveData(LoginActivity.this);
                    finish();
                } else {
                    Intent intent = new Intent(LoginActivity.this, LoginBindPhoneActivity.class);
                    intent.putExtra("isBindPhone", mUserBean.getIsBindPhone());
                    intent.putExtra("isLogout", true);
                    intent.putExtra("mUserBean", mUserBean);
                    startActivity(intent);
                    finish();
                }
                // Runs after either branch, so notification settings are applied even when the
                // user goes on to phone binding.
                initNotificationConfig();
            }

            @Override
            public void onFailed(int code) {
                tipDialog.dismiss();
                onLoginDone();
                // Codes 302 and 404 get the generic failure text; any other code is shown as a
                // number, for example "登录失败: 408".
                if (code == 302 || code == 404) {
                    Toast.makeText(LoginActivity.this, R.string.login_failed, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(LoginActivity.this, "登录失败: " + code, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onException(Throwable exception) {
                tipDialog.dismiss();
                Toast.makeText(LoginActivity.this, R.string.login_exception, Toast.LENGTH_LONG).show();
                onLoginDone();
            }
        });
    }

    /**
     * Applies the saved notification toggle and status-bar settings to the IM client.
     */
    private void initNotificationConfig() {
        // 初始化消息提醒配置
        NIMClient.toggleNotification(UserPreferences.getNotificationToggle());
        // 加载状态栏配置
        StatusBarNotificationConfig statusBarNotificationConfig = UserPreferences.getStatusConfig();
        // With no saved status-bar config, the default from DemoCache is persisted, so the next
        // read finds a stored value.
        if (statusBarNotificationConfig == null) {
            statusBarNotificationConfig = DemoCache.getNotificationConfig();
            UserPreferences.setStatusConfig(statusBarNotificationConfig);
        }
        // 更新配置
        NIMClient.updateStatusBarNotificationConfig(statusBarNotificationConfig);
    }

    /**
     * Shared finishing step for IM login success, failure and exception; it clears the pending
     * future and closes any DialogMaker progress dialog.
     */
    private void onLoginDone() {
        loginRequest = null;
        if (mUserBean != null && !TextUtils.isEmpty(mUserBean.getAvatar())) {

        }
        DialogMaker.dismissProgressDialog();
    }

    /**
     * The token saved here is the IM password handed to loginIM, not the user's own password.
     */
    private void saveLoginInfo(final String account, final String token) {
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);
    }

    /**
     * The password is hashed with MD5 only when the manifest app key equals one of the two demo
     * keys; a different or null key, since the constant is on the left of equals, leaves the
     * password unchanged.
     */
    private String tokenFromPassword(String password) {
        String appKey = readAppKey(this);
        boolean isDemo = "YOUR_NIM_DEMO_APP_KEY_1".equals(appKey)
                || "YOUR_NIM_DEMO_APP_KEY_2".equals(appKey);

        return isDemo ? MD5.getStringMD5(password) : password;
    }

    /**
     * Reads the com.netease.nim.appKey meta-data entry; any exception, including a missing
     * metaData bundle, is caught, printed, and yields null.
     */
    private static String readAppKey(Context context) {
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo != null) {
                return appInfo.metaData.getString("com.netease.nim.appKey");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Fills the action bar's right-hand text view with the given string, a selector background,
     * and 10dp of horizontal padding converted to pixels by ScreenUtil.
     */
    public TextView addRegisterRightTopBtn(UI ui, int strResId) {
        String name = ui.getResources().getString(strResId);
        TextView btn = (TextView) findView(R.id.action_bar_right_clickable_textview);
        btn.setText(name);

        if (btn != null) {
            btn.setBackgroundResource(R.drawable.register_right_top_btn_selector);

            int padding = ScreenUtil.dip2px(10);
            btn.setPadding(padding, 0, padding, 0);
        }

        return btn;
    }

    /**
     * Opens the IM local cache and enters MainActivity at once, then performs the real IM login 15
     * seconds later; it returns early when the cache cannot be opened for the account.
     */
    private void fakeLoginTest() {
        // 云信只提供消息通道，并不包含用户资料逻辑。开发者需要在管理后台或通过服务器接口将用户帐号和token同步到云信服务器。
        // 在这里直接使用同步到云信服务器的帐号和token登录。
        // 这里为了简便起见，demo就直接使用了密码的md5作为token。
        // 如果开发者直接使用这个demo，只更改appkey，然后就登入自己的账户体系的话，需要传入同步到云信服务器的token，而不是用户密码。
        final String account = loginAccountEdit.getEditableText().toString().toLowerCase();
        final String token = tokenFromPassword(loginPasswordEdit.getEditableText().toString());

        // 快速进入，使用本地缓存
        boolean fakeLogin = NIMClient.getService(AuthService.class).openLocalCache(account);
        Log.i("bottom_navigation_shape", "fake login " + (fakeLogin ? "success" : "failed"));

        if (!fakeLogin) {
            return;
        }

        DemoCache.setAccount(account);
        initNotificationConfig();
        NimUIKit.loginSuccess(account);
        MainActivity.start(this, null);

        // demo fake 15s 登录 api
        getHandler().postDelayed(new Runnable() {
            // Runs on the activity handler after 15 * 1000 = 15000 ms; the new future replaces
            // loginRequest.
            @Override
            public void run() {
                // 登录
                loginRequest = NIMClient.getService(AuthService.class).login(new LoginInfo(account, token));
                loginRequest.setCallback(new RequestCallbackWrapper() {
                    @Override
                    public void onResult(int code, Object result, Throwable exception) {
                        Log.i("bottom_navigation_shape", "real login, code=" + code);
                        // Only code 200 saves the credentials and finishes this screen; any other
                        // code is only logged.
                        if (code == 200) {
                            saveLoginInfo(account, token);
                            finish();
                        }
                    }
                });
            }
        }, 15 * 1000);
    }

    @Override
    public void onClick(View v) {
        // Dispatches clicks from every view that registered this activity as its listener.
        switch (v.getId()) {
            case R.id.btn_login://登录
                // A code sent less than 60 seconds ago is not requested again: if one was sent at
                // T, a tap at T+30s gives 30000 < 60000 and goes straight to code entry with the
                // current phone, captcha and session id.
                if (System.currentTimeMillis() - DemoCache.getTimeForLoginValideCode() < 60 * 1000) {
                    Intent resend = new Intent(this, EnterCodeActivity.class);
                    resend.putExtra("phone", loginAccountEdit.getText().toString());
                    resend.putExtra("imgCode", mPicCodeEt.getText().toString());
                    resend.putExtra("sessionId", "" + mPicCodeTime);
                    startActivity(resend);
                } else {
                    getCode();
                }

                break;
            case R.id.iv_close_login://关闭
                // Leaves this screen's handling to OneKeyLogin with a false flag.
                OneKeyLogin.getInstance().openLogin(this, false);
                break;
            case R.id.iv_qq://点击登录
                // When QQ is missing, a toast is shown and the method returns before tipDialog
                // appears.
                if (mTencent.isQQInstalled(this)) {
                    StntsDataAPI.sharedInstance().onEvent(this, v, "登录", "click", "点击QQ登录", "");
                } else {
                    showToast(getString(R.string.msg_code_noinstall_qq));
                    return;
                }
                onClickLogin();
                break;
            case R.id.iv_weixin://微信登录
                // Same install check for WeChat; once it passes, tipDialog is shown before the
                // request and WeiXinLoginBroadcast or thirdLogin later dismisses it.
                if (mWXapi.isWXAppInstalled()) {
                    StntsDataAPI.sharedInstance().onEvent(this, v, "登录", "click", "点击微信登录", "");
                } else {
                    showToast(getString(R.string.msg_code_noinstall_wx));
                    return;
                }
                tipDialog.show();
                weixinLogin();
                break;
            case R.id.tvPassword://密码登录
                // Switches to password sign-in and finishes this screen rather than leaving it on
                // the back stack.
                startActivity(new Intent(this, LoginByPwdActivity.class));
                finish();
                break;
            case R.id.tv_xieyi:
                startActivity(new Intent(this, H5CommonActivity.class)
                        .putExtra("url", StaticData.appagreementUrl)
                        .putExtra("title", getString(R.string.msg_code_app_user_xieyi)));
                break;
            case R.id.tvPrivacyXieyi:
                startActivity(new Intent(this, H5CommonActivity.class)
                        .putExtra("url", StaticData.appagreementPrivacyUrl)
                        .putExtra("title", getString(R.string.msg_code_app_yinsi_xieyi)));
                break;
            // Tapping the captcha image loads a new image under a new session id.
            case R.id.picCode:
                getPicCode();
                break;
            default:
                break;
        }
    }

    /**
     * Checks the number before requesting an SMS code: Tools.isMobileNO runs first, so the empty
     * and length checks only see numbers it has accepted, and the captcha must be non-empty.
     */
    private void getCode() {
        final String phone = loginAccountEdit.getText().toString();
        if (!Tools.isMobileNO(phone)) {
            showToast(getString(R.string.msg_code_phone_number_valid_c));
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.msg_code_phone_number_valid_b));
            return;
        }
        if (phone.length() != 11) {
            showToast(getString(R.string.msg_code_phone_number_valid_a));
            return;
        }
        if (TextUtils.isEmpty(mPicCodeEt.getText().toString())) {
            showToast(getString(R.string.msg_code_please_enter_imgcode));
            return;
        }
        // Sends the phone, type 2, the captcha session id and the typed captcha; all three values
        // go to EnterCodeActivity as well.
        RequestClient.sendCode(phone, 2, "" + mPicCodeTime, mPicCodeEt.getText().toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                MLog.e("获取验证码：" + response);
                STResponse res = STResponse.init(response);
                if (res.getCode() == 200) {
                    showToast(getString(R.string.msg_code_login_code_sended));
                    // This timestamp drives the 60-second check on the login button, so a second
                    // tap within that window skips a new request.
                    DemoCache.setTimeForLoginValideCode(System.currentTimeMillis());
                    Intent resend = new Intent(LoginActivity.this, EnterCodeActivity.class);
                    resend.putExtra("phone", loginAccountEdit.getText().toString());
                    resend.putExtra("imgCode", mPicCodeEt.getText().toString());
                    resend.putExtra("sessionId", "" + mPicCodeTime);
                    MLog.e("chaisheng=a", mPicCodeTime + "");
                    startActivity(resend);
                } else {
                    // The server's message is shown when present; otherwise the generic failure
                    // string.
                    showToast(TextUtils.isEmpty(res.getMessage()) ? getString(R.string.msg_code_get_code_failed) : res.getMessage());
                }
            }
        });
    }

    /**
     * Requires a non-empty phone and a non-empty code from the password field, then only shows the
     * loading dialog.
     */
    private void loginST() {
        final String phone = loginAccountEdit.getText().toString();
        final String code = loginPasswordEdit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.msg_code_phone_number_valid_b));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showToast(getString(R.string.msg_code_empty_code));
            return;
        }
        tipDialog.show();
    }

    /**
     * Runs after thirdLogin accepts mUserBean and saves the uid for later use.
     */
    private void onSTLoginComplete() {
        Preferences.saveString("qiudai_daidai_number", mUserBean.getUid());
        StntsDataAPI.sharedInstance().login(mUserBean.getUid());
        // Without an IM username the IM account is fetched first, and getIMAccount calls loginIM
        // itself; with one, loginIM runs at once.
        if (TextUtils.isEmpty(mUserBean.getImUsername())) {
            getIMAccount(mUserBean.getUid(), mUserBean.getAccessToken());
        } else {
            loginIM(mUserBean.getImUsername(), mUserBean.getImpassword());
        }
        // The analytics sign type comes from StaticData.REGISTER set in thirdLogin: 2 (QQ,
        // openType 4) reports QQ and any other value reports WeChat; isNew chooses a register
        // event over a login event.
        if (mUserBean.isNew()) {
            MobclickAgentUtils.registerEvent(mUserBean.getUid(), StaticData.REGISTER == 2 ? SignType.QQ : SignType.WE_CHAT);
        } else {
            MobclickAgentUtils.loginEvent(mUserBean.getUid(), StaticData.REGISTER == 2 ? SignType.QQ : SignType.WE_CHAT);
        }
        DemoCache.setTokenBlock(false);
    }

    /**
     * The timer is cancelled so it cannot write to views after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount = null;
        }
        // unregisterReceiver throws if the receiver is not registered; the empty catch keeps
        // destruction from failing.
        try {
            unregisterReceiver(mWeiXinLoginBroadcast);
        } catch (Exception e) {
        }
    }

    /**
     * Returning false leaves each key event to the field's default handling.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * Updates mSendYzmTv once per interval and restores the send label when time runs out.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            mSendYzmTv.setText(getString(R.string.send_yzm));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds come from integer division, so 42500 ms left shows "42" followed by
            // the resend suffix.
            mSendYzmTv.setText(millisUntilFinished / 1000 + getString(R.string.msg_code_after_second_resend));
        }
    }

    //登录IM, 获取用户账号
    private void getIMAccount(final String uid, final String accessToken) {
        // Fetches IM credentials from the app server using the uid and access token from
        // thirdLogin.
        RequestClient.getIMAccount(uid, accessToken, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                tipDialog.dismiss();
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse res = STResponse.init(response);
                if (res.getCode() == 200) {
                    IMLoginBean object = res.getObject(IMLoginBean.class);
                    if (object != null && !TextUtils.isEmpty(object.getUsername())) {
                        // The IM fields are copied into mUserBean so the bean saved after IM login
                        // carries them.
                        loginIM(object.getUsername(), object.getPassword());
                        mUserBean.setImUsername(object.getUsername());
                        mUserBean.setImpassword(object.getPassword());
                        mUserBean.setImNickname(object.getNickname());
                        return;
                    }
                }
                // Reached for a non-200 code or a reply without a username; both count as a failed
                // sign-in.
                tipDialog.dismiss();
                showToast(getString(R.string.msg_code_login_faild));
            }
        });
    }

    /**
     * Needs a valid QQ session; the unionid from the reply goes to thirdLogin with openType 4,
     * along with the openid, access token and app id.
     */
    private void getUnionId() {
        if (mTencent != null && mTencent.isSessionValid()) {
            IUiListener listener = new IUiListener() {

                @Override
                public void onError(UiError e) {
                    tipDialog.dismiss();
                    Toast.makeText(LoginActivity.this, "onError", Toast.LENGTH_LONG).show();

                }

                @Override
                public void onComplete(final Object response) {
                    if (response != null) {
                        JSONObject json = (JSONObject) response;
                        try {
                            // getString throws when "unionid" is absent, so the catch below turns
                            // a missing field into the "no unionid" toast.
                            final String unionid = json.getString("unionid");
                            thirdLogin(mTencent.getOpenId(), unionid, 4, mTencent.getAccessToken(), mTencent.getAppId());
                        } catch (Exception e) {
                            tipDialog.dismiss();
                            Toast.makeText(LoginActivity.this, "no unionid", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        tipDialog.dismiss();
                        Toast.makeText(LoginActivity.this, "no unionid", Toast.LENGTH_LONG).show();
                    }

                }

                @Override
                public void onCancel() {
                    tipDialog.dismiss();
                    Toast.makeText(LoginActivity.this, "onCancel", Toast.LENGTH_LONG).show();
                }

            };
            UnionInfo unionInfo = new UnionInfo(LoginActivity.this, mTencent.getQQToken());
            unionInfo.getUnionId(listener);
        } else {
            tipDialog.dismiss();
            Toast.makeText(this, "please login frist!", Toast.LENGTH_LONG).show();
        }
    }

    private UserInfo mInfo;

    /**
     * 用户信息
     */
    private void updateUserInfo() {
        if (mTencent != null && mTencent.isSessionValid()) {
            IUiListener listener = new IUiListener() {

                @Override
                public void onError(UiError e) {
                }

                @Override
                public void onComplete(final Object response) {
                    Message msg = new Message();
                    msg.obj = response;
                    msg.what = 0;
                    mHandler.sendMessage(msg);
                    new Thread() {

                        @Override
                        public void run() {
                            JSONObject json = (JSONObject) response;
                            // Only replies with "figureurl" start the avatar work; the
                            // figureurl_qq_2 URL is saved first and then downloaded.
                            if (json.has("figureurl")) {
                                Bitmap bitmap = null;
                                try {
                                    // 保存并下载头像
                                    Preferences.saveString("userIcon", json.getString("figureurl_qq_2"));
                                    bitmap = MUtil.getbitmap(json.getString("figureurl_qq_2"));
                                } catch (JSONException e) {

                                }
                                Message msg = new Message();
                                msg.obj = bitmap;
                                msg.what = 1;
                                mHandler.sendMessage(msg);
                            }
                        }

                    }.start();
                }

                @Override
                public void onCancel() {
                }
            };
            mInfo = new UserInfo(this, mTencent.getQQToken());
            mInfo.getUserInfo(listener);

        }
    }

    /**
     * When true, onClickLogin logs out of QQ before starting SSO login; every shown assignment
     * resets it to false.
     */
    private static boolean isServerSideLogin = false;

    /**
     * Created during construction, so it is bound to the main thread's Looper.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                JSONObject response = (JSONObject) msg.obj;
                response.has("nickname");
            } else if (msg.what == 1) {
                Bitmap bitmap = (Bitmap) msg.obj;
            }
        }

    };

    // 具体的监听回调值
    IUiListener loginListener = new BaseUiListener() {
        @Override
        protected void doComplete(JSONObject values) {
            Log.d("SDKQQAgentPref", "AuthorSwitch_SDK:" + SystemClock.elapsedRealtime());
            initOpenidAndToken(values);
            updateUserInfo();
            getUnionId();

        }
    };

    /**
     * An invalid session starts a QQ login with scope "all" and leaves tipDialog open for
     * loginListener; a valid session is logged out, or re-logged in when isServerSideLogin is set.
     */
    private void onClickLogin() {
        tipDialog.show();
        if (!mTencent.isSessionValid()) {
            mTencent.login(this, "all", loginListener, true);
            /**
             * 如果session无效，代表是退出或者未登录过，则再次登录
             */
            isServerSideLogin = false;
            Log.d("SDKQQAgentPref", "FirstLaunch_SDK:" + SystemClock.elapsedRealtime());
        } else {
            if (isServerSideLogin) { // Server-Side 模式的登陆, 先退出，再进行SSO登陆
                mTencent.logout(this);
                mTencent.login(this, "all", loginListener);
                isServerSideLogin = false;
                Log.d("SDKQQAgentPref", "FirstLaunch_SDK:" + SystemClock.elapsedRealtime());
                return;
            }
            // Valid session, normal mode: logs out, requests the profile, and closes the loading
            // dialog without calling thirdLogin.
            mTencent.logout(this);
            updateUserInfo();
            tipDialog.dismiss();
        }
    }

    /**
     * QQ登录结果交给Tencent SDK处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "-->onActivityResult " + requestCode + " resultCode=" + resultCode);
        if (requestCode == Constants.REQUEST_LOGIN || requestCode == Constants.REQUEST_APPBAR) {
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
        } else if (resultCode == 99 && resultCode == RESULT_OK) {
            tvCountry.setText(data.getStringExtra("code"));
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 解析token和openid
     *
     * @param jsonResponse
     */
    public static void initOpenidAndToken(JSONObject jsonResponse) {
        try {
            String token = jsonResponse.getString("access_token");
            String expires = jsonResponse.getString("expires_in");
            String openId = jsonResponse.getString("openid");
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
                    && !TextUtils.isEmpty(openId)) {
                mTencent.setAccessToken(token, expires);
                mTencent.setOpenId(openId);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Reports a null reply or an empty JSON object as "返回为空" and closes the dialog; any other
     * reply goes to doComplete.
     */
    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            if (null == response) {
                tipDialog.dismiss();
                MUtil.showResultDialog(LoginActivity.this,
                        "返回为空", "登录失败");
                return;
            }
            JSONObject jsonResponse = (JSONObject) response;
            if (null != jsonResponse && jsonResponse.length() == 0) {
                tipDialog.dismiss();
                MUtil.showResultDialog(LoginActivity.this,
                        "返回为空", "登录失败");
                return;
            }
            doComplete(jsonResponse);
        }

        /**
         * No-op by default; loginListener overrides it to continue the QQ sign-in.
         */
        protected void doComplete(JSONObject values) {

        }

        /**
         * Shows the SDK's error detail and closes both MUtil's dialog and tipDialog.
         */
        @Override
        public void onError(UiError e) {
            MUtil.toastMessage(LoginActivity.this, "onError: "
                    + e.errorDetail);
            MUtil.dismissDialog();
            tipDialog.dismiss();
        }

        /**
         * Cancelling also clears isServerSideLogin so the next attempt takes the plain SSO path.
         */
        @Override
        public void onCancel() {
            MUtil.dismissDialog();
            tipDialog.dismiss();
            if (isServerSideLogin) {
                isServerSideLogin = false;
            }
        }

    }

    /**
     * Sends the third-party identity to the app server; openType 4 is QQ and 2 is WeChat, as set
     * by getUnionId and WeiXinLoginBroadcast.
     */
    protected void thirdLogin(final String openid, final String uniId, final int openType, final String
            actoken, String appKey) {
        MLog.e("openId:" + openid + " uniId:" + uniId);
        RequestClient.thridLogin(openid, uniId, openType, actoken, appKey, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                tipDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse res = STResponse.init(response);
                MLog.e("第三方登录" + response);
                if (res.getCode() == 200) {
                    // REGISTER records the provider for the analytics below and for
                    // onSTLoginComplete: 4 gives 2, and 2 gives 1.
                    if (openType == 4) {
                        StaticData.REGISTER = 2;
                    }
                    if (openType == 2) {
                        StaticData.REGISTER = 1;
                    }
                    // A 200 reply still fails when it has no user object or an empty uid.
                    mUserBean = res.getObject(UserBean.class);
                    if (mUserBean == null || TextUtils.isEmpty(mUserBean.getUid())) {
                        showToast(getString(R.string.msg_code_login_faild));
                        tipDialog.dismiss();
                        return;
                    }

                    ImproveDataUtil.getInstance().setData(mUserBean.getUid(), mUserBean.getAccessToken
                            (), mUserBean.isNew());

                    DemoCache.setYouthStatus(mUserBean.getYouthStatus());
                    DemoCache.setIsSetYouth(mUserBean.getIsSetYouth());
                    DemoCache.setSysYouth(mUserBean.getSysYouth());

                    // A cached value of 1 is kept across sign-ins: cached 1 with a server value of
                    // 0 stays 1, while cached 0 takes the server's value.
                    if (DemoCache.getIsDayYouthOpen() != 1) {
                        DemoCache.setIsDayYouthOpen(mUserBean.getIsDayYouthOpen());
                    }
                    // Called before the analytics event; from here loginIM or getIMAccount is
                    // responsible for dismissing tipDialog.
                    onSTLoginComplete();//登录数呆呆系统成功
                    if (StaticData.REGISTER == 1) {
                        StntsDataAPI.sharedInstance().onEvent(LoginActivity.this, null, "登录", "login", "微信登录成功", "");
                    } else {
                        StntsDataAPI.sharedInstance().onEvent(LoginActivity.this, null, "登录", "login", "QQ登录成功", "");
                    }
                } else {
                    showToast(TextUtils.isEmpty(res.getMessage()) ?
                            getString(R.string.msg_code_login_faild) : res.getMessage());
                    tipDialog.dismiss();
                }
            }
        });
    }

    /**
     * The action filter limits this receiver to in-app broadcasts carrying ACTION_WEIXIN_LOGIN.
     */
    private class WeiXinLoginBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing intent or openid counts as a failed or cancelled WeChat sign-in, so only
            // the dialog is closed.
            if (intent != null && intent.getStringExtra("openid") != null) {
                Log.e("ZZYY", "微信登录返回");
                String openid = intent.getStringExtra("openid");
                String unionid = intent.getStringExtra("unionid");
                String act = intent.getStringExtra("access_token");
                // WeChat results pass openType 2 and a null app key, unlike the QQ path, which
                // passes the QQ app id.
                thirdLogin(openid, unionid, 2, act, null);
            } else {
                tipDialog.dismiss();
            }
        }
    }

    /**
     * Starts WeChat authorization with the snsapi_userinfo scope; the result arrives by broadcast
     * to WeiXinLoginBroadcast, not as a return value.
     */
    private void weixinLogin() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // WeChat returns the state value unchanged with the authorization response.
        req.state = "carjob_wx_login";
        mWXapi.sendReq(req);
    }

}
