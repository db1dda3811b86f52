/*
 * Binds one visitor entry into a row. The avatar is loaded with Glide through
 * StaticData.formatImageUrl, and the visit time is formatted.
 */
package com.gartavo.qiudai.module.home.holder

import android.text.TextUtils
import android.view.View

import com.bumptech.glide.Glide
import com.gartavo.qiudai.R
import com.gartavo.qiudai.Utils.Tools
import com.gartavo.qiudai.module.bean.LookAtMeBean
import com.netease.nim.uikit.util.StaticData
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID
import kotlinx.android.synthetic.main.item_look_me.view.*

/**
 * A visitor of the user's profile: avatar, name and when they came. A tap opens their profile
 * through the adapter's listener.
 */
@LayoutID(layoutId = R.layout.item_look_me)
class LookAtMeViewHolder(values: MutableMap<String, Any>, containerView: View) : MoreViewHolder<LookAtMeBean.PageBean.ListBean>(values, containerView) {

    override fun bindData(data: LookAtMeBean.PageBean.ListBean, payloads: List<Any>) {
        addOnClickListener(containerView)
        // An empty avatar falls back to the default image, so a reused row drops the last
        // visitor's picture.
        if (TextUtils.isEmpty(data.avatar)) {
            containerView.ivAvatar.setImageResource(R.mipmap.nim_avatar_default)
        } else {
            Glide.with(containerView).load(StaticData.formatImageUrl(data.avatar)).into(containerView.ivAvatar)
        }
        containerView.tvName.text = data.nickname
        // The pattern gives year, month, day, hours and minutes in 24-hour time, without seconds.
        containerView.tvTime.text = Tools.fomatDate(data.time, "yyyy-MM-dd HH:mm")
    }
}
