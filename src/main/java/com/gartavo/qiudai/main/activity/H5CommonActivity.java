/*
 * Hosts an H5 page in a bridge-enabled WebView and answers the page's named bridge calls with
 * native actions. initView reads the intent extras and turns a relative url into an absolute one.
 * It styles the title bar, then configures the WebView and registers every handler before the page
 * loads. Handlers open share dialogs, other screens and chat rooms, and give uid and token only to
 * pages on the app's own host. Voice handlers work in order: startRecord fills shared byte buffers
 * and a file path, submitAudio streams those buffers over a signed WebSocket, and the page gets
 * the uploaded file address and result JSON back. A bitmap from a share dialog's save action is
 * held in a field until the storage-permission callback writes it to disk.
 */
package com.gartavo.qiudai.main.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.MLog;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.model.MediaResultBean;
import com.gartavo.qiudai.avchart.model.UserUidAndTokenBean;
import com.gartavo.qiudai.main.manager.MediaManager;
import com.gartavo.qiudai.main.model.GodApplyInfoBean;
import com.gartavo.qiudai.main.model.H5ShareBean;
import com.gartavo.qiudai.main.model.UserCenterInfo;
import com.gartavo.qiudai.module.base.BaseActivity;
import com.gartavo.qiudai.module.event.MainTabEvent;
import com.gartavo.qiudai.module.play.PlayerActivity;
import com.gartavo.qiudai.module.uc.bind.LoginBindPhoneActivity;
import com.gartavo.qiudai.module.utils.IgrWsDemo;
import com.gartavo.qiudai.module.utils.base64.Base64;
import com.gartavo.qiudai.module.widget.share.ShareDialog;
import com.gartavo.qiudai.module.widget.share.base.ShareDefault;
import com.gartavo.qiudai.module.widget.share.base.ShareNewBargain;
import com.gartavo.qiudai.module.widget.share.base.ShareVoiceReport;
import com.gartavo.qiudai.wallet.activity.DiamondRechargeActivity;
import com.gartavo.qiudai.widget.jsbridge.BridgeHandler;
import com.gartavo.qiudai.widget.jsbridge.BridgeWebView;
import com.gartavo.qiudai.widget.jsbridge.CallBackFunction;
import com.gartavo.qiudai.widget.jsbridge.DefaultHandler;
import com.gartavo.qiudai.widget.pictureselector.permissions.RxPermissions;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.dialog.MDialog;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.mode.RoomBean;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.support.permission.MPermission;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionDenied;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionGranted;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionNeverAskAgain;
import com.netease.nim.uikit.util.ChatRoomEnterUtils;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nimlib.jsbridge.util.WebViewConfig;
import com.stnts.analytics.android.sdk.StntsDataAPI;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.greenrobot.eventbus.EventBus;

import tech.oom.idealrecorder.IdealRecorder;
import tech.oom.idealrecorder.StatusListener;

/**
 * 通用的  H5页面
 */

public class H5CommonActivity extends BaseActivity {
    private LinearLayout llTitleBar;
    private ImageView ivClose;
    private TextView tvTitle;
    private ImageView ivRight;
    private BridgeWebView webView;
    /**
     * Holds the url extra, made absolute in initView. share uses it as the link when the page
     * gives no shareUrl.
     */
    private String mUrl;
    private String mTitle;
    private boolean voiceReport=false;  //是否为声鉴报告结果

    /**
     * Controls whether the top-right share button is visible; stays true when the intent has no
     * showShare extra.
     */
    private boolean showShare = true;

    @Override
    public int layoutId() {
        return R.layout.activity_html_activity;
    }

    @Override
    public void initView() {
        setShowFloatWindow(false);

        llTitleBar = findView(R.id.llTitleBar);
        ivClose = findView(R.id.ivClose);
        tvTitle = findView(R.id.tvTitle);
        ivRight = findView(R.id.ivRight);

        // The url extra must be present, because the next check calls startsWith on it.
        mUrl = getIntent().getStringExtra("url");
        showShare = getIntent().getBooleanExtra("showShare", true);
        // Anything starting with "http" (which covers https) is kept as is. A relative path such
        // as "act/page.html" gets the test or production H5 base prefixed, depending on
        // RequestClient.isTest.
        if (!mUrl.startsWith("http")){
            mUrl = (RequestClient.isTest?StaticData.TEST_H5_HEAD:StaticData.H5_HEAD)+mUrl;
        }
        mTitle=getIntent().getStringExtra("title");
        // initTopBarHeight must run before initWebView, because it sets voiceReport, which the
        // WebView's title callback reads once the page starts loading.
        initTopBarHeight();
        initWebView();
    }

    @Override
    public void initData() {

    }

    /**
     * Styles the title bar in one of two ways, chosen by the voiceReport extra, and gives the
     * share button a matching click action. The title text falls back to msg_code_detail when no
     * title extra was passed.
     */
    @Override
    protected void initTopBarHeight() {
        ivRight.setVisibility(showShare? View.VISIBLE:View.GONE);

        // Read here rather than in initView. onReceivedTitle later uses it to decide whether the
        // page title replaces the bar title.
        voiceReport=getIntent().getBooleanExtra("voiceReport",false);
        if (voiceReport){
            llTitleBar.setBackgroundResource(R.mipmap.bg_voice_title_bar);
            ivClose.setImageResource(R.mipmap.icon_back);
            tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
            ivRight.setImageResource(R.mipmap.icon_more_white);
            ivRight.setOnClickListener(v->{
                // In voice-report mode the shared link is the fixed voice report URL with the
                // channel id and an URL-encoded download link appended. It is not the loaded
                // page's URL.
                String url= StaticData.voiceReportUrl+"?channelId="
                        +StaticData.APP_CHANNEL_ID
                        +"&downloadUrl="
                        +URLEncoder.encode(StaticData.DOWNLOAD_YYB);
                ShareDialog shareDialog=new ShareDialog();
                ShareDefault shareDefault=new ShareDefault(this, url
                        ,"快来测试你的声音类型吧"
                        ,"声音鉴定，为你匹配适合的Ta");
                shareDialog.setShareType(shareDefault);
                shareDialog.setShareItemListener((item, channel) -> {
                    // The analytics event uses the mGodUid extra, which is null when the caller
                    // did not pass it.
                    String mGodUid = getIntent().getStringExtra("mGodUid");
                    StntsDataAPI.sharedInstance().onEvent(this,null, "声鉴分享", "click","点击分享"+item+"到"+channel, mGodUid);
                });
                shareDialog.show(getSupportFragmentManager());
            });
        }else {
            // Hardware acceleration for the window is turned on only in this ordinary-page branch.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            ivClose.setImageResource(R.drawable.back2);
            llTitleBar.setBackgroundColor(Color.parseColor("#FFFFFF"));
            tvTitle.setTextColor(Color.parseColor("#333333"));
            getIntent().getBooleanExtra("showShare", true);
            ivRight.setImageResource(R.mipmap.icon_more);
            ivRight.setOnClickListener(v -> {
                // A click with no logged-in user does nothing, since the share title needs the
                // nickname.
                UserBean user = Preferences.getUser();
                if (user == null) {
                    return;
                }
                String title = getString(R.string.msg_res_share_act_title, user.getNickname());
                String content = getString(R.string.msg_res_share_act_content, getString(R.string.app_name));
                // Passing null for url and shareUrl makes share use mUrl as the link. With no
                // callback, share results are not reported to the page.
                share(title, content, null, null, null);
            });
        }
        tvTitle.setText(TextUtils.isEmpty(mTitle) ? getString(R.string.msg_code_detail) : mTitle);
    }

    /**
     * Builds a default share dialog. The link is shareUrl when it is non-empty, otherwise mUrl. A
     * non-null url (the image or icon from the page) selects the five-argument ShareDefault. When
     * a bridge callback is given, share-SDK results reach the page as the strings "start",
     * "success", "error" or "cancel".
     */
    private void share(String title, String content, String url, String shareUrl, CallBackFunction callBackFunction) {
        ShareDialog shareDialog = new ShareDialog();
        ShareDefault shareDefault;
        String link = TextUtils.isEmpty(shareUrl) ? mUrl : shareUrl;
        if (url != null) {
            shareDefault = new ShareDefault(this, url, link, title, content);
        } else {
            shareDefault = new ShareDefault(this, link, title, content);
        }
        shareDialog.setShareType(shareDefault);
        shareDialog.setShareItemListener((item, channel) -> {
            UserBean user = Preferences.getUser();
            if (user == null) {
                return;
            }
            StntsDataAPI.sharedInstance().onEvent(this, null, "H5分享", "click", "点击分享" + item + "到" + channel, user.getUid());
        });
        // Only the bridge "share" handler passes a callback; button clicks pass null, so no result
        // listener is set.
        if (callBackFunction != null) {
            shareDialog.setShareResultListener(new ShareDialog.ShareResultListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    // "start" is reported only for the three WEIXIN media names. Other channels
                    // still report success, error and cancel.
                    if (share_media.name().equals("WEIXIN") || share_media.name().equals("WEIXIN_CIRCLE") || share_media.name().equals("WEIXIN_FAVORITE")) {
                        callBackFunction.onCallBack("start");
                    }
                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    callBackFunction.onCallBack("success");
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    callBackFunction.onCallBack("error");
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    callBackFunction.onCallBack("cancel");
                }
            });
        }
        shareDialog.show(getSupportFragmentManager());
    }

    /**
     * Pauses the WebView through reflection before the activity pauses. Any failure is only
     * printed, so the activity pause still happens.
     */
    @Override
    protected void onPause() {
        try {
            final Method method = webView.getClass()
                    .getMethod("onPause");
            method.invoke(webView, (Object[]) null);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    /**
     * Mirrors onPause: the WebView is resumed through reflection before super.onResume, and errors
     * are printed and ignored.
     */
    @Override
    protected void onResume() {
        try {
            final Method method = webView.getClass()
                    .getMethod("onResume");
            method.invoke(webView, (Object[]) null);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }
    /**
     * Back first steps through WebView history. When the current URL contains "alipay", or there
     * is no history, back goes to the activity's default handling instead.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack() && !webView.getUrl().contains("alipay")) {
                webView.goBack();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * The WebView is destroyed before super.onDestroy, so its resources are freed while the
     * activity is still in place.
     */
    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    public static final void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, H5CommonActivity.class);
        context.startActivity(intent);
    }

    /**
     * Sets the default handler and registers all named handlers before loadUrl, so the page's
     * first bridge calls find them. The chrome client copies the page title into the bar only in
     * voice-report mode; otherwise the title set in initTopBarHeight stays.
     */
    private void initWebView() {
        webView = findView(R.id.webView);
        webView.setDefaultHandler(new DefaultHandler());
        registerHandler();
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (voiceReport){
                    tvTitle.setText(TextUtils.isEmpty(title)?getString(R.string.msg_code_detail):title);
                }
            }
        });
        WebSettings webSettings = webView.getSettings();
        // With LOAD_NO_CACHE every load goes to the network, so a revisited page is never served
        // from cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Lets the page start audio playback without a user tap, which the listen flow relies on.
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        WebViewConfig.setWebSettings(this, webSettings, getApplicationInfo().dataDir);
        WebViewConfig.removeJavascriptInterfaces(webView);
        WebViewConfig.setWebViewAllowDebug(false);
        WebViewConfig.setAcceptThirdPartyCookies(webView);
        webView.loadUrl(mUrl);
        // The uid is appended after loadUrl, so for "/arborday" pages it changes only the stored
        // mUrl, used later as the share-link fallback, not the page already requested.
        UserBean user = Preferences.getUser();
        if (user != null) {
            if (mUrl.contains("/arborday")) {
                mUrl = mUrl + "?uid=" + user.getUid();
            }
        }
    }

    /**
     * Finishes the screen at once, ignoring WebView history, unlike the back key.
     */
    public void close(View view) {
        finish();
    }

    /**
     * Whether the page shown now is one of the app's own (the H5 pages under the backend's base
     * URL); only those get the user's token through the bridge.
     */
    private boolean isOwnPage() {
        // String.valueOf turns a null URL into "null", which parses with no scheme or host, so the
        // check fails. The comparison is against H5_HEAD only. Ports compare as -1 when absent, so
        // the same host with an explicit port the base lacks does not match.
        Uri page = Uri.parse(String.valueOf(webView.getUrl()));
        Uri own = Uri.parse(StaticData.H5_HEAD);
        return TextUtils.equals(page.getScheme(), own.getScheme()) && TextUtils.equals(page.getHost(), own.getHost())
                && page.getPort() == own.getPort();
    }

    /**
     * Each handler receives the page's data string and a CallBackFunction. Some handlers return
     * early without calling it, and the page then gets no reply.
     */
    private void registerHandler() {
        webView.registerHandler("shareUserPic", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Type type = new TypeToken<H5ShareBean>() {
                }.getType();
                // Expects JSON with a url field for the poster. The dialog's save-to-local action
                // stores the bitmap in shareBitmap, then asks for storage permission;
                // onBasicPermissionSuccess saves that stored bitmap.
                H5ShareBean h5ShareBean = new Gson().fromJson(data, type);
                ShareDialog shareDialog = new ShareDialog();
                ShareNewBargain shareNewBargain = new ShareNewBargain(H5CommonActivity.this, h5ShareBean.getUrl());
                shareDialog.setShareType(shareNewBargain);
                shareDialog.setSaveLocalListener(bitmap -> {
                    shareBitmap = bitmap;
                    requestBasicPermission();
                });
                shareDialog.show(getSupportFragmentManager());

                // "success" is sent as soon as the dialog is shown, not after the user shares.
                function.onCallBack("success");
            }
        });
        webView.registerHandler("goToEight", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Opens PlayerActivity at position 1 with isShowNew set, replies, then closes this
                // screen.
                startActivity(new Intent(H5CommonActivity.this, PlayerActivity.class).putExtra("position", 1).putExtra("isShowNew", true));
                function.onCallBack("success");
                H5CommonActivity.this.finish();
            }
        });
        webView.registerHandler("openPlayerList", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Posts MainTabEvent(1, "") for whichever subscriber switches the main tab, then
                // closes this screen.
                EventBus.getDefault().post(new MainTabEvent(1, ""));
                function.onCallBack("打开陪玩列表");
                H5CommonActivity.this.finish();
            }
        });
        webView.registerHandler("share", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Type type = new TypeToken<H5ShareBean>() {
                }.getType();
                H5ShareBean h5ShareBean = new Gson().fromJson(data, type);
                // Passes the page's title, content, url and shareUrl plus the callback, so share
                // results are reported back to the page.
                share(h5ShareBean.getTitle(), h5ShareBean.getContent(), h5ShareBean.getUrl(), h5ShareBean.getShareUrl(), function);
            }
        });
        webView.registerHandler("recharge", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                startActivity(new Intent(H5CommonActivity.this,DiamondRechargeActivity.class));
                // Opens diamond recharge, replies with a localized success string, and closes this
                // screen.
                function.onCallBack(getString(R.string.msg_code_open_recharge_success));
                H5CommonActivity.this.finish();
            }
        });
        //申请大神的回调
        webView.registerHandler("applyGod", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // With no logged-in user the handler returns and never replies. In every other
                // case it replies with the success string straight away, before any apply-god
                // network calls finish.
                UserBean userBean = Preferences.getUser();
                if (userBean == null){
                    return;
                }
                int ifGod = userBean.getIfGod();
                // An ifGod value of 1 means the user already has the role, so only a toast is
                // shown. Otherwise the phone must be bound before getUserInfo starts the
                // application flow.
                if (ifGod==1){
                    showToast(getString(R.string.msg_code_already_god));
                }else {
                    if (TextUtils.isEmpty(DemoCache.getBindPhone())) {
                        startActivity(new Intent(H5CommonActivity.this, LoginBindPhoneActivity.class)
                                .putExtra("isBindPhone", 1)
                                .putExtra("isLogout",false));
                    } else {
                        getUserInfo();
                    }
                }
                function.onCallBack(getString(R.string.msg_code_apply_god_success));
            }
        });
        //H5->Native调用语音鉴定
        //需要将用户的{"uid":"xxx","token":"xxx"}传给合成合成器
        webView.registerHandler("synthesizer", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                UserBean userBean = Preferences.getUser();
                // The uid and access token are returned only for a logged-in user on the app's own
                // page. Otherwise no reply is sent.
                if (userBean == null || !isOwnPage()){
                    return;
                }
                UserUidAndTokenBean userUidAndTokenBean = new UserUidAndTokenBean();
                userUidAndTokenBean.setUid(userBean.getUid());
                userUidAndTokenBean.setToken(userBean.getAccessToken());
                String json = new Gson().toJson(userUidAndTokenBean);
                function.onCallBack(json);
            }
        });
        webView.registerHandler("join", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Room choice order is: the current room id, then the last entered room, then the
                // hottest room. If all three are empty nothing happens. This handler never
                // replies.
                if (TextUtils.isEmpty(DemoCache.getRoomId())){
                    if (!TextUtils.isEmpty(DemoCache.getLastEnterRoomId())){
                        ChatRoomEnterUtils.getInstance().enterRoomByGame(H5CommonActivity.this,DemoCache.getLastEnterRoomId());
                    }else if (!TextUtils.isEmpty(DemoCache.getHotestRoomId())){
                        ChatRoomEnterUtils.getInstance().enterRoomByGame(H5CommonActivity.this,DemoCache.getHotestRoomId());
                    }
                }else {
                    ChatRoomEnterUtils.getInstance().enterRoomByGame(H5CommonActivity.this,DemoCache.getRoomId());
                }
            }
        });
        webView.registerHandler("joinRoomById", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Type type = new TypeToken<RoomBean>() {
                }.getType();
                // The data must be RoomBean JSON carrying a roomId. The room is entered without
                // replying to the page.
                RoomBean roomBean = new Gson().fromJson(data, type);
                String roomId = roomBean.getRoomId();
                ChatRoomEnterUtils.getInstance().enterRoomByGame(H5CommonActivity.this,roomId);
            }
        });
        webView.registerHandler("getUserInfo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                UserBean userBean = Preferences.getUser();
                // Same gate as synthesizer. The reply also carries nickname, avatar, sex and the
                // current room id, which may be empty when not in a room.
                if (userBean==null || !isOwnPage()){
                    return;
                }
                UserUidAndTokenBean bean = new UserUidAndTokenBean();
                bean.setUid(userBean.getUid());
                bean.setToken(userBean.getAccessToken());
                bean.setNickname(userBean.getNickname());
                bean.setAvatar(userBean.getAvatar());
                bean.setSex(userBean.getSex());
                bean.setRoomId(DemoCache.getRoomId());
                String json = new Gson().toJson(bean);
                function.onCallBack(json);
            }
        });
        //开始录音
        webView.registerHandler("startRecord", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Recording starts only when both microphone permissions are granted. On denial
                // the user sees a toast and the page gets no reply.
                RxPermissions rxPermissions = new RxPermissions(H5CommonActivity.this);
                rxPermissions
                        .request(Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS)
                        .subscribe(granted -> {
                            if (granted) {
                                initAudioRecord();
                                startAudioRecord();
                                function.onCallBack("startRecord");
                            } else {
                                showToast("请开启麦克风权限并开始录音..");
                            }
                        });
            }
        });
        //停止录音
        webView.registerHandler("stopRecord", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Stopping makes the recorder finish its file. onFileSaveSuccess then sets
                // recordFile, which listen and upload read.
                endAudioRecord();
                function.onCallBack("stopRecord");
            }
        });
        //提交录音
        webView.registerHandler("submitAudio", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // uploadMedia blocks with Thread.sleep between frames and reads its buffers in a
                // loop, so it runs on a new thread instead of the UI thread.
                new Thread(() -> uploadMedia(function)).start();
            }
        });
        //放弃录音
        webView.registerHandler("abandonAudio", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Only replies. The buffers and the recorded file are left as they are until the
                // next initAudioRecord resets the buffers.
                function.onCallBack("delMedia");
            }
        });
        //播放录音
        webView.registerHandler("startListen", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // recordFile starts as an empty string and holds the last saved recording path
                // once onFileSaveSuccess has run.
                if (recordFile!=null){
                    voicePlay(recordFile);
                }
                function.onCallBack("startListen");
            }
        });
        //停止播放录音
        webView.registerHandler("stopListen", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Pause and release run only when something is playing. The page gets its reply
                // either way.
                if (MediaManager.isPlaying()){
                    MediaManager.pause();
                    MediaManager.release();
                }
                function.onCallBack("stopListen");
            }
        });
        //和匹配到的人聊天
        webView.registerHandler("talkToMatchPerson", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Type type = new TypeToken<UserBean>() {
                }.getType();
                // The data must be UserBean JSON with at least a uid, which openP2PMessage needs.
                UserBean userBean = new Gson().fromJson(data, type);
                openP2PMessage(userBean);
                function.onCallBack("talkToMatchPerson");
            }
        });
        //点击头像
        webView.registerHandler("showMatchUser", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Type type = new TypeToken<UserBean>() {
                }.getType();
                UserBean userBean = new Gson().fromJson(data, type);
                // A userType of 1 opens the god profile with the uid and logs an analytics event.
                // Any other type opens a private chat with the user.
                int userType = userBean.getUserType();//1:大神
                if (userType == 1) {
                    StntsDataAPI.sharedInstance().onEvent(H5CommonActivity.this, null, "大神主页", "open", "H5-打开大神主页", userBean.getUid() + "");
                    Intent intent = new Intent(H5CommonActivity.this, GodInfoActivity.class);
                    intent.putExtra("godUid", userBean.getUid());
                    intent.putExtra("isEightEnter",false);
                    startActivity(intent);
                }else {
                    openP2PMessage(userBean);
                }
                function.onCallBack("stopListen");
            }
        });
        //声音鉴定单独分享
        webView.registerHandler("shareAudioReport", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                ShareDialog shareDialog = new ShareDialog();
                // The raw data string goes straight to ShareVoiceReport without parsing.
                // Save-to-local reuses the shareBitmap and permission path of shareUserPic.
                ShareVoiceReport shareVoiceReport = new ShareVoiceReport(H5CommonActivity.this, data);
                shareDialog.setShareType(shareVoiceReport);
                shareDialog.setSaveLocalListener(bitmap -> {
                    shareBitmap = bitmap;
                    requestBasicPermission();
                });
                shareDialog.setShareItemListener((item, channel) -> {
                    String mGodUid = getIntent().getStringExtra("mGodUid");
                    StntsDataAPI.sharedInstance().onEvent(H5CommonActivity.this,null, "声鉴海报分享", "click","点击分享"+item+"到"+channel, mGodUid);
                });
                shareDialog.show(getSupportFragmentManager());
                function.onCallBack("shareAudioReport");
            }
        });
    }

    /**
     * Builds a non-dismissable dialog whose positive button opens this app's system settings page
     * through a "package" URI. NEW_TASK is added to that intent.
     */
    private void getPermissionDialogForUser() {
        MDialog mDialog = new MDialog(this);
        mDialog.setMessage(getString(R.string.msg_code_record_permissions));
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setPositiveButton(getString(R.string.msg_code_go_open_settings), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(localIntent);

            }
        }, true);
        mDialog.show();
    }


    /**
     * First step of the apply-god flow. It fetches the apply info and continues only when the
     * response code is 200; network errors show a toast and stop there.
     */
    private void getUserInfo() {
        if (Preferences.getUser() == null) {
            return;
        }
        RequestClient.getGodApplyInfo(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.getCode() == 200) {
                    GodApplyInfoBean result = stResponse.getObject(GodApplyInfoBean.class);
                    toApplyGodForLastStatus(result);
                }
            }
        });
    }

    /**
     * Second step: fetches user-center info and, on success, hands both results to ApplyGodUtils,
     * then closes this screen. A response that is not a success ends the flow silently.
     */
    private void toApplyGodForLastStatus(GodApplyInfoBean applyInfoBean) {

        if (Preferences.getUser()==null){
            return;
        }
        RequestClient.getUserCenterInfoV4(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast( DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    UserCenterInfo bean = stResponse.getObject(UserCenterInfo.class);
                    ApplyGodUtils.toApplyGodForLastStatus(H5CommonActivity.this,bean,applyInfoBean,false);
                    finish();
                }
            }
        });
    }
    //=====================保存到本地==============================//
    private Bitmap shareBitmap;
    /**
     * Storage permissions needed before saveBitmap writes to external storage.
     */
    private final String[] BASIC_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };
    private void requestBasicPermission() {
        MPermission.with(this)
                .setRequestCode(110)
                .permissions(BASIC_PERMISSIONS)
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A null permissions array is not forwarded, so no 110 callback fires for it.
        if (permissions == null) {
            return;
        }
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Saves whatever bitmap the latest save-to-local action stored.
     */
    @OnMPermissionGranted(110)
    public void onBasicPermissionSuccess() {
        saveBitmap(shareBitmap);
    }

    /**
     * Both a denial and a "never ask again" choice lead to the same save-failed toast.
     */
    @OnMPermissionDenied(110)
    @OnMPermissionNeverAskAgain(110)
    public void onBasicPermissionFailed() {
        Toast.makeText(H5CommonActivity.this, getString(R.string.msg_code_save_failed_for_nopermission), Toast.LENGTH_SHORT).show();
    }

    //将图片保存本地
    private void saveBitmap(Bitmap licensePic) {
        try {
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                throw new Exception(getString(R.string.msg_code_create_file_failed));
            }
            File file;
            File pictureDir = Environment.getExternalStorageDirectory();
            String fileName = System.currentTimeMillis() + ".jpg";
            file = new File(pictureDir, "Pictures/" + fileName);
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            licensePic.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            Uri uri = Uri.fromFile(file);
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));//更新图库
            Toast.makeText(H5CommonActivity.this, getString(R.string.msg_code_save_success), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openP2PMessage(UserBean userBean) {
        String uid=userBean.getUid();
        // The uid is prefixed with the IM head unless it already has it. Tools turns that account
        // into a number, and the number is prefixed again for the session account.
        String account = uid.startsWith(StaticData.getIMHead())?uid:(StaticData.getIMHead()+uid);
        StntsDataAPI.sharedInstance().onEvent(this, null, "私聊", "open", "H5-打开私聊", userBean.getUid() + "");
        Intent intent = new Intent(this, P2PMessageActivity.class);
        intent.putExtra("account", StaticData.getIMHead() + Tools.getDaiDaiNumberFromAccount(account));
        intent.putExtra("nickname", userBean.getNickname());
        intent.putExtra("customization", NimUIKitImpl.getCommonP2PSessionCustomization());
        // Starts the chat for a result with request code 1. onActivityResult forwards every result
        // to the share SDK regardless of request code.
        startActivityForResult(intent, 1);
    }
    //语音鉴定，语音录制
    private boolean isInit = false;
    private IdealRecorder.RecordConfig recordConfig;
    private IdealRecorder idealRecorder;
    private long recordLength;
    private String recordFile ="";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding results to the share SDK is what lets the share dialogs' result listeners
        // fire after returning from another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Set to true nine seconds after each initAudioRecord. After that onRecordData drops incoming
     * data, while the file recording continues up to its 30-second limit.
     */
    private boolean isEnd=false;
    /**
     * Audio streamed after the first frame, as big-endian 16-bit bytes, read by uploadMedia in
     * 1280-byte frames.
     */
    private byte[] xfByte=new byte[0];
    /**
     * Audio for the WebSocket's first frame. It fills with whole chunks until it holds at least
     * 1280 bytes, so it can end up larger.
     */
    private byte[] xfStartByte=new byte[0];
    /**
     * Resets both buffers to empty arrays rather than null, so byteMergerAll and the length checks
     * never see null. It also schedules the nine-second cutoff.
     */
    private void initAudioRecord(){
        isEnd=false;
        xfByte=null;
        xfByte=new byte[0];
        xfStartByte=null;
        xfStartByte=new byte[0];

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isEnd=true;
            }
        },9000);

        if (!isInit) {
            IdealRecorder.getInstance().init(this);
            idealRecorder = IdealRecorder.getInstance();
            recordConfig = new IdealRecorder.RecordConfig(MediaRecorder.AudioSource.MIC, 8000, 16, 2);
            isInit = true;
        }
    }

    /**
     * Converts each sample to two bytes, high byte first; for example 0x1234 becomes 0x12 then
     * 0x34. With 800-byte chunks, the first two go to xfStartByte (800, then 1600 bytes) and every
     * later chunk goes to xfByte.
     */
    private StatusListener statusListener = new StatusListener() {
        @Override
        public void onRecordData(short[] data, int length) {
            Log.e("ZZYY","onRecordData()"+length);
            if (!isEnd){
                byte[] buffer = new byte[data.length*2];
                for ( int i=0;i<data.length;i++){
                    buffer[i*2] = (byte)(data[i]>>8);
                    buffer[i*2+1] = (byte)(data[i]);
                }
                if (xfStartByte.length<1280){
                    xfStartByte = byteMergerAll(xfStartByte,buffer);
                }else {
                    xfByte=byteMergerAll(xfByte,buffer);
                }
            }
        }

        @Override
        public void onFileSaveSuccess(String fileUri) {
            Log.e("ZZYY","onFileSaveSuccess()");
            // The saved file path feeds startListen playback and the upload in uploadVoiceFile.
            recordFile =fileUri;
        }

        @Override
        public void onRecordedAllData(byte[] fileUri) {
            Log.e("ZZYY","onRecordedAllData()");
        }

        @Override
        public void onRecordError(int code, String errorMsg) {
            Log.e("ZZYY","onRecordError()");
        }

        @Override
        public void onFileSaveFailed(String error) {
            Log.e("ZZYY","onFileSaveFailed()");
        }
    };

    /**
     * The recording is written to getSaveFilePath's fixed file, so each recording overwrites the
     * previous one. Recording is capped at 30000 ms, and volume updates come every 200 ms.
     */
    private void startAudioRecord() {
        idealRecorder.setRecordFilePath(getSaveFilePath());
        idealRecorder.setRecordConfig(recordConfig).setMaxRecordTime(30000).setVolumeInterval(200);
        idealRecorder.setStatusListener(statusListener);
        idealRecorder.start();
    }
    //合并多个字节数组
    private byte[] byteMergerAll(byte[]... values) {
        int lengthByte = 0;
        for (int i = 0; i < values.length; i++) {
            lengthByte += values[i].length;
        }
        byte[] allBytes = new byte[lengthByte];
        int countLength = 0;
        for (int i = 0; i < values.length; i++) {
            byte[] b = values[i];
            System.arraycopy(b, 0, allBytes, countLength, b.length);
            countLength += b.length;
        }
        return allBytes;
    }
    private Handler handler=new Handler();
    /**
     * Does nothing if recording was never started on this instance.
     */
    private void endAudioRecord(){
        if (idealRecorder!=null){
            idealRecorder.stop();
        }
    }
    /**
     * Opens a WebSocket to the signed URL and then, on this thread, sends a status-0 frame
     * carrying xfStartByte, status-1 frames of up to 1280 bytes from xfByte, and a final empty
     * status-2 frame. The frames are sent 40 ms apart. A server message with data status 2 closes
     * the socket and uploads the file together with that message text. A connection failure
     * uploads with an empty result, so the page still gets an address.
     */
    private void uploadMedia(CallBackFunction function){
        try {
            String authUrl = getAuthUrl(hostUrl, apiKey, apiSecret);
            OkHttpClient client = new OkHttpClient.Builder().build();
            String url = authUrl.toString().replace("http://", "ws://").replace("https://", "wss://");
            Request request = new Request.Builder().url(url).build();
            Log.e("ZZYY","url===>"+url);
            WebSocket webSocket = client.newWebSocket(request, new WebSocketListener() {
                @Override
                public void onOpen(WebSocket webSocket, Response response) {
                    super.onOpen(webSocket, response);
                    try {
                        Log.e("ZZYY",response.body().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onMessage(WebSocket webSocket, String text) {
                    super.onMessage(webSocket, text);
                    Log.e("ZZYY","receive=>" + text);
                    IgrWsDemo.ResponseData resp = json.fromJson(text, IgrWsDemo.ResponseData.class);

                    if (resp != null) {
                        // A non-zero code is only logged, and the session keeps waiting for
                        // further messages.
                        if (resp.getCode() != 0) {
                            Log.e("ZZYY","error=>" + resp.getMessage() + " sid=" + resp.getSid());
                            return;
                        }
                        if (resp.getData() != null) {
                            if (resp.getData().getStatus() == 2) {
                                Log.e("ZZYY","session end ");
                                webSocket.close(1000, "");
                                uploadVoiceFile(text,function);
                            }
                        }
                    }
                }
                @Override
                public void onMessage(WebSocket webSocket, ByteString bytes) {
                    super.onMessage(webSocket, bytes);
                }

                @Override
                public void onClosing(WebSocket webSocket, int code, String reason) {
                    super.onClosing(webSocket, code, reason);
                    Log.e("ZZYY","socket closing");
                }

                @Override
                public void onClosed(WebSocket webSocket, int code, String reason) {
                    super.onClosed(webSocket, code, reason);
                    Log.e("ZZYY","socket closed");
                }

                @Override
                public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                    super.onFailure(webSocket, t, response);
                    Log.e("ZZYY","connection failed\uff1a");
                    uploadVoiceFile("",function);
                }
            });


            // Frame states follow the data.status values the server expects: 0 for first, 1 for
            // continue, 2 for last.
            int status = StatusFirstFrame;
            byte buffer[] = new byte[1280];
            InputStream inputStream = bytes2InputStream(xfByte);
            int len = -1;

            while (true) {
                Base64.Encoder encoder = Base64.getEncoder();
                JsonObject frame = new JsonObject();
                JsonElement businessObject = null;
                JsonElement commonObject = null;
                JsonObject data = new JsonObject();

                switch (status) {
                    case StatusFirstFrame:

                        commonObject = new JsonObject();
                        businessObject = new JsonObject();
                        // 第一帧必须发送
                        commonObject.getAsJsonObject().addProperty("app_id", appid);
                        businessObject.getAsJsonObject().addProperty("aue", "raw");
                        businessObject.getAsJsonObject().addProperty("rate", "16000");
                        data.addProperty("status", 0);
                        data.addProperty("audio", encoder.encodeToString(Arrays.copyOf(xfStartByte, xfStartByte.length)));
                        frame.add("common", commonObject);
                        frame.add("business", businessObject);
                        frame.add("data", data);
                        webSocket.send(frame.toString());
                        status = StatusContinueFrame;
                        break;
                    case StatusContinueFrame:

                        // Reads up to 1280 bytes at a time. For example, 3000 bytes of xfByte give
                        // frames of 1280, 1280 and 440 bytes, then -1 moves to the last frame.
                        len = inputStream.read(buffer);

                        //文件读完，改变status 为 2
                        if (len == -1) {
                            status = StatusLastFrame;
                            // The status change takes effect on the next pass after the sleep,
                            // which then sends the end frame and returns.
                            break;
                        } else {
                            data.addProperty("status", 1);
                            // copyOf trims the buffer to the bytes actually read, so a short final
                            // chunk carries no stale data.
                            data.addProperty("audio", encoder.encodeToString(Arrays.copyOf(buffer, len)));
                            frame = new JsonObject();
                            frame.add("data", data);
                            webSocket.send(frame.toString());
                        }
                        break;
                    case StatusLastFrame:
                        // 发送结束帧
                        data.addProperty("status", 2);
                        data.addProperty("audio", "");
                        frame.add("data", data);
                        webSocket.send(frame.toString());
                        Log.e("ZZYY","all data is send");
                        return;
                    default:
                        break;
                }
                // 帧间延时
                Thread.sleep(40);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * The qiudai.igr system property can override the endpoint; by default it is the RequestClient
     * IP plus "/v2/igr". getAuthUrl keeps only its host and path.
     */
    private final String hostUrl = System.getProperty("qiudai.igr", RequestClient.getIp() + "/v2/igr");
    /**
     * apiKey is named in the authorization string, apiSecret keys the HMAC, and appid goes in the
     * first frame.
     */
    private final String apiKey = "YOUR_API_KEY";
    private final String apiSecret = "YOUR_API_SECRET";
    private final String appid = "YOUR_APP_ID";
    private final int StatusFirstFrame = 0;
    private final int StatusContinueFrame = 1;
    private final int StatusLastFrame = 2;
    /**
     * Shared parser for WebSocket response text, used from the socket's callback thread.
     */
    private final Gson json = new Gson();
    //上传声音文件
    private void uploadVoiceFile(String text,CallBackFunction function){
        UserBean user = Preferences.getUser();
        if (user == null) {
            return;
        }
        RequestClient.uploadFile(user.getUid(),user.getAccessToken(),new File(recordFile), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                MLog.e("上传音频文件");
                STResponse stResponse = STResponse.init(response);
                if (stResponse.getCode()==200){
                    JSONObject jsonObject = JSON.parseObject(stResponse.getData());
                    if (jsonObject.containsKey("default")){
                        // The WebView bridge must be called on the main thread, so the reply is
                        // posted there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (function!=null){
                                    String path = jsonObject.getString("default");
                                    MLog.e("音频文件路径："+path);
                                    MediaResultBean mediaResultBean = new MediaResultBean();
                                    mediaResultBean.setAddress(path);
                                    mediaResultBean.setResult(text);//返回的语音鉴定结果
                                    String json = new Gson().toJson(mediaResultBean);
                                    function.onCallBack(json);
                                }
                            }
                        });
                    }
                }else {
                    showToast(stResponse.getMessage());
                }
            }
        });
    }

    /**
     * Signs the request with HMAC-SHA256. The signed string is "host: <host>\ndate: <date>\nGET
     * <path> HTTP/1.1". The Base64 signature goes into an authorization string, which is
     * Base64-encoded again and sent as a query parameter with date and host. The result always
     * uses https with host and path only, so any port or query in hostUrl is dropped.
     */
    private String getAuthUrl(String hostUrl, String apiKey, String apiSecret) throws Exception {
        URL url = new URL(hostUrl);
        // Locale.US and GMT keep the day and month names and zone fixed regardless of device
        // settings, matching the date that goes in both the signature and the query.
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        String date = format.format(new Date());
        String host = url.getHost();
        String path = url.getPath();
        String signatureStr = "host: " + host + "\n";
        signatureStr += "date: " + date + "\n";
        signatureStr += "GET " + path + " HTTP/1.1";
        Charset charset = Charset.forName("UTF-8");
        Mac mac = Mac.getInstance("hmacsha256");
        SecretKeySpec spec = new SecretKeySpec(apiSecret.getBytes(charset), "hmacsha256");
        mac.init(spec);

        byte[] hexDigits = mac.doFinal(signatureStr.getBytes(charset));
        String sha = Base64.getEncoder().encodeToString(hexDigits);

        String authorization = String.format("api_key=\"%s\", algorithm=\"%s\", headers=\"%s\", signature=\"%s\""
                , apiKey, "hmac-sha256", "host date request-line", sha);

        HttpUrl httpUrl = HttpUrl.parse("https://" + url.getHost() + url.getPath())
                .newBuilder()
                .addQueryParameter("authorization", Base64.getEncoder().encodeToString(authorization.getBytes(charset)))
                .addQueryParameter("date", date)
                .addQueryParameter("host", url.getHost())
                .build();
        return httpUrl.toString();
    }
    /**
     * Playback starts only when nothing is playing, after releasing any previous player. On
     * completion the page's startListenCallback is called.
     */
    private void voicePlay(String recordFile){
        if (!MediaManager.isPlaying()) {
            MediaManager.release();
            MediaManager.playSound(recordFile, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mediaEndCallback();
                }
            });
        }
    }
    //播放结束回调
    private void mediaEndCallback(){
        // Notifies the page that playback ended, passing empty data and ignoring any reply.
        webView.callHandler("startListenCallback", "", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
            }
        });
    }
    /**
     * Creates the Audio directory under external storage if needed and always returns the same
     * dd.wav path.
     */
    private String getSaveFilePath(){
        File fileDir = new File(Environment.getExternalStorageDirectory(), "Audio");
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        File file = new File(fileDir, "dd.wav");
        return file.getAbsolutePath();
    }
    /**
     * Wraps the bytes in a stream, or returns null when the array is null or empty.
     */
    private InputStream bytes2InputStream(byte[] bytes) {
        if (bytes != null && bytes.length > 0) {
            InputStream byteInputStream = new ByteArrayInputStream(bytes);
            return byteInputStream;
        }
        return null;
    }
}
