/*
 * Shows one god's service in a single category and lets the user chat with that god or place an
 * order. onCreate connects the buttons and then requests the detail for the intent's "uid" and
 * "categoryId". The reply fills mCategoryDetial and the views. Both buttons need mCategoryDetial
 * and do nothing until that reply has arrived. When the chat or the order returns RESULT_OK, this
 * screen passes RESULT_OK back and closes.
 */
package com.gartavo.qiudai.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.mode.CategoryDetial;
import com.netease.nim.uikit.mode.GodCategory;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nim.uikit.view.GodCategoryItemView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * One service of a god ("uid", "categoryId"): the god, the category with its price and the order
 * remark, with a private chat and an order on it ("isEightEnter", "isNewOne" go to the order). An
 * order or a chat that ends with RESULT_OK closes this screen with RESULT_OK too.
 */
public class GodQualificationDetailActivity extends UI {
    /**
     * The two request codes tell the order result and the chat result apart, but onActivityResult
     * treats both the same way.
     */
    private static final int REQUEST_CODE_ORDER = 4353;

    private static final int REQUEST_CODE_MESSAGE = 4354;

    /**
     * Stays null until a successful reply arrives. Every button handler checks it first.
     */
    private CategoryDetial mCategoryDetial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_god_qualification_detail);
        QMUIStatusBarHelper.translucent(this);
        initTopBarHeight();
        QMUITopBar topBar = findView(R.id.topbar);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        findView(R.id.btn_chat).setOnClickListener(v -> {
            if (mCategoryDetial != null) {
                // The IM account is the StaticData.getIMHead() prefix followed by the god's uid.
                // The session starts for a result, so a successful chat can close this screen.
                NimUIKit.startP2PSession(this, StaticData.getIMHead() + mCategoryDetial.getUid(),
                        mCategoryDetial.getNickName(), REQUEST_CODE_MESSAGE);
            }
        });
        findView(R.id.btn_order).setOnClickListener(v -> {
            if (mCategoryDetial != null) {
                // The order screen gets the whole detail, and the two flags are passed on from
                // this screen's intent, each defaulting to false.
                startActivityForResult(new Intent(this, OrderActivity.class)
                                .putExtra("CategoryDetial", mCategoryDetial)
                                .putExtra("isEightEnter", getIntent().getBooleanExtra("isEightEnter", false))
                                .putExtra("isNewOne", getIntent().getBooleanExtra("isNewOne", false)),
                        REQUEST_CODE_ORDER);
            }
        });
        // The request starts right after the buttons are connected; taps that come before the
        // reply are ignored.
        getGodCategoryDetailed(getIntent().getStringExtra("uid"), getIntent().getStringExtra("categoryId"));
    }

    private void getGodCategoryDetailed(String godUid, String categoryId) {
        RequestClient.getGodCategoryDetailed(godUid, categoryId, 1, 20, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse res = STResponse.init(response);
                if (res.getCode() == 200) {
                    CategoryDetial detail = res.getObject(CategoryDetial.class);
                    // A 200 reply with no parsable object keeps any earlier state and shows no
                    // message.
                    if (detail == null) {
                        return;
                    }
                    mCategoryDetial = detail;
                    // The uid and category id from the request are written onto the detail, so
                    // chat and order always use the ids this screen was opened with.
                    mCategoryDetial.setUid(godUid);
                    mCategoryDetial.setCategoryId(categoryId);
                    QMUITopBar topBar = findView(R.id.topbar);
                    topBar.setTitle(detail.getCategoryName());
                    ((MImageView) findView(R.id.iv_avatar)).setImageUrl(detail.getHeadPic());
                    ((TextView) findView(R.id.tv_nickname)).setText(detail.getNickName());
                    ((TextView) findView(R.id.tv_remark)).setText(detail.getOrderRemark());
                    // The category row takes a GodCategory, so one is built here from the detail's
                    // name, price and unit.
                    GodCategory category = new GodCategory();
                    category.setCategoryName(detail.getCategoryName());
                    category.setPrice(detail.getPrice());
                    category.setUnit(detail.getUnit());
                    ((GodCategoryItemView) findView(R.id.category_item)).setData(category);
                } else {
                    showToast(res.getMessage());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, or a result without RESULT_OK, leaves this screen open.
        if (resultCode == RESULT_OK && (requestCode == REQUEST_CODE_ORDER || requestCode == REQUEST_CODE_MESSAGE)) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
