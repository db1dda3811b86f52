/*
 * Binds one game row of the profile's game-picking step: icon and name come from the GameBean, and
 * the tick follows its isChecked flag.
 */
package com.gartavo.qiudai.module.data

import android.view.View

import com.gartavo.qiudai.main.model.GameBean
import com.gartavo.qiudai.R
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID
import kotlinx.android.synthetic.main.item_data_game.view.*

/**
 * A game of the profile's last step, ticked when checked; a tap ticks or unticks it through the
 * adapter's listener.
 */
@LayoutID(layoutId = R.layout.item_data_game)
class Data4ViewHolder(values: MutableMap<String, Any>, containerView: View) : MoreViewHolder<GameBean>(values, containerView) {

    override fun bindData(data: GameBean, payloads: List<Any>) {
        addOnClickListener(containerView)
        containerView.ivIcon.setImageUrl(data.icon)
        containerView.tvName.text = data.name
        // Set on every bind in both directions because rows are recycled, so an unticked game that
        // reuses a ticked row does not keep the tick.
        containerView.ivCheck.visibility = if (data.isChecked) View.VISIBLE else View.GONE
    }
}
