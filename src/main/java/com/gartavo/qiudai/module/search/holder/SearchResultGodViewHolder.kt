/*
 * Binds one player from search results into a row showing avatar, badge, name, age and sex, user
 * number, live status, and a distance and time line. Each status branch sets the text, color and
 * icon of tvStatus. The animation view is either loaded or cleared and hidden, so a recycled row
 * keeps none of its earlier status. Taps on the whole row and on the status area are registered as
 * separate click targets.
 */
package com.gartavo.qiudai.module.search.holder

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.gartavo.qiudai.R
import com.gartavo.qiudai.module.bean.SearchResultBean
import com.gartavo.qiudai.module.extend.getString
import com.gartavo.qiudai.module.extend.setDrawableLeft
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView
import com.netease.nim.uikit.util.StaticData
import com.netease.nim.uikit.view.UserNoView
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID

@LayoutID(layoutId = R.layout.item_search_recommend_player)
class SearchResultGodViewHolder(values: MutableMap<String, Any>, containerView: View) : MoreViewHolder<SearchResultBean.GodShowsBean>(values, containerView) {

    override fun bindData(data: SearchResultBean.GodShowsBean, payloads: List<Any>) {
        // Two click targets let the listener tell a tap on the row from a tap on the status block.
        addOnClickListener(containerView.findViewById<ConstraintLayout>(R.id.rootView))
        addOnClickListener(containerView.findViewById<LinearLayout>(R.id.flStatus))

        //头像
        if (TextUtils.isEmpty(data.headPic)) {
            containerView.findViewById<RoundedImageView>(R.id.ivAvatar).setImageResource(R.mipmap.nim_avatar_default)
        } else {
            Glide.with(containerView).load(StaticData.formatImageUrl(data.headPic)).into(containerView.findViewById<RoundedImageView>(R.id.ivAvatar))
        }

        //大神标识
        containerView.findViewById<AppCompatImageView>(R.id.ivGod).visibility = if (data.userType == 1) View.VISIBLE else View.GONE
        //用户昵称
        containerView.findViewById<AppCompatTextView>(R.id.tvName).text = data.nickname
        //用户性别 年龄
        containerView.findViewById<TextView>(R.id.tvAge).text = data.age.toString()
        // sex 1 selects the girl icon and background, and every other value selects the boy ones.
        containerView.findViewById<ImageView>(R.id.ivSex).setImageResource(if (data.sex == 1) R.mipmap.girl else R.mipmap.boy)
        containerView.findViewById<LinearLayout>(R.id.llAge).setBackgroundResource(if (data.sex == 1) R.drawable.bg_god_sex_age_girl else R.drawable.bg_god_sex_age_boy)
        //用户靓号
        if (data.userBeautifulNo != null) {
            // A beautiful number passes its level and name together with uid to UserNoView.
            // Without one, the plain uid is shown with false as the second argument.
            containerView.findViewById<UserNoView>(R.id.tvId).setUserNo(data.userBeautifulNo.noLevel, data.userBeautifulNo.noName, data.uid)
        } else {
            containerView.findViewById<UserNoView>(R.id.tvId).setNormal(data.uid, false)
        }

        // Status priority is: in a chat room, then ifService 1, then ifOnline 1, otherwise
        // offline. A null userStatus always ends in offline.
        if (data.userStatus != null && data.userStatus.isInChatRoom) {
            //语音聊天中
            containerView.findViewById<AppCompatImageView>(R.id.ivStatusAnim).visibility = View.VISIBLE
            // The voice GIF goes into the same view that the other branches clear and hide.
            Glide.with(containerView).asGif().load(R.drawable.anim_voice_search).into(containerView.findViewById<AppCompatImageView>(R.id.ivStatusAnim))
            containerView.findViewById<AppCompatTextView>(R.id.tvStatus).setDrawableLeft(R.mipmap.volume)
            containerView.findViewById<AppCompatTextView>(R.id.tvStatus).text = containerView.getString(R.string.msg_res_chat_ing)
            containerView.findViewById<AppCompatTextView>(R.id.tvStatus).setTextColor(Color.parseColor("#f165aa"))
        } else {
            //有动画先清除
            containerView.findViewById<AppCompatImageView>(R.id.ivStatusAnim).setImageResource(0)
            containerView.findViewById<AppCompatImageView>(R.id.ivStatusAnim).visibility = View.GONE

            // The online and offline branches use the same grey and differ only in icon and text.
            if (data.userStatus != null && data.userStatus.ifService == 1) {
                //服务中
                containerView.findViewById<AppCompatTextView>(R.id.tvStatus).setTextColor(Color.parseColor("#40d1ff"))
                containerView.findViewById<AppCompatTextView>(R.id.tvStatus).setDrawableLeft(R.mipmap.icon_service)
                containerView.findViewById<AppCompatTextView>(R.id.tvStatus).text = containerView.getString(R.string.msg_res_service_ing)
            } else if (data.userStatus != null && data.userStatus.ifOnline == 1) {
                //在线
                containerView.findViewById<AppCompatTextView>(R.id.tvStatus).setTextColor(Color.parseColor("#999999"))
                containerView.findViewById<AppCompatTextView>(R.id.tvStatus).setDrawableLeft(R.mipmap.icon_online)
                containerView.findViewById<AppCompatTextView>(R.id.tvStatus).text = containerView.getString(R.string.msg_res_online)
            } else {
                //离线
                containerView.findViewById<AppCompatTextView>(R.id.tvStatus).setTextColor(Color.parseColor("#999999"))
                containerView.findViewById<AppCompatTextView>(R.id.tvStatus).setDrawableLeft(R.mipmap.icon_offline)
                containerView.findViewById<AppCompatTextView>(R.id.tvStatus).text = containerView.getString(R.string.msg_res_offline)
            }
        }

        val distance = data.distance
        // When distance is empty only dateDiff shows. Otherwise both are joined, so "1.2km" and
        // "2h" give "1.2km  |  2h".
        if (distance.isEmpty()) {
            containerView.findViewById<AppCompatTextView>(R.id.tvInfo).text = data.dateDiff
        } else {
            containerView.findViewById<AppCompatTextView>(R.id.tvInfo).text = "${data.distance}  |  ${data.dateDiff}"
        }
    }

}
