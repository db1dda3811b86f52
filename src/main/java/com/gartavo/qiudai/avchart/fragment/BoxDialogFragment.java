/*
 * The view is built in code, with a diamond label above a ViewPager of box pages made from the
 * arguments. mIndex is read only in onCreateView, so setmIndex must come before the dialog is
 * shown. The balance is requested on every view creation and arrives asynchronously, filling both
 * the label and getMyDiamond.
 */
package com.gartavo.qiudai.avchart.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.gartavo.qiudai.avchart.adapter.MyTabFragmentPagerAdapter;
import com.gartavo.qiudai.avchart.model.BoxTypeBean;
import com.gartavo.qiudai.wallet.mode.WalletItem;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * The live room's blind-box panel: one BoxGiftGridFragment page per box type (arguments "boxType",
 * the list of BoxTypeBean, and "roomId"), starting on the box whose id is the index given, and the
 * user's diamond balance, which the pages check before opening.
 */
public class BoxDialogFragment extends DialogFragment {

    /**
     * A box type id, not a page position.
     */
    private int mIndex;
    /**
     * Stays 0 until a successful response, so getMyDiamond reads 0 before then.
     */
    private int mMyDiamond;
    private TextView mDiamondTv;

    public void setmIndex(int type) {
        this.mIndex = type;
    }

    public int getMyDiamond() {
        return mMyDiamond;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        mDiamondTv = new TextView(getContext());
        root.addView(mDiamondTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ViewPager viewPager = new ViewPager(getContext());
        // A ViewPager backed by fragments needs a view id to tag its pages, and generateViewId
        // gives one that does not clash.
        viewPager.setId(View.generateViewId());
        root.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        List<BoxTypeBean> boxTypes = null;
        String roomId = null;
        if (getArguments() != null) {
            // Unchecked cast; a missing "boxType" argument leaves the pager empty.
            boxTypes = (List<BoxTypeBean>) getArguments().getSerializable("boxType");
            roomId = getArguments().getString("roomId");
        }
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        int current = 0;
        if (boxTypes != null) {
            for (BoxTypeBean boxType : boxTypes) {
                // E.g. box ids 3, 5, 7 with mIndex 5 give current = 1; no match keeps page 0, and
                // among duplicate ids the last one wins.
                if (boxType.getId() == mIndex) {
                    current = fragments.size();
                }
                BoxGiftGridFragment page = new BoxGiftGridFragment();
                page.setData(boxType, roomId);
                // Each page handles its own open clicks.
                page.setClickOpenBoxListener(page::openBox);
                fragments.add(page);
                titles.add(boxType.getBoxName());
            }
        }
        // Titles are built in the same loop as the pages, so tab i names page i.
        viewPager.setAdapter(new MyTabFragmentPagerAdapter(getChildFragmentManager(), fragments, titles.toArray(new String[0])));
        viewPager.setCurrentItem(current);
        getDiamond();
        return root;
    }

    private void getDiamond() {
        UserBean user = Preferences.getUser();
        // With no stored user no request is made, and the label stays empty.
        if (user == null) {
            return;
        }
        RequestClient.getAllDiamond(user.getUid(), user.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Failures are only logged; the balance keeps its last value.
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse json = STResponse.init(response);
                // Only a successful response that carries a wallet item changes the balance.
                if (json.isSuccess()) {
                    WalletItem item = json.getObject(WalletItem.class);
                    if (item != null) {
                        mMyDiamond = item.getDiamondAmount();
                        mDiamondTv.setText(String.valueOf(mMyDiamond));
                    }
                }
            }
        });
    }
}
