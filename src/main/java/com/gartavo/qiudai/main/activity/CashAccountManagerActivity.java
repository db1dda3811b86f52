/*
 * Lists the current user's withdrawal accounts and lets them unbind or add one. initView wires the
 * top bar, the add button, the loading dialog and the adapter, then calls getData. getData fetches
 * the accounts for the stored user id and hands them to the adapter. Tapping a card opens a bottom
 * sheet, and choosing its unbind item calls unbind. A successful unbind, or the add dialog's
 * success callback, re-runs getData, so the list is reloaded from the server rather than edited in
 * place.
 */
package com.gartavo.qiudai.main.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.adapter.CashAccountManagerAdapter;
import com.gartavo.qiudai.main.dialog.AddTiXianTypeDialog;
import com.gartavo.qiudai.main.helper.AddDataSuccessInterface;
import com.gartavo.qiudai.main.model.TixianSettingBean;
import com.gartavo.qiudai.widget.dialog.QMUIBottomSheet;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.LinearLayoutManager;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CashAccountManagerActivity extends UI implements View.OnClickListener, AddDataSuccessInterface {

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.cashList)
    RecyclerView mCashList;
    @BindView(R.id.addCash)
    LinearLayout addCash;
    /**
     * Shared loading indicator. getData shows it before each fetch and it is dismissed when that
     * request ends.
     */
    private QMUITipDialog mTipDialog;

    CashAccountManagerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activit_cash_account_manager);
        QMUIStatusBarHelper.translucent(this);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTopBar.setTitle(getString(R.string.msg_code_cash_account_manager));
        initTopBarHeight();

        addCash.setOnClickListener(this);

        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(DemoCache.getContext().getString(R.string.msg_code_loading))
                .create();

        // Starts with an empty list; rows arrive only when getData's response calls setData.
        mAdapter = new CashAccountManagerAdapter(this, new ArrayList<>());
        mAdapter.setOnCashCardClickListener(new CashAccountManagerAdapter.OnCashCardClickListener() {
            @Override
            public void cardClick(final TixianSettingBean data) {
                // The sheet always has two items, unbind and then cancel; only the unbind item
                // leads to an action in showBottomSheet.
                List<QMUIBottomSheet.BottomListSheetBuilder.BottomSheetListItemData> list = new ArrayList<>();
                QMUIBottomSheet.BottomListSheetBuilder.BottomSheetListItemData data1 = new QMUIBottomSheet.BottomListSheetBuilder.BottomSheetListItemData(getString(R.string.msg_code_cash_unbind_titile), Color.parseColor("#0c0c0c"), 14, null);
                list.add(data1);
                QMUIBottomSheet.BottomListSheetBuilder.BottomSheetListItemData data2 = new QMUIBottomSheet.BottomListSheetBuilder.BottomSheetListItemData(getString(R.string.msg_code_chat_cancel), Color.parseColor("#0c0c0c"), 14, null);
                list.add(data2);
                showBottomSheet(list, data);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mCashList.setLayoutManager(manager);
        mCashList.setAdapter(mAdapter);
        getData();
    }

    private void showBottomSheet(List<QMUIBottomSheet.BottomListSheetBuilder.BottomSheetListItemData> list, final TixianSettingBean data) {
        // A null or empty list shows no sheet at all.
        if (list == null || list.size() == 0) {
            return;
        }
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this);
        for (int i = 0; i < list.size(); i++) {
            builder.addItem(list.get(i));
        }
        QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener listener = new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                dialog.dismiss();
                // The action is chosen by comparing the item's tag with the unbind title text, so
                // every other item, including cancel, only closes the sheet.
                if (tag.equals(getString(R.string.msg_code_cash_unbind_titile))) {
                    unbind(data);
                }
            }
        };
        builder.setOnSheetItemClickListener(listener).build().show();
    }

    /**
     * 解绑
     */
    private void unbind(TixianSettingBean bean) {
        // Without a stored user no request is sent and no feedback is shown.
        UserBean user = Preferences.getUser();
        if (user == null) {
            return;
        }
        // Sends the user id and the withdrawal id taken from the card's nested settings object; no
        // loading dialog is shown for this request.
        RequestClient.unSetWithdrawCash(user.getUid(), bean.getWithdrawSetVo().getWithdrawId(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                // On success the whole list is fetched again through getData instead of the row
                // being removed locally, so the screen matches the server.
                if (stResponse.isSuccess()) {//解绑成功，刷新页面
                    getData();
                    showToast(DemoCache.getContext().getString(R.string.msg_code_unbind_success));
                } else {
                    showToast(stResponse.getMessage());
                }
            }
        });
    }

    /**
     * 获取提现帐号信息
     */
    private void getData() {
        UserBean user = Preferences.getUser();
        // A missing user or an empty user id skips the request, leaving the list as it was and the
        // loading dialog hidden.
        if (user == null || TextUtils.isEmpty(user.getUid())) {
            return;
        }
        mTipDialog.show();
        RequestClient.getWithdrawExtract(user.getUid(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                // Success here is judged by a code of 200, not by isSuccess as in unbind. Any
                // other code shows the server's message and keeps the old rows.
                if (stResponse.getCode() == 200) {
                    List<TixianSettingBean> list = stResponse.getList(TixianSettingBean.class);
                    mAdapter.setData(list);
                } else {
                    showToast(stResponse.getMessage());
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // Dismissal lives in onAfter, which the callback runs after either onError or
                // onResponse, so the dialog closes on both paths.
                mTipDialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addCash:
                // A new dialog is created on each tap. Passing this activity as its listener lets
                // success() reload the list after an account is added.
                AddTiXianTypeDialog dialog = new AddTiXianTypeDialog();
                dialog.setAddDataSuccessListener(this);
                dialog.show(getSupportFragmentManager());
                break;
        }
    }

    @Override
    public void success() {
        // Called by the add dialog once it has saved an account; reloading keeps the list in step
        // with the server.
        getData();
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
