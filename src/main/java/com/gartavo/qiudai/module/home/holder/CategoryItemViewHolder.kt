/*
 * Binds a GameBean's icon and name into one grid cell and registers the whole cell as the
 * clickable view.
 */
package com.gartavo.qiudai.module.home.holder

import android.view.View

import com.gartavo.qiudai.R
import com.gartavo.qiudai.main.model.GameBean
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID
import kotlinx.android.synthetic.main.item_home_sub_category.view.*

/**
 * A game or entertainment category in a grid, icon over name; a tap picks it through the
 * adapter's listener.
 */
@LayoutID(layoutId = R.layout.item_home_sub_category)
class CategoryItemViewHolder(values: MutableMap<String, Any>, containerView: View) : MoreViewHolder<GameBean>(values, containerView) {

    override fun bindData(data: GameBean, payloads: List<Any>) {
        // Registered again on each bind, since the holder may be reused for another game.
        addOnClickListener(containerView)
        containerView.ivIcon.setImageUrl(data.icon)
        containerView.tvName.text = data.name
    }
}
