/*
 * Binds a HomePlayBean into a player row. The class is open so HomeNearbyViewHolder can reuse the
 * same binding with its own layout.
 */
package com.gartavo.qiudai.module.home.holder

import android.text.TextUtils
import android.view.View

import com.bumptech.glide.Glide
import com.gartavo.qiudai.R
import com.gartavo.qiudai.module.bean.HomePlayBean
import com.gartavo.qiudai.module.home.HomeStaticData
import com.netease.nim.uikit.util.StaticData
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID
import kotlinx.android.synthetic.main.item_home_play.view.*

/**
 * A user of the home player list: avatar, name, whether they are in a room, a follow button
 * while not followed yet, and a chat button. Taps on the row, follow and chat go to the adapter's
 * listener.
 */
@LayoutID(layoutId = R.layout.item_home_play)
open class HomePlayViewHolder(values: MutableMap<String, Any>, containerView: View) : MoreViewHolder<HomePlayBean>(values, containerView) {

    override fun bindData(data: HomePlayBean, payloads: List<Any>) {
        // The row and both buttons are registered as separate click targets.
        addOnClickListener(containerView)
        addOnClickListener(containerView.ivAttention)
        addOnClickListener(containerView.tvChat)

        // An empty avatar sets the default image explicitly, so a recycled row never keeps the
        // previous user's picture.
        if (TextUtils.isEmpty(data.avatar)) {
            containerView.ivAvatar.setImageResource(R.mipmap.nim_avatar_default)
        } else {
            Glide.with(containerView).load(StaticData.formatImageUrl(data.avatar)).into(containerView.ivAvatar)
        }
        containerView.tvName.text = data.nickname
        // A null userStatus counts as not being in a room.
        containerView.tvStatus.visibility = if (data.userStatus != null && data.userStatus.isInChatRoom) View.VISIBLE else View.GONE
        // Both visibilities are set on every bind so that recycled rows take the new user's state.
        // The follow button hides once HomeStaticData reports the uid as followed.
        containerView.ivAttention.visibility = if (HomeStaticData.isFocused(data.uid)) View.GONE else View.VISIBLE
    }
}
