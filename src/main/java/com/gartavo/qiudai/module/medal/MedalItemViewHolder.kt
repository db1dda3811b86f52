/*
 * Builds one medal row from a MedalBean: the tip text and the medal image depend on whether the
 * row is the current user's (isMe), then on status, expiry and medalCount. Own medals with status
 * 1 show expiry text. Own medals with another status show a count if medalCount is positive;
 * otherwise they show a grayscale image with a generic text. Medals of others always load in
 * color, and their text depends only on medalCount. The whole row is a click target.
 */
package com.gartavo.qiudai.module.medal

import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.gartavo.qiudai.R
import com.gartavo.qiudai.module.bean.MedalBean
import com.gartavo.qiudai.module.widget.GrayscaleTransformation
import com.netease.nim.uikit.GlideApp
import com.netease.nim.uikit.util.StaticData
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID

@LayoutID(R.layout.item_medal)
class MedalItemViewHolder(values: MutableMap<String, Any>, containerView: View)
    : MoreViewHolder<MedalBean>(values, containerView) {

    /**
     * Worked case: isMe true, status 1, expireTime set and expireDays 5 gives title_f filled with
     * "5". isMe true, status 0 and medalCount 0 gives a grayscale image and title_g.
     */
    override fun bindData(data: MedalBean, payloads: List<Any>) {
        addOnClickListener(containerView)
        containerView.findViewById<TextView>(R.id.tvTitle).text = data.name
        if (data.isMe) {
            if (data.status == 1) {
                // A null or empty expireTime uses the fixed content2 text instead of any expiry
                // wording.
                if (TextUtils.isEmpty(data.expireTime)) {
                    containerView.findViewById<TextView>(R.id.tvTip).text = containerView.context.getString(R.string.msg_res_medal_get_content2)
                } else {
                    // When expireDays is 0, the row shows the expiry time itself. Otherwise it
                    // shows the day count, parsed with Html.fromHtml so the resource string can
                    // carry markup.
                    if (data.expireDays == 0) {
                        containerView.findViewById<TextView>(R.id.tvTip).text = containerView.context.getString(R.string.msg_res_medal_title_ff, "${data.expireTime}")
                    } else {
                        containerView.findViewById<TextView>(R.id.tvTip).text = Html.fromHtml(containerView.context.getString(R.string.msg_res_medal_title_f, "${data.expireDays}"))
                    }
                }

                GlideApp.with(containerView.findViewById<ImageView>(R.id.ivMedal))
                        .load(StaticData.formatImageUrl(data.staticPicLuxury))
                        .into(containerView.findViewById(R.id.ivMedal))
            } else {
                if (data.medalCount > 0) {
                    GlideApp.with(containerView.findViewById<ImageView>(R.id.ivMedal))
                            .load(StaticData.formatImageUrl(data.staticPicLuxury))
                            .into(containerView.findViewById(R.id.ivMedal))
                    containerView.findViewById<TextView>(R.id.tvTip).text = containerView.context.getString(R.string.msg_res_medal_title_e, "${data.medalCount}")
                } else {
                    // The grayscale result is not stored on disk (DiskCacheStrategy.NONE).
                    // centerCrop runs before the grayscale transform.
                    val options = RequestOptions()
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .transform(GrayscaleTransformation())
                    Glide.with(containerView.findViewById<ImageView>(R.id.ivMedal))
                            .load(StaticData.formatImageUrl(data.staticPicLuxury))
                            .apply(options)
                            .into(containerView.findViewById<ImageView>(R.id.ivMedal))

                    containerView.findViewById<TextView>(R.id.tvTip).text = containerView.context.getString(R.string.msg_res_medal_title_g)
                }
            }
        } else {
            // For another user's medal, the tip shows the count when medalCount is positive;
            // otherwise it uses title_g.
            if (data.medalCount > 0)
                containerView.findViewById<TextView>(R.id.tvTip).text = containerView.context.getString(R.string.msg_res_medal_title_e, "${data.medalCount}")
            else
                containerView.findViewById<TextView>(R.id.tvTip).text = containerView.context.getString(R.string.msg_res_medal_title_g)
            GlideApp.with(containerView.findViewById<ImageView>(R.id.ivMedal))
                    .load(StaticData.formatImageUrl(data.staticPicLuxury))
                    .into(containerView.findViewById(R.id.ivMedal))
        }
    }
}
