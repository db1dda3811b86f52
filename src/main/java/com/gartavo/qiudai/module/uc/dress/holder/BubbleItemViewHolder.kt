/*
 * Draws one bubble item card from a ChildBean. It loads the picture, shows the remark and a
 * validity label, and picks the card backgrounds from the checked state. It then shows either a
 * lock icon or an ownership badge. Ownership follows one of two rules. When maxVipId is positive,
 * level is compared against it. Otherwise the isOwn flag decides. Every branch sets the views it
 * controls, so a recycled card is redrawn from the new data.
 */
package com.gartavo.qiudai.module.uc.dress.holder

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.gartavo.qiudai.R
import com.gartavo.qiudai.module.extend.getString
import com.gartavo.qiudai.module.uc.dress.bean.MicInfoBean
import com.netease.nim.uikit.GlideApp
import com.netease.nim.uikit.config.preference.Preferences
import com.netease.nim.uikit.util.StaticData
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID
import kotlinx.android.synthetic.main.item_dress_bubble.view.*

@LayoutID(R.layout.item_dress_bubble)
class BubbleItemViewHolder(values: MutableMap<String, Any>, containerView: View) :
    MoreViewHolder<MicInfoBean.DataBean.ChildBean>(values, containerView) {

    private val mUserBean by lazy {
        Preferences.getUser()
    }

    @SuppressLint("CheckResult")
    override fun bindData(data: MicInfoBean.DataBean.ChildBean, payloads: List<Any>) {
        // llRoot is registered on each bind, so the listener given to the adapter by
        // BubbleContentViewHolder gets taps with this item's position.
        addOnClickListener(containerView.llRoot)
        // TextUtils.isEmpty is true for both null and "", so no image request is made in either
        // case.
        if (!TextUtils.isEmpty(data.pic)) {
            // The URL goes through StaticData.formatImageUrl. skipMemoryCache(true) stops Glide
            // from reading or writing its memory cache for this request.
            GlideApp.with(containerView.ivShow.context)
                .apply { if (data.pic.endsWith(".gif")) asGif() }
                .load(StaticData.formatImageUrl(data.pic))
                .skipMemoryCache(true)
                .into(containerView.ivShow)
        }
        containerView.tvLevel.text = data.remark
        // A validDays of 0 shows the msg_res_full_long text on the yellow background. Any other
        // value, for example 7, shows "7" followed by the msg_res_day_tip text on the red
        // background.
        if (data.validDays == 0) {
            containerView.tvDate.text = containerView.getString(R.string.msg_res_full_long)
            containerView.tvDate.setBackgroundResource(R.drawable.bg_dress_term_yellow)
            containerView.tvDate.setTextColor(Color.parseColor("#966040"))
        } else {
            containerView.tvDate.text =
                "${data.validDays}${containerView.getString(R.string.msg_res_day_tip)}"
            containerView.tvDate.setBackgroundResource(R.drawable.bg_dress_term_red)
            containerView.tvDate.setTextColor(Color.parseColor("#FFFFFF"))
        }
        // Both branches set both rlTop and rlBottom, so a recycled card does not keep the previous
        // item's checked look.
        if (data.isChecked) {
            containerView.rlTop.setBackgroundResource(R.drawable.bg_dress_bubble_item_top_checked)
            containerView.rlBottom.setBackgroundResource(R.drawable.bg_dress_bubble_item_bottom_checked)
        } else {
            containerView.rlTop.setBackgroundResource(R.drawable.bg_dress_bubble_item_top)
            containerView.rlBottom.setBackgroundResource(R.drawable.bg_dress_mic_item_bottom)
        }
        // With maxVipId 3, a level of 2 unlocks the card and shows the badge, while a level of 5
        // shows the lock and hides the badge. A maxVipId of 0 or below falls through to the isOwn
        // check.
        if (data.maxVipId > 0) {
            if (data.level <= data.maxVipId) {
                containerView.ivLock.visibility = View.INVISIBLE
                containerView.tvOwner.setBackgroundResource(R.drawable.bg_dress_term_owner)
                // The badge is visible either way. isDress only picks msg_res_dress_haved over
                // msg_res_get_haved.
                if (data.isDress) {
                    containerView.tvOwner.visibility = View.VISIBLE
                    containerView.tvOwner.text = containerView.getString(R.string.msg_res_dress_haved)
                } else {
                    containerView.tvOwner.visibility = View.VISIBLE
                    containerView.tvOwner.text = containerView.getString(R.string.msg_res_get_haved)
                }
            } else {
                // INVISIBLE hides the badge but keeps its space in the layout.
                containerView.tvOwner.visibility = View.INVISIBLE
                containerView.ivLock.visibility = View.VISIBLE
            }
        } else {
            // isOwn is an Int flag. Only 1 counts as owned, and any other value shows the lock.
            if (data.isOwn == 1) {
                containerView.ivLock.visibility = View.INVISIBLE
                containerView.tvOwner.setBackgroundResource(R.drawable.bg_dress_term_owner)
                if (data.isDress) {
                    containerView.tvOwner.visibility = View.VISIBLE
                    containerView.tvOwner.text = containerView.getString(R.string.msg_res_dress_haved)
                } else {
                    containerView.tvOwner.visibility = View.VISIBLE
                    containerView.tvOwner.text = containerView.getString(R.string.msg_res_get_haved)
                }
            } else {
                containerView.tvOwner.visibility = View.INVISIBLE
                containerView.ivLock.visibility = View.VISIBLE
            }
        }
    }

}
