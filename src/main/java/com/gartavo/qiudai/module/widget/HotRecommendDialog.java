/*
 * On show, onCreate builds the list and at once requests the recommended users, replacing the
 * adapter's data with the answer. A tap on a row's follow button, while that user is not yet
 * followed, sends the follow request. On success the bean is marked followed and the list is
 * redrawn, so the button changes and later taps do nothing. Network failures and refused follows
 * only show a toast.
 */
package com.gartavo.qiudai.module.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.ToastUtils;
import com.gartavo.qiudai.module.bean.RecomendUserBean;
import com.gartavo.qiudai.module.message.holder.MessageInterestedViewHolder;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.werb.library.MoreAdapter;
import com.werb.library.action.MoreClickListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 热门推荐: shown on the home page once a new user has completed the profile, the users recommended
 * to follow, each with its follow button.
 */
public class HotRecommendDialog extends AppCompatDialog {

    /**
     * Created in onCreate, which runs on first show, and used by the load and follow callbacks.
     */
    private MoreAdapter mAdapter;

    public HotRecommendDialog(Context context) {
        super(context, R.style.dialog_default_style);
        // Runs in the constructor because requestWindowFeature must come before setContentView,
        // which happens in onCreate.
        setDialogTheme();
    }

    private void setDialogTheme() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A fully transparent window background lets the layout's own shape show, while
        // FLAG_DIM_BEHIND darkens the screen behind the dialog.
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hot_recommend);
        findViewById(R.id.ivClose).setOnClickListener(v -> dismiss());
        RecyclerView rvRecommend = findViewById(R.id.rvRecommend);
        rvRecommend.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new MoreAdapter();
        // Row taps reach itemClick with the tapped view and its position.
        mAdapter.register(MessageInterestedViewHolder.class, itemClick, null);
        mAdapter.attachTo(rvRecommend);
        getRecommend();
    }

    private void getRecommend() {
        RequestClient.getRecommendUser("1", "6", "1", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    List<RecomendUserBean> list = stResponse.getList(RecomendUserBean.class);
                    // Old rows are removed first, so a repeated load replaces the list instead of
                    // appending to it.
                    mAdapter.removeAllData();
                    mAdapter.loadData(list);
                }
            }
        });
    }

    private MoreClickListener itemClick = new MoreClickListener() {
        @Override
        public void onItemClick(View clickView, int position) {
            RecomendUserBean bean = (RecomendUserBean) mAdapter.getData(position);
            // Only the follow button of a user whose ifFocused is 0 acts; other views and already
            // followed users are ignored.
            if (clickView.getId() == R.id.tvFollow && bean.getIfFocused() == 0) {
                setFollow(bean);
            }
        }
    };

    private void setFollow(RecomendUserBean bean) {
        RequestClient.setFollower(bean.getUid(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    ToastUtils.showToast(DemoCache.getContext().getString(R.string.msg_code_chat_attention_success));
                    // Marking the bean followed and redrawing updates the button, and the 1 also
                    // makes later taps on it skip the request.
                    bean.setIfFocused(1);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // A refused follow shows the server's message and leaves the bean unchanged.
                    ToastUtils.showToast(stResponse.getMessage());
                }
            }
        });
    }
}
