/*
 * Binds a section title string. The llExplain area is shown only when the title equals the
 * msg_res_room_vip text, and is otherwise hidden. Clicks on llExplain go to the adapter's
 * listener.
 */
package com.gartavo.qiudai.module.uc.dress.holder

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.gartavo.qiudai.R
import com.gartavo.qiudai.module.extend.getString
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID

import kotlinx.android.synthetic.main.item_dress_mic_title.view.*

@LayoutID(layoutId = R.layout.item_dress_mic_title)
class MicTitleViewHolder(values: Map<String, Any>, containerView: View) :
    MoreViewHolder<String>(values, containerView) {

    override fun bindData(data: String, payloads: List<Any>) {
        addOnClickListener(containerView.findViewById<ConstraintLayout>(R.id.llExplain))
        containerView.tvTitle.text = data
        // The comparison is against the localized resource string, so it matches only when data
        // carries exactly that text in the current locale.
        if (containerView.getString(R.string.msg_res_room_vip) == data) {
            containerView.llExplain.visibility = View.VISIBLE
        } else {
            containerView.llExplain.visibility = View.GONE
        }
    }
}
