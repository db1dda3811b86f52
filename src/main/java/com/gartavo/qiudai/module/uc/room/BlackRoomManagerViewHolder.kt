/*
 * Binds one room row for a MoreAdapter list. Each bind registers the row and its three buttons as
 * click targets, then fills the picture, a one-line name and the id label from the room bean. The
 * adapter's click listener receives the tapped view and tells the actions apart by its id.
 */
package com.gartavo.qiudai.module.uc.room

import android.text.TextUtils
import android.view.View

import com.bumptech.glide.Glide
import com.gartavo.qiudai.R
import com.gartavo.qiudai.module.bean.RoomListBean
import com.gartavo.qiudai.module.extend.getString
import com.netease.nim.uikit.util.StaticData
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID
import kotlinx.android.synthetic.main.item_black_room_manager.view.*

/**
 * The user's gang-up room on the room management screen: icon, name and id, with share, records
 * and settings. Taps on those and on the row (enter the room) go to the adapter's listener.
 */
@LayoutID(layoutId = R.layout.item_black_room_manager)
class BlackRoomManagerViewHolder(values: MutableMap<String, Any>, containerView: View) : MoreViewHolder<RoomListBean.ContentBean>(values, containerView) {

    override fun bindData(data: RoomListBean.ContentBean, payloads: List<Any>) {
        addOnClickListener(containerView)
        addOnClickListener(containerView.tvShare)
        addOnClickListener(containerView.tvSend)
        addOnClickListener(containerView.tvEdit)

        // The default picture is set explicitly so that a recycled row never keeps the previous
        // room's icon when this room has none.
        if (data.extInfo == null || TextUtils.isEmpty(data.extInfo.icon)) {
            containerView.ivRoomBg.setImageResource(R.mipmap.nim_avatar_default_circle)
        } else {
            Glide.with(containerView.context).load(StaticData.formatImageUrl(data.extInfo.icon)).into(containerView.ivRoomBg)
        }
        // Line breaks are removed and the ends trimmed so that a multi-line name shows on one
        // line; a null name leaves the text empty.
        containerView.tvRoomName.text = data.name?.replace("\n", "")?.trim()
        // The id is appended after the label and a colon, so room 1024 reads as the label followed
        // by ":1024".
        containerView.tvRoomId.text = containerView.getString(R.string.msg_res_room_id) + ":" + data.roomid
    }
}
