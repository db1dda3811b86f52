/*
 * Binds PK ranking rows into the item_rank layout through BaseQuickAdapter's convert callback.
 * mode decides the row style. Mode 1 hides the sex badge and makes the avatar enter the item's
 * room. Mode 0 shows a sex/age badge and makes the avatar open GodInfoActivity for that uid. Under
 * each entry, one small round avatar is added for every fan.
 */
package com.gartavo.qiudai.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.activity.GodInfoActivity;
import com.gartavo.qiudai.main.model.PKRankListBean;
import com.gartavo.qiudai.widget.marqueen.util.MarqueenUtil;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.util.ChatRoomEnterUtils;

import java.util.List;

public class RankPKAdapter extends BaseQuickAdapter<PKRankListBean.RankListBean,BaseViewHolder> {

    /**
     * setMode only stores the value and does not refresh the list. Rows already on screen keep
     * their old style until they are bound again.
     */
    private int mode = 0;

    public RankPKAdapter(RecyclerView recyclerView, List<PKRankListBean.RankListBean> data) {
        super(recyclerView, R.layout.item_rank, data);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, PKRankListBean.RankListBean item, int position, boolean isScrolling) {
        RoundedImageView headImg = helper.getView(R.id.headImg);
        LinearLayout llFansContainer = helper.getView(R.id.ll_fans_container);
        // Fan avatars are added on each bind, so a recycled row is emptied first; otherwise the
        // fans of both rows would pile up.
        if (llFansContainer.getChildCount() != 0){
            llFansContainer.removeAllViews();
        }
        headImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Clears the recycled image and click listener before the new URL loads. Under any mode
        // other than 0 or 1, the avatar then stays without a listener, and tv_sex keeps whatever
        // visibility it had before.
        headImg.setImageBitmap(null);
        headImg.setOnClickListener(null);
        headImg.setImageUrl(item.getAvatar());
        // position is zero-based, so the first row shows rank 1.
        helper.setText(R.id.tv_rank_number,String.valueOf(position+1))
                .setText(R.id.tv_rank_name,item.getNickname())
                .setText(R.id.tv_win_count,mContext.getString(R.string.win_count,item.getWinNums()));
        if (mode == 1) {
            helper.setVisible(R.id.tv_sex, false);
            headImg.setOnClickListener(v ->
                    ChatRoomEnterUtils.getInstance().enterRoom(item.getId()));
        } else if (mode == 0){
            helper.setVisible(R.id.tv_sex, true);
            // A sex of 0 picks the male drawable; any other value picks the female one. The
            // badge's text is the age.
            helper.setBackgroundRes(R.id.tv_sex, item.getSex() == 0 ? R.drawable.sex_male : R.drawable.sex_female)
                    .setText(R.id.tv_sex, String.valueOf(item.getAge()));
            headImg.setOnClickListener(v ->
                    mContext.startActivity(new Intent(mContext, GodInfoActivity.class).putExtra("godUid", item.getId())));
        }
        for (int i = 0; i < item.getFans().size(); i++) {
            PKRankListBean.RankListBean.FansBean fansBean = item.getFans().get(i);
            RoundedImageView roundedImageView = new RoundedImageView(mContext);
            // Each fan icon is 18dp square with a 3dp gap on its right.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(MarqueenUtil.dp2Px(mContext, 18), MarqueenUtil.dp2Px(mContext, 18));
            lp.rightMargin = MarqueenUtil.dp2Px(mContext, 3);
            roundedImageView.setLayoutParams(lp);
            roundedImageView.setOval(true);
            roundedImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            roundedImageView.setImageUrl(fansBean.getAvatar());
            llFansContainer.addView(roundedImageView);
        }
    }
}
