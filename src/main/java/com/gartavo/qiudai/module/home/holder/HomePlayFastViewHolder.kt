/*
 * Fills a quick-match card from a PlayFastBean. icon is a drawable resource id, and svga names an
 * asset file that SVGAParser decodes; the decoded animation is set on ivAnim and started.
 */
package com.gartavo.qiudai.module.home.holder

import android.view.View

import com.gartavo.qiudai.R
import com.gartavo.qiudai.module.bean.PlayFastBean
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID
import kotlinx.android.synthetic.main.item_home_play_fast.view.*

/**
 * A quick-match card of the home page: title, subtitle, icon and its SVGA animation, which is
 * left out when it cannot be read. A tap goes to the adapter's listener.
 */
@LayoutID(layoutId = R.layout.item_home_play_fast)
class HomePlayFastViewHolder(values: MutableMap<String, Any>, containerView: View) : MoreViewHolder<PlayFastBean>(values, containerView) {

    override fun bindData(data: PlayFastBean, payloads: List<Any>) {
        addOnClickListener(containerView)
        containerView.tvTitle.text = data.title
        containerView.tvSubTitle.text = data.subTitle
        containerView.ivIcon.setImageResource(data.icon)
        // A new decode starts on every bind, even when the row is bound to the same card again.
        SVGAParser(containerView.context).decodeFromAssets(data.svga, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                containerView.ivAnim.setImageDrawable(SVGADrawable(videoItem))
                containerView.ivAnim.startAnimation()
            }

            // Left empty: after a failed decode, ivAnim keeps whatever drawable it had and the
            // rest of the card still shows.
            override fun onError() {
            }
        })
    }
}
