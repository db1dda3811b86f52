/*
 * Binds the four zone labels of a home list row. The HomeCateBean itself is never read, so the row
 * shows the same four entries each time.
 */
package com.gartavo.qiudai.module.home.holder

import android.content.Intent
import android.view.View

import com.gartavo.qiudai.R
import com.gartavo.qiudai.module.bean.HomeCateBean
import com.gartavo.qiudai.module.play.PlayerActivity
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID
import kotlinx.android.synthetic.main.item_home_category.view.*

/**
 * The row of promotion zones in the home player list; each opens the zone screen on its tab.
 */
@LayoutID(layoutId = R.layout.item_home_category)
class HomeCateViewHolder(values: MutableMap<String, Any>, containerView: View) : MoreViewHolder<HomeCateBean>(values, containerView) {

    override fun bindData(data: HomeCateBean, payloads: List<Any>) {
        // The order is the zone screen's tab order.
        listOf(containerView.tvCatePlay, containerView.tvCateEight, containerView.tvCateNew, containerView.tvCateVoice)
                .forEachIndexed { position, view ->
                    view.setOnClickListener {
                        // Each label passes its index in the list as the position extra:
                        // tvCatePlay opens tab 0, tvCateEight tab 1, tvCateNew tab 2 and
                        // tvCateVoice tab 3.
                        containerView.context.startActivity(Intent(containerView.context, PlayerActivity::class.java).putExtra("position", position))
                    }
                }
    }
}
