/*
 * Shows one MicDressBean row as a two-column grid of bubble items inside the row's rvItem. Each
 * bind builds a new MoreAdapter, registers BubbleItemViewHolder with a click listener, attaches
 * the adapter and loads data.list. A tap on an item's llRoot posts a RefreshBubbleEvent on the
 * default EventBus with the outer row position and the tapped item's index. Taps on items already
 * checked post nothing.
 */
package com.gartavo.qiudai.module.uc.dress.holder

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.gartavo.qiudai.R
import com.gartavo.qiudai.module.uc.dress.bean.MicDressBean
import com.gartavo.qiudai.module.uc.dress.bean.MicInfoBean
import com.gartavo.qiudai.module.uc.dress.bean.RefreshBubbleEvent
import com.werb.library.MoreAdapter
import com.werb.library.MoreViewHolder
import com.werb.library.action.MoreClickListener
import com.werb.library.link.LayoutID
import kotlinx.android.synthetic.main.item_dress_bubble_content.view.*
import org.greenrobot.eventbus.EventBus

@LayoutID(R.layout.item_dress_bubble_content)
class BubbleContentViewHolder(values: MutableMap<String, Any>, containerView: View) :
    MoreViewHolder<MicDressBean>(values, containerView) {

    /**
     * The grid layout manager is set once per holder, while the adapter is rebuilt on every bind.
     */
    init {
        val layoutManager = GridLayoutManager(containerView.context, 2)
        containerView.rvItem.layoutManager = layoutManager
    }

    @SuppressLint("CheckResult")
    override fun bindData(data: MicDressBean, payloads: List<Any>) {
        val mAdapter = MoreAdapter()
        val moreClickListener: MoreClickListener = object : MoreClickListener {
            override fun onItemClick(view: View, position: Int) {
                when (view.id) {
                    R.id.llRoot -> {
                        // position indexes this inner adapter's list, not the outer list that
                        // holds the row.
                        val bean = mAdapter.list[position]
                        if (bean is MicInfoBean.DataBean.ChildBean) {
                            // Tapping the bubble that is already checked returns early, so no
                            // event is posted. Items that are not ChildBean always post.
                            if (bean.isChecked) {
                                return
                            }
                        }
                        // layoutPosition is read from the enclosing row holder when the click
                        // happens. For example, tapping the third bubble in row 1 posts (1, 2).
                        EventBus.getDefault().post(
                            RefreshBubbleEvent(
                                layoutPosition,
                                position
                            )
                        )
                    }
                }
            }
        }
        // Registering with the listener lets the llRoot clicks that BubbleItemViewHolder passes to
        // addOnClickListener reach onItemClick above.
        mAdapter.register(BubbleItemViewHolder::class.java, moreClickListener)
        mAdapter.attachTo(containerView.rvItem)
        mAdapter.loadData(data.list)
    }

}
