/*
 * Shows a box's lots in a grid with the prices of one draw and ten draws, and draws through
 * RequestClient.openBox. newInstance packs the box and the room id into arguments, initView reads
 * them back, and both onClick and the result dialog's button lead to draw. A successful draw
 * records its count in mCount, opens the one-lot or the ten-lot result dialog with this fragment
 * as its listener, and asks a LiveActivity host to refresh its bag. Error code 2 opens the
 * recharge dialog with the price of the draw that was tried, for example getTenDiamond() for ten;
 * any other failure shows the server's message.
 */
package com.gartavo.qiudai.avchart.mvp.lot.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.ToastUtils;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.avchart.model.BoxGiftBean;
import com.gartavo.qiudai.avchart.model.BoxTypeBean;
import com.gartavo.qiudai.avchart.ui.BoxOpenOneResultDialog;
import com.gartavo.qiudai.avchart.ui.BoxOpenTenResultDialog;
import com.gartavo.qiudai.avchart.ui.IDialogButtonClick;
import com.gartavo.qiudai.module.base.BaseDialogFragment;
import com.gartavo.qiudai.widget.pageRecyelerview.BoxGiftGridViewAdapter;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 抽签: the draw-lots box of a room (the BoxTypeBean of newInstance): the lots it may give, and
 * one draw or ten for their diamonds. The lots drawn show in the box result dialogs, whose button
 * draws the same number again.
 */
public class DrawLotsFragment extends BaseDialogFragment implements View.OnClickListener, IDialogButtonClick {

    private BoxTypeBean mBoxType;
    private String mRoomId;
    /**
     * The number of lots of the last successful draw; 0 before one.
     */
    private int mCount;

    /**
     * The box must be Serializable to go into the Bundle; arguments are kept when the fragment is
     * recreated, which constructor arguments would not be.
     */
    public static DrawLotsFragment newInstance(BoxTypeBean boxType, String roomId) {
        Bundle args = new Bundle();
        args.putSerializable("boxType", boxType);
        args.putString("roomId", roomId);
        DrawLotsFragment fragment = new DrawLotsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_box_gift;
    }

    @Override
    protected void initView(View view) {
        // Relies on newInstance having set both arguments; if the fragment was made any other way,
        // getArguments() returns null and this line throws.
        mBoxType = (BoxTypeBean) getArguments().getSerializable("boxType");
        mRoomId = getArguments().getString("roomId");
        GridView gridView = view.findViewById(R.id.gridview);
        gridView.setAdapter(new BoxGiftGridViewAdapter(getContext(), mBoxType.getBoxGiftVoList()));
        TextView oneCount = view.findViewById(R.id.tv_one_count);
        TextView tenCount = view.findViewById(R.id.tv_ten_count);
        // Concatenating with "" hands setText a CharSequence, whatever type the price has.
        oneCount.setText("" + mBoxType.getOnceDiamond());
        tenCount.setText("" + mBoxType.getTenDiamond());
        view.findViewById(R.id.btn_open_one).setOnClickListener(this);
        view.findViewById(R.id.btn_open_ten).setOnClickListener(this);
    }

    @Override
    protected int getContextRect(Activity activity) {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_open_one:
                draw(1);
                break;
            case R.id.btn_open_ten:
                draw(10);
                break;
        }
    }

    @Override
    public void OnDialogClick() {
        // The result dialog's button repeats the last successful draw; before any success mCount
        // is 0, so the press does nothing.
        if (mCount > 0) {
            draw(mCount);
        }
    }

    private void draw(final int count) {
        // With no signed-in user the draw is dropped silently, with no toast.
        UserBean user = Preferences.getUser();
        if (user == null) {
            return;
        }
        // count is final so the callback can use it to choose the dialog and the recharge price.
        RequestClient.openBox(user.getUid(), user.getAccessToken(), mBoxType.getId(), count, mRoomId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure only shows a toast; mCount stays as it was.
                ToastUtils.showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse json = STResponse.init(response);
                // The response can arrive after the fragment has left its activity; with no
                // activity there is nowhere to show a dialog, so the result is dropped.
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                if (json.isSuccess()) {
                    List<BoxGiftBean> lots = json.getList(BoxGiftBean.class);
                    // An empty success counts as nothing drawn: mCount is not updated and no
                    // dialog opens.
                    if (lots == null || lots.isEmpty()) {
                        return;
                    }
                    // mCount is set only here, after a non-empty success, so a repeat always
                    // reuses a count the server accepted, for example 10 after a ten-draw.
                    mCount = count;
                    if (count == 1) {
                        // A single draw shows only the first lot, even if the server returns more
                        // than one.
                        BoxOpenOneResultDialog dialog = new BoxOpenOneResultDialog(activity, isVisible());
                        dialog.setData(lots.get(0));
                        dialog.setOnDialogClickListener(DrawLotsFragment.this);
                    } else {
                        BoxOpenTenResultDialog dialog = new BoxOpenTenResultDialog(activity, isVisible());
                        dialog.setData(lots);
                        dialog.setOnDialogClickListener(DrawLotsFragment.this);
                    }
                    // Only a LiveActivity host has a bag to refresh; any other host skips this
                    // step.
                    if (activity instanceof LiveActivity) {
                        ((LiveActivity) activity).getUserBoxGift();//更新背包
                    }
                } else if (json.getCode() == 2 && activity instanceof LiveActivity) {
                    // Too few diamonds for the draw.
                    ((LiveActivity) activity).showRechargeDialog(count == 1 ? mBoxType.getOnceDiamond() : mBoxType.getTenDiamond(), true, 3);
                } else {
                    // Every other failure shows the server's message, including code 2 when the
                    // host is not a LiveActivity.
                    ToastUtils.showToast(json.getMessage());
                }
            }
        });
    }
}
