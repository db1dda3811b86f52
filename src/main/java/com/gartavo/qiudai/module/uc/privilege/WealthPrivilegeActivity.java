/*
 * Shows the signed-in user's wealth privilege level: the level name, a medal icon (an animated
 * SVGA asset for the upper levels), a progress bar toward the next threshold, and a fragment built
 * for the same level. initData reads the user from Preferences, parses the level from the
 * underscore-separated wealthLevel string and passes level and wealth amount to initUI, which
 * picks icons and a fixed threshold per level. Level 11, and level 10 once the amount reaches
 * 200000000, instead fetch a level-keep config from the server, which may switch the screen to a
 * countdown toward an end time. That countdown lives in static fields, is advanced by a Timer that
 * posts to a Handler once a second, and is stopped in onDestroy.
 */
package com.gartavo.qiudai.module.uc.privilege;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.module.base.BaseActivity;
import com.gartavo.qiudai.module.bean.PrivilegeConfigBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.DaiDaiStrUtils;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Timer;
import java.util.TimerTask;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

import okhttp3.Call;

public class WealthPrivilegeActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    QMUIAlphaImageButton btnBack;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.ivPrivilegeIcon)
    SVGAImageView ivPrivilegeIcon;
    @BindView(R.id.tvPrivilegeName)
    TextView tvPrivilegeName;
    @BindView(R.id.ivCurrent)
    ImageView ivCurrent;
    @BindView(R.id.ivCurrentIcon)
    SVGAImageView ivCurrentIcon;
    @BindView(R.id.pb)
    ZzHorizontalProgressBar pb;
    @BindView(R.id.tvProgress)
    TextView tvProgress;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.ivNext)
    ImageView ivNext;
    @BindView(R.id.ivNextIcon)
    ImageView ivNextIcon;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.flPrivilege)
    FrameLayout flPrivilege;
    @BindView(R.id.constraintLayout10)
    View constraintLayout10;

    /**
     * Set in initData and read again in initUI, where level 10 checks its wealth amount against
     * 200000000.
     */
    private UserBean user;
    /**
     * Sent as an extra to PrivilegeStrategyActivity; it starts true and only the level-10 branch
     * without level-keep data in getPrivilegeConfig sets it false.
     */
    private boolean isShowHS = true;

    @Override
    public void initView() {
        // Makes the status bar translucent so the layout draws behind it.
        QMUIStatusBarHelper.translucent(this);
        setBlackSystemUI(false);
        btnBack.setOnClickListener(view -> finish());
        // The intent is built inside the listener, so isShowHS is read at the moment of the tap
        // and reflects the server response if it has already arrived.
        tvRight.setOnClickListener(view -> startActivity(new Intent(this, PrivilegeStrategyActivity.class)
                .putExtra("isShowHS", isShowHS)));
        constraintLayout10.setOnClickListener(view -> {

        });
    }

    @Override
    public void initData() {
        // Without a stored user there is nothing to show, so the activity closes and skips the
        // rest of setup.
        user = Preferences.getUser();
        if (user == null) {
            finish();
            return;
        }
        // level stays 0 unless wealthLevel is non-empty, contains an underscore and its first part
        // parses as an integer; e.g. "3_2" gives 3, while "3", "" or "x_2" leave 0. The second
        // part is parsed after level is set, so "3_x" or "3_" still yield 3 even though that parse
        // fails.
        int level = 0;
        if (user != null) {
            String wealthLevel = user.getWealthLevel();
            if (!TextUtils.isEmpty(wealthLevel)) {
                if (wealthLevel.contains("_")) {
                    String[] split = wealthLevel.split("_");
                    try {
                        level = Integer.parseInt(split[0]);
                        int star = Integer.parseInt(split[1]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // PrivilegeItemFragment is created for the same parsed level that initUI uses, so both
        // parts of the screen describe one level.
        addFragment(R.id.flPrivilege, PrivilegeItemFragment.newInstance(level), "flPrivilege");

        // amount is the raw wealth amount; levels 0 to 9 compare it with a fixed threshold, while
        // levels 10 and 11 may replace it with server data.
        initUI(level, user.getWealthAmount());
    }

    /**
     * Cases 0 to 9 share one pattern: set big and small icons, divide amount by that level's
     * threshold, scale by 100 for pb, show "amount/threshold" and format the tip with the
     * shortfall and the next level's name. Example at level 1 with amount 2500: 2500 / 10000d =
     * 0.25, pb gets 25, the text reads "2500/10000" and the tip is formatted with 7500 and
     * getWealthLv("2_"). A level outside 0 to 11 only sets the name and leaves icons and bar at
     * their layout defaults.
     */
    private void initUI(int level, int amount) {
        // Level 0 takes its name from a string resource; every other level passes the number with
        // a trailing underscore, e.g. "5_", to DaiDaiStrUtils.getWealthLv.
        if (level == 0) {
            tvPrivilegeName.setText(getString(R.string.msg_res_pingmin_str));
        } else {
            tvPrivilegeName.setText(DaiDaiStrUtils.getWealthLv(level + "_"));
        }

        double progress;

        switch (level) {
            case 0:
                ivPrivilegeIcon.setImageResource(R.mipmap.icon_tequan_pingmin_big);
                ivCurrentIcon.setImageResource(R.mipmap.icon_tequan_small_0);
                ivNextIcon.setImageResource(R.mipmap.icon_tequan_small_1);
                // The threshold here is 1: amount 0 gives pb 0, the text "0/1" and a shortfall of
                // 1 in the tip.
                progress = (amount / 1d);
                pb.setProgress((int) (progress * 100));
                tvProgress.setText(amount + "/1");
                tvTip.setText(Html.fromHtml(getString((R.string.msg_res_tequan_des_end_2),
                        "" + (1 - amount), DaiDaiStrUtils.getWealthLv((level + 1) + "_"))));
                break;
            case 1:
                ivPrivilegeIcon.setImageResource(R.mipmap.icon_tequan_youxia_big);
                ivCurrentIcon.setImageResource(R.mipmap.icon_tequan_small_1);
                ivNextIcon.setImageResource(R.mipmap.icon_tequan_small_2);
                progress = (amount / 10000d);
                pb.setProgress((int) (progress * 100));
                tvProgress.setText(amount + "/10000");
                tvTip.setText(Html.fromHtml(getString((R.string.msg_res_tequan_des_end_2),
                        "" + (10000 - amount), DaiDaiStrUtils.getWealthLv((level + 1) + "_"))));
                break;
            case 2:
                ivPrivilegeIcon.setImageResource(R.mipmap.icon_tequan_qishi_big);
                ivCurrentIcon.setImageResource(R.mipmap.icon_tequan_small_2);
                ivNextIcon.setImageResource(R.mipmap.icon_tequan_small_3);
                progress = (amount / 100000d);
                pb.setProgress((int) (progress * 100));
                tvProgress.setText(amount + "/100000");
                tvTip.setText(Html.fromHtml(getString((R.string.msg_res_tequan_des_end_2),
                        "" + (100000 - amount), DaiDaiStrUtils.getWealthLv((level + 1) + "_"))));
                break;
            case 3:
                ivPrivilegeIcon.setImageResource(R.mipmap.icon_tequan_xunjue_big);
                ivCurrentIcon.setImageResource(R.mipmap.icon_tequan_small_3);
                ivNextIcon.setImageResource(R.mipmap.icon_tequan_small_4);
                progress = (amount / 1000000d);
                pb.setProgress((int) (progress * 100));
                tvProgress.setText(amount + "/1000000");
                tvTip.setText(Html.fromHtml(getString((R.string.msg_res_tequan_des_end_2),
                        "" + (1000000 - amount), DaiDaiStrUtils.getWealthLv((level + 1) + "_"))));
                break;
            case 4:
                ivPrivilegeIcon.setImageResource(R.mipmap.icon_tequan_nanjue_big);
                ivCurrentIcon.setImageResource(R.mipmap.icon_tequan_small_4);
                ivNextIcon.setImageResource(R.mipmap.icon_tequan_small_5);
                progress = (amount / 2000000d);
                pb.setProgress((int) (progress * 100));
                tvProgress.setText(amount + "/2000000");
                tvTip.setText(Html.fromHtml(getString((R.string.msg_res_tequan_des_end_2),
                        "" + (2000000 - amount), DaiDaiStrUtils.getWealthLv((level + 1) + "_"))));
                break;
            case 5:
                ivPrivilegeIcon.setImageResource(R.mipmap.icon_tequan_zijue_big);
                ivCurrentIcon.setImageResource(R.mipmap.icon_tequan_small_5);
                ivNextIcon.setImageResource(R.mipmap.icon_tequan_small_6);
                progress = (amount / 5000000d);
                pb.setProgress((int) (progress * 100));
                tvProgress.setText(amount + "/5000000");
                tvTip.setText(Html.fromHtml(getString((R.string.msg_res_tequan_des_end_2),
                        "" + (5000000 - amount), DaiDaiStrUtils.getWealthLv((level + 1) + "_"))));
                break;
            case 6:
                ivPrivilegeIcon.setImageResource(R.mipmap.icon_tequan_bojue_big);
                ivCurrentIcon.setImageResource(R.mipmap.icon_tequan_small_6);
                ivNextIcon.setImageResource(R.mipmap.icon_tequan_small_7);
                progress = (amount / 10000000d);
                pb.setProgress((int) (progress * 100));
                tvProgress.setText(amount + "/10000000");
                tvTip.setText(Html.fromHtml(getString((R.string.msg_res_tequan_des_end_2),
                        "" + (10000000 - amount), DaiDaiStrUtils.getWealthLv((level + 1) + "_"))));
                break;
            case 7:
                // From level 7 up the big icon goes through medalPlay, which plays an SVGA asset
                // and falls back to the given static image if decoding fails.
                medalPlay("medal/icon_medal_houjue.svga", R.mipmap.icon_tequan_houjue_big);
                ivCurrentIcon.setImageResource(R.mipmap.icon_tequan_small_7);
                ivNextIcon.setImageResource(R.mipmap.icon_tequan_small_8);
                progress = (amount / 20000000d);
                pb.setProgress((int) (progress * 100));
                tvProgress.setText(amount + "/20000000");
                tvTip.setText(Html.fromHtml(getString((R.string.msg_res_tequan_des_end_2),
                        "" + (20000000 - amount), DaiDaiStrUtils.getWealthLv((level + 1) + "_"))));
                break;
            case 8:
                medalPlay("medal/icon_medal_gongjue.svga", R.mipmap.icon_tequan_gongjue_big);
                ivCurrentIcon.setImageResource(R.mipmap.icon_tequan_small_8);
                ivNextIcon.setImageResource(R.mipmap.icon_tequan_small_9);
                progress = (amount / 50000000d);
                pb.setProgress((int) (progress * 100));
                tvProgress.setText(amount + "/50000000");
                tvTip.setText(Html.fromHtml(getString((R.string.msg_res_tequan_des_end_2),
                        "" + (50000000 - amount), DaiDaiStrUtils.getWealthLv((level + 1) + "_"))));
                break;
            case 9:
                medalPlay("medal/icon_medal_wang.svga", R.mipmap.icon_tequan_wang_big);
                ivCurrentIcon.setImageResource(R.mipmap.icon_tequan_small_9);
                ivNextIcon.setImageResource(R.mipmap.icon_tequan_small_10);
                progress = (amount / 100000000d);
                pb.setProgress((int) (progress * 100));
                tvProgress.setText(amount + "/100000000");
                tvTip.setText(Html.fromHtml(getString((R.string.msg_res_tequan_des_end_2),
                        "" + (100000000 - amount), DaiDaiStrUtils.getWealthLv((level + 1) + "_"))));
                break;
            // Level 10 has two states: below 200000000 it works like the lower levels with that
            // threshold and a tip formatted with only the shortfall; at or above it the screen
            // depends on the level-keep config from the server.
            case 10:
                if (user.getWealthAmount() >= 200000000) {
                    getPrivilegeConfig(level, amount);
                } else {
                    medalPlay("medal/icon_medal_dihuang.svga", R.mipmap.icon_tequan_di_big);
                    ivCurrentIcon.setImageResource(R.mipmap.icon_tequan_small_10);
                    ivNextIcon.setImageResource(R.mipmap.icon_tequan_small_11);
                    progress = (amount / 200000000d);
                    pb.setProgress((int) (progress * 100));
                    tvProgress.setText(amount + "/200000000");
                    tvTip.setText(Html.fromHtml(getString((R.string.msg_res_tequan_des_end_3),
                            "" + (200000000 - amount))));
                }
                break;
            case 11:
                // Level 11 always depends on the server config; if that config carries no
                // level-keep data, nothing further changes for level 11.
                getPrivilegeConfig(level, amount);
                break;
        }
    }

    private void getPrivilegeConfig(int level, int amount) {
        // ivNext's image is set before the request, so it is in place whatever the response turns
        // out to be.
        ivNext.setImageResource(R.mipmap.bg_privilege_circle);
        RequestClient.getPrivilege(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request only shows a toast; the views keep what initUI left, which for
                // the server-driven cases means the layout defaults.
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse res = STResponse.init(response);
                // A non-success response shows the server's message; a success whose body maps to
                // null leaves every view unchanged.
                if (res.isSuccess()) {
                    PrivilegeConfigBean data = res.getObject(PrivilegeConfigBean.class);
                    if (data != null) {
                        PrivilegeConfigBean.LevelKeepBean levelKeep = data.getLevelKeep();
                        if (levelKeep != null) {
                            double progress;
                            // Stage 0 keeps the level-10 imagery and measures consumption against
                            // 25000000; e.g. 5000000 consumed gives pb 20, the text
                            // "5000000/25000000" and a shortfall of 20000000 in the tip.
                            if (levelKeep.getStage() == 0) {
                                tvDate.setVisibility(View.GONE);
                                medalPlay("medal/icon_medal_dihuang.svga", R.mipmap.icon_tequan_di_big);
                                ivCurrentIcon.setImageResource(R.mipmap.icon_tequan_small_10);
                                ivNextIcon.setImageResource(R.mipmap.icon_tequan_small_11);
                                progress = (levelKeep.getConsumeAmount() / 25000000d);
                                pb.setProgress((int) (progress * 100));
                                tvProgress.setText(levelKeep.getConsumeAmount() + "/25000000");
                                tvTip.setText(Html.fromHtml(getString((R.string.msg_res_tequan_des_end_4),
                                        "" + (25000000L - levelKeep.getConsumeAmount()))));
                            } else {
                                // Any other stage hides the current and next markers, shows tvDate
                                // with a countdown and switches to a different medal.
                                ivCurrent.setVisibility(View.INVISIBLE);
                                ivCurrentIcon.setVisibility(View.INVISIBLE);
                                ivNext.setVisibility(View.INVISIBLE);
                                ivNextIcon.setVisibility(View.INVISIBLE);
                                tvDate.setVisibility(View.VISIBLE);
                                // initCount subtracts System.currentTimeMillis() from this value,
                                // so the end time is taken as epoch milliseconds.
                                initCount(levelKeep.getEndTime());
                                medalPlay("medal/icon_medal_huanshen.svga", R.mipmap.icon_tequan_huanshen_big);
                                // The bar and amount text use a fixed 20000000, while the tip's
                                // shortfall comes from getRequirementAmount; once consumption
                                // reaches the requirement the bar is set full and the amount text
                                // cleared.
                                if (levelKeep.getConsumeAmount() < levelKeep.getRequirementAmount()) {
                                    progress = (levelKeep.getConsumeAmount() / 20000000d);
                                    pb.setProgress((int) (progress * 100));
                                    tvProgress.setText(levelKeep.getConsumeAmount() + "/20000000");
                                    tvTip.setText(Html.fromHtml(getString((R.string.msg_res_tequan_des_end_5), "" +
                                            (levelKeep.getRequirementAmount() - levelKeep.getConsumeAmount()))));
                                } else {
                                    pb.setProgress(100);
                                    tvProgress.setText("");
                                    tvTip.setText(Html.fromHtml(getString((R.string.msg_res_tequan_des_end_6))));
                                }
                            }
                        } else {
                            // Without level-keep data only level 10 changes: a full bar, no next
                            // icon, a fixed literal tip, and isShowHS turned off for the strategy
                            // screen.
                            if (level == 10) {
                                isShowHS = false;
                                medalPlay("medal/icon_medal_dihuang.svga", R.mipmap.icon_tequan_di_big);
                                ivCurrentIcon.setImageResource(R.mipmap.icon_tequan_small_10);
                                ivNextIcon.setImageResource(0);
                                ivNext.setImageResource(R.mipmap.icon_privilege_end);
                                pb.setProgress(100);
                                tvProgress.setText("");
                                tvTip.setText("敬请期待");
                            }
                        }
                    }
                } else {
                    showToast(res.getMessage());
                }
            }
        });
    }

    /**
     * Decoding goes through SVGAParser's callback: on success the entity is wrapped in an
     * SVGADrawable and played on ivPrivilegeIcon, on failure the static drawableId is shown
     * instead. Anything thrown by decodeFromAssets itself is caught here and leaves the icon as it
     * was.
     */
    private void medalPlay(String path, int drawableId) {
        SVGAParser parser = new SVGAParser(this);
        try {
            parser.decodeFromAssets(path, new SVGAParser.ParseCompletion() {
                @Override
                public void onError() {
                    ivPrivilegeIcon.setImageResource(drawableId);
                }

                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    ivPrivilegeIcon.setImageDrawable(drawable);
                    ivPrivilegeIcon.startAnimation();
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public int layoutId() {
        return R.layout.activity_privilege_wealth;
    }

    @Override
    public boolean userButterKnife() {
        // Returns true; the @BindView fields above are filled by
        // WealthPrivilegeActivity_ViewBinding.
        return true;
    }

    @Override
    public void onBackPressed() {
        // Calls finish() directly instead of the default back handling.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A Timer thread keeps running until cancelled, so this ends the once-per-second messages
        // to handler when the screen is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    // Splits the time left until endTime into days, hours, minutes and seconds and starts a one-second tick
    private void initCount(long endTime) {
        // left is whole seconds until endTime; a past end time gives zero or less, so every unit
        // stays 0 after resetData and the display reads zeros.
        long left = (endTime - System.currentTimeMillis()) / 1000;
        // The countdown fields are static and shared by every instance of the class, so they are
        // cleared before new values are computed.
        resetData();
        if (left > 0) {
            secondNotAlready = true;
            second = left;
            // Units cascade: e.g. left = 90061 gives 1501 minutes and 1 second, then 25 hours and
            // 1 minute, then 1 day and 1 hour. Each flag set here marks a unit that startCount may
            // still count down or refill.
            if (left >= 60) {
                minuteNotAlready = true;
                long totalMinutes = left / 60;
                minute = totalMinutes;
                second = left % 60;
                if (totalMinutes >= 60) {
                    hourNotAlready = true;
                    long totalHours = totalMinutes / 60;
                    hour = totalHours;
                    minute = totalMinutes % 60;
                    // The check is strictly greater than 24, so exactly 24 hours stays as hour 24
                    // with day 0.
                    if (totalHours > 24) {
                        dayNotAlready = true;
                        day = totalHours / 24;
                        hour = totalHours % 24;
                    }
                }
            }
        }
        tvDate.setText(Html.fromHtml(getString(R.string.msg_res_tequan_keep_lv_time,
                "" + day, "" + hour, "" + minute, "" + second)));
        // The Timer is created once; a later call only resets the values and keeps the running
        // tick. The first tick fires with no delay, so one second comes off right after the
        // initial text is set.
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // The TimerTask runs on the Timer's own thread, so it only posts a message and
                    // leaves the view updates to handler.
                    handler.sendEmptyMessage(0);
                }
            }, 0, 1000);
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the activity, so
     * startCount runs there rather than on the Timer thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            startCount();
        }
    };

    private Timer timer;

    /**
     * Each flag is true while its unit can still be counted down or refilled from a larger one;
     * the values are what tvDate shows.
     */
    private static boolean secondNotAlready = false;
    private static long second = 0;
    private static boolean minuteNotAlready = false;
    private static long minute = 0;
    private static boolean hourNotAlready = false;
    private static long hour = 0;
    private static boolean dayNotAlready = false;
    private static long day = 0;

    /**
     * Each tick takes one second off, borrowing from the next larger unit when the smaller one is
     * 0; e.g. 1 day 0:00:00 becomes 0 days 23:59:59 and clears dayNotAlready. A flag drops when
     * its unit reaches 0 and no larger unit remains, so the cascade stops at all zeros and later
     * ticks only redraw.
     */
    private void startCount() {
        if (secondNotAlready) {
            if (second > 0) {
                second--;
                if (second == 0) {
                    if (!minuteNotAlready) {
                        secondNotAlready = false;
                    }
                }
            } else {
                if (minuteNotAlready) {
                    if (minute > 0) {
                        minute--;
                        second = 59;
                        if (minute == 0) {
                            if (!hourNotAlready) {
                                minuteNotAlready = false;
                            }
                        }
                    } else {
                        if (hourNotAlready) {
                            if (hour > 0) {
                                hour--;
                                minute = 59;
                                second = 59;
                                if (hour == 0) {
                                    if (!dayNotAlready) {
                                        hourNotAlready = false;
                                    }
                                }
                            } else {
                                if (dayNotAlready) {
                                    day--;
                                    hour = 23;
                                    minute = 59;
                                    second = 59;
                                    if (day == 0) {
                                        dayNotAlready = false;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The text is redrawn on every tick, including after the countdown has reached zero.
        tvDate.setText(Html.fromHtml(getString(R.string.msg_res_tequan_keep_lv_time,
                "" + day, "" + hour, "" + minute, "" + second)));
    }

    /**
     * With every flag false, startCount only redraws zeros until initCount sets new values.
     */
    private void resetData() {
        day = 0;
        hour = 0;
        minute = 0;
        second = 0;
        dayNotAlready = false;
        hourNotAlready = false;
        minuteNotAlready = false;
        secondNotAlready = false;
    }
}
