/*
 * Shows one box type's gifts in a grid with open-one and open-ten buttons. A click is passed to
 * the registered OnclickOpenBoxListener only if the parent BoxDialogFragment's diamond balance
 * covers the price, and then both buttons stay off until an openBox request finishes. setData must
 * run before the view is built, because initData reads mData and the stored user only then. On
 * success openBox builds a one- or ten-draw result dialog, asks LiveActivity to refresh the user's
 * box gifts, and records the draw count so OnDialogClick can repeat it. Server codes 2 and 3 lead
 * to a recharge prompt or a phone-binding dialog.
 */
package com.gartavo.qiudai.avchart.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.avchart.model.BoxGiftBean;
import com.gartavo.qiudai.avchart.model.BoxTypeBean;
import com.gartavo.qiudai.avchart.ui.BoxOpenOneResultDialog;
import com.gartavo.qiudai.avchart.ui.BoxOpenTenResultDialog;
import com.gartavo.qiudai.avchart.ui.IDialogButtonClick;
import com.gartavo.qiudai.wallet.activity.DiamondRechargeActivity;
import com.gartavo.qiudai.wallet.mode.WalletItem;
import com.gartavo.qiudai.widget.pageRecyelerview.BoxGiftGridViewAdapter;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.dialog.MDialog;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.MLog;
import com.netease.nim.uikit.view.BindPhoneDialog;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class BoxGiftGridFragment extends TFragment implements View.OnClickListener, IDialogButtonClick {

    private GridView gridView;
    /**
     * Cached in onAttach so the network callbacks can use the activity without calling getActivity
     * again; nothing here clears it.
     */
    private Activity activity;
    private BoxTypeBean mData;
    private String mRoomId;
    private AnimationDrawable mAnimationDrawable;
    private LinearLayout mBoxBg;
    private SVGAImageView mAnimIV;
    private LinearLayout mOpenOne;
    private LinearLayout mOpenTen;
    private TextView oneCount;
    private TextView tenCount;
    /**
     * Stays 0 unless getDiamond succeeds; passed to the recharge prompt when the server answers
     * with code 2.
     */
    private int mDiamondAmount = 0;
    private UserBean mUserBean;
    private BindPhoneDialog bindPhoneDialog;
    /**
     * Draw count of the last open that returned a non-empty result; 0 until then, which makes
     * OnDialogClick do nothing.
     */
    private int mType;
    private OnclickOpenBoxListener mListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_open_one:
                if (isInsufficient(1)) return;
                // The listener does the actual opening; with no listener set the click still
                // reaches the line that turns the buttons off.
                if (mListener != null) mListener.clickOpenBox(1, mData);
                break;
            case R.id.btn_open_ten:
                if (isInsufficient(10)) return;
                if (mListener != null) mListener.clickOpenBox(10, mData);
                break;
        }
        // Reached only when the balance check passed; an early return above leaves the buttons
        // active. The buttons stay off until the openBox request returns.
        enableButton(false);
    }

    /**
     * Turns the buttons off by detaching the click listener, so taps do nothing but the views'
     * look is unchanged.
     */
    private void enableButton(boolean enable) {
        // Both open buttons are toggled together.
        mOpenOne.setOnClickListener(enable ? this : null);
        mOpenTen.setOnClickListener(enable ? this : null);
    }

    /**
     * A type above 1 is priced at the ten-draw cost, anything else at the single cost. Example:
     * once 10, ten 90, balance 50: a ten-draw compares 90 > 50, shows LiveActivity's recharge
     * dialog with 90 and returns true, while a single draw compares 10 > 50 and returns false. A
     * balance equal to the price passes because the test is strict. The casts need a
     * BoxDialogFragment parent and a LiveActivity host, or they throw ClassCastException.
     */
    private boolean isInsufficient(int type) {
        int count;
        if (type > 1) {
            count = mData.getTenDiamond();
        } else {
            count = mData.getOnceDiamond();
        }

        if (count > ((BoxDialogFragment) getParentFragment()).getMyDiamond()) {
            ((LiveActivity) getActivity()).showRechargeDialog(count, true, 3);
            return true;
        }
        return false;
    }

    /**
     * Decodes an SVGA asset and, on both outcomes, sends endAnimHandler a message carrying count:
     * at once if decoding fails, 2000 ms after the animation starts if it succeeds. The handler
     * then hides the view and calls openBox, so the request follows the animation.
     */
    private void playBoxAnim(final int count, String finalPath) {
        if(activity == null){
            return;
        }
        mAnimIV.setVisibility(View.VISIBLE);
            SVGAParser parser = new SVGAParser(activity);
            parser.decodeFromAssets(finalPath, new SVGAParser.ParseCompletion() {
                @Override
                public void onError() {
                    // A new Message has what equal to 0, which is the only value endAnimHandler
                    // acts on.
                    Message message = new Message();
                    message.arg1 = count;
                    endAnimHandler.sendMessage(message);
                }

                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    mAnimIV.setImageDrawable(drawable);
                    mAnimIV.startAnimation();
                    Message message = new Message();
                    message.arg1 = count;
                    endAnimHandler.sendMessageDelayed(message, 2000);
                }
            });
    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the fragment; it returns early if the fragment is no longer attached.
     */
    private Handler endAnimHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (getActivity() == null) {
                    return;
                }
                mAnimIV.setVisibility(View.GONE);
                int count = msg.arg1;
                openBox(count, mData);
            }
        }
    };

    /**
     * type is the number of draws, 1 or 10. Without a user loaded by initData no request is sent.
     */
    public void openBox(final int type, BoxTypeBean data) {
        if (mUserBean == null) return;
        RequestClient.openBox(mUserBean.getUid(), mUserBean.getAccessToken(), data.getId(), type, mRoomId, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                enableButton(true);
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse json = STResponse.init(response);
                if (json.isSuccess()) {
                    MLog.e("chaisheng,getActivity()", getActivity() + "");
                    // Returns before the buttons are turned back on when no activity was ever
                    // attached.
                    if (activity == null) {
                        return;
                    }
                    List<BoxGiftBean> boxGiftBeans = json.getList(BoxGiftBean.class);
                    // An empty or missing list skips the dialogs and leaves mType unchanged, but
                    // still turns the buttons back on.
                    if (boxGiftBeans != null && boxGiftBeans.size() > 0) {
                        if (type == 1) {
                            // The second argument is true only when the parent fragment exists and
                            // is visible.
                            BoxOpenOneResultDialog oneResultDialog = new BoxOpenOneResultDialog(activity, getParentFragment() != null && getParentFragment().isVisible());
                            oneResultDialog.setData(boxGiftBeans.get(0));
                            oneResultDialog.setOnDialogClickListener(BoxGiftGridFragment.this);
                            List<Integer> giftSendIDs = new ArrayList<>();
                            giftSendIDs.add(boxGiftBeans.get(0).getGiftId());
                        }
                        if (type == 10) {
                            BoxOpenTenResultDialog boxOpenTenResultDialog = new BoxOpenTenResultDialog(activity, getParentFragment() != null && getParentFragment().isVisible());
                            boxOpenTenResultDialog.setData(boxGiftBeans);
                            boxOpenTenResultDialog.setOnDialogClickListener(BoxGiftGridFragment.this);
                            List<Integer> giftSendIDs = new ArrayList<>();
                            for (BoxGiftBean item : boxGiftBeans) {
                                giftSendIDs.add(item.getGiftId());
                            }
                        }
                        ((LiveActivity)activity).getUserBoxGift();//更新背包
                        // Stored so a repeat request from a result dialog uses the same draw
                        // count.
                        mType = type;
                    }
                    enableButton(true);
                } else if (json.getCode() == 2) {
                    // mDiamondAmount is the last value fetched by getDiamond, or 0.
                    showRechargeDialog(mDiamondAmount, true);
                    enableButton(true);
                } else if (json.getCode() == 3) {
                    // One BindPhoneDialog is created lazily and reused; the isShowing check keeps
                    // it from being shown twice.
                    if (bindPhoneDialog == null) {
                        bindPhoneDialog = new BindPhoneDialog(activity);
                    }
                    if (!bindPhoneDialog.isShowing()) {
                        bindPhoneDialog.show();
                    }
                    enableButton(true);
                } else {
                    showToast(json.getMessage());
                    enableButton(true);
                }
            }
        });

    }

    /**
     * Fetches the wallet and keeps its diamond amount; a failed call or an empty object leaves the
     * previous value.
     */
    private void getDiamond() {
        if (mUserBean == null) return;
        RequestClient.getAllDiamond(mUserBean.getUid(), mUserBean.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse json = STResponse.init(response);
                if (json.isSuccess()) {
                    WalletItem item = json.getObject(WalletItem.class);
                    if (item != null) {
                        mDiamondAmount = item.getDiamondAmount();
                    }
                }
            }
        });
    }

    /**
     * With isPro a confirm dialog offers cancel or recharge; without it DiamondRechargeActivity
     * opens directly. Both routes use request code 1. Nothing is shown once the fragment has no
     * context.
     */
    private void showRechargeDialog(int count, boolean isPro) {
        if (getContext() == null) return;
        if (isPro) {
            MDialog dialog = new MDialog(getContext());
            dialog.setMessage(getString(R.string.msg_code_chat_yue_notenought_for_recharge));
            dialog.setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setPositiveButtonTextColor(Color.parseColor("#826cf6"));
            dialog.setPositiveButton("充值", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivityForResult(new Intent(getContext(), DiamondRechargeActivity.class), 1);
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {
            startActivityForResult(new Intent(getContext(), DiamondRechargeActivity.class), 1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_box_gift, container, false);
        initGiftView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initGiftView(View view) {
        gridView = view.findViewById(R.id.gridview);
        mAnimIV = view.findViewById(R.id.iv_open_box_anim);
        mOpenOne = view.findViewById(R.id.btn_open_one);
        mOpenTen = view.findViewById(R.id.btn_open_ten);
        mBoxBg = view.findViewById(R.id.layout_gridview);
        oneCount = view.findViewById(R.id.tv_one_count);
        tenCount = view.findViewById(R.id.tv_ten_count);
        // The layout_gridview background must be an AnimationDrawable or this cast throws; it
        // starts looping here and is released in onDestroy.
        mAnimationDrawable = (AnimationDrawable) mBoxBg.getBackground();
        mAnimationDrawable.start();

        // The buttons begin active; enableButton later switches them as requests start and finish.
        mOpenOne.setOnClickListener(this);
        mOpenTen.setOnClickListener(this);


        initData();

    }

    /**
     * Must be called before onCreateView, since the grid and prices are filled once in initData
     * and not refreshed afterwards.
     */
    public void setData(BoxTypeBean data, String roomId) {
        mData = data;
        mRoomId = roomId;
    }

    /**
     * The user is read here, so openBox and getDiamond do nothing until the view exists; with no
     * data the grid stays empty and no user is loaded.
     */
    private void initData() {
        if (mData == null) return;
        mUserBean = Preferences.getUser();
        BoxGiftGridViewAdapter adapter = new BoxGiftGridViewAdapter(getContext(), mData.getBoxGiftVoList());
        gridView.setAdapter(adapter);
        oneCount.setText("" + mData.getOnceDiamond());
        tenCount.setText("" + mData.getTenDiamond());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAnimationDrawable != null) {
            // Detaches the looping background so it no longer holds a callback into the destroyed
            // view.
            mAnimationDrawable.setCallback(null);
            mAnimationDrawable = null;
        }
    }

    /**
     * Called by the result dialogs; repeats the last successful draw count through the listener
     * without the balance check in isInsufficient.
     */
    @Override
    public void OnDialogClick() {
        if (mType > 0 && mListener != null) {
            mListener.clickOpenBox(mType, mData);
        }
    }

    public interface OnclickOpenBoxListener {
        void clickOpenBox(int type, BoxTypeBean bean);
    }

    public void setClickOpenBoxListener(OnclickOpenBoxListener listener) {
        this.mListener = listener;
    }

    private int getAnimRes() {
        int animRes = 0;
        return animRes;
    }

    /**
     * type picks one of three asset families and count 10 picks the ten variant, any other count
     * the one variant. Example: getFilePath(10, 2) gives "anim/svga_yin_ten.svga"; a type outside
     * 1 to 3 gives an empty path.
     */
    private String getFilePath(int count, int type) {
        if (type == 1) {
            return count == 10 ? "anim/svga_jin_ten.svga" : "anim/svga_jin_one.svga";
        } else if (type == 2) {
            return count == 10 ? "anim/svga_yin_ten.svga" : "anim/svga_yin_one.svga";
        } else if (type == 3) {
            return count == 10 ? "anim/svga_tong_ten.svga" : "anim/svga_tong_one.svga";
        }
        return "";
    }
}
