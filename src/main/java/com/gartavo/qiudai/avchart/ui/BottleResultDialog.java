/*
 * Shows the prizes from a bottle draw in a six-column grid and lets the user close it or play
 * again with the same gift, count and room. setData has to be called before the view is built,
 * because initView passes mDatas to the adapter and the replay button reads the room, gift and
 * count. initView also starts an asynchronous wallet request, and its result lets a replay compare
 * the cost against the diamond balance. A replay then goes one of three ways: to a confirm dialog,
 * to the recharge dialog, or through an optional SVGA animation into LiveActivity.openBottle.
 */
package com.gartavo.qiudai.avchart.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.avchart.adapter.BottleResultAdapter;
import com.gartavo.qiudai.avchart.model.BottleResultBean;
import com.gartavo.qiudai.avchart.model.GiftBean;
import com.gartavo.qiudai.module.base.BaseDialogFragment;
import com.gartavo.qiudai.wallet.adapter.SpaceItemDecoration;
import com.gartavo.qiudai.wallet.mode.WalletItem;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.config.preference.Preferences;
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

public class BottleResultDialog extends BaseDialogFragment {

    /**
     * The prizes shown in the grid. The size of this list also decides how many spans each cell
     * takes.
     */
    List<BottleResultBean> mDatas;

    BottleResultAdapter mBottleResultAdapter;

    @BindView(R.id.gifts)
    MaxHeightRecyclerView giftsRecyclerView;

    @BindView(R.id.btnBag)
    TextView btnBag;

    @BindView(R.id.btnRePlay)
    TextView btnRePlay;

    @BindView(R.id.bg)
    ConstraintLayout bg;

    @BindView(com.netease.nim.uikit.R.id.rootView)
    View rootView;

    @BindView(R.id.svgaImageView)
    SVGAImageView svgaImageView;

    /**
     * The diamond balance from getDiamond. It stays null until a request succeeds, and while it is
     * null the balance check on replay is skipped.
     */
    WalletItem diamondWallet;

    private String mRoomId;

    private GiftBean mGiftBean;

    /**
     * Number of draws a replay asks for. Replay does nothing unless this is above zero.
     */
    private int mNum;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(View view) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 6);
        mBottleResultAdapter = new BottleResultAdapter(getContext(), mDatas);
        giftsRecyclerView.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(1)));
        giftsRecyclerView.setLayoutManager(gridLayoutManager);
        giftsRecyclerView.setAdapter(mBottleResultAdapter);
        // Splits the 6 spans by result count: one result takes all 6, two take 3 each, and three
        // or more take 2 each. For example, 5 results lay out as three on the first row and two on
        // the second.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (mDatas == null)
                    return 0;
                if (mDatas.size() == 1) {
                    return 6;
                } else if (mDatas.size() == 2) {
                    return 3;
                }
                return 2;
            }
        });
        btnBag.setOnClickListener(view1 -> dismiss());
        btnRePlay.setOnClickListener(view12 -> {
            // Replay needs the values from setData. Without a gift, a room or a positive count,
            // the tap is ignored.
            if (mGiftBean == null || TextUtils.isEmpty(mRoomId) || mNum <= 0) return;
            // If the gift gives a prop and the no-remind setting is off, the user confirms in
            // BottleBuyGiftDialog instead of drawing right away.
            if (mGiftBean.getGivePropId() > 0 && !DemoCache.isOpenBottleNoRemind()) {
                //赠送道具先弹窗提示
                BottleBuyGiftDialog bottleBuyGiftDialog = BottleBuyGiftDialog.newInstance(mGiftBean, mNum, mRoomId);
                goFragment(getContext(), bottleBuyGiftDialog);
                dismiss();
                return;
            }
            //判断钻石是否够
            if (diamondWallet != null && mGiftBean.getOnceDiamond() * mNum > diamondWallet.getDiamondAmount()) {
                ((LiveActivity) getContext()).showRechargeDialog(0, true, 2);
                dismiss();
                return;
            }
            //剩下的就是已经是赠送道具，而且不弹窗或者非赠送道具，而且金额足够
            //判断特效是否存在
            //开启特效动画
            if (!TextUtils.isEmpty(mGiftBean.getAnimationApp())) {
                openAnim(mGiftBean.getAnimationApp());
            } else {
                //没有特效直接开启
                open();
            }
        });
        // The empty listener makes the card consume its own taps, so only taps outside it reach
        // rootView and close the dialog.
        bg.setOnClickListener(view13 -> {
        });
        rootView.setOnClickListener(view14 -> dismiss());

        //请求接口刷新钱包余额
        getDiamond();
    }

    /**
     * Fetches the diamond wallet of the stored user. If no user is stored, no request is sent. On
     * error the exception is only printed, and diamondWallet keeps its earlier value.
     */
    private void getDiamond() {
        UserBean user = Preferences.getUser();
        if (user == null) {
            return;
        }
        RequestClient.getAllDiamond(user.getUid(), user.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    diamondWallet = stResponse.getObject(WalletItem.class);
                    if (diamondWallet == null) {
                        return;
                    }
                    diamondWallet.setWalletType(WalletType.DIAMOND);
                }
            }
        });
    }

    /**
     * Does nothing if the fragment has no activity or is detached. Otherwise it makes the
     * animation view visible and decodes the SVGA file from the formatted URL. open() runs when
     * the decode reports an error, when building the URL or starting the decode throws, or when
     * playback finishes. So once this method passes its guard, the draw starts whether or not the
     * animation plays.
     */
    private void openAnim(String url) {
        if (getActivity() != null && !isDetached()) {
            svgaImageView.setVisibility(View.VISIBLE);
            //初始化SVGAParser
            SVGAParser parser = new SVGAParser(getActivity());
            try {
                parser.decodeFromURL(new URL(StaticData.formatImageUrl(url)), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                        svgaImageView.setImageDrawable(drawable);
                        svgaImageView.startAnimation();
                    }

                    @Override
                    public void onError() {
                        open();
                    }
                });
            } catch (Exception e) {
                open();
            }
            // The callback is attached after the decode is started. Only onFinished acts; the
            // other playback events are ignored.
            svgaImageView.setCallback(new SVGACallback() {
                @Override
                public void onPause() {

                }

                @Override
                public void onFinished() {
                    //进行中奖的结果提示，下一步
                    open();
                }

                @Override
                public void onRepeat() {

                }

                @Override
                public void onStep(int i, double v) {

                }
            });
        }
    }

    private void open() {
        // Guards against callbacks that arrive after the fragment has left its activity. The
        // dialog is dismissed first, and then LiveActivity runs the draw with the same gift and
        // count.
        if (getActivity() == null || isDetached()) return;
        dismiss();//关闭结果页面,开始旋转
        ((LiveActivity) getContext()).openBottle(mGiftBean, mNum);
    }

    /**
     * Returns without change if the activity is destroyed. Otherwise it dismisses this dialog and
     * adds the given one, tagged by its simple class name. If a fragment with that tag already
     * exists, the passed instance is shown instead of added.
     */
    private void goFragment(Context context, DialogFragment dialogFragment) {
        LiveActivity ctx = (LiveActivity) context;
        if (ctx.isDestroyed())
            return;
        dismiss();
        FragmentManager ft = ctx.getSupportFragmentManager();
        FragmentTransaction transaction = ft.beginTransaction();
        if (ft.findFragmentByTag(dialogFragment.getClass().getSimpleName()) == null) {
            transaction.add(dialogFragment, dialogFragment.getClass().getSimpleName());
        } else {
            transaction.show(dialogFragment);
        }
        // Allowing state loss lets the commit go through after the activity state is saved.
        // executePendingTransactions then applies it at once rather than later.
        transaction.commitAllowingStateLoss();
        ft.executePendingTransactions();
    }

    /**
     * Stores the given references as they are. Call this before the dialog is shown, since both
     * initView and the replay button read these fields.
     */
    public void setData(List<BottleResultBean> datas, String roomId, GiftBean giftBean, int num) {
        mDatas = datas;
        mRoomId = roomId;
        mGiftBean = giftBean;
        mNum = num;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_bottle_result;
    }

    @Override
    protected boolean userButterKnife() {
        return true;
    }

}
