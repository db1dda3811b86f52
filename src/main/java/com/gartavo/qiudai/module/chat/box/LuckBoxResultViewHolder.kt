/*
 * Binds one opened gift into its row, loading the picture through Glide from the formatted address
 * and showing the name and diamond value. No click listener is registered, so these rows are
 * display only.
 */
package com.gartavo.qiudai.module.chat.box

import android.view.View

import com.gartavo.qiudai.R
import com.gartavo.qiudai.avchart.model.BoxGiftBean
import com.netease.nim.uikit.GlideApp
import com.netease.nim.uikit.util.StaticData
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID
import kotlinx.android.synthetic.main.item_luck_box_result.view.*

/**
 * A gift that came out of an opening: picture, name and diamond value, with the big-prize mark
 * the result dialog sets.
 */
@LayoutID(layoutId = R.layout.item_luck_box_result)
class LuckBoxResultViewHolder(values: MutableMap<String, Any>, containerView: View) : MoreViewHolder<BoxGiftBean>(values, containerView) {

    override fun bindData(data: BoxGiftBean, payloads: List<Any>) {
        GlideApp.with(containerView).load(StaticData.formatImageUrl(data.giftIcon)).into(containerView.ivGift)
        containerView.tvName.text = data.giftTitle
        containerView.tvDiamond.text = data.diamondAmount.toString()
        // Only isBig equal to 1 shows the mark; resource 0 clears it, so a recycled row drops an
        // earlier mark.
        containerView.ivTag.setImageResource(if (data.isBig == 1) R.mipmap.icon_big_prize else 0)
    }
}
