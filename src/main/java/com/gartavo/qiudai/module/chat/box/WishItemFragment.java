/*
 * Shows one page of wish gifts for a lucky-box slot. It keeps only the gifts whose luckyNum equals
 * this page's position, shows them in a grid and lets the user pick one while currValue is below
 * oneValue. The picked gift's rule detail id is written into LuckBoxCache under the slot for this
 * position (1, 2 or 3). On submit, all three slots are sent with the picked gift's box and rule
 * ids, so ids stored for the other positions go along too. A successful reply notifies the
 * registered WishCallBack.
 */
package com.gartavo.qiudai.module.chat.box;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.module.base.BaseFragment;
import com.gartavo.qiudai.module.bean.WishBean;
import com.gartavo.qiudai.module.constant.BoxCache;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.werb.library.MoreAdapter;
import com.werb.library.action.MoreClickListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class WishItemFragment extends BaseFragment {

    /**
     * Bundle keys written by newInstance and read back in initView.
     */
    private static final String ARG_PARAM1 = "wishList";
    private static final String ARG_PARAM2 = "wishValue";
    private static final String ARG_PARAM3 = "position";
    private static final String ARG_PARAM4 = "currValue";
    private static final String ARG_PARAM5 = "oneValue";
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.rvWish)
    RecyclerView rvWish;
    @BindView(R.id.textView32)
    TextView textView32;
    private int position;
    private String wishValue = "0";
    private int currValue;
    private int oneValue;
    private List<WishBean> wishList;
    private MoreAdapter mAdapter = null;
    /**
     * The gift shown as picked; it is the item whose isUsed flag is 1.
     */
    private WishBean checkWish;
    private WishCallBack callBack;

    /**
     * The list is cast to Serializable, so the caller must pass a serializable List implementation
     * such as ArrayList, or the cast throws ClassCastException.
     */
    public static WishItemFragment newInstance(List<WishBean> wishList, String wishValue, int currValue, int oneValue, int position) {
        Bundle args = new Bundle();
        WishItemFragment fragment = new WishItemFragment();
        args.putSerializable(ARG_PARAM1, (Serializable) wishList);
        args.putString(ARG_PARAM2, wishValue);
        args.putInt(ARG_PARAM3, position);
        args.putInt(ARG_PARAM4, currValue);
        args.putInt(ARG_PARAM5, oneValue);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_item_wish;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            wishList = new ArrayList<>();

            List<WishBean> tWishList = (List<WishBean>) getArguments().getSerializable(ARG_PARAM1);
            currValue = getArguments().getInt(ARG_PARAM4, 0);
            oneValue = getArguments().getInt(ARG_PARAM5, 0);
            // With no position argument, the page treats itself as slot 1.
            position = getArguments().getInt(ARG_PARAM3, 1);

            // Filters the full list down to this slot, e.g. position 2 keeps only gifts with
            // luckyNum 2.
            for (WishBean item : tWishList) {
                if (position == item.getLuckyNum()) {
                    wishList.add(item);
                }
            }

            // If no gift matches, setup stops here: no title, no grid and no submit listener, and
            // wishValue stays "0".
            if (wishList.size() == 0) {
                return;
            }

            wishValue = getArguments().getString(ARG_PARAM2, "0");

            // The title's box name comes from the first kept gift's box id.
            String name = BoxCache.getNameById(wishList.get(0).getBoxId());

            tvTitle.setText(Html.fromHtml(getString(R.string.msg_res_luck_box_open_wish_title, wishValue, name)));

            mAdapter = new MoreAdapter();

            // Uses one column per gift up to three, e.g. 2 gifts give 2 columns and 5 gifts give
            // 3.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), Math.min(wishList.size(), 3));
            rvWish.setLayoutManager(gridLayoutManager);

            mAdapter.register(WishGiftViewHolder.class, itemClick, null);
            mAdapter.attachTo(rvWish);

            ViewGroup.LayoutParams para1 = rvWish.getLayoutParams();

            // More than three gifts need a second row, so the grid is 188dp tall instead of 160dp.
            // The height takes effect at setLayoutParams below.
            if (wishList.size() > 3) {
                para1.height = dp2px(188);
            } else {
                para1.height = dp2px(160);
            }

            // The first gift already flagged isUsed == 1 becomes the pick, and its detail id is
            // stored for this slot.
            boolean find = false;
            for (WishBean wishBean : wishList) {
                if (wishBean.getIsUsed() == 1) {
                    checkWish = wishBean;
                    setDetailId(checkWish.getRuleDetailId());
                    find = true;
                    break;
                }
            }

            // If none is flagged, the first gift's detail id is stored, and the next block flags
            // it as the pick. Since the list is non-empty here, checkWish is set after these
            // steps.
            if (!find) {
                setDetailId(wishList.get(0).getRuleDetailId());
            }

            if (checkWish == null) {
                wishList.get(0).setIsUsed(1);
                checkWish = wishList.get(0);
            }

            rvWish.setLayoutParams(para1);

            mAdapter.loadData(wishList);

            // Once currValue reaches oneValue (e.g. 10 and 10), the pick is locked. The hint is
            // hidden, the button is disabled and its label shows whether the reward was granted
            // (isGrant == 1) or is still pending.
            if (currValue >= oneValue) {
                textView32.setVisibility(View.INVISIBLE);
                btnSubmit.setEnabled(false);

                if (checkWish.getIsGrant() == 1) {
                    btnSubmit.setText("心愿奖已派发");
                    btnSubmit.setTextColor(Color.parseColor("#a498c9"));
                } else {
                    btnSubmit.setText("待派奖");
                    btnSubmit.setTextColor(Color.parseColor("#ffffff"));
                }

                btnSubmit.setBackgroundResource(R.drawable.btn_wish_shape);
            } else {
                textView32.setVisibility(View.VISIBLE);
                btnSubmit.setEnabled(true);
            }

            btnSubmit.setOnClickListener(v -> {
                if (checkWish != null) {
                    setUserWishGift();
                } else {
                    showToast("请选择一个心愿礼物");
                }
            });
        }
    }

    /**
     * Ignored while the pick is locked. Otherwise it flags the tapped gift, clears every other
     * flag, stores the new detail id and redraws the whole list.
     */
    private MoreClickListener itemClick = new MoreClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            if (currValue >= oneValue) {
                return;
            }
            wishList.get(position).setIsUsed(1);

            checkWish = wishList.get(position);
            setDetailId(checkWish.getRuleDetailId());
            for (int i = 0; i < wishList.size(); i++) {
                if (i != position) {
                    wishList.get(i).setIsUsed(0);
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Stores the id as a string in the LuckBoxCache field for this slot. A position other than 1,
     * 2 or 3 stores nothing.
     */
    private void setDetailId(int id) {
        if (position == 1) {
            LuckBoxCache.ruleDetailId1 = id + "";
        }
        if (position == 2) {
            LuckBoxCache.ruleDetailId2 = id + "";
        }
        if (position == 3) {
            LuckBoxCache.ruleDetailId3 = id + "";
        }
    }

    @Override
    public void lazyLoad() {

    }

    /**
     * Converts dp to pixels with the screen density, truncating, e.g. 160dp at density 2.0 gives
     * 320px.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    /**
     * Sends the picked gift's box and rule ids plus all three cached slot ids. A network error
     * shows a generic message. A server failure shows the server's message. Success shows a
     * confirmation and calls the callback if one is set.
     */
    private void setUserWishGift() {
        RequestClient.setUserWishGift(checkWish.getBoxId() + "",
                checkWish.getRuleId() + "",
                LuckBoxCache.ruleDetailId1,
                LuckBoxCache.ruleDetailId2,
                LuckBoxCache.ruleDetailId3,
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        STResponse result = STResponse.init(response);
                        if (result.isSuccess()) {
                            showToast(DemoCache.getContext().getString(R.string.msg_code_commit_ok));
                            if (callBack != null) {
                                callBack.success();
                            }
                        } else {
                            showToast(result.getMessage());
                        }
                    }
                });
    }

    /**
     * Optional; without a callback, a successful submit only shows the toast.
     */
    public void setCallBack(WishCallBack callBack) {
        this.callBack = callBack;
    }

    public interface WishCallBack {
        void success();
    }
}
