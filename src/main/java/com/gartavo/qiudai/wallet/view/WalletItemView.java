/*
 * Displays one wallet balance card and routes its button taps to the hosting wallet screen.
 * Construction inflates the layout and wires the click listeners; setData then stores the
 * WalletItem and restyles the card for diamond, gold coin or gift, choosing the background, icon,
 * count text and which buttons show. onClick reads that stored item either to start the recharge,
 * gift or detail screens or to call the withdraw, exchange and give methods on MyWalletActivity,
 * logging some taps to the analytics SDK.
 */
package com.gartavo.qiudai.wallet.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.wallet.activity.DiamondDetailActivity;
import com.gartavo.qiudai.wallet.activity.DiamondRechargeActivity;
import com.gartavo.qiudai.wallet.activity.GiftDetailActivity;
import com.gartavo.qiudai.wallet.activity.GoldCoinDetailActivity;
import com.gartavo.qiudai.wallet.activity.MyGiftActivity;
import com.gartavo.qiudai.wallet.activity.MyWalletActivity;
import com.gartavo.qiudai.wallet.mode.WalletItem;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.mode.WalletType;
import com.stnts.analytics.android.sdk.StntsDataAPI;

/**
 * 钱包页面钱包item
 */
public class WalletItemView extends LinearLayout implements View.OnClickListener {

    private View rootView;
    private TextView walletItemNameTv;
    private TextView walletItemNumTv;
    private TextView detailTv;
    private ImageView numIconIv;
    private TextView singleButton;
    /**
     * Container for the gold-coin buttons; it is shown only for the gold type, while singleButton
     * serves the diamond and gift types.
     */
    private View goldCoinButtonLayout;
    private TextView giveGoldButton;
    private TextView leftButton;
    private TextView rightButton;
    /**
     * Every constructor ends in init, so the card is inflated and wired however it is created, in
     * code or from XML.
     */
    public WalletItemView(Context context) {
        super(context);
        init();
    }

    public WalletItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WalletItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * initUi must run first because bindEvents attaches listeners to the views it looks up; in the
     * reverse order those fields would still be null.
     */
    private void init() {
        initUi();
        bindEvents();
    }

    private void initUi() {
        // Inflating with this as parent attaches the layout's children inside this LinearLayout,
        // so the findViewById calls below search them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_wallet_item, this);
        rootView = findViewById(R.id.wallet_root_view);
        walletItemNameTv = (TextView) findViewById(R.id.wallet_item_name);
        walletItemNumTv = (TextView) findViewById(R.id.wallet_item_num);
        detailTv = (TextView) findViewById(R.id.wallet_item_detail);
        numIconIv = (ImageView) findViewById(R.id.wallet_item_icon);
        singleButton = (TextView) findViewById(R.id.wallet_item_button_long);
        goldCoinButtonLayout = findViewById(R.id.wallet_item_button_small_layout);
        leftButton = (TextView) findViewById(R.id.wallet_item_button_left);
        rightButton = (TextView) findViewById(R.id.wallet_item_button_right);
        giveGoldButton = (TextView) findViewById(R.id.wallet_item_button_give);//赠送
    }

    private void bindEvents() {
        singleButton.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        detailTv.setOnClickListener(this);
        giveGoldButton.setOnClickListener(this);
    }

    /**
     * Each branch sets the visibility of the icon, the small-button layout and the single button,
     * so a later setData with a different type replaces the previous arrangement; a type outside
     * the three leaves the card as it was, apart from the name and detail text.
     */
    private void data2Ui(WalletItem walletItem) {
        walletItemNameTv.setText("" + walletItem.getWalletItemName());
        detailTv.setText(DemoCache.getContext().getString(R.string.msg_code_wallet_detail_text));
        if (walletItem.getWalletType() == WalletType.DIAMOND) {
            rootView.setBackgroundResource(R.mipmap.bg_zuan);
            walletItemNumTv.setText("" + walletItem.getDiamondAmount());
            numIconIv.setImageResource(R.drawable.ic_diamond_big);
            singleButton.setBackgroundResource(R.drawable.bg_btn_wallet_gold_coin_right_v2);
            singleButton.setText(DemoCache.getContext().getString(R.string.msg_code_chongzhi_text));
            singleButton.setTextColor(Color.parseColor("#6767f6"));
            numIconIv.setVisibility(View.VISIBLE);
            goldCoinButtonLayout.setVisibility(View.GONE);
            singleButton.setVisibility(View.VISIBLE);
        } else if (walletItem.getWalletType() == WalletType.GOLD_COIN) {
            rootView.setBackgroundResource(R.mipmap.bg_gold);
            walletItemNumTv.setText("" + walletItem.getGoldAmount());
            numIconIv.setImageResource(R.mipmap.ic_gold);
            leftButton.setBackgroundResource(R.drawable.bg_btn_wallet_gold_coin_left_v2);
            leftButton.setText(DemoCache.getContext().getString(R.string.msg_code_tixian_text));
            leftButton.setTextColor(Color.parseColor("#fefefe"));
            rightButton.setBackgroundResource(R.drawable.bg_btn_wallet_gold_coin_right_v2);
            rightButton.setText(DemoCache.getContext().getString(R.string.msg_code_exchange_diamond));
            rightButton.setTextColor(Color.parseColor("#ff8513"));
            // The give button appears only when goldKey is exactly 1; any other value hides it.
            giveGoldButton.setVisibility(walletItem.getGoldKey() == 1 ? View.VISIBLE : View.GONE);
            giveGoldButton.setTextColor(Color.parseColor("#ff8513"));
            giveGoldButton.setBackgroundResource(R.drawable.bg_btn_wallet_gold_coin_right_v2);
            giveGoldButton.setText(DemoCache.getContext().getString(R.string.msg_code_wallet_give_gold));
            numIconIv.setVisibility(View.VISIBLE);
            goldCoinButtonLayout.setVisibility(View.VISIBLE);
            singleButton.setVisibility(View.GONE);
        } else if (walletItem.getWalletType() == WalletType.GIFT) {
            rootView.setBackgroundResource(R.mipmap.bg_gift);
            // The gift count comes from the string giftTotalCount with the unit text appended, not
            // from giftAmount.
            walletItemNumTv.setText(walletItem.getGiftTotalCount() + getContext().getString(R.string.msg_code_wallet_unit_ge));
            singleButton.setBackgroundResource(R.drawable.bg_btn_wallet_gold_coin_right_v2);
            singleButton.setText(DemoCache.getContext().getString(R.string.msg_code_my_receive_gift));
            singleButton.setTextColor(Color.parseColor("#ff5e75"));
            numIconIv.setVisibility(View.GONE);
            goldCoinButtonLayout.setVisibility(View.GONE);
            singleButton.setVisibility(View.VISIBLE);
        }
    }

    private WalletItem walletItem;

    /**
     * Must run before any tap, since every branch of onClick reads the stored item.
     */
    public void setData(WalletItem walletItem) {
        this.walletItem = walletItem;
        data2Ui(walletItem);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Diamond opens recharge with the current diamond balance under request code 4355;
            // gift opens the gift list with the string total under 4356. Both go through
            // MyWalletActivity, so the view must be hosted by that activity or the cast fails, and
            // the results return to its onActivityResult.
            case R.id.wallet_item_button_long:
                if (walletItem.getWalletType() == WalletType.DIAMOND) {
                    ((MyWalletActivity) getContext())
                            .startActivityForResult(new Intent(getContext(), DiamondRechargeActivity.class)
                                    .putExtra("diamond_amount", walletItem.getDiamondAmount()), 4355);
                } else if (walletItem.getWalletType() == WalletType.GIFT) {
                    ((MyWalletActivity) getContext())
                            .startActivityForResult(new Intent(getContext(), MyGiftActivity.class)
                                    .putExtra("giftNumber", walletItem.getGiftTotalCount()), 4356);
                    // Only the gift branch logs an analytics event; the recharge tap is not
                    // tracked here.
                    StntsDataAPI.sharedInstance().onEvent((Activity) getContext(), v, "钱包", "click", "礼物兑换成金币", "");
                }
                break;
            // Withdrawal is delegated wholly to the host activity, which receives no amount.
            case R.id.wallet_item_button_left:
                ((MyWalletActivity) getContext()).toTiXian();
                StntsDataAPI.sharedInstance().onEvent((Activity) getContext(), v, "钱包", "click", "点击提现", "");
                break;
            // Passes the gold balance held in the stored item, so the exchange sees the value from
            // the last setData, not a refreshed one.
            case R.id.wallet_item_button_right:
                ((MyWalletActivity) getContext()).exchangeDiamond(walletItem.getGoldAmount());
                StntsDataAPI.sharedInstance().onEvent((Activity) getContext(), v, "钱包", "click", "金币转化钻石", "");
                break;
            // Passes the stored gold balance to the host's give-gold dialog; no analytics event is
            // logged for this tap.
            case R.id.wallet_item_button_give:
                ((MyWalletActivity) getContext()).showGiveGoldDialog(walletItem.getGoldAmount());
                break;
            // Detail screens start with plain startActivity, so unlike the recharge and gift taps,
            // no result comes back to the wallet screen.
            case R.id.wallet_item_detail:
                if (walletItem.getWalletType() == WalletType.DIAMOND) {
                    getContext().startActivity(new Intent(getContext(), DiamondDetailActivity.class));
                } else if (walletItem.getWalletType() == WalletType.GIFT) {
                    getContext().startActivity(new Intent(getContext(), GiftDetailActivity.class));
                } else if (walletItem.getWalletType() == WalletType.GOLD_COIN) {
                    getContext().startActivity(new Intent(getContext(), GoldCoinDetailActivity.class));
                }
                break;
        }
    }

}
