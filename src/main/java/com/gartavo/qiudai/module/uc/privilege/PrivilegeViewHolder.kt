/*
 * Fills one privilege row from a TequanItem with its icon resource, title and description, and
 * registers the whole row for clicks.
 */
package com.gartavo.qiudai.module.uc.privilege

import android.graphics.Color
import android.view.View
import com.gartavo.qiudai.R
import com.gartavo.qiudai.main.model.TequanItem
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID
import kotlinx.android.synthetic.main.item_privilege_wealth.view.*

@LayoutID(layoutId = R.layout.item_privilege_wealth)
class PrivilegeViewHolder(values: Map<String, Any>, override val containerView: View)
    : MoreViewHolder<TequanItem>(values, containerView){

    override fun bindData(data: TequanItem, payloads: List<Any>) {
        addOnClickListener(containerView)
        containerView.ivIcon.setImageResource(data.res)
        containerView.tvName.text = data.title
        containerView.tvDes.text = data.desc
        // The title is #caa97d when isOpen is true and #777066 otherwise; the colour is set on
        // every bind, so reused rows always match their item.
        containerView.tvName.setTextColor(Color.parseColor(if(data.isOpen) "#caa97d" else "#777066"))
    }

}
