/*
 * Lets the user rate and review an order. init reads the order id from the intent extra "OrderId"
 * and fetches the order detail, and setData fills the header views from it. comment() then submits
 * the star count and text. Both requests need the stored user read in init, and comment() also
 * needs the loaded order. So if the user is missing, the id is empty or the detail request fails,
 * submitting does nothing. A successful submission broadcasts "action_order_refresh" and closes
 * the screen.
 */
package com.gartavo.qiudai.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.MLog;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.widget.RatingBarView;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.OrderDetailBean;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class CommentActivity extends UI {
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;

    @BindView(R.id.tv_time)
    TextView mTime;
    @BindView(R.id.iv_user_icon)
    RoundedImageView mUserIcon;
    @BindView(R.id.tv_game_name)
    TextView mGameName;
    @BindView(R.id.tv_nickname)
    TextView mNickName;
    @BindView(R.id.tv_price)
    TextView mPrice;
    @BindView(R.id.tv_count)
    TextView mOrderCount;
    @BindView(R.id.tv_total_price)
    TextView mTotalPrice;
    @BindView(R.id.ratingBar)
    RatingBarView mRatingBarView;
    @BindView(R.id.et_comment)
    EditText mCommentEt;
    @BindView(R.id.tv_text_count)
    TextView mTextCount;
    @BindView(R.id.btn_submit)
    Button mSubmitBtn;

    /**
     * Read once in init; supplies the uid and access token for both requests.
     */
    private UserBean mUserBean;
    private QMUITipDialog mTipDialog;
    /**
     * Stays null until getOrderDetail receives a 200 response; setData and comment() both return
     * early while it is null.
     */
    private OrderDetailBean mOrderDetailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        QMUIStatusBarHelper.translucent(this);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        initTopBarHeight();
        mTopBar.setTitle(getString(R.string.msg_res_order_evaluate));
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(DemoCache.getContext().getString(R.string.msg_code_loading))
                .create();

        mUserBean = Preferences.getUser();
        String orderId = getIntent().getStringExtra("OrderId");
        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                comment();
            }
        });

        mCommentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the whole field on each change. For example, 53 characters show "53/50"
                // in red, while 50 or fewer show in the grey color.
                int length = mCommentEt.getText().toString().length();
                // The 50-character limit only affects the counter's color here.
                if (length > 50) {
                    mTextCount.setTextColor(Color.RED);
                } else {
                    mTextCount.setTextColor(getResources().getColor(R.color.color_999999));
                }
                mTextCount.setText(String.valueOf(length) + "/50");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mRatingBarView.setOnRatingListener(new RatingBarView.OnRatingListener() {
            @Override
            public void onRating(Object target, int rating) {
            }
        });

        // Runs last so that the dialog and listeners exist before the response arrives.
        getOrderDetail(orderId);
    }

    private void setData() {
        if (mOrderDetailBean == null) {
            return;
        }
        // The begin time is formatted as month-day hour:minute and placed after the label text.
        mTime.setText(getString(R.string.msg_code_order_take_time_text) + Tools
                .fomatDate(mOrderDetailBean.getOrderBeginTime(), "MM-dd HH:mm"));
        // Avatar and nickname both come from the order's god info object.
        mUserIcon.setImageUrl(mOrderDetailBean.getGodInfo().getAvatar());
        mNickName.setText(mOrderDetailBean.getGodInfo().getNickname());
        mGameName.setText(mOrderDetailBean.getCategoryName());
        mPrice.setText("\u00a5" + mOrderDetailBean.getPrice() + "/" + mOrderDetailBean.getUnit());
        mOrderCount.setText("X" + mOrderDetailBean.getNum() + getString(R.string.msg_code_order_unit_dan));
        // The total is price times count after the yen sign; for example, price 30 and count 2
        // give 30 * 2 = 60.
        mTotalPrice.setText("\u00a5" + (mOrderDetailBean.getPrice() * mOrderDetailBean.getNum()));
    }

    /**
     * 获取订单详情
     */
    private void getOrderDetail(String orderId) {
        MLog.e("获取订单详情");
        // No request is sent without a user or an order id, so the header stays empty.
        if (mUserBean == null || TextUtils.isEmpty(orderId)) {
            return;
        }
        mTipDialog.show();
        RequestClient.getOrderDetail(mUserBean.getUid(), mUserBean.getAccessToken(), orderId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                mTipDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                mTipDialog.dismiss();
                STResponse stResponse = STResponse.init(response);
                // Non-200 responses only close the dialog; nothing is shown and mOrderDetailBean
                // stays null.
                if (stResponse.getCode() == 200) {
                    mOrderDetailBean = stResponse.getObject(OrderDetailBean.class);
                    setData();
                }
            }
        });
    }

    private void comment() {
        if (mUserBean == null || mOrderDetailBean == null) {
            return;
        }
        // Checks run in order: at least one star first, then non-empty text. The first failure
        // shows its message and stops.
        int count = mRatingBarView.getStarCount();
        if (count == 0) {
            showToast(getString(R.string.msg_code_choose_comment_start));
            return;
        }
        String text = mCommentEt.getText().toString();
        if (TextUtils.isEmpty(text)) {
            showToast(getString(R.string.msg_code_please_enter_comment));
            return;
        }
        mTipDialog.show();
        // Sends the text, the order id from the loaded detail rather than the intent extra, and
        // the star count.
        RequestClient.comment(false, mUserBean.getUid(), mUserBean.getAccessToken(), text, mOrderDetailBean.getOrderId(), count, new StringCallback() {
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
                    showToast(getString(R.string.msg_code_commit_ok));
                    // Broadcast before finishing so that receivers registered for this action can
                    // refresh their order lists.
                    Intent intent = new Intent("action_order_refresh");
                    sendBroadcast(intent);
                    finish();
                } else {
                    showToast(stResponse.getMessage());
                }
            }
        });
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
