/*
 * Lets a user build and send a dispatch request for the room whose id arrives in the "roomid"
 * extra. The user picks a game, level, price and sex filter from bottom sheets and types a remark.
 * On start the game list is fetched once and its first entry is preselected. Each game's
 * comma-separated level and price strings are split into the option arrays, which are rebuilt when
 * another game is picked. The chosen values live only as the text of the TextViews, and submission
 * reads them back from there. A successful send records the time, and init reads it back so a
 * reopened screen keeps the submit button locked for three minutes.
 */
package com.gartavo.qiudai.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.model.GameBean;
import com.gartavo.qiudai.widget.dialog.QMUIBottomSheet;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.SoftKeyboardFixerForFullscreen;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 一键派单
 */

public class OneKeyDispatchActivity extends UI implements View.OnClickListener {
    /**
     * Views are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.layout_level)
    RelativeLayout mLevelLayout;
    @BindView(R.id.layout_type)
    RelativeLayout mTypeLayout;
    @BindView(R.id.layout_sex)
    RelativeLayout mSexLayout;
    @BindView(R.id.layout_type_price)
    LinearLayout mPriceLayout;
    @BindView(R.id.tv_level)
    TextView mLevelTv;
    @BindView(R.id.tv_type_name)
    TextView mTypeTv;
    @BindView(R.id.tv_sex)
    TextView mSexTv;
    @BindView(R.id.tv_price_unit)
    TextView mPriceUnitTv;
    @BindView(R.id.tv_text_count)
    TextView mTextCount;
    @BindView(R.id.et_jiedan_tip)
    EditText mJiedanTipEt;
    @BindView(R.id.btn_submit)
    Button mSubmitBtn;

    /**
     * Loading dialog shown while the dispatch request is in flight; both the success and error
     * callbacks dismiss it.
     */
    QMUITipDialog mTipDialog;
    /**
     * Option arrays for the selected game, split from its comma-separated prices and levels. They
     * stay null until a game with non-empty values is loaded.
     */
    private String[] mPrices;
    private String[] mLevels;
    /**
     * Sex options from the sex_type resource. Index 2 is the option shown first, and at submit
     * anything other than indexes 0 and 1 is sent as sex 0.
     */
    private String[] mSexType;

    /**
     * Type codes passed to showPriceListView so one sheet builder can route a picked item to the
     * right TextView.
     */
    private final int GAME_NAME = 0x00;
    private final int SEX = 0x01;
    private final int LEVEL = 0x02;
    private final int PRICE = 0x03;
    /**
     * Currently selected game. Submit does nothing while it is null, and its category id is sent
     * with the dispatch.
     */
    private GameBean mGame;
    /**
     * Game list from the server. mGameNames is filled index for index from it, so a position
     * picked from the names also indexes this list.
     */
    private List<GameBean> mGameList;
    private String[] mGameNames;
    /**
     * Target room id; without it submit returns silently.
     */
    private String mRoomId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before init, because init touches the bound views right away.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onkey_dispatch);
        QMUIStatusBarHelper.translucent(this);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mSexType = getResources().getStringArray(R.array.sex_type);
        // Shows the third sex option as the initial choice, so the resource array needs at least
        // three entries.
        mSexTv.setText(mSexType[2]);
        mRoomId = getIntent().getStringExtra("roomid");
        SoftKeyboardFixerForFullscreen.assistActivity(this);
        initTopBarHeight();
        mTopBar.setTitle(getString(R.string.msg_code_chat_one_key_dispatch));
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(DemoCache.getContext().getString(R.string.msg_code_loading))
                .create();

        mLevelLayout.setOnClickListener(this);
        mTypeLayout.setOnClickListener(this);
        mSubmitBtn.setOnClickListener(this);
        mPriceLayout.setOnClickListener(this);
        mSexLayout.setOnClickListener(this);
        // Time of the last successful dispatch, stored by addAptitude.
        long limitLogin = DemoCache.getTimeForOneKeyDispatch();
        long time = System.currentTimeMillis() - limitLogin;
        // Within three minutes of the last dispatch the button is locked for what remains of
        // them, e.g. 40 s after a send the timer runs 140 s.
        if (time <= 3 * 60 * 1000) {
            mTimeCount = new TimeCount(3 * 60 * 1000 - time, 1000);//构造CountDownTimer对象
            mTimeCount.start();
        }
        // Keeps the counter showing the full current length out of 30, e.g. "12/30". Spaces count,
        // and the counter itself does not limit input.
        mJiedanTipEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String trim = mJiedanTipEt.getText().toString();
                mTextCount.setText(trim.length()+"/30");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        setTheme(R.style.ActionSheetStyleIOS7);
        // Fetches the games once. Until the response arrives, the game, level and price rows have
        // no options and open no sheet.
        getAllCategory();
    }

    /**
     * Loads all games and preselects the first. A network error shows a toast. A non-200 code or
     * an empty list is ignored and leaves the fields as they were.
     */
    private void getAllCategory() {
        RequestClient.getAllCategory(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(getString(R.string.msg_code_network_error));

            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.getCode() == 200) {
                    mGameList = stResponse.getList(GameBean.class);
                    if (mGameList == null || mGameList.size() == 0) return;
                    // Built parallel to mGameList. A game with an empty name leaves a null slot at
                    // its index, so later indexes still line up.
                    mGameNames = new String[mGameList.size()];
                    for (int i = 0; i < mGameList.size(); i++) {
                        GameBean data = mGameList.get(i);
                        if (!TextUtils.isEmpty(data.getName())){
                            mGameNames[i] = data.getName();
                            // Appends the no_limit text to each named game's raw level string in
                            // place, before any split, so that text becomes part of what the level
                            // sheet offers.
                            data.setLevel(data.getLevel()+getString(R.string.no_limit));

                        }
                    }
                    // The first game is selected even if its name was empty.
                    GameBean gameBean = mGameList.get(0);
                    mGame = gameBean;
                    if (mGame!=null){
                        String level = gameBean.getLevel();
                        String prices = gameBean.getPrices();
                        // Levels and prices are split only when present, so an empty string keeps
                        // the previous array. For example, "A,B" gives ["A","B"] and shows "A".
                        if(!TextUtils.isEmpty(level)){
                            mLevels = level.split(",");
                        }
                        mTypeTv.setText(mGame.getName());

                        if (!TextUtils.isEmpty(prices)){
                            mPrices = prices.split(",");
                        }
                        if (mLevels!=null&&mLevels.length>0){
                            mLevelTv.setText(mLevels[0]);
                        }
                        if (mPrices!=null&&mPrices.length>0){
                            mPriceUnitTv.setText(mPrices[0]);
                        }

                    }
                }
            }
        });

    }

    /**
     * Countdown that keeps the submit button locked. onDestroy cancels and drops it so it cannot
     * touch the button after the screen is gone.
     */
    private TimeCount mTimeCount;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimeCount != null) {
            mTimeCount.cancel();//取消倒计时
            mTimeCount = null;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                addAptitude();
                break;
            case R.id.layout_level:
                showPriceListView(mLevels, LEVEL);
                break;
            case R.id.layout_type:
                showPriceListView(mGameNames, GAME_NAME);
                break;
            case R.id.layout_type_price:
                showPriceListView(mPrices, PRICE);
                break;
            case R.id.layout_sex:
                showPriceListView(mSexType, SEX);
                break;
            default:
                break;
        }
    }

    /**
     * Shows strings as a bottom list sheet and applies the picked position according to type; a
     * null or empty array opens no sheet. For GAME_NAME the position also indexes mGameList, which
     * works because mGameNames was filled parallel to it.
     */
    private void showPriceListView(final String[] strings, final int type) {
        if (strings != null && strings.length != 0) {
            QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this);
            for (int i = 0; i < strings.length; i++) {
                builder.addItem(strings[i]);
            }
            builder
                    .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                        @Override
                        public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                            dialog.dismiss();
                            if (LEVEL == type) {
                                mLevelTv.setText(strings[position]);
                            } else if (type == GAME_NAME) {
                                // When the new game has levels or prices, the level and price
                                // texts reset to their first entries; for example, prices "10,20"
                                // show "10". The game name text comes from the picked sheet entry.
                                mGame = mGameList.get(position);
                                if (mGame!=null&&!TextUtils.isEmpty(mGame.getLevel())){
                                    mLevels = mGame.getLevel().split(",");
                                    mLevelTv.setText(mLevels[0]);
                                }
                                // A game without prices leaves mPrices null, so the price row then
                                // opens no sheet.
                                mPrices = mGame == null || TextUtils.isEmpty(mGame.getPrices()) ? null : mGame.getPrices().split(",");
                                mTypeTv.setText(strings[position]);
                                if (mPrices!=null&&mPrices.length!=0){
                                    mPriceUnitTv.setText(mPrices[0]);
                                }

                            } else if (PRICE == type) {
                                mPriceUnitTv.setText(mPrices[position]);
                            } else {
                                mSexTv.setText(mSexType[position]);
                            }
                        }
                    })
                    .build()
                    .show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Disables the submit button while counting and restores it with its plain label when done.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            mSubmitBtn.setEnabled(true);
            mSubmitBtn.setText(getString(R.string.msg_code_chat_one_key_dispatch));
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            mSubmitBtn.setEnabled(false);
            // Shows whole seconds left, rounded down: 139500 ms remaining shows "(139)".
            mSubmitBtn.setText(getString(R.string.msg_code_chat_one_key_dispatch)+"(" + millisUntilFinished / 1000 + ")");
        }
    }

    /**
     * Validates the picks and the remark, then sends the dispatch. A missing room or game returns
     * without a message. An empty game name, an empty level, a blank or whitespace-only remark and
     * an empty price each show their own toast, checked in that order.
     */
    private void addAptitude() {
        if (TextUtils.isEmpty(mRoomId)) return;
        if (mGame == null) return;
        String level = mLevelTv.getText().toString();
        String gameName = mTypeTv.getText().toString();
        String tags = mSexTv.getText().toString();
        String price = mPriceUnitTv.getText().toString();
        if (TextUtils.isEmpty(gameName)) {
            showToast(getString(R.string.msg_code_please_choose_game));
            return;
        }
        if (TextUtils.isEmpty(level)) {
            showToast(getString(R.string.msg_code_please_choose_jineng_leve));
            return;
        }
        String jiedanTip = mJiedanTipEt.getText().toString();
        if (TextUtils.isEmpty(jiedanTip)||TextUtils.isEmpty(jiedanTip.trim())) {
            showToast(getString(R.string.msg_code_chat_please_enter_paidan_remark));
            return;
        }
        if (TextUtils.isEmpty(price)) {
            showToast(getString(R.string.msg_code_chat_please_enter_paidan_price));
            return;
        }
        mTipDialog.show();
        // Sex code sent: option 0 maps to "2" and option 1 to "1". Anything else, such as the
        // default option 2, maps to "0".
        int sex = 0;

        if (mSexType[0].equals(tags)) {
            sex = 2;
        }else if (mSexType[1].equals(tags)){
            sex = 1;
        }
        // A level equal to the no_limit_unit text is sent as "0"; any other level goes as
        // displayed.
        RequestClient.dispatch(gameName, getString(R.string.no_limit_unit).equals(level)?"0":level, jiedanTip, mRoomId, mGame.getCategoryId(), String.valueOf(sex), price, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                mTipDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                mTipDialog.dismiss();
                Log.e("OneKeyDispatch", "" + response);
                STResponse stResponse = STResponse.init(response);
                if (stResponse.getCode() == 200) {
                    showToast(getString(R.string.msg_code_chat_one_key_paidan_ok));
                    // Stores the send time that init checks to lock the button for three minutes
                    // on the next open; the screen then finishes.
                    DemoCache.setTimeForOneKeyDispatch(System.currentTimeMillis());
                    finish();
                }else {
                    // Any non-200 code keeps the screen open and shows the server's message.
                    showToast(stResponse.getMessage());
                }
            }
        });


    }

}
