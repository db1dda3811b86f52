/*
 * Binds one recommended user into a row. It loads the avatar through Glide when there is one and
 * picks the follow button's text from ifFocused.
 */
package com.gartavo.qiudai.module.message.holder

import android.text.TextUtils
import android.view.View

import com.bumptech.glide.Glide
import com.gartavo.qiudai.R
import com.gartavo.qiudai.module.bean.RecomendUserBean
import com.gartavo.qiudai.module.extend.getString
import com.netease.nim.uikit.util.StaticData
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID
import kotlinx.android.synthetic.main.item_message_interested.view.*

/**
 * A user recommended to follow: avatar, name and the follow button (unfollow once followed).
 * Taps on the row and the button go to the adapter's listener.
 */
@LayoutID(layoutId = R.layout.item_message_interested)
class MessageInterestedViewHolder(values: MutableMap<String, Any>, containerView: View) : MoreViewHolder<RecomendUserBean>(values, containerView) {

    override fun bindData(data: RecomendUserBean, payloads: List<Any>) {
        addOnClickListener(containerView)
        addOnClickListener(containerView.tvFollow)

        // An empty avatar must reset to the default picture, because the row may be recycled while
        // still showing another user's image.
        if (TextUtils.isEmpty(data.avatar)) {
            containerView.ivAvatar.setImageResource(R.mipmap.nim_avatar_default)
        } else {
            Glide.with(containerView).load(StaticData.formatImageUrl(data.avatar)).into(containerView.ivAvatar)
        }
        containerView.tvName.text = data.nickname
        // Only ifFocused == 0 shows the follow text; any other value, such as 1, shows the
        // followed text.
        containerView.tvFollow.text = containerView.getString(if (data.ifFocused == 0) R.string.attention_user else R.string.user_attentioned)
    }
}
