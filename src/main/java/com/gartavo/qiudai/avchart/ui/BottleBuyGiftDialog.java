/*
 * Shows a purchase confirmation for a number of lucky bottles tied to a gift. The GiftBean, count
 * and room id travel through the arguments bundle built in newInstance and are read back in
 * onCreate. initView fills in unit price, quantity and total, then starts a balance fetch that
 * stores the diamond wallet for later. Tapping the buy area either hands off to the caller's
 * OnBuyAndSendListener, or checks the balance, plays an optional SVGA animation and calls the open
 * endpoint. A successful open shows BottleResultDialog in the hosting LiveActivity, and mOpening
 * blocks closing and repeat requests while that call runs.
 */
package com.gartavo.qiudai.avchart.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.ToastUtils;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.avchart.model.BottleResultBean;
import com.gartavo.qiudai.avchart.model.GiftBean;
import com.gartavo.qiudai.avchart.model.MessageRefreshUserPacketEvent;
import com.gartavo.qiudai.module.base.BaseDialogFragment;
import com.gartavo.qiudai.wallet.activity.DiamondRechargeActivity;
import com.gartavo.qiudai.wallet.mode.WalletItem;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.dialog.MDialog;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.mode.WalletType;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.StaticData;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.URL;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class BottleBuyGiftDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Argument keys shared by newInstance, which writes them, and onCreate, which reads them back,
     * so both must use the same constants.
     */
    private static final String ARG_PARAM1 = "bottle";
    private static final String ARG_PARAM2 = "num";
    private static final String ARG_PARAM3 = "roomId";

    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.giftPic)
    MImageView giftPic;
    @BindView(R.id.giftUnit)
    TextView giftUnit;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.bottleIv)
    MImageView bottleIv;
    @BindView(R.id.bottleName)
    TextView bottleName;
    @BindView(R.id.bottleNum)
    TextView bottleNum;
    @BindView(R.id.tvTotalDiamond)
    TextView tvTotalDiamond;
    @BindView(R.id.ivCheck)
    ImageView ivCheck;
    @BindView(R.id.descLayout)
    LinearLayout descLayout;
    @BindView(com.netease.nim.uikit.R.id.rootView)
    View rootView;
    @BindView(R.id.svgaImageView)
    SVGAImageView svgaImageView;
    @BindView(R.id.bg)
    ConstraintLayout bg;
    @BindView(R.id.tvBuy)
    TextView tvBuy;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.ivBottleTitle)
    ImageView ivBottleTitle;
    @BindView(R.id.tv08)
    TextView tv08;

    private GiftBean mGiftBean;
    private int mNum; // 购买幸运瓶数量
    private String mRoomId; // 房间号

    /**
     * Toggled by ivCheck and written to DemoCache on every toggle; it starts false for each new
     * dialog instance.
     */
    private boolean noRemind;

    /**
     * Called only in send-gift mode; both setOnBuyAndSendListener and setData assign it, and the
     * later call wins.
     */
    private OnBuyAndSendListener mSendBottleListener;

    public void setOnBuyAndSendListener(OnBuyAndSendListener listener) {
        mSendBottleListener  = listener;
    }

    /**
     * num should be non-zero, because initView leaves the price and count views unfilled when mNum
     * is 0 or the bean is null.
     */
    public static BottleBuyGiftDialog newInstance(GiftBean giftBean, int num, String roomId) {

        Bundle args = new Bundle();
        BottleBuyGiftDialog fragment = new BottleBuyGiftDialog();
        args.putSerializable(ARG_PARAM1, giftBean);
        args.putInt(ARG_PARAM2, num);
        args.putString(ARG_PARAM3, roomId);
        fragment.setArguments(args);
        return fragment;
    }



    /**
     * Kept only in a field, not in the arguments bundle; initView reads it for button text and
     * sizes, so setData must run before the view is created.
     */
    private boolean mIsFromSendGift;
    public void setData(boolean isFromSendGift, OnBuyAndSendListener listener) {
        mIsFromSendGift = isFromSendGift;
        mSendBottleListener = listener;
    }

    /**
     * Stays null until a successful getDiamond response; onClick skips the balance check while it
     * is null.
     */
    WalletItem diamondWallet;
    /**
     * Does nothing when no user is stored; on a network error the stack trace is printed and
     * diamondWallet keeps its previous value.
     */
    private void getDiamond() {
        final UserBean userBean = Preferences.getUser();
        if(userBean != null){
            RequestClient.getAllDiamond(userBean.getUid(), userBean.getAccessToken(), new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    e.printStackTrace();
                }

                @Override
                public void onResponse(String response, int i) {
                    STResponse stResponse = STResponse.init(response);
                    if (stResponse.isSuccess()) {
                        diamondWallet = stResponse.getObject(WalletItem.class);
                        if (diamondWallet == null) return;
                        diamondWallet.setWalletType(WalletType.DIAMOND);
                    }
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built without newInstance; the fields then
        // keep their defaults and initView returns early.
        if (getArguments() != null) {
            mGiftBean = (GiftBean) getArguments().getSerializable(ARG_PARAM1);
            mNum = getArguments().getInt(ARG_PARAM2);
            mRoomId = getArguments().getString(ARG_PARAM3);
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_bottle_buy_gift;
    }

    @Override
    protected boolean userButterKnife() {
        return true;
    }

    @Override
    protected void initView(View view) {
        ivClose.setOnClickListener(this);
        ivCheck.setOnClickListener(this);
        descLayout.setOnClickListener(this);

        // An empty listener consumes taps on the panel so they do not fall through to rootView and
        // close the dialog.
        bg.setOnClickListener(v -> {});
        // Taps on the outer area close the dialog, except while the open request is running.
        rootView.setOnClickListener(v -> {
            if (mOpening) {
                return;
            }
            dismiss();
        });
        // The listeners are registered before this check, so the dialog can still be closed when
        // its data is missing.
        if (mGiftBean == null || mNum == 0) {
            return;
        }
        // 左侧
        giftPic.setImageUrl(mGiftBean.getGivePropPic()); // 礼物图片
        giftUnit.setText(mGiftBean.getGivePropUnit()); // 单位
        tvPrice.setText(mGiftBean.getOnceDiamond() + ""); // 单价（钻石）
        tvNum.setText("x" + mNum); // 数量

        // 右上侧
        bottleIv.setImageUrl(mGiftBean.getLuckCouponPic());
        bottleName.setText(mGiftBean.getLuckCouponName());
        bottleNum.setText("x" + mNum);

        // Integer product of unit price and count, for example 10 diamonds times 3 bottles shows
        // "30".
        tvTotalDiamond.setText("" + (mGiftBean.getOnceDiamond() * mNum));

        tvBuy.setText(mIsFromSendGift ? "购买并送出(" : "购买(");
        // The same size, 15 in send-gift mode and 18 otherwise, is applied to tvBuy,
        // tvTotalDiamond and tv08 so the row stays uniform.
        tvBuy.setTextSize(mIsFromSendGift ? 15 : 18);
        tvTotalDiamond.setTextSize(mIsFromSendGift ? 15 : 18);


        tv08.setTextSize(mIsFromSendGift ? 15 : 18);

        tips.setVisibility(mIsFromSendGift ? View.VISIBLE : View.GONE);

        ivBottleTitle.setImageResource(getTitleRes(mGiftBean.get_bottleId()));

        // 点击边缘可取消
        getDialog().setCanceledOnTouchOutside(true);

        // The balance arrives asynchronously; a buy tap before the response comes back finds
        // diamondWallet null and skips the balance check.
        getDiamond();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Shows the SVGA view and decodes the animation from the formatted URL. If decoding reports an
     * error or the URL cannot be built, it falls back to calling open directly; otherwise open
     * runs when playback finishes.
     */
    private void openAnim(String url) {
        if (getActivity() == null || isDetached()) {
            return;
        }
        svgaImageView.setVisibility(View.VISIBLE);
        SVGAParser parser = new SVGAParser(getActivity());
        try {
            parser.decodeFromURL(new URL(StaticData.formatImageUrl(url)), new SVGAParser.ParseCompletion() {
                @Override
                public void onError() {
                    open();
                }

                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    svgaImageView.setImageDrawable(drawable);
                    svgaImageView.startAnimation();
                }
            });
        } catch (Exception e) {
            open();
        }

        // Playback starts only in onComplete, so onFinished fires after the decoded animation has
        // played and then triggers the request.
        svgaImageView.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                open();
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int i, double v) {

            }
        });
    }

    /**
     * Set just before the open request and cleared in onAfter, which runs after both onResponse
     * and onError; the close handlers read it too.
     */
    boolean mOpening; // 是否正在请求接口
    private void open() {
        // The mOpening check stops a second request, for example when both the decode error path
        // and onFinished call open.
        if (getActivity() == null || isDetached() || TextUtils.isEmpty(mRoomId) || mOpening) {
            return;
        }
        mOpening = true;
        RequestClient.openBottle(mRoomId, mGiftBean.getGiftType(), mNum + "", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int i) {
                // Posted before the activity check, so the user packet refresh is requested even
                // if this dialog is no longer attached.
                EventBus.getDefault().post(new MessageRefreshUserPacketEvent());
                if (getActivity() == null) return;

                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    List<BottleResultBean> list = stResponse.getList(BottleResultBean.class);
                    // A successful but empty result list leaves this dialog open and shows
                    // nothing.
                    if (list == null || list.size() == 0) return;
                    BottleResultDialog fragment = new BottleResultDialog();
                    fragment.setData(list, mRoomId, mGiftBean, mNum);
                    goFragment(getActivity(), fragment);
                    dismiss();
                } else if (stResponse.getCode() == 2) {
                    showRechargeDialog();
                } else {
                    ToastUtils.showToast(stResponse.getMessage());
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mOpening = false;
            }
        });
    }

    /**
     * Builds a two-button prompt: cancel just closes it, while the recharge button starts
     * DiamondRechargeActivity for a result with request code 1 and then closes the prompt.
     */
    private void showRechargeDialog() {
        if(getContext() == null){
            return;
        }
        MDialog dialog = new MDialog(getContext());
        dialog.setMessage(getString(R.string.msg_code_chat_yue_notenought_for_recharge));
        dialog.setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });
        dialog.setPositiveButtonTextColor(Color.parseColor("#826cf6"));
        dialog.setPositiveButton("充值", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), DiamondRechargeActivity.class);
                startActivityForResult(intent, 1);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Expects the context to be a LiveActivity and returns if that activity is destroyed. The
     * dialog is added with its simple class name as tag unless one with that tag is already
     * present. commitAllowingStateLoss commits even after state has been saved, and
     * executePendingTransactions applies the change before the caller dismisses this dialog.
     */
    private void goFragment(Context context, DialogFragment fragment) {
        LiveActivity activity = (LiveActivity) context;
        if (activity.isDestroyed()) {
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (fm.findFragmentByTag(fragment.getClass().getSimpleName()) == null) {
            ft.add(fragment, fragment.getClass().getSimpleName());
        } else {
            ft.show(fragment);
        }
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivCheck) {
            noRemind = !noRemind;
            // The checkbox icon reflects the new value, and DemoCache stores it right away.
            ivCheck.setImageResource(noRemind ? R.mipmap.icon_choice_box_s : R.mipmap.icon_choice_box_n);
            DemoCache.setOpenBottleNoRemind(noRemind);
        } else if (v.getId() == com.netease.nim.uikit.R.id.rootView || v.getId() == R.id.ivClose) {
            if (mOpening) {
                return;
            }
            dismiss();
        } else if (v.getId() == R.id.descLayout) {
            // In send-gift mode no purchase happens here: the listener is told to send and the
            // dialog closes.
            if (mIsFromSendGift) {
                if (mSendBottleListener != null) {
                    mSendBottleListener.sendBottle();
                }
                dismiss();
            } else {
                // Balance check, e.g. 10 × 3 = 30 diamonds against a balance of 25 opens
                // LiveActivity's recharge dialog and closes this one.
                if (diamondWallet != null && (mGiftBean.getOnceDiamond() * mNum > diamondWallet.getDiamondAmount())) {
                    LiveActivity activity = (LiveActivity) getContext();
                    activity.showRechargeDialog(0, true, 2);
                    dismiss();
                    return;
                }
                // An animation URL, if present, is played first; otherwise the request is made at
                // once.
                if (!TextUtils.isEmpty(mGiftBean.getAnimationApp())) {
                    openAnim(mGiftBean.getAnimationApp());
                } else {
                    open();
                }
            }
        }
    }

    /**
     * Ids 6 to 9 map to their own title image, and any other id, including 5, falls back to the
     * id-5 image.
     */
    private int getTitleRes(int bottleId) {
        if (bottleId == 6) {
            return R.mipmap.icon_bottle_id_6;
        } else if (bottleId == 7) {
            return R.mipmap.icon_bottle_id_7;
        } else if (bottleId == 8) {
            return R.mipmap.icon_bottle_id_8;
        } else if (bottleId == 9) {
            return R.mipmap.icon_bottle_id_9;
        } else {
            return R.mipmap.icon_bottle_id_5;
        }
    }

    /**
     * Implemented by the caller to send the bottles when the dialog runs in send-gift mode.
     */
    public interface OnBuyAndSendListener {
        void sendBottle();
    }
}
