/*
 * Binds one dress-up item into a list row: it loads the item picture, shows its remark and a
 * validity tag, styles the row by its checked flag, and chooses between a lock icon and an
 * ownership tag. The if/else pairs each assign the same views on both sides, so a reused row does
 * not keep the previous item's date style, highlight or lock state.
 */
package com.gartavo.qiudai.module.uc.dress.holder

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.gartavo.qiudai.R
import com.gartavo.qiudai.module.extend.getString
import com.gartavo.qiudai.module.uc.dress.bean.MicInfoBean
import com.netease.nim.uikit.GlideApp
import com.netease.nim.uikit.GlideRequests
import com.netease.nim.uikit.config.preference.Preferences
import com.netease.nim.uikit.mode.UserBean
import com.netease.nim.uikit.util.StaticData
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID
import kotlinx.android.synthetic.main.item_dress_show.view.*

@LayoutID(layoutId = R.layout.item_dress_show)
class ShowItemViewHolder(values: Map<String, Any>, override val containerView: View)
    : MoreViewHolder<MicInfoBean.DataBean.ChildBean>(values, containerView) {

    private val mUserBean: UserBean by lazy { Preferences.getUser() }

    override fun bindData(data: MicInfoBean.DataBean.ChildBean, payloads: List<Any>) {
        // Registered again on every bind, so the root layout of each reused row sends its taps
        // through the base holder's click handling.
        addOnClickListener(containerView.llRoot)
        // The image is requested only when pic is non-empty; the URL goes through
        // StaticData.formatImageUrl first, and skipMemoryCache keeps Glide from serving the bitmap
        // from its in-memory cache.
        if (!TextUtils.isEmpty(data.pic)){
            val requests: GlideRequests = GlideApp.with(containerView.ivShow.context)
            if (data.pic.endsWith(".gif")){
                requests.asGif()
            }
            requests.load(StaticData.formatImageUrl(data.pic)).skipMemoryCache(true).into(containerView.ivShow)
        }
        containerView.tvLevel.text = data.remark
        // A validDays of 0 shows the full-length label on a yellow tag with #966040 text; any
        // other value, e.g. 7, becomes "7" followed by the day suffix string on a red tag with
        // white text.
        if (data.validDays == 0){
            containerView.tvDate.text = containerView.getString(R.string.msg_res_full_long)
            containerView.tvDate.setBackgroundResource(R.drawable.bg_dress_term_yellow)
            containerView.tvDate.setTextColor(Color.parseColor("#966040"))
        }else{
            containerView.tvDate.text = "${data.validDays}${containerView.getString(R.string.msg_res_day_tip)}"
            containerView.tvDate.setBackgroundResource(R.drawable.bg_dress_term_red)
            containerView.tvDate.setTextColor(Color.parseColor("#FFFFFF"))
        }
        // The checked flag swaps both the top and bottom backgrounds together, so the two halves
        // always match.
        if(data.isChecked){
            containerView.rlTop.setBackgroundResource(R.drawable.bg_dress_mic_item_top_checked)
            containerView.rlBottom.setBackgroundResource(R.drawable.bg_dress_mic_item_bottom_checked)
        }else{
            containerView.rlTop.setBackgroundResource(R.drawable.bg_dress_mic_item_top)
            containerView.rlBottom.setBackgroundResource(R.drawable.bg_dress_mic_item_bottom)
        }
        // A positive maxVipId makes unlocking depend on VIP level: with maxVipId 3, an item of
        // level 3 or below unlocks and level 4 shows the lock.
        if(data.maxVipId > 0){
            if(data.level <= data.maxVipId){
                // Unlocked rows show the owner tag with the dressed text when isDress is true,
                // otherwise the owned text; locked rows hide the tag with INVISIBLE, which keeps
                // its layout space.
                containerView.ivLock.visibility = View.INVISIBLE
                containerView.tvOwner.setBackgroundResource(R.drawable.bg_dress_term_owner)
                if (data.isDress){
                    containerView.tvOwner.visibility = View.VISIBLE
                    containerView.tvOwner.text = containerView.getString(R.string.msg_res_dress_haved)
                }else{
                    containerView.tvOwner.visibility = View.VISIBLE
                    containerView.tvOwner.text = containerView.getString(R.string.msg_res_get_haved)
                }
            }else{
                containerView.tvOwner.visibility = View.INVISIBLE
                containerView.ivLock.visibility = View.VISIBLE
            }
        }else{
            // Same outcome as the VIP branch, but only isOwn equal to 1 counts as owned; any other
            // value, including 0, locks the item.
            if (data.isOwn == 1){
                containerView.ivLock.visibility = View.INVISIBLE
                containerView.tvOwner.setBackgroundResource(R.drawable.bg_dress_term_owner)
                if (data.isDress){
                    containerView.tvOwner.visibility = View.VISIBLE
                    containerView.tvOwner.text = containerView.getString(R.string.msg_res_dress_haved)
                }else{
                    containerView.tvOwner.visibility = View.VISIBLE
                    containerView.tvOwner.text = containerView.getString(R.string.msg_res_get_haved)
                }
            }else{
                containerView.tvOwner.visibility = View.INVISIBLE
                containerView.ivLock.visibility = View.VISIBLE
            }
        }
    }

}
