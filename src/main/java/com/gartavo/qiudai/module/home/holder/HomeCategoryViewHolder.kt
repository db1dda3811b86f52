/*
 * Fills one recycled home-list row from a HomeCategoryBean: it registers click targets, loads the
 * avatar, sets the name, category, price and unit text, and shows or hides badges from integer
 * flags. The row then takes one of two states. A non-empty room id shows the live icon with two
 * GIF animations; otherwise an online, working or offline icon is shown. Because rows are reused,
 * each branch resets the views the other branch sets, so an earlier item's images or visibility
 * don't carry over. unBindData cancels the avatar load when the row is released.
 */
package com.gartavo.qiudai.module.home.holder

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.gartavo.qiudai.R
import com.gartavo.qiudai.module.bean.HomeCategoryBean
import com.gartavo.qiudai.module.extend.getString
import com.gartavo.qiudai.module.extend.NumberUtils
import com.netease.nim.uikit.GlideApp
import com.netease.nim.uikit.util.StaticData
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID

@LayoutID(R.layout.item_module_home_category)
class HomeCategoryViewHolder(values: MutableMap<String, Any>, containerView: View)
    : MoreViewHolder<HomeCategoryBean>(values, containerView) {

    /**
     * Every view this method touches gets a value on each path. A reused holder therefore shows
     * only the current item's data.
     */
    override fun bindData(data: HomeCategoryBean, payloads: List<Any>) {
        // The card, the state icon and the voice animation are registered as click targets again
        // on each bind.
        addOnClickListener(containerView.findViewById<CardView>(R.id.cardView))
        addOnClickListener(containerView.findViewById<AppCompatImageView>(R.id.ivState))
        addOnClickListener(containerView.findViewById<AppCompatImageView>(R.id.ivVoiceAnim))
        // The avatar view's context scopes the Glide request to the screen that hosts this row.
        val context = containerView.findViewById<AppCompatImageView>(R.id.ivAvatar).context
        // thumbnail(0.8f) first shows a copy at 80% of the target size. The placeholder covers the
        // view until an image arrives, and DiskCacheStrategy.ALL keeps both the source and the
        // transformed result on disk.
        GlideApp.with(context)
                .load(StaticData.formatImageUrl(data.headPic))
                .thumbnail(0.8f)
                .centerCrop()
                .apply(RequestOptions.placeholderOf(R.mipmap.nim_avatar_default))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(containerView.findViewById(R.id.ivAvatar))

        // Setting resource 0 clears the label, so a reused row that showed the badge for an
        // earlier item loses it here.
        if (data.isNewOne)
            containerView.findViewById<ImageView>(R.id.ivLabelOne).setImageResource(R.mipmap.label_1yuan)
        else
            containerView.findViewById<ImageView>(R.id.ivLabelOne).setImageResource(0)

        containerView.findViewById<AppCompatTextView>(R.id.tvName).text = data.nickname
        containerView.findViewById<AppCompatTextView>(R.id.tvLable).text = data.categoryName
        containerView.findViewById<AppCompatTextView>(R.id.tvPrice).text = NumberUtils.subZeroAndDot(data.price)
        // The unit text is the resource string, a "/", then data.unit.
        containerView.findViewById<AppCompatTextView>(R.id.tvUnit).text = containerView.getString(R.string.msg_res_packet_unit) + "/" + data.unit
        containerView.findViewById<AppCompatTextView>(R.id.tvLable2).visibility = View.GONE
        // Only a flag value of exactly 1 shows the marker or the full-send badge; 0 or any other
        // value hides it.
        containerView.findViewById<TextView>(R.id.ivMarker).visibility = if (data.ifVideo == 1) View.VISIBLE else View.GONE
        containerView.findViewById<TextView>(R.id.ivFullSend).visibility = if (data.fullGiveStutas == 1) View.VISIBLE else View.GONE
        // Both voice views switch between VISIBLE and INVISIBLE rather than GONE, so they keep
        // their space in the layout either way.
        if (data.ifVoice == 1) {
            containerView.findViewById<AppCompatImageView>(R.id.ivVoice).visibility = View.VISIBLE
            containerView.findViewById<AppCompatImageView>(R.id.ivVoiceAnim).visibility = View.VISIBLE
            Glide.with(containerView).load(R.mipmap.icon_module_home_voice_4).thumbnail(0.8f).into(containerView.findViewById<AppCompatImageView>(R.id.ivVoiceAnim))
            containerView.findViewById<AppCompatImageView>(R.id.ivVoiceAnim).scaleType = ImageView.ScaleType.CENTER_INSIDE
        } else {
            containerView.findViewById<AppCompatImageView>(R.id.ivVoice).visibility = View.INVISIBLE
            containerView.findViewById<AppCompatImageView>(R.id.ivVoiceAnim).visibility = View.INVISIBLE
            Glide.with(containerView).load(R.mipmap.icon_module_home_voice_4).thumbnail(0.8f).into(containerView.findViewById<AppCompatImageView>(R.id.ivVoiceAnim))
            containerView.findViewById<AppCompatImageView>(R.id.ivVoiceAnim).scaleType = ImageView.ScaleType.CENTER_INSIDE
        }

        // TextUtils.isEmpty treats both null and "" as empty, so either value selects the
        // offline-status branch below.
        if (!TextUtils.isEmpty(data.roomid)) {
            containerView.findViewById<AppCompatImageView>(R.id.ivState).setImageResource(R.mipmap.icon_module_home_live)
            containerView.findViewById<AppCompatImageView>(R.id.ivStateAnim).visibility = View.VISIBLE
            Glide.with(containerView)
                    .asGif()
                    .thumbnail(0.8f)
                    .load(R.drawable.anim_module_home_room_voice_in)
                    .into(containerView.findViewById<AppCompatImageView>(R.id.ivStateAnim))

            Glide.with(containerView)
                    .asGif()
                    .thumbnail(0.8f)
                    .load(R.drawable.anim_module_home_room_voice)
                    .into(containerView.findViewById<AppCompatImageView>(R.id.ivRoomVoice))
        } else {
            // Clearing the GIF targets stops animations that a reused row may still hold from an
            // item that had a room.
            containerView.findViewById<AppCompatImageView>(R.id.ivStateAnim).visibility = View.GONE
            containerView.findViewById<AppCompatImageView>(R.id.ivStateAnim).setImageResource(0)
            //清理已加载的动图
            containerView.findViewById<AppCompatImageView>(R.id.ivRoomVoice).setImageResource(0)

            // An ifOnline value of 1 gives the online icon and 2 the working icon; 0 or any other
            // number falls through to offline.
            if (data.ifOnline == 1)
                containerView.findViewById<AppCompatImageView>(R.id.ivState).setImageResource(R.mipmap.icon_module_home_online)
            else if (data.ifOnline == 2)
                containerView.findViewById<AppCompatImageView>(R.id.ivState).setImageResource(R.mipmap.icon_module_home_working)
            else
                containerView.findViewById<AppCompatImageView>(R.id.ivState).setImageResource(R.mipmap.icon_module_home_offline)

        }
    }

    /**
     * Clearing the avatar request stops a slow load from landing in this view after it has been
     * reused for another item.
     */
    override fun unBindData() {
        super.unBindData()
        Log.e("ZZYY", "unBindData")
        if (containerView.findViewById<AppCompatImageView>(R.id.ivAvatar) != null) {
            GlideApp.with(containerView.findViewById<AppCompatImageView>(R.id.ivAvatar).context).clear(containerView.findViewById<AppCompatImageView>(R.id.ivAvatar))
        }
    }
}
