/*
 * Shows the user's mic dress items as title rows and item rows, and lets the user wear or take off
 * an owned item. lazyLoad sets up the adapter and starts two requests: one for VIP items, one for
 * grouped items plus the currently worn one. Each response adds rows to mData and calls loadData,
 * which fills the adapter only after both requests have succeeded. Row clicks arrive as
 * RefreshEvent through EventBus and update the checks and the confirm button. The button calls
 * setMicInfo, which on success clears everything and repeats both requests.
 */
package com.gartavo.qiudai.module.uc.dress

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gartavo.qiudai.R
import com.gartavo.qiudai.module.base.BaseFragment
import com.gartavo.qiudai.module.uc.dress.bean.MicDressBean
import com.gartavo.qiudai.module.uc.dress.bean.MicInfoBean
import com.gartavo.qiudai.module.uc.dress.bean.RefreshDressEvent
import com.gartavo.qiudai.module.uc.dress.bean.RefreshEvent
import com.gartavo.qiudai.module.uc.dress.holder.MicContentViewHolder
import com.gartavo.qiudai.module.uc.dress.holder.MicTitleViewHolder
import com.netease.nim.uikit.DemoCache
import com.netease.nim.uikit.mode.UserBean
import com.netease.nim.uikit.net.RequestClient
import com.netease.nim.uikit.net.STResponse
import com.netease.nim.uikit.util.StaticData
import com.qmuiteam.qmui.widget.QMUIEmptyView
import com.werb.library.MoreAdapter
import com.werb.library.action.MoreClickListener
import com.zhy.http.okhttp.callback.StringCallback
import kotlinx.android.synthetic.main.fragment_dress_mic.*
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 麦位
 */
class MicFragment : BaseFragment() {

    /**
     * Adapter row and child index of the last item clicked through onRefreshBtn. layoutPosition is
     * the row refreshed after a successful setMicInfo.
     */
    private var layoutPosition = -1
    private var childPosition = -1
    /**
     * Each successful request adds one, so the list is built only at 2 or more. It starts at 0 and
     * is reset only in setMicInfo.
     */
    private var result = 0//判断两个接口是否同时请求成功

    /**
     * mcid and level are what setMicInfo sends. The confirm button does nothing while either is
     * empty, which holds until a non-VIP item is clicked.
     */
    private var mcid = ""
    private var level = ""
    private var pic = ""


    /**
     * Read once on first use. Its uid and accessToken go into every request, and lazyLoad skips
     * loading when it is null.
     */
    private val mUserBean: UserBean? by lazy {
        DemoCache.getLoginUser()
    }

    /**
     * Rows in display order: String titles, each followed by a MicDressBean group, with the VIP
     * pair at indices 0 and 1 once it arrives.
     */
    private val mData: ArrayList<Any> by lazy {
        arrayListOf<Any>()
    }

    private val mAdapter: MoreAdapter by lazy {
        MoreAdapter()
    }

    /**
     * The worn item reported by the server. If it is null, has a negative level or has an mcid of
     * 0 or less, loadData falls back to the VIP default.
     */
    private var micShowBean: MicInfoBean.MicShowBean? = null
    /**
     * Copied into every VIP child in loadData. The VIP child whose level equals it counts as worn
     * when no valid worn item exists.
     */
    private var maxVipId = 0

    override fun initView() {

    }

    override fun layoutId(): Int {
        return R.layout.fragment_dress_mic
    }

    override fun useEventBus(): Boolean {
        return true
    }


    /**
     * Registers the title holder with its click listener and the content holder, then gives the
     * still-empty mData to the adapter before any response. This setup runs before the null-user
     * check.
     */
    override fun lazyLoad() {
        emptyView?.show(true)
        mAdapter.register(MicTitleViewHolder::class.java, titleClickListener)
        mAdapter.register(MicContentViewHolder::class.java)//绑定ViewHolder
        mAdapter.attachTo(rvMic)
        val layoutManager = LinearLayoutManager(context)
        rvMic.layoutManager = layoutManager

        mAdapter.loadData(mData)

        // The button text picks the action: the dress-now text sends status "1" to wear, and any
        // other text, such as the cancel text set in onRefreshBtn, sends "2" to take off.
        btnConfirm.setOnClickListener {
            val notMe = "2"
            val me = "1"
            val status = if (getString(R.string.msg_res_dress_now) == btnConfirm.text) {
                me
            } else {
                notMe
            }
            if (mcid.isNotEmpty() && level.isNotEmpty()) {
                setMicInfo(status)
            }

        }

        if (mUserBean == null) {
            return
        }
        // Both requests run with no order between them. The positional inserts in getVipInfo keep
        // the VIP rows first whichever response arrives first.
        mData.clear()
        getVipInfo()
        getMicInfo()
    }

    /**
     * message.layoutPosition indexes the adapter list and childPosition the item inside that row.
     * A click on a VIP row clears every check and hides the button. A click on any other row
     * checks the item if it is owned and unchecks all others.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshBtn(message: RefreshEvent) {
        // The last row that held a check before this click, so it can be redrawn at the end.
        var lastClickPosition = -1
        val second = mAdapter.list[message.layoutPosition]
        if (second is MicDressBean && second.isVip) {
            btnConfirm.visibility = View.GONE
            mAdapter.list.forEachIndexed { index, any ->
                if (any is MicDressBean) {
                    val bean = any
                    when (bean) {
                        is MicDressBean -> {
                            for (i in bean.list.indices) {
                                if (bean.list[i].isChecked) {
                                    lastClickPosition = index
                                }
                                bean.list[i].isChecked = false
                            }
                        }
                    }
                }
            }

        } else {
            mAdapter.list.forEachIndexed { index, any ->
                if (any is MicDressBean) {
                    val bean = any
                    when (bean) {
                        is MicDressBean -> {
                            for (i in bean.list.indices) {
                                if (index == message.layoutPosition && i == message.childPosition) {
                                    this@MicFragment.layoutPosition = message.layoutPosition
                                    this@MicFragment.childPosition = message.childPosition

                                    // These are stored before the ownership check. An unowned
                                    // click still replaces mcid and level, but the button is
                                    // hidden for it.
                                    mcid = bean.list[i].mcid.toString()
                                    level = bean.list[i].level.toString()
                                    pic = bean.list[i].pic

                                    if (bean.list[i].isOwn == 1) {//已经拥有麦位
                                        btnConfirm.visibility = View.VISIBLE
                                        // The button becomes the cancel action only if both mcid
                                        // and level match the worn item. For example, with worn
                                        // mcid 3 and level 2, clicking mcid 3 with level 1 shows
                                        // the dress-now text.
                                        if (bean.list[i].mcid == micShowBean?.mcid && bean.list[i].level == micShowBean?.level) {
                                            btnConfirm.text = getString(R.string.msg_res_dress_now_cancel)
                                        } else {
                                            btnConfirm.text = getString(R.string.msg_res_dress_now)
                                        }
                                        bean.list[i].isChecked = true
                                        mAdapter.notifyItemChanged(message.layoutPosition)
                                    } else {
                                        showToast(getString(R.string.msg_res_dress_not_get))
                                        btnConfirm.visibility = View.GONE
                                    }
                                } else {
                                    if (bean.list[i].isChecked) {
                                        lastClickPosition = index
                                    }
                                    bean.list[i].isChecked = false
                                }
                            }
                        }
                    }
                }
            }


        }

        if (lastClickPosition != -1) {
            mAdapter.notifyItemChanged(lastClickPosition)
        }

    }

    /**
     * Title rows react only to clicks on llExplain, which opens the explain page from StaticData.
     */
    private val titleClickListener = object : MoreClickListener {
        override fun onItemClick(view: View, position: Int) {
            when (view.id) {

                R.id.llExplain -> {
                    jumpH5(StaticData.dressExplainUrl, getString(R.string.msg_res_dress_shuoming))
                }

            }
        }
    }

    /**
     * On success, inserts a VIP title and an isVip MicDressBean, then counts one success. loadData
     * runs after every response, successful or not. A network error only changes the empty view
     * title.
     */
    private fun getVipInfo() {
        RequestClient.getMicVipInfo(mUserBean?.uid, mUserBean?.accessToken, object : StringCallback() {
            override fun onError(call: Call?, e: Exception?, id: Int) {
                emptyView?.setTitleText("网络错误")
            }

            override fun onResponse(response: String?, id: Int) {
                val r = STResponse.init<Any>(response)
                if (r.isSuccess) {
                    val content: ArrayList<MicInfoBean.DataBean.ChildBean> = arrayListOf()

                    content.addAll(r.getList(MicInfoBean.DataBean.ChildBean::class.java))
                    // Inserting by index keeps the VIP section on top. If the other response
                    // already added [titleA, groupA], the list becomes [VIP title, VIP group,
                    // titleA, groupA].
                    mData.add(0, DemoCache.getContext().getString(R.string.msg_res_room_vip))

                    mData.add(1, MicDressBean(content, true))
                    result++
                } else {
                    showToast(r.message)
                }

                loadData()

            }
        })
    }

    /**
     * On success, stores maxVipId and micShowBean, then appends a title and a MicDressBean for
     * each group in server order and counts one success.
     */
    private fun getMicInfo() {
        RequestClient.getMicInfo(mUserBean?.uid, mUserBean?.accessToken, object : StringCallback() {
            override fun onError(call: Call?, e: Exception?, id: Int) {
                emptyView?.setTitleText("网络错误")
            }

            override fun onResponse(response: String?, id: Int) {

                val r = STResponse.init<Any>(response)

                if (r.isSuccess) {
                    val b = r.getObject(MicInfoBean::class.java)

                    maxVipId = b.maxVipId
                    micShowBean = b.micShow

                    b.data.forEach { bean ->
                        mData.add(bean.title)
                        val list: ArrayList<MicInfoBean.DataBean.ChildBean> = arrayListOf()
                        list.addAll(bean.child)
                        mData.add(MicDressBean(list = list))
                    }
                    result++
                } else {
                    showToast(r.message)
                }

                loadData()

            }
        })
    }

    /**
     * Hides the empty view on every call. Once both requests have succeeded, it marks worn items
     * and reloads the adapter. Each item marked worn also posts a RefreshDressEvent with its pic
     * and validDaysUser.
     */
    private fun loadData() {
        emptyView?.hide()
        if (result >= 2) {
            mData.forEach {
                if (it is MicDressBean) {
                    for (i in it.list.indices) {
                        if (it.isVip) {
                            it.list[i].maxVipId = maxVipId
                        }
                        when {
                            // With no valid worn item, this branch does nothing and the VIP
                            // default below applies. For example, with micShowBean null and
                            // maxVipId 5, the VIP child with level 5 is marked.
                            micShowBean == null || micShowBean?.level!! < 0 || micShowBean?.mcid!! <= 0 -> {
                            }
                            else -> {
                                // Only a child matching both the mcid and the level of the worn
                                // item is marked, in any group, VIP included.
                                if (it.list[i].mcid == micShowBean?.mcid
                                        && it.list[i].level == micShowBean?.level) {
                                    it.list[i].isDress = true
                                    EventBus.getDefault().post(RefreshDressEvent(it.list[i].pic, it.list[i].validDaysUser))
                                }
                                // a worn dress is known, so the VIP default below is skipped
                                continue
                            }
                        }
                        if (it.isVip) {
                            if (it.list[i].level == maxVipId) {
                                it.list[i].isDress = true
                                EventBus.getDefault().post(RefreshDressEvent(it.list[i].pic, it.list[i].validDaysUser))
                            }
                        }
                    }
                }
            }
            // Replaces the adapter content rather than appending to it.
            mAdapter.removeAllData()
            mAdapter.loadData(mData)

        }
    }


    /**
     * Sends the wear or take-off request for the stored mcid and level. On success, it hides the
     * button and refetches both lists, so the worn state comes from the server again. Status "2"
     * also posts a RefreshDressEvent with empty values.
     */
    private fun setMicInfo(status: String?) {
        RequestClient.setMicInfo(mUserBean?.uid, mUserBean?.accessToken, status, mcid, level, object : StringCallback() {
            override fun onError(call: Call?, e: Exception?, id: Int) {
                showToast("网络错误")
            }

            override fun onResponse(response: String?, id: Int) {
                val r = STResponse.init<Any>(response)
                if (r.isSuccess) {
                    btnConfirm?.visibility = View.GONE
                    mAdapter.notifyItemChanged(layoutPosition)
                    // Clearing mData and zeroing result are both needed. Without them, refetched
                    // rows would pile onto the old ones and loadData would rebuild after only one
                    // response.
                    mData.clear()
                    result = 0
                    if ("2" == status) {
                        EventBus.getDefault().post(RefreshDressEvent("", ""))
                    }
                    getVipInfo()
                    getMicInfo()
                } else {
                    showToast(r.message)
                }
            }

        })
    }

}
