/*
 * Binds a FollowBean.ContentBean into a fan row. Avatar, button text and the new dot are set on
 * every bind, so recycled rows show the current fan.
 */
package com.gartavo.qiudai.module.message.holder

import android.text.TextUtils
import android.view.View

import com.bumptech.glide.Glide
import com.gartavo.qiudai.R
import com.gartavo.qiudai.module.bean.FollowBean
import com.gartavo.qiudai.module.extend.getString
import com.netease.nim.uikit.util.StaticData
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID
import kotlinx.android.synthetic.main.item_message_fans.view.*

/**
 * A fan: avatar, name, a dot while the fan is new, and the follow-back button. Taps on the row,
 * the avatar and the button go to the adapter's listener.
 */
@LayoutID(layoutId = R.layout.item_message_fans)
class MessageFansViewHolder(values: MutableMap<String, Any>, containerView: View) : MoreViewHolder<FollowBean.ContentBean>(values, containerView) {

    override fun bindData(data: FollowBean.ContentBean, payloads: List<Any>) {
        addOnClickListener(containerView)
        addOnClickListener(containerView.ivAvator)
        addOnClickListener(containerView.tvAttention)

        // An empty avatar shows the default image. Otherwise Glide loads the URL built by
        // StaticData.formatImageUrl, tied to the lifecycle of the row view.
        if (TextUtils.isEmpty(data.avatar)) {
            containerView.ivAvator.setImageResource(R.mipmap.nim_avatar_default)
        } else {
            Glide.with(containerView).load(StaticData.formatImageUrl(data.avatar)).into(containerView.ivAvator)
        }
        containerView.tvName.text = data.nickname
        // Only readed 0 shows the dot; any other value, such as 1, hides it.
        containerView.ivNew.visibility = if (data.readed == 0) View.VISIBLE else View.GONE
        // ifFriend 1: following each other, so the button unfollows.
        containerView.tvAttention.text = containerView.getString(if (data.ifFriend == 1) R.string.user_attentioned else R.string.attention_user)
    }
}
