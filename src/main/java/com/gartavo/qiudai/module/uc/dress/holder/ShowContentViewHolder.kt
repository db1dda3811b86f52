/*
 * Shows one MicDressBean as a two-column grid of ShowItemViewHolder cells nested inside this row.
 * Each bind builds a fresh MoreAdapter, attaches it to rvItem and loads data.list. A tap on an
 * inner llRoot posts a RefreshShowEvent on the default EventBus carrying this row's position and
 * the tapped cell's position.
 */
package com.gartavo.qiudai.module.uc.dress.holder

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.gartavo.qiudai.R
import com.gartavo.qiudai.module.uc.dress.bean.MicDressBean
import com.gartavo.qiudai.module.uc.dress.bean.MicInfoBean
import com.gartavo.qiudai.module.uc.dress.bean.RefreshShowEvent
import com.werb.library.MoreAdapter
import com.werb.library.MoreViewHolder
import com.werb.library.action.MoreClickListener
import com.werb.library.link.LayoutID

import kotlinx.android.synthetic.main.item_dress_show_content.view.*

import org.greenrobot.eventbus.EventBus

@LayoutID(layoutId = R.layout.item_dress_show_content)
class ShowContentViewHolder(values: Map<String, Any>, containerView: View) :
    MoreViewHolder<MicDressBean>(values, containerView) {

    /**
     * The grid layout manager is set once per holder; only the adapter is replaced on each bind.
     */
    init {
        containerView.rvItem.layoutManager = GridLayoutManager(containerView.context, 2)
    }

    override fun bindData(data: MicDressBean, payloads: List<Any>) {
        // A new adapter per bind replaces the previous one on rvItem, so the listener always reads
        // the current row's list.
        val mAdapter = MoreAdapter()
        mAdapter.register(ShowItemViewHolder::class.java, object : MoreClickListener {
            override fun onItemClick(view: View, position: Int) {
                when (view.id) {
                    R.id.llRoot -> {
                        // an already selected item needs no refresh
                        if (mAdapter.list[position] is MicInfoBean.DataBean.ChildBean) {
                            if (((mAdapter.list[position]) as MicInfoBean.DataBean.ChildBean).isChecked) return
                        }
                        // layoutPosition is read at click time. Tapping the second cell in the
                        // fourth row posts (3, 1).
                        EventBus.getDefault().post(RefreshShowEvent(layoutPosition, position))
                    }
                }
            }
        })
        mAdapter.attachTo(containerView.rvItem)
        mAdapter.loadData(data.list)
    }

}
