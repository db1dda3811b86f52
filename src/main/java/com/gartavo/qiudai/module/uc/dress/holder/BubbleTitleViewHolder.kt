/*
 * Binds one title string; whether the explain row shows depends only on the item's adapter
 * position.
 */
package com.gartavo.qiudai.module.uc.dress.holder

import android.view.View

import com.gartavo.qiudai.R
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID
import kotlinx.android.synthetic.main.item_dress_mic_title.view.*

@LayoutID(layoutId = R.layout.item_dress_mic_title)
class BubbleTitleViewHolder(values: Map<String, Any>, containerView: View)
    : MoreViewHolder<String>(values, containerView) {

    // As on the show page, only the first title carries the explain row; a tap on its text goes to
    // the adapter's listener, which opens the bubble explanation.
    override fun bindData(data: String, payloads: List<Any>) {
        // The safe call registers the tap only where the layout has tvExplain.
        containerView.findViewById<View>(R.id.tvExplain)?.let { addOnClickListener(it) }
        containerView.tvTitle.text = data
        // A recycled row moving away from position 0 must hide the row again, hence the explicit
        // else.
        if (layoutPosition == 0) {
            containerView.llExplain.visibility = View.VISIBLE
        } else {
            containerView.llExplain.visibility = View.GONE
        }
    }
}
