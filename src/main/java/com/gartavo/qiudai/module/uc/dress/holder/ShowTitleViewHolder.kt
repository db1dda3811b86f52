/*
 * Binds a section title string into a header row and shows the explanation area, whose taps are
 * registered as clicks, only on the first row.
 */
package com.gartavo.qiudai.module.uc.dress.holder

import android.view.View
import com.gartavo.qiudai.R
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID
import kotlinx.android.synthetic.main.item_dress_mic_title.view.*

@LayoutID(layoutId = R.layout.item_dress_mic_title)
class ShowTitleViewHolder(values: Map<String, Any>, override val containerView: View)
    : MoreViewHolder<String>(values, containerView)  {

    override fun bindData(data: String, payloads: List<Any>) {
        addOnClickListener(containerView.llExplain)
        containerView.tvTitle.setText(data)
        // Only the header at layoutPosition 0 shows llExplain; every other header sets GONE, which
        // removes its space and keeps a recycled header from showing it.
        if(layoutPosition == 0){
            containerView.llExplain.visibility = View.VISIBLE
        }else{
            containerView.llExplain.visibility = View.GONE
        }
    }

}
