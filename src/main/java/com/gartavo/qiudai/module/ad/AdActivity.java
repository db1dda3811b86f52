/*
 * Shows a full-screen launch ad for a countdown and then leaves through jump(). initView reads the
 * countdown, name, image and url from the intent, loads the image, and starts a once-per-second
 * Runnable on mHandler that updates the skip label. Tapping the image with a non-empty url,
 * tapping skip, or the countdown reaching zero all end in jump(). The two tap paths first remove
 * the Runnable and disable both views, so no later tick or tap runs jump() again. onDestroy also
 * removes the Runnable.
 */
package com.gartavo.qiudai.module.ad;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.activity.MainActivity;
import com.gartavo.qiudai.module.base.BaseActivity;
import com.gartavo.qiudai.module.utils.AdJumpUtil;
import com.gartavo.qiudai.module.utils.OneKeyLogin;
import com.netease.nim.uikit.GlideApp;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.util.StaticData;
import com.stnts.analytics.android.sdk.StntsDataAPI;

/**
 * 启动广告
 */

public class AdActivity extends BaseActivity {
    @BindView(R.id.ivAdPic)
    ImageView ivAdPic;
    @BindView(R.id.tvJump)
    TextView tvJump;

    /**
     * Seconds left on the countdown. It is set from the intent in initView and decremented by
     * myRunnale.
     */
    private int TIME;
    private String name;
    private String pic;
    private String url;

    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the flag is already set while the base class sets itself
        // up.
        setShowFloatWindow(false);
        super.onCreate(savedInstanceState);
        StntsDataAPI.sharedInstance().onEvent(this, null, "用户登陆注册",
                "展示", "广告", "进入广告的界面");
    }

    /**
     * With TIME=3 the label shows 3s, 2s and 1s at 0, 1 and 2 seconds, and jump() runs at 3
     * seconds. On that tick TIME is 0 and nothing is reposted, so the loop stops.
     */
    private Runnable myRunnale = new Runnable() {
        public void run() {
            if (TIME > 0) {
                tvJump.setText(AdActivity.this.getString(R.string.msg_code_skip_empty) + TIME + "s");
                mHandler.postDelayed(myRunnale, 1000);
            } else if (!isDestroyed() || !isFinishing()) {
                jump();
            }
            TIME--;
        }
    };

    @Override
    protected void onResume() {
        setShowFloatWindow(false);
        super.onResume();
    }

    @Override
    public void initView() {
        // Defaults to 3 seconds when the intent carries no "countdownTime".
        TIME = getIntent().getIntExtra("countdownTime", 3);
        name = getIntent().getStringExtra("name");
        pic = getIntent().getStringExtra("pic");
        url = getIntent().getStringExtra("url");

        GlideApp.with(this).load(StaticData.formatImageUrl(pic)).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivAdPic);

        //开始循环
        mHandler.post(myRunnale);

        ivAdPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转
                if (!TextUtils.isEmpty(url)) {
                    // Stops the countdown first so the timer cannot call jump() a second time
                    // after this click.
                    mHandler.removeCallbacks(myRunnale);
                    ivAdPic.setEnabled(false);
                    ivAdPic.setFocusable(false);
                    tvJump.setEnabled(false);
                    tvJump.setFocusable(false);
                    UserBean user = Preferences.getUser();
                    String uid = "";
                    if (user != null) {
                        uid = user.getUid();
                    }
                    StntsDataAPI.sharedInstance().onEvent(AdActivity.this, null, "启动页",
                            "click", "广告", uid);
                    jump();
                    if (getIntent().getBooleanExtra("isLogin", false) && url.startsWith("daidai://")) {
                        OneKeyLogin.getInstance().openLogin(AdActivity.this);
                    } else {
                        AdJumpUtil.adJump(AdActivity.this, name, url);
                    }
                }
            }
        });

        tvJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接跳转
                Log.e("AdActivity", "---------------------------------");
                mHandler.removeCallbacks(myRunnale);
                ivAdPic.setEnabled(false);
                ivAdPic.setFocusable(false);
                tvJump.setEnabled(false);
                tvJump.setFocusable(false);

                jump();
            }
        });
    }

    /**
     * Without "isLogin" it opens MainActivity and finishes this screen. With it, it opens one-key
     * login and leaves this activity running.
     */
    private void jump() {
        //登录
        if (!getIntent().getBooleanExtra("isLogin", false)) {
            MainActivity.start(this);
            finish();
        } else {
            OneKeyLogin.getInstance().openLogin(this);
        }
    }

    @Override
    protected void onDestroy() {
        //定时任务停掉
        mHandler.removeCallbacks(myRunnale);
        super.onDestroy();
    }

    @Override
    public void initData() {

    }

    @Override
    public int layoutId() {
        return R.layout.activity_ad;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }
}
