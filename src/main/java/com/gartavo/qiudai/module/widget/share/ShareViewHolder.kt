/*
 * Binds one ShareItemBean to the item_layout_share views through the synthetic ivIcon and tvTitle
 * accessors. The values map goes to MoreViewHolder unchanged.
 */
package com.gartavo.qiudai.module.widget.share

import android.view.View

import com.gartavo.qiudai.R
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID
import kotlinx.android.synthetic.main.item_layout_share.view.*

/**
 * A share target of the share dialog, icon over title; a tap goes to the adapter's listener.
 */
@LayoutID(layoutId = R.layout.item_layout_share)
class ShareViewHolder(values: MutableMap<String, Any>, containerView: View) : MoreViewHolder<ShareItemBean>(values, containerView) {

    override fun bindData(data: ShareItemBean, payloads: List<Any>) {
        // The whole row is the click target, not just the icon or the title.
        addOnClickListener(containerView)
        containerView.ivIcon.setImageResource(data.iconRes)
        containerView.tvTitle.text = data.title
    }
}
