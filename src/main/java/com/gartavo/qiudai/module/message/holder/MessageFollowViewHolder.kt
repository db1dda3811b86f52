/*
 * Binds one followed user into a row. The avatar is loaded through Glide from the server URL, or
 * falls back to the default picture when there is none. The join-room label shows only when both
 * room fields are set.
 */
package com.gartavo.qiudai.module.message.holder

import android.text.TextUtils
import android.view.View

import com.bumptech.glide.Glide
import com.gartavo.qiudai.R
import com.gartavo.qiudai.module.bean.FollowBean
import com.netease.nim.uikit.util.StaticData
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID
import kotlinx.android.synthetic.main.item_follow_user.view.*

/**
 * A followed user: avatar, name and, while they are in a room, the room's name to join it. Taps
 * on the row, the avatar and the room go to the adapter's listener.
 */
@LayoutID(layoutId = R.layout.item_follow_user)
class MessageFollowViewHolder(values: MutableMap<String, Any>, containerView: View) : MoreViewHolder<FollowBean.ContentBean>(values, containerView) {

    override fun bindData(data: FollowBean.ContentBean, payloads: List<Any>) {
        addOnClickListener(containerView)
        addOnClickListener(containerView.ivIcon)
        addOnClickListener(containerView.tvJoinRoom)

        if (TextUtils.isEmpty(data.avatar)) {
            containerView.ivIcon.setImageResource(R.mipmap.nim_avatar_default)
        } else {
            Glide.with(containerView).load(StaticData.formatImageUrl(data.avatar)).into(containerView.ivIcon)
        }
        containerView.tvName.text = data.nickname
        // A room id without a name, or a name without an id, hides the label. So does a recycled
        // row whose new user is in no room.
        if (!TextUtils.isEmpty(data.roomid) && !TextUtils.isEmpty(data.roomName)) {
            containerView.tvJoinRoom.visibility = View.VISIBLE
            containerView.tvJoinRoom.text = data.roomName
        } else {
            containerView.tvJoinRoom.visibility = View.GONE
        }
    }
}
