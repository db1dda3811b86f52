/*
 * Fills one skill row from a GodCategory: icon, name, a price line, and a switch image whose state
 * comes from one of two status fields. The switch is registered for clicks on every bind.
 */
package com.gartavo.qiudai.module.camaign.holder

import android.view.View

import com.gartavo.qiudai.R
import com.gartavo.qiudai.module.extend.NumberUtils
import com.gartavo.qiudai.module.extend.getString
import com.netease.nim.uikit.mode.GodCategory
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID
import kotlinx.android.synthetic.main.item_campaign.view.*

/**
 * One of the god's listed skills on an activity page, with its switch: the buy-two-get-one state
 * for rows marked fullGive, the eight-yuan state otherwise. A tap on the switch goes to the
 * adapter's listener, which asks before changing it.
 */
@LayoutID(layoutId = R.layout.item_campaign)
class CampaignItemViewHolder(values: MutableMap<String, Any>, containerView: View) : MoreViewHolder<GodCategory>(values, containerView) {

    override fun bindData(data: GodCategory, payloads: List<Any>) {
        addOnClickListener(containerView.ivSwitch)
        containerView.ivIcon.setImageUrl(data.icon)
        containerView.tvName.text = data.categoryName
        // Joins the formatted price, the currency text from resources, a slash and data.unit, in
        // that order.
        containerView.tvPrice.text = NumberUtils.subZeroAndDot(data.price) + containerView.getString(R.string.msg_res_packet_unit) + "/" + data.unit
        // Only a status of exactly 1 counts as on; isFullGive picks which status is read, so the
        // other flag is ignored for this row.
        val on = if (data.isFullGive) data.fullGiveStutas == 1 else data.eightStutas == 1
        containerView.ivSwitch.setImageResource(if (on) R.mipmap.icon_gift_mic_check else R.mipmap.icon_gift_mic_uncheck)
    }
}
