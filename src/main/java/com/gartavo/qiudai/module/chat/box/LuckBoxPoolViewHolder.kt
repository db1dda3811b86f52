/*
 * Binds one prize pool gift into its row: it loads the picture through Glide from the formatted
 * address, sets the text, and chooses at most one tag image plus a separate new mark. The whole
 * row is registered for clicks on each bind.
 */
package com.gartavo.qiudai.module.chat.box

import android.view.View

import com.gartavo.qiudai.R
import com.gartavo.qiudai.avchart.model.BoxGiftBean
import com.netease.nim.uikit.GlideApp
import com.netease.nim.uikit.util.StaticData
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID
import kotlinx.android.synthetic.main.item_luck_box_pool.view.*

/**
 * A gift of a box's prize pool: picture, name, diamond value and the big-prize, wish and new
 * marks. A tap opens the gift's details through the adapter's listener.
 */
@LayoutID(layoutId = R.layout.item_luck_box_pool)
class LuckBoxPoolViewHolder(values: MutableMap<String, Any>, containerView: View) : MoreViewHolder<BoxGiftBean>(values, containerView) {

    override fun bindData(data: BoxGiftBean, payloads: List<Any>) {
        addOnClickListener(containerView)
        GlideApp.with(containerView).load(StaticData.formatImageUrl(data.giftIcon)).into(containerView.ivGift)
        containerView.tvName.text = data.giftTitle
        containerView.tvDiamond.text = data.diamondAmount.toString()
        // The big prize mark wins over the wish mark, as in the gift details.
        if (data.isBig == 1) {
            containerView.ivTag.setImageResource(R.mipmap.icon_big_prize)
        } else if (data.isWish == 1) {
            containerView.ivTag.setImageResource(R.mipmap.icon_wish)
        } else {
            // Resource 0 clears the image, so a recycled row does not keep a mark from the gift
            // bound before it; the same holds for ivNew below.
            containerView.ivTag.setImageResource(0)
        }
        containerView.ivNew.setImageResource(if (data.isNew == 1) R.mipmap.icon_luck_box_new2 else 0)
    }
}
