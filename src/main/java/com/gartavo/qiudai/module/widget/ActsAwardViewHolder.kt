/*
 * Fills one prize row from its bean on each bind, loading the picture through Glide from the
 * formatted image URL.
 */
package com.gartavo.qiudai.module.widget

import android.view.View

import com.gartavo.qiudai.R
import com.gartavo.qiudai.module.bean.ActsAwardBean
import com.netease.nim.uikit.GlideApp
import com.netease.nim.uikit.util.StaticData
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID
import kotlinx.android.synthetic.main.item_acts_award.view.*

/**
 * A prize of the activity award dialog: picture, name and count.
 */
@LayoutID(layoutId = R.layout.item_acts_award)
class ActsAwardViewHolder(values: MutableMap<String, Any>, containerView: View) : MoreViewHolder<ActsAwardBean>(values, containerView) {

    override fun bindData(data: ActsAwardBean, payloads: List<Any>) {
        GlideApp.with(containerView).load(StaticData.formatImageUrl(data.img)).into(containerView.ivAward)
        containerView.tvName.text = data.name
        // The count gets an "x" prefix, so a number of 3 reads "x3".
        containerView.tvNumber.text = "x" + data.number
    }
}
