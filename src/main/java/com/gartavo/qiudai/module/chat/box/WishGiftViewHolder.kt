/*
 * Fills one wish row from a WishBean, loading the picture through Glide from the formatted address
 * and setting the name and check image. The whole row is registered for clicks on every bind.
 */
package com.gartavo.qiudai.module.chat.box

import android.view.View

import com.gartavo.qiudai.R
import com.gartavo.qiudai.module.bean.WishBean
import com.netease.nim.uikit.GlideApp
import com.netease.nim.uikit.util.StaticData
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID
import kotlinx.android.synthetic.main.item_luck_box_wish.view.*

/**
 * A gift that can be wished for; the chosen one (isUsed 1) is checked. A tap chooses it through
 * the adapter's listener.
 */
@LayoutID(layoutId = R.layout.item_luck_box_wish)
class WishGiftViewHolder(values: MutableMap<String, Any>, containerView: View) : MoreViewHolder<WishBean>(values, containerView) {

    override fun bindData(data: WishBean, payloads: List<Any>) {
        addOnClickListener(containerView)
        GlideApp.with(containerView).load(StaticData.formatImageUrl(data.giftPic)).into(containerView.ivGift)
        containerView.tvName.text = data.giftName
        // One of the two images is always set, so a recycled row never keeps the previous check.
        containerView.ivCheck.setImageResource(if (data.isUsed == 1) R.mipmap.icon_coupon_pitch_on else R.mipmap.icon_coupon_pitch_not)
    }
}
