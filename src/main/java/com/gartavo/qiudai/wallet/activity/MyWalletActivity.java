/*
 * Shows the user's diamond, gold-coin and gift wallets in a pull-to-refresh list, and starts
 * withdrawal, gold-to-diamond exchange and gold-gifting flows. Balances load through a chain of
 * requests in which getGoldCoin, getDiamond and getGift each start the next only on success; the
 * last one fills the adapter and then quietly fetches user center info to add the gold key.
 * Withdrawal goes through toTiXian, getUserInfo and validTixian, which routes on god status and
 * certification. Exchange and gifting go from an input dialog to a confirmation and then a
 * request, and success reloads every balance through getData. The three wallet fields, mUserBean
 * and the single loading dialog mTipDialog are shared by all of these flows.
 */
package com.gartavo.qiudai.wallet.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.activity.ApplyGodUtils;
import com.gartavo.qiudai.main.activity.GodAccountSettingsActivity;
import com.gartavo.qiudai.main.activity.TixianV2Activity;
import com.gartavo.qiudai.main.model.GodApplyInfoBean;
import com.gartavo.qiudai.main.model.UserBaseInfoV4;
import com.gartavo.qiudai.main.model.UserCenterInfo;
import com.gartavo.qiudai.wallet.adapter.MyWalletAdapter;
import com.gartavo.qiudai.wallet.dialog.GiveGoldDialog;
import com.gartavo.qiudai.wallet.dialog.GoldExchangeDiamondConfirmDialog;
import com.gartavo.qiudai.wallet.dialog.GoldExchangeDiamondDialog;
import com.gartavo.qiudai.wallet.mode.WalletItem;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.dialog.MWithSubDialog;
import com.netease.nim.uikit.mode.GiftType;
import com.netease.nim.uikit.mode.GodDetailBean;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.mode.WalletType;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stnts.analytics.android.sdk.StntsDataAPI;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 我的钱包
 */
public class MyWalletActivity extends UI implements AdapterView.OnItemClickListener {

    /**
     * Request codes for startActivityForResult; onActivityResult reloads balances for any of these
     * four when the result is RESULT_OK, and only REQUEST_TIXIAN is started from this class.
     */
    public static final int REQUEST_TIXIAN = 4353;
    public static final int REQUEST_ZUANSHI = 4354;
    public static final int REQUEST_RECHARGE = 4355;
    public static final int REQUEST_EXCHANGE = 4356;
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;

    @BindView(R.id.lv_wallet_list)
    ListView mListView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * 金币钱包
     */
    private WalletItem goldCoinWallet;

    /**
     * 钻石钱包
     */
    private WalletItem diamondWallet;

    /**
     * 礼物钱包
     */
    private WalletItem giftWallet;

    /**
     * Receives a new three-item list each time getGift succeeds, in the order diamond, gold coin,
     * gift.
     */
    private MyWalletAdapter myWalletAdapter;

    /**
     * Read from Preferences once, in init; while it is null, getData and getUserInfo return
     * without sending a request.
     */
    private UserBean mUserBean;

    @BindView(R.id.empty_view)
    QMUIEmptyView mEmptyView;

    /**
     * One loading dialog shared by the withdrawal check, the apply-info fetch, gifting and
     * exchange; each flow shows it before its request and dismisses it when the response or error
     * arrives.
     */
    QMUITipDialog mTipDialog;
    /**
     * Set only in getTokenData, to true when the user's ifGod value is anything other than 0.
     */
    private boolean mIsGod;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        QMUIStatusBarHelper.translucent(this);
        ButterKnife.bind(this);
        // init must run first because getData reads mUserBean, which init loads from Preferences.
        init();
        getData();
    }

    private void init() {
        mTopBar.setTitle(R.string.msg_code_title_my_wallet);
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initTopBarHeight();

        // Only pull-down is enabled, and each pull reruns the whole load chain from the gold-coin
        // request.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });

        mUserBean = Preferences.getUser();
        myWalletAdapter = new MyWalletAdapter(this);
        mListView.setAdapter(myWalletAdapter);
        // The empty view covers the list in its loading state until getGift succeeds and hides it,
        // or until a request error replaces it with the network-error text.
        if (!mEmptyView.isLoading()) {
            mEmptyView.show(true);
        }
        mTipDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
    }

    private void getData() {
        // With no stored user, nothing loads and the empty view stays in its loading state.
        if (mUserBean == null) {
            return;
        }
        getGoldCoin(mUserBean);
    }

    /**
     * 去提现
     */
    public void toTiXian() {
        // Passing true makes getUserInfo show the loading dialog and, once user center info
        // arrives, run the withdrawal checks in validTixian.
        getUserInfo(true);
    }

    /**
     * Routes on ifGod: 0 fetches apply info and shows the apply prompt; 1 with certStatus 2 opens
     * the withdrawal screen; 1 with any other or missing certificate shows the prompt that leads
     * to account settings. Any other ifGod value, or a missing base info, does nothing.
     */
    private void validTixian(UserCenterInfo userCenterInfo) {
        boolean userCertStatus = false;
        UserBaseInfoV4 userBaseInfoVo = userCenterInfo.getUserBaseInfoVo();
        if (userBaseInfoVo == null) {
            return;
        }
        if (userBaseInfoVo.getIfGod() == 0) {
            getApplyGodInfo();
        } else if (userBaseInfoVo.getIfGod() == 1) {
            if (userCenterInfo.getUserCertVo() != null && userCenterInfo.getUserCertVo().getCertStatus() == 2) {
                userCertStatus = true;
            }
            if (userCertStatus) {
                Intent intent = new Intent(getContext(), TixianV2Activity.class);
                // The withdrawal screen receives the rmb amount from the gold-coin wallet loaded
                // by getGoldCoin.
                intent.putExtra("rmb", goldCoinWallet.getRmb());
                startActivityForResult(intent, REQUEST_TIXIAN);
            } else {
                showTipDialog(true, null);
            }
        }
    }

    /**
     * On success the bean goes to showTipDialog with toSettings false, and the dialog's button
     * later passes it to ApplyGodUtils together with freshly fetched user center info.
     */
    private void getApplyGodInfo() {
        mTipDialog.show();
        RequestClient.getGodApplyInfo(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                // The response can arrive after the activity is destroyed, so no UI work is done
                // then.
                if (isDestroyed()) {
                    return;
                }
                STResponse result = STResponse.init(response);
                if (result.isSuccess()) {
                    GodApplyInfoBean bean = result.getObject(GodApplyInfoBean.class);
                    showTipDialog(false, bean);
                } else {
                    // A failed result is shown to the user as the raw response string.
                    showToast(response);
                }
            }

            @Override
            public void onAfter(int id) {
                // onAfter runs after both the success and the error callback, so the loading
                // dialog is dismissed here once instead of in each branch.
                super.onAfter(id);
                if (!isDestroyed()) {
                    mTipDialog.dismiss();
                }
            }
        });

    }

    /**
     * Called with false as the last step of the load chain to refresh the gold key silently, and
     * with true from toTiXian to check withdrawal rights behind the loading dialog.
     */
    private void getUserInfo(final boolean isTixian) {
        if (mUserBean == null) {
            return;
        }
        if (isTixian) {
            mTipDialog.show();
        }
        RequestClient.getUserCenterInfoV4(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mTipDialog.dismiss();
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                mTipDialog.dismiss();
                STResponse result = STResponse.init(response);
                // Success here is checked by response code 200 rather than isSuccess.
                if (result.getCode() == 200) {
                    UserCenterInfo userCenterInfo = result.getObject(UserCenterInfo.class);
                    if (userCenterInfo == null) return;
                    // The gold key is copied into the gold-coin wallet already in the list and the
                    // list is redrawn; this is skipped if that wallet has not loaded yet.
                    if (goldCoinWallet != null && userCenterInfo.getUserBaseInfoVo() != null) {
                        goldCoinWallet.setGoldKey(userCenterInfo.getUserBaseInfoVo().getGoldKey());
                        myWalletAdapter.notifyDataSetChanged();
                    }
                    if (isTixian) {//需要判断是否绑定了账号等验证
                        validTixian(userCenterInfo);
                    }
                }
            }
        });
    }


    @Override
    public void getTokenData(UserBean user) {
        if (user != null) {
            mIsGod = user.getIfGod() != 0;
        }
    }

    /**
     * 获取账户余额等信息
     */
    private void getGoldCoin(final UserBean user) {
        // One WalletItem class parses all three balance responses, so each request tags its parsed
        // item with a WalletType before the next request starts.
        RequestClient.getAllGoldCoin(user.getUid(), user.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // An error shows the network message in the empty view, and the chain stops here.
                mEmptyView.show(DemoCache.getContext().getString(R.string.msg_code_network_error), null);
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse result = STResponse.init(response);
                // A non-success result stops the chain and leaves the view unchanged.
                if (result.isSuccess()) {
                    goldCoinWallet = result.getObject(WalletItem.class);
                    goldCoinWallet.setWalletType(WalletType.GOLD_COIN);
                    getDiamond(user);
                }
            }
        });
    }

    /**
     * 获取账户余额等信息
     */
    private void getDiamond(final UserBean user) {
        RequestClient.getAllDiamond(user.getUid(), user.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mEmptyView.show(DemoCache.getContext().getString(R.string.msg_code_network_error), null);
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse result = STResponse.init(response);
                // A success parses the diamond wallet, tags it with WalletType.DIAMOND and starts
                // the gift request.
                if (result.isSuccess()) {
                    diamondWallet = result.getObject(WalletItem.class);
                    diamondWallet.setWalletType(WalletType.DIAMOND);
                    getGift(user);
                }
            }
        });
    }


    private void getGift(UserBean user) {
        RequestClient.getUserGift(user.getUid(), user.getAccessToken(), GiftType.RECIEVE, 1, 1, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // As the last request in the chain, its error ends the pull-to-refresh animation
                // before showing the network message.
                smartRefreshLayout.finishRefresh();
                mEmptyView.show(DemoCache.getContext().getString(R.string.msg_code_network_error), null);
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse result = STResponse.init(response);
                if (result.isSuccess()) {
                    giftWallet = result.getObject(WalletItem.class);
                    giftWallet.setWalletType(WalletType.GIFT);
                    // The list is built only after all three requests have succeeded, so it never
                    // shows a partial set; e.g. a refresh produces [diamond, gold coin, gift].
                    List<WalletItem> walletItems = new ArrayList<>();
                    walletItems.add(diamondWallet);
                    walletItems.add(goldCoinWallet);
                    walletItems.add(giftWallet);
                    myWalletAdapter.setData(walletItems);
                    myWalletAdapter.notifyDataSetChanged();
                    smartRefreshLayout.finishRefresh();
                    mEmptyView.hide();
                    // The gold key comes from a separate user-info request, so it is filled in
                    // after the list is already visible.
                    getUserInfo(false);
                }
            }
        });
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        return;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * Returns the activity itself, so code inside anonymous listeners can pass it as an Intent or
     * ApplyGodUtils context.
     */
    final Activity getContext() {
        return this;
    }

    /**
     * toSettings chooses both the text pair (the "a" strings for true, the "b" strings for false)
     * and the button action. bean is used only when toSettings is false.
     */
    private void showTipDialog(final boolean toSettings, final GodApplyInfoBean bean) {
        EasyAlertDialogHelper.showOneButtonDiolag(this, "", getString(toSettings ? R.string.msg_code_tixian_a : R.string.msg_code_tixian_b)
                , getString(toSettings ? R.string.msg_code_wallet_a : R.string.msg_code_wallet_b), true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (toSettings) {
                            startActivity(new Intent(MyWalletActivity.this, GodAccountSettingsActivity.class).putExtra("isGod", true));
                        } else {
                            // The user is read again from Preferences at click time, and nothing
                            // happens if it is gone.
                            final UserBean user = Preferences.getUser();
                            if (user == null) {
                                return;
                            }
                            RequestClient.getUserCenterInfoV4(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    STResponse result = STResponse.init(response);
                                    if (result.isSuccess()) {
                                        UserCenterInfo userCenterInfo = result.getObject(UserCenterInfo.class);
                                        // Only a successful fresh user center response reaches
                                        // ApplyGodUtils, along with the apply info captured when
                                        // the dialog was built.
                                        ApplyGodUtils.toApplyGodForLastStatus(getContext(), userCenterInfo, bean, true);
                                    }
                                }
                            });
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed result leaves the current balances as they are.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_TIXIAN:
            case REQUEST_ZUANSHI:
            case REQUEST_RECHARGE:
            case REQUEST_EXCHANGE:
                // Each of the four request codes reloads the full chain, starting with the gold
                // coins.
                getGoldCoin(mUserBean);
                break;
            default:
                break;
        }
    }

    /**
     * 兑换钻石
     */
    public void exchangeDiamond(int goldCoin) {
        // Exchange flow: this input dialog leads to a confirmation dialog and then
        // goldexchangeDiamond. The input dialog is passed along so that it closes only after the
        // exchange succeeds.
        final GoldExchangeDiamondDialog dialog
                = new GoldExchangeDiamondDialog();
        dialog.setData(goldCoin);
        dialog.show(getSupportFragmentManager());
        dialog.setExchangeOnClickListener(new GoldExchangeDiamondDialog.exchangeListener() {
            @Override
            public void exchange(int coin) {
                // The keyboard is hidden before the confirmation dialog opens.
                showKeyboard(false);
                showConfirmDailog(coin, dialog);
            }
        });
    }

    /**
     * 送金币
     */
    public void showGiveGoldDialog(int goldCoin) {
        // Gifting flow: this input dialog gives an amount and a recipient uid, getInfoForGiven
        // looks up the recipient, a confirmation names them, and giveGold sends the gift.
        final GiveGoldDialog dialog
                = new GiveGoldDialog();
        dialog.setData(goldCoin);
        dialog.show(getSupportFragmentManager());
        dialog.setExchangeOnClickListener(new GiveGoldDialog.exchangeListener() {
            @Override
            public void exchange(int gold, String uid) {
                getInfoForGiven(gold, uid, dialog);
            }
        });
    }

    /**
     * Looks up the recipient by uid before any gold is sent, so the confirmation can show their
     * nickname. A null detail object ends the flow without a message.
     */
    public void getInfoForGiven(final int gold, final String uid, final GiveGoldDialog dialog) {
        mTipDialog.show();
        RequestClient.getGodDetailV4(uid, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse result = STResponse.init(response);
                if (result.getCode() == 200) {
                    GodDetailBean bean = result.getObject(GodDetailBean.class);
                    if (bean == null) return;
                    final MWithSubDialog mDialog = new MWithSubDialog(MyWalletActivity.this);
                    // With gold 100 and uid 123, the message reads "是否确定赠送100金币给" and the
                    // sub-message reads "<nickname>(ID:123)？".
                    mDialog.setMessage("是否确定赠送" + gold + "金币给");
                    mDialog.setSubMessage(bean.getNickName() + "(ID:" + uid + ")？");
                    mDialog.setPositiveButton(getString(R.string.ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The confirmation passes the original input dialog on, so giveGold
                            // can close it after the gift goes through.
                            giveGold(gold, uid, dialog);
                            mDialog.dismiss();
                        }
                    });
                    mDialog.setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDialog.dismiss();
                        }
                    });
                } else {
                    // A non-200 result shows the server's message and keeps the input dialog open.
                    showToast(result.getMessage());
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // The loading dialog is dismissed here for both outcomes, unless the activity is
                // already destroyed.
                if (!isDestroyed()) {
                    mTipDialog.dismiss();
                }
            }
        });

    }


    /**
     * On success every balance reloads through getData and the input dialog closes. On failure the
     * server message is shown and the input dialog stays open for another try.
     */
    private void giveGold(int goldCoin, String uid, final GiveGoldDialog dialog) {
        mTipDialog.show();
        RequestClient.giveGold(goldCoin, uid, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mTipDialog.dismiss();
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse result = STResponse.init(response);
                if (result.isSuccess()) {
                    getData();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } else {
                    showToast(result.getMessage());
                }
                mTipDialog.dismiss();
            }

        });
    }


    /**
     * The confirmation dialog closes before the request starts, while the input dialog stays open
     * until the exchange succeeds.
     */
    private void showConfirmDailog(int coin, final GoldExchangeDiamondDialog dialog) {
        final GoldExchangeDiamondConfirmDialog confirmDialog
                = new GoldExchangeDiamondConfirmDialog();
        confirmDialog.setData(coin);
        confirmDialog.show(getSupportFragmentManager());
        confirmDialog.setExchangeOnClickListener(new GoldExchangeDiamondConfirmDialog.exchangeListener() {
            @Override
            public void exchange(int coin) {
                confirmDialog.dismiss();
                goldexchangeDiamond(coin, dialog);
            }
        });
    }

    private void goldexchangeDiamond(int coin, final GoldExchangeDiamondDialog dialog) {
        mTipDialog.show();
        // The user is read from Preferences at this moment rather than from mUserBean.
        final UserBean user = Preferences.getUser();
        mTipDialog.show();
        // The coin amount is sent as a decimal string, e.g. 50 becomes "50".
        RequestClient.goldConvertDiamond(user.getUid(), "", coin + "", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mTipDialog.dismiss();
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse result = STResponse.init(response);
                if (result.isSuccess()) {
                    showToast(getString(R.string.msg_code_toast_exchange_ok));
                    // After a successful exchange, an analytics event records the amount and uid,
                    // e.g. "amount=50&uid=<uid>".
                    StntsDataAPI.sharedInstance().onEvent(MyWalletActivity.this, null, "钱包", "", "金币转化钻石-" + "成功", "amount=" + coin + "&uid=" + user.getUid());
                    // Balances are reloaded so the lower gold count and higher diamond count
                    // appear in the list.
                    getData();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } else {
                    showToast(result.getMessage());
                }
                mTipDialog.dismiss();
            }
        });
    }


}
