/*
 * Loads the signed-in user's detail through RequestClient.getUserCategory and fills a linear
 * layout with one GodCategoryItemView per category it holds. Failures and an empty list are shown
 * as text in mEmptyTv, which is hidden only once categories arrive. Tapping an item opens
 * GodQualificationDetailActivity for that user and category.
 */
package com.gartavo.qiudai.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.model.UserInfoDetail;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.GodCategory;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.view.GodCategoryItemView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Qualifications: the god's own service categories; a tap opens the category's detail page.
 */
public class QualificationActivity extends UI {

    /**
     * Receives one item view per category, in list order.
     */
    private LinearLayout mCategoryLayout;
    /**
     * Shows the network error, the server's message or the empty-data text; it is hidden when
     * categories exist.
     */
    private TextView mEmptyTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qualification);
        QMUIStatusBarHelper.translucent(this);
        initTopBarHeight();
        QMUITopBar topBar = findView(R.id.topbar);
        topBar.setTitle(R.string.msg_code_title_zizhi);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mCategoryLayout = findView(R.id.layout_categories);
        mEmptyTv = findView(R.id.tv_empty);
        getUserCategory();
    }

    private void getUserCategory() {
        UserBean user = Preferences.getUser();
        // Without a stored user nothing is requested, and mEmptyTv keeps its layout text.
        if (user == null) {
            return;
        }
        RequestClient.getUserCategory(user.getUid(), user.getAccessToken(), true, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The request itself failed; the view shows a fixed network-error string.
                mEmptyTv.setText(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse res = STResponse.init(response);
                // Any code other than 200 shows the server's message and adds no items.
                if (res.getCode() != 200) {
                    mEmptyTv.setText(res.getMessage());
                    return;
                }
                UserInfoDetail detail = res.getObject(UserInfoDetail.class);
                // A null detail, a null list and an empty list all show the empty-data text.
                if (detail == null || detail.getGodCategoryVoList() == null || detail.getGodCategoryVoList().size() == 0) {
                    mEmptyTv.setText(getString(R.string.msg_code_empty_data));
                    return;
                }
                mEmptyTv.setVisibility(View.GONE);
                for (GodCategory category : detail.getGodCategoryVoList()) {
                    GodCategoryItemView itemView = new GodCategoryItemView(QualificationActivity.this);
                    itemView.setData(category);
                    // Each lambda captures its own category, so every item opens the detail of the
                    // category it shows; isEightEnter is false on this path.
                    itemView.setClickListener(v -> startActivity(new Intent(QualificationActivity.this, GodQualificationDetailActivity.class)
                            .putExtra("uid", user.getUid())
                            .putExtra("categoryId", category.getCategoryId())
                            .putExtra("isEightEnter", false)));
                    // Items are appended; getUserCategory runs once from onCreate, so the list is
                    // not filled twice.
                    mCategoryLayout.addView(itemView);
                }
            }
        });
    }
}
