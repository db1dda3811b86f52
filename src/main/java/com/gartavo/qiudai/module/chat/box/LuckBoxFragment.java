/*
 * Shows one lucky-box type: the box image with a looping pulse, the one-open and ten-open diamond
 * prices, up to three leading gifts from the box's gift list, coupon ticket badges and a
 * wish-progress view. The host builds it with newInstance, registers an OpenBoxListener with
 * setCallBack, and can later call enable and forceRefresh. Every open action, whether from the two
 * buttons, a gift detail dialog or the pool dialog, ends in clickOpenBox with a count of 1 or 10
 * and this fragment's own boxBean. Wish data is fetched from the server when the view is set up
 * and again each time the open buttons are enabled.
 */
package com.gartavo.qiudai.module.chat.box;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.BoxGiftBean;
import com.gartavo.qiudai.avchart.model.BoxTypeBean;
import com.gartavo.qiudai.main.activity.RankListActivity;
import com.gartavo.qiudai.module.base.BaseFragment;
import com.gartavo.qiudai.module.bean.BoxCouponBean;
import com.gartavo.qiudai.module.bean.LuckBoxWishBean;
import com.gartavo.qiudai.module.event.OpenPacketEvent;
import com.gartavo.qiudai.module.widget.LuckBoxGiftView;
import com.gartavo.qiudai.module.widget.LuckBoxWishView;
import com.netease.nim.uikit.GlideApp;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.StaticData;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class LuckBoxFragment extends BaseFragment {

    /**
     * Bundle keys; newInstance writes the first two and initView reads the same two.
     */
    private static final String ARG_PARAM1 = "boxBean";
    private static final String ARG_PARAM2 = "roomId";
    private static final String ARG_PARAM3 = "couponList";

    /**
     * Receives open requests; type is the number of boxes to open, 1 or 10 from this fragment, and
     * boxBean is the box shown here.
     */
    public interface OpenBoxListener {
        void clickOpenBox(int type, BoxTypeBean boxBean);
    }

    @BindView(R.id.ivLuckBox)
    ImageView ivLuckBox;
    @BindView(R.id.btnOneOpen)
    LinearLayout btnOneOpen;
    @BindView(R.id.btnTenOpen)
    LinearLayout btnTenOpen;
    @BindView(R.id.tvOneDiamond)
    TextView tvOneDiamond;
    @BindView(R.id.tvTenDiamond)
    TextView tvTenDiamond;
    @BindView(R.id.tvOneTicket)
    TextView tvOneTicket;
    @BindView(R.id.tvTenTicket)
    TextView tvTenTicket;
    @BindView(R.id.textView31)
    TextView tvTenTip;
    @BindView(R.id.lvTop1)
    LuckBoxGiftView lvTop1;
    @BindView(R.id.lvTop2)
    LuckBoxGiftView lvTop2;
    @BindView(R.id.lvTop3)
    LuckBoxGiftView lvTop3;
    @BindView(R.id.lwvPro)
    LuckBoxWishView lwvPro;
    @BindView(R.id.ivRank)
    ImageView ivRank;
    @BindView(R.id.ivPacket)
    ImageView ivPacket;
    @BindView(R.id.ivPool)
    ImageView ivPool;
    @BindView(R.id.tvPool)
    TextView tvPool;

    /**
     * Read from the arguments in initView and null until then, which forceRefresh checks for.
     */
    BoxTypeBean boxBean;
    /**
     * Set by the host through setCallBack; every click path checks it for null, so opens are
     * dropped without notice until it is set.
     */
    OpenBoxListener callBack;
    private String roomId;
    private ArrayList<BoxCouponBean> couponList;

    /**
     * Stores the box as a Serializable and the room id in the arguments bundle, so both survive
     * the framework recreating the fragment; coupons are not in the arguments and arrive through
     * forceRefresh.
     */
    public static LuckBoxFragment newInstance(BoxTypeBean boxBean, String roomId) {
        Bundle args = new Bundle();
        LuckBoxFragment fragment = new LuckBoxFragment();
        args.putSerializable(ARG_PARAM1, boxBean);
        args.putString(ARG_PARAM2, roomId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_luck_box_gold;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    /**
     * Nothing is deferred; all loading happens in initView.
     */
    @Override
    public void lazyLoad() {

    }

    /**
     * Runs once the bound views exist; with no arguments it returns early, leaving every view at
     * its layout default and no listener set.
     */
    @Override
    public void initView() {
        if(getArguments() == null) {
            return;
        }
        boxBean = (BoxTypeBean) getArguments().getSerializable(ARG_PARAM1);
        roomId = getArguments().getString(ARG_PARAM2, "");

        // A server picture wins; otherwise ids 1, 2 and 3 pick a bundled gold, silver or copper
        // image, and any other id keeps the layout's image.
        if(!TextUtils.isEmpty(boxBean.getLuxuryPic())) {
            GlideApp.with(ivLuckBox)
                    .load(StaticData.formatImageUrl(boxBean.getLuxuryPic()))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivLuckBox);
        } else {
            if (boxBean.getId() == 1) {
                ivLuckBox.setImageResource(R.mipmap.icon_box_gold);
            } else if (boxBean.getId() == 2) {
                ivLuckBox.setImageResource(R.mipmap.icon_box_silver);
            } else if (boxBean.getId() == 3) {
                ivLuckBox.setImageResource(R.mipmap.icon_box_copper);
            }
        }
        // Started once here; from then on it restarts itself from its own end callback.
        playHeartbeatAnimation();
        tvOneDiamond.setText(boxBean.getOnceDiamond() + getString(R.string.msg_code_diamond));
        tvTenDiamond.setText(boxBean.getTenDiamond() + getString(R.string.msg_code_diamond));

        // Gift slots and both open buttons are wired only when the list has at least one gift;
        // with a null or empty list the open buttons get no click listener.
        if (boxBean.getBoxGiftVoList() != null && boxBean.getBoxGiftVoList().size() > 0){
            tvPool.setText(getString(R.string.msg_res_luck_box_pool_title));
            // Slot 1 always has a gift here; slots 2 and 3 are filled only if the list is long
            // enough, e.g. a two-gift list leaves lvTop3 at its layout defaults with no click
            // listener.
            BoxGiftBean gift1 = boxBean.getBoxGiftVoList().get(0);
            lvTop1.setGift(gift1.getGiftIcon());
            lvTop1.setDiamond("" + gift1.getDiamondAmount());
            // isNew == 1 shows the new badge; any other value clears it with resource 0.
            if (gift1.getIsNew() == 1) {
                lvTop1.setCor(R.mipmap.icon_luck_box_new2);
            } else {
                lvTop1.setCor(0);
            }
            tvTenTip.setText(Html.fromHtml(getString(R.string.msg_res_luck_box_open_tip_ten)));
            // Opens the detail pager at index 0 over the full list, so the user can swipe on to
            // the other gifts.
            lvTop1.setOnClickListener(v -> {
                LuckBoxGiftDetailDialog dialog = new LuckBoxGiftDetailDialog()
                        .setData(0, boxBean.getBoxGiftVoList());
                // The dialog passes null for the box, so the fragment's own boxBean is sent
                // instead, always as a single open.
                dialog.setOpenBoxCallBack(new OpenBoxCallBack() {
                    @Override
                    public void open(int openCount, BoxTypeBean boxBean) {
                        if (callBack != null) {
                            callBack.clickOpenBox(1, LuckBoxFragment.this.boxBean);
                        }
                    }
                });
                dialog.show(getChildFragmentManager(), "luckBoxGiftDetailDialog");
            });
            if (boxBean.getBoxGiftVoList().size() > 1) {
                BoxGiftBean gift2 = boxBean.getBoxGiftVoList().get(1);
                lvTop2.setGift(gift2.getGiftIcon());
                lvTop2.setDiamond("" + gift2.getDiamondAmount());
                if (gift2.getIsNew() == 1) {
                    lvTop2.setCor(R.mipmap.icon_luck_box_new2);
                } else {
                    lvTop2.setCor(0);
                }
                lvTop2.setOnClickListener(v -> {
                    LuckBoxGiftDetailDialog dialog = new LuckBoxGiftDetailDialog()
                            .setData(1, boxBean.getBoxGiftVoList());
                    dialog.setOpenBoxCallBack(new OpenBoxCallBack() {
                        @Override
                        public void open(int openCount, BoxTypeBean boxBean) {
                            if (callBack != null) {
                                callBack.clickOpenBox(1, LuckBoxFragment.this.boxBean);
                            }
                        }
                    });
                    dialog.show(getChildFragmentManager(), "luckBoxGiftDetailDialog");
                });
            }
            if (boxBean.getBoxGiftVoList().size() > 2) {
                BoxGiftBean gift3 = boxBean.getBoxGiftVoList().get(2);
                lvTop3.setGift(gift3.getGiftIcon());
                lvTop3.setDiamond("" + gift3.getDiamondAmount());
                if (gift3.getIsNew() == 1) {
                    lvTop3.setCor(R.mipmap.icon_luck_box_new2);
                } else {
                    lvTop3.setCor(0);
                }
                lvTop3.setOnClickListener(v -> {
                    LuckBoxGiftDetailDialog dialog = new LuckBoxGiftDetailDialog()
                            .setData(2, boxBean.getBoxGiftVoList());
                    dialog.setOpenBoxCallBack(new OpenBoxCallBack() {
                        @Override
                        public void open(int openCount, BoxTypeBean boxBean) {
                            if (callBack != null) {
                                callBack.clickOpenBox(1, LuckBoxFragment.this.boxBean);
                            }
                        }
                    });
                    dialog.show(getChildFragmentManager(), "luckBoxGiftDetailDialog");
                });
            }
            // Counts 1 and 10 match the two price labels set above.
            btnOneOpen.setOnClickListener(v -> {
                if (callBack != null) {
                    callBack.clickOpenBox(1, boxBean);
                }
            });
            btnTenOpen.setOnClickListener(v -> {
                if (callBack != null) {
                    callBack.clickOpenBox(10, boxBean);
                }
            });
        }

        // Opens the ranking screen with extra index 1 and request code 1.
        ivRank.setOnClickListener(view -> startActivityForResult(new Intent(getContext(), RankListActivity.class).putExtra("index", 1), 1));
        // Posted on the default EventBus; whatever subscribes to OpenPacketEvent does the work,
        // this fragment only signals.
        ivPacket.setOnClickListener(v -> EventBus.getDefault().post(new OpenPacketEvent()));
        ivPool.setOnClickListener(view -> {
            // Requires an attached activity and a non-empty pool; otherwise the tap does nothing.
            if (getActivity() != null && boxBean.getBoxGiftVoList() != null && boxBean.getBoxGiftVoList().size() > 0) {
                LuckBoxPoolDialog poolDialog = new LuckBoxPoolDialog(getActivity(),
                        boxBean.getBoxGiftVoList(),
                        getChildFragmentManager());
                poolDialog.setOpenBoxCallBack(new OpenBoxCallBack() {
                    @Override
                    public void open(int openCount, BoxTypeBean boxBean) {
                        if (callBack != null) {
                            callBack.clickOpenBox(1, LuckBoxFragment.this.boxBean);
                        }
                    }
                });
                poolDialog.show();
            }
        });
        // Runs on every initView, so wish progress reloads each time the view is rebuilt.
        queryUserWish();
    }

    /**
     * Asks the server for the wish state of this box, sending its id as a decimal string. Network
     * errors are ignored, leaving lwvPro as it was.
     */
    private void queryUserWish() {
        RequestClient.queryUserWish("" + boxBean.getId(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                // The reply can arrive after the fragment has left its activity; returning here
                // avoids touching views and the child fragment manager then.
                if (getActivity() == null || getContext() == null) {
                    return;
                }
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    LuckBoxWishBean data = stResponse.getObject(LuckBoxWishBean.class);
                    // Shown only for status 1 with a non-empty wish list; INVISIBLE rather than
                    // GONE keeps the view's space, so the layout does not shift.
                    if (data !=null && data.getStatus() == 1
                            && data.getWishList() != null
                            && data.getWishList().size() > 0) {
                        lwvPro.setVisibility(View.VISIBLE);
                        lwvPro.setData(data, getChildFragmentManager());
                    } else {
                        lwvPro.setVisibility(View.INVISIBLE);
                    }
                } else {
                    // A response that is not a success shows the server's message as a toast.
                    showToast(stResponse.getMessage());
                }
            }
        });
    }

    /**
     * One beat grows the box from 1.0 to 1.3 of its size about its centre over 600 ms with
     * acceleration, then shrinks it back over 600 ms with deceleration, so a beat lasts 1200 ms.
     * The end of the shrink starts the next beat, so the loop runs for as long as the view keeps
     * playing animations.
     */
    private void playHeartbeatAnimation() {
        AnimationSet set1 = new AnimationSet(true);
        ScaleAnimation ascale = new ScaleAnimation(1.0f, 1.3f,
                1.0f, 1.3f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        set1.addAnimation(ascale);
        set1.setDuration(600);
        set1.setInterpolator(new AccelerateInterpolator());
        // fillAfter holds the 1.3 scale once the grow half ends, so the image does not snap back
        // before the shrink half starts from 1.3.
        set1.setFillAfter(true);
        //设置动画监听事件
        set1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                AnimationSet set2 = new AnimationSet(true);
                ScaleAnimation ascale = new ScaleAnimation(1.3f, 1.0f, 1.3f,
                        1.0f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);

                set2.addAnimation(ascale);
                set2.setDuration(600);
                set2.setInterpolator(new DecelerateInterpolator());
                // The shrink ends at 1.0, the view's real size, so nothing needs to be held.
                set2.setFillAfter(false);
                set2.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Calling the method again begins a fresh grow half, which closes the
                        // loop.
                        playHeartbeatAnimation();
                    }
                });
                ivLuckBox.startAnimation(set2);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        ivLuckBox.startAnimation(set1);
    }

    /**
     * Can be called before or after initView, because the click listeners read the field only when
     * tapped.
     */
    public void setCallBack(OpenBoxListener callBack) {
        this.callBack = callBack;
    }

    /**
     * Turns both open buttons on or off; the null checks cover calls before binding or after
     * unbinding. Enabling also reloads wish progress, but only when btnTenOpen is bound.
     */
    public void enable(boolean b) {
        if (btnOneOpen != null) {
            btnOneOpen.setEnabled(b);
        }
        if (btnTenOpen != null) {
            btnTenOpen.setEnabled(b);
            if (b) {
                queryUserWish();
            }
        }
    }

    /**
     * Rebuilds the ticket badges from the coupon list. Both badges are hidden first, then any
     * coupon whose category equals this box id, or is 0 for every box, shows the badge for its
     * open type, 1 or 10. E.g. box id 2 with coupons (category 0, type 10) and (category 3, type
     * 1) shows only the ten-open badge. Other open types are ignored.
     */
    public void forceRefresh(ArrayList<BoxCouponBean> couponList) {
        this.couponList = couponList;
        // Before binding the list is stored, but no view changes.
        if (tvOneTicket == null || tvTenTicket == null) {
            return;
        }
        tvOneTicket.setVisibility(View.GONE);
        tvTenTicket.setVisibility(View.GONE);

        if(boxBean == null || this.couponList == null) {
            return;
        }
        for(BoxCouponBean coupon : this.couponList) {
            if(boxBean.getId() == coupon.getCategoryType() || coupon.getCategoryType() == 0) {
                if(coupon.getOpenType() == 1) {
                    tvOneTicket.setVisibility(View.VISIBLE);
                } else if(coupon.getOpenType() == 10) {
                    tvTenTicket.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
