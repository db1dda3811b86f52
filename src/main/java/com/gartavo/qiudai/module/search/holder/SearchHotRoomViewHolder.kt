/*
 * Binds one room from search results into a recommended-room row. The constructor builds a map
 * from room type id to RoomType. It uses the dictionary cached in Preferences under "live_dic", or
 * six built-in types when nothing is cached. bindData labels the row through that map, falling
 * back to the black-team category name. It then fills the name, cover, host avatar, nickname, view
 * count and voice animation. The map is written only in init and read only in bindData.
 */
package com.gartavo.qiudai.module.search.holder

import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.gartavo.qiudai.R
import com.gartavo.qiudai.avchart.model.RoomDetail
import com.gartavo.qiudai.avchart.model.RoomType
import com.gartavo.qiudai.main.model.LiveDicBean
import com.gartavo.qiudai.module.extend.getString
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView
import com.netease.nim.uikit.config.preference.Preferences
import com.netease.nim.uikit.net.STResponse
import com.netease.nim.uikit.util.StaticData
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID

@LayoutID(layoutId = R.layout.item_search_recommend_room)
class SearchHotRoomViewHolder(values: MutableMap<String, Any>, containerView: View) : MoreViewHolder<RoomDetail>(values, containerView) {

    /**
     * A ctype absent from the map, or a null ctype, looks up null and sends bindData to its
     * fallbacks.
     */
    private val mRoomTypeMap = HashMap<Int, RoomType?>()

    init {
        // The dictionary is read once per holder instance, so a dictionary cached after this
        // holder is built is not seen by it.
        val json = Preferences.getString("live_dic")
        if (TextUtils.isEmpty(json)) {
            // With no cached dictionary, ids 1 and 2 get third argument 1 and ids 100 to 103 get
            // 100, with labels from string resources.
            mRoomTypeMap[1] = RoomType(1, containerView.getString(R.string.msg_res_room_type_1), 1)
            mRoomTypeMap[2] = RoomType(2, containerView.getString(R.string.msg_res_room_type_2), 1)
            mRoomTypeMap[100] = RoomType(100, containerView.getString(R.string.msg_res_room_type_3), 100)
            mRoomTypeMap[101] = RoomType(101, containerView.getString(R.string.msg_res_room_type_4), 100)
            mRoomTypeMap[102] = RoomType(102, containerView.getString(R.string.msg_res_room_type_5), 100)
            mRoomTypeMap[103] = RoomType(103, containerView.getString(R.string.msg_res_room_type_6), 100)
        } else {
            val response = STResponse.init<Any>(json)
            // If the cached code is not 200 or there are no room types, the map stays empty and
            // every row uses the black-team or hidden label.
            if (response.code == 200) {
                val liveDicBean = response.getObject<LiveDicBean>(LiveDicBean::class.java)
                if (liveDicBean != null) {
                    if (liveDicBean.roomType != null && liveDicBean.roomType!!.size > 0) {
                        for (type in liveDicBean.roomType!!) {
                            // Entries are keyed by their own id, so a later entry with a repeated
                            // id replaces an earlier one.
                            mRoomTypeMap[type!!.id] = type
                        }
                    }
                }
            }
        }
    }

    override fun bindData(data: RoomDetail, payloads: List<Any>) {
        addOnClickListener(containerView)
        //房间类型
        var tvTypeStr = ""
        // The label comes from the map type first, then a non-empty
        // blackTeamRoomInfo.categoryName, otherwise it is hidden. For example, ctype 100 with no
        // cached dictionary shows msg_res_room_type_3.
        val roomType = mRoomTypeMap[data.extInfo?.ctype]
        if (roomType != null) {
            tvTypeStr = roomType.text
            containerView.findViewById<AppCompatTextView>(R.id.tvType).visibility = View.VISIBLE
        } else if (data.blackTeamRoomInfo != null && !TextUtils.isEmpty(data.blackTeamRoomInfo.categoryName)) {
            //黑车队房间
            tvTypeStr = data.blackTeamRoomInfo.categoryName
            containerView.findViewById<AppCompatTextView>(R.id.tvType).visibility = View.VISIBLE
        } else {
            //默认房间
            containerView.findViewById<AppCompatTextView>(R.id.tvType).visibility = View.INVISIBLE
        }
        // INVISIBLE keeps the label's space in the layout. The empty string is still assigned, so
        // a recycled row shows no old label.
        containerView.findViewById<AppCompatTextView>(R.id.tvType).text = tvTypeStr
        // Only positions 0 to 2 get their own background. From position 3 on no call is made, so
        // the view keeps the background it already has.
        if (layoutPosition == 0) {
            containerView.findViewById<AppCompatTextView>(R.id.tvType).setBackgroundResource(R.drawable.bg_search_room_type_1)
        } else if (layoutPosition == 1) {
            containerView.findViewById<AppCompatTextView>(R.id.tvType).setBackgroundResource(R.drawable.bg_search_room_type_2)
        } else if (layoutPosition == 2) {
            containerView.findViewById<AppCompatTextView>(R.id.tvType).setBackgroundResource(R.drawable.bg_search_room_type_3)
        }

        //房间名称
        containerView.findViewById<AppCompatTextView>(R.id.tvRoomName).text = data.name

        //房间封面
        if (TextUtils.isEmpty(data.extInfo?.icon)) {
            // An empty or null icon loads the bundled default image instead of a URL.
            Glide.with(containerView.context).load(R.mipmap.nim_avatar_default).into(containerView.findViewById<AppCompatImageView>(R.id.ivRoomPic))
        } else {
            Glide.with(containerView.context).load(StaticData.formatImageUrl(data.extInfo.icon)).into(containerView.findViewById<AppCompatImageView>(R.id.ivRoomPic))
        }

        // Without dynamicInfo, the avatar, nickname, view count and animation views are not
        // touched and keep what this view showed before.
        if (data.dynamicInfo != null) {
            if (data.dynamicInfo.hostessInfo != null) {
                var avatar = data.dynamicInfo.hostessInfo.avatar
                // An avatar starting with "http" is used as given; any other value goes through
                // StaticData.formatImageUrl like the cover.
                if (!avatar.startsWith("http")) {
                    avatar = StaticData.formatImageUrl(avatar)
                }
                Glide.with(containerView.context).load(avatar).into(containerView.findViewById<RoundedImageView>(R.id.ivAvatar))
                containerView.findViewById<AppCompatTextView>(R.id.tvNickname).text = data.dynamicInfo.hostessInfo.nickname
            }
            containerView.findViewById<AppCompatTextView>(R.id.tvPV).text = data.dynamicInfo.pv
            containerView.findViewById<AppCompatImageView>(R.id.ivVoice8).visibility = View.VISIBLE
            Glide.with(containerView).asGif().load(R.drawable.anim_voice_8)
                .into(containerView.findViewById<AppCompatImageView>(R.id.ivVoice8))
        }
    }

}
