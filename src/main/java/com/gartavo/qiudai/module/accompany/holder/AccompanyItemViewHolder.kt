/*
 * Fills one accompany card from a HomeCategoryBean each time the adapter binds it. Every branch
 * sets both the room strip's visibility and the state icon, because a recycled holder keeps
 * whatever the previous item left in those views.
 */
package com.gartavo.qiudai.module.accompany.holder

import android.text.TextUtils
import android.view.View

import com.bumptech.glide.Glide
import com.gartavo.qiudai.R
import com.gartavo.qiudai.module.bean.HomeCategoryBean
import com.gartavo.qiudai.module.extend.NumberUtils
import com.gartavo.qiudai.module.extend.getString
import com.netease.nim.uikit.util.StaticData
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID
import kotlinx.android.synthetic.main.item_module_accompany_category.view.*

/**
 * A companion in a category's accompany list: avatar, name, category and price, the online
 * state, and a room strip when the companion is in a room. Taps on the card and on the strip go
 * to the adapter's listener.
 */
@LayoutID(layoutId = R.layout.item_module_accompany_category)
class AccompanyItemViewHolder(values: MutableMap<String, Any>, containerView: View) : MoreViewHolder<HomeCategoryBean>(values, containerView) {

    override fun bindData(data: HomeCategoryBean, payloads: List<Any>) {
        addOnClickListener(containerView.clAccompanyItem)
        addOnClickListener(containerView.clRoomLayer)

        // An empty or null headPic shows the bundled default avatar; otherwise the address goes
        // through StaticData.formatImageUrl before Glide loads it into ivAvatar.
        if (TextUtils.isEmpty(data.headPic)) {
            containerView.ivAvatar.setImageResource(R.mipmap.nim_avatar_default)
        } else {
            // Glide.with(containerView) ties the load to that view's lifecycle, so the request
            // ends when the view goes away.
            Glide.with(containerView).load(StaticData.formatImageUrl(data.headPic)).into(containerView.ivAvatar)
        }
        containerView.tvName.text = data.nickname
        containerView.tvCategory.text = data.categoryName
        // The price line is built from four parts: the price passed through
        // NumberUtils.subZeroAndDot, the string R.string.msg_res_packet_unit, a slash and
        // data.unit.
        containerView.tvPrice.text = NumberUtils.subZeroAndDot(data.price) + containerView.getString(R.string.msg_res_packet_unit) + "/" + data.unit

        // A companion in a room shows the room strip instead of the online state.
        if (!TextUtils.isEmpty(data.roomid)) {
            containerView.clRoomLayer.visibility = View.VISIBLE
            containerView.ivState.setImageResource(R.mipmap.icon_module_home_live)
        } else {
            containerView.clRoomLayer.visibility = View.GONE
            // Without a room, ifOnline picks the icon: 1 shows the online icon, 2 shows the
            // working icon, and any other value, 0 included, shows the offline icon.
            when (data.ifOnline) {
                1 -> containerView.ivState.setImageResource(R.mipmap.icon_module_home_online)
                2 -> containerView.ivState.setImageResource(R.mipmap.icon_module_home_working)
                else -> containerView.ivState.setImageResource(R.mipmap.icon_module_home_offline)
            }
        }
    }
}
