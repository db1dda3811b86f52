/*
 * Bottom-sheet filter that restores a sex choice, an age range and two on/off switches from
 * preferences and lets the user change them. On Done it writes them back and hands them to a
 * FilterCallBack. The constructor stores isShow and then runs initData. initData loads cached
 * values through loadCache, wires every click and range listener, and hides the god switch when
 * isShow is false. All cache keys carry a "1_" or "2_" prefix chosen by isShow, so the two modes
 * keep separate saved filters. Nothing is saved unless a callback is set before Done is pressed.
 */
package com.gartavo.qiudai.module.widget.fast;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.module.widget.seekbar.OnRangeChangedListener;
import com.gartavo.qiudai.module.widget.seekbar.RangeSeekBar;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.view.BaseBottomSheetDialog;

public class HomeFilterDialog extends BaseBottomSheetDialog {

    /**
     * Selected sex: "" means all, "0" is the male button and "1" the female button; setMaleCheck
     * styling follows the same mapping.
     */
    private String sex = "";
    /**
     * Defaults 18 and 40 equal the seek bar's range and the fallback values read in loadCache, so
     * a first run shows the full range.
     */
    private int minAge = 18;
    private int maxAge = 40;
    private boolean isGod;
    private boolean isVideo;
    /**
     * Key prefix set at the start of initData; every saved and loaded key is built from it.
     */
    private String flag = "";

    private TextView tvAge;
    private RangeSeekBar seekBar;

    private TextView tvGodSwitch;

    private ImageView ivGodSwitch, ivVideoSwitch;

    private TextView btnAll, btnMale, btnFeMale;
    private Button btnDone;

    private boolean isShowGod = false;

    /**
     * isShow decides both the god switch visibility and the cache key prefix. initData
     * dereferences the view fields, so the views found by initView must already be bound when
     * super(context) returns.
     */
    public HomeFilterDialog(Context context, boolean isShow) {
        super(context);
        this.isShowGod = isShow;
        initData();
    }

    @Override
    public int layoutId() {
        return R.layout.dialog_home_filter;
    }

    /**
     * Initialize the view
     */
    @Override
    public void initView() {
        tvAge = (TextView) findViewById(R.id.tvAge);
        seekBar = (RangeSeekBar) findViewById(R.id.seekBar);
        tvGodSwitch = (TextView) findViewById(R.id.tvGodSwitch);
        ivGodSwitch = (ImageView) findViewById(R.id.ivGodSwitch);
        ivVideoSwitch = (ImageView) findViewById(R.id.ivVideoSwitch);
        btnAll = (TextView) findViewById(R.id.btnAll);
        btnMale = (TextView) findViewById(R.id.btnMale);
        btnFeMale = (TextView) findViewById(R.id.btnFeMale);
        btnDone = (Button) findViewById(R.id.btnDone);
    }

    private void initData() {
        //缓存键前缀，区分是否显示大神筛选
        if(isShowGod){
            flag = "2_";
        }else{
            flag = "1_";
        }
        // Cached values must be loaded before setProgress below, otherwise the bar would start at
        // the field defaults instead of the saved range.
        loadCache();
        // Done stores all five values under the current prefix and then reports them; with no
        // callback set nothing is stored, yet the dialog still closes.
        btnDone.setOnClickListener(v -> {
            if (callBack != null) {
                Preferences.saveString(flag + "home_filter_sex", sex);
                Preferences.saveInt(flag + "home_filter_min_age", minAge);
                Preferences.saveInt(flag + "home_filter_max_age", maxAge);
                Preferences.saveBoolean(flag + "home_filter_god", isGod);
                Preferences.saveBoolean(flag + "home_filter_video", isVideo);
                callBack.result(sex, minAge, maxAge, isGod, isVideo);
            }
            dismiss();
        });
        btnAll.setOnClickListener(v -> {
            // Each sex button returns early when it is already selected, so repeated taps do not
            // restyle. The selected button gets white text and the btn_all_small background, the
            // other two grey text with btn_male_small.
            if (!"".equals(sex)) {
                sex = "";
                setMaleCheck("#ffffff", R.drawable.btn_all_small,
                        "#535353", R.drawable.btn_male_small,
                        "#535353", R.drawable.btn_male_small);
            }
        });
        btnMale.setOnClickListener(v -> {
            if (!"0".equals(sex)) {
                sex = "0";
                setMaleCheck("#535353", R.drawable.btn_male_small,
                        "#ffffff", R.drawable.btn_all_small,
                        "#535353", R.drawable.btn_male_small);
            }
        });
        btnFeMale.setOnClickListener(v -> {
            if (!"1".equals(sex)) {
                sex = "1";
                setMaleCheck("#535353", R.drawable.btn_male_small,
                        "#535353", R.drawable.btn_male_small,
                        "#ffffff", R.drawable.btn_all_small);
            }
        });
        // The icon is set to the state being switched to before the flag flips: tapping while
        // isGod is false shows the on icon and leaves isGod true.
        ivGodSwitch.setOnClickListener(v -> {
            if (isGod) {
                ivGodSwitch.setImageResource(R.mipmap.icon_home_filter_off);
            } else {
                ivGodSwitch.setImageResource(R.mipmap.icon_home_filter_on);
            }
            isGod = !isGod;
        });
        // Same toggle rule as the god switch, applied to isVideo.
        ivVideoSwitch.setOnClickListener(v -> {
            if (isVideo) {
                ivVideoSwitch.setImageResource(R.mipmap.icon_home_filter_off);
            } else {
                ivVideoSwitch.setImageResource(R.mipmap.icon_home_filter_on);
            }
            isVideo = !isVideo;
        });

        // The range is fixed at 18 to 40 to match the defaults; a cached pair is handed to
        // setProgress as read.
        seekBar.setRange(18, 40);
        seekBar.setProgress(minAge, maxAge);
        seekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Thumb values are truncated by the int cast, e.g. 24.9 becomes 24. The label
                // appends "+" only when the top is exactly 40, so 20 and 40 reads "20-40+" while
                // 20 and 39 reads "20-39".
                minAge = (int) leftValue;
                maxAge = (int) rightValue;
                tvAge.setText(minAge + "-" + maxAge + (maxAge == 40 ? "+" : ""));
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

        // Only the switch views are hidden; isGod is still loaded, saved and passed to the
        // callback in this mode.
        if (isShowGod) {
            tvGodSwitch.setVisibility(View.VISIBLE);
            ivGodSwitch.setVisibility(View.VISIBLE);
        } else {
            tvGodSwitch.setVisibility(View.GONE);
            ivGodSwitch.setVisibility(View.GONE);
        }

    }

    /**
     * Applies text colour and background to the three sex buttons in all, male, female order; each
     * colour must be a string Color.parseColor accepts, such as "#ffffff".
     */
    private void setMaleCheck(String all_color, int all_drawable,
                              String male_color, int male_drawable,
                              String female_color, int female_drawable) {
        btnAll.setTextColor(Color.parseColor(all_color));
        btnAll.setBackgroundResource(all_drawable);
        btnMale.setTextColor(Color.parseColor(male_color));
        btnMale.setBackgroundResource(male_drawable);
        btnFeMale.setTextColor(Color.parseColor(female_color));
        btnFeMale.setBackgroundResource(female_drawable);
    }

    //缓存数据
    private void loadCache() {
        // Any stored value other than "0" or "1", including a missing one, falls to the last
        // branch and highlights the all button.
        sex = Preferences.getString(flag + "home_filter_sex");
        if ("0".equals(sex)) {
            setMaleCheck("#535353", R.drawable.btn_male_small,
                    "#ffffff", R.drawable.btn_all_small,
                    "#535353", R.drawable.btn_male_small);
        } else if ("1".equals(sex)) {
            setMaleCheck("#535353", R.drawable.btn_male_small,
                    "#535353", R.drawable.btn_male_small,
                    "#ffffff", R.drawable.btn_all_small);
        } else {
            setMaleCheck("#ffffff", R.drawable.btn_all_small,
                    "#535353", R.drawable.btn_male_small,
                    "#535353", R.drawable.btn_male_small);
        }
        // Ages fall back to 18 and 40 when nothing was saved under this prefix; the label uses the
        // same rule of "+" at 40 as the range listener.
        minAge = Preferences.getInt(flag + "home_filter_min_age", 18);
        maxAge = Preferences.getInt(flag + "home_filter_max_age", 40);
        tvAge.setText(minAge + "-" + maxAge + (maxAge == 40 ? "+" : ""));

        // Each switch icon is synced to its restored flag so the first tap in the listeners flips
        // from the state shown.
        isGod = Preferences.getBoolean(flag + "home_filter_god");
        if (!isGod) {
            ivGodSwitch.setImageResource(R.mipmap.icon_home_filter_off);
        } else {
            ivGodSwitch.setImageResource(R.mipmap.icon_home_filter_on);
        }
        isVideo = Preferences.getBoolean(flag + "home_filter_video");
        if (!isVideo) {
            ivVideoSwitch.setImageResource(R.mipmap.icon_home_filter_off);
        } else {
            ivVideoSwitch.setImageResource(R.mipmap.icon_home_filter_on);
        }

    }

    /**
     * Receiver of the chosen filter; null until setFilterCallBack, and while null Done only
     * dismisses.
     */
    private FilterCallBack callBack;

    /**
     * callback
     */
    public interface FilterCallBack {
        void result(String sex, int min_age, int max_age, boolean isGod, boolean isVideo);
    }


    /**
     * Returns this so the setter can be chained onto the constructor before the dialog is shown.
     */
    public HomeFilterDialog setFilterCallBack(FilterCallBack callBack) {
        this.callBack = callBack;
        return this;
    }


}
