/*
 * Binds one MicInfoBean.DataBean.ChildBean into a dress grid cell. It loads the item picture with
 * Glide, shows the remark and a validity badge, and highlights the cell when the item is checked.
 * It then picks an owner label and either the current user's avatar or a lock icon. The user comes
 * from Preferences, is read lazily once, and is shared by every bind of this holder. Clicks on
 * llRoot are registered with addOnClickListener so the adapter's listener receives them.
 */
package com.gartavo.qiudai.module.uc.dress.holder

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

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

import kotlinx.android.synthetic.main.item_dress_mic_nine.view.*

@LayoutID(layoutId = R.layout.item_dress_mic_nine)
class MicNineViewHolder(values: Map<String, Any>, containerView: View) :
    MoreViewHolder<MicInfoBean.DataBean.ChildBean>(values, containerView) {

    // Read on first use and reused afterwards; a null user or an empty avatar falls back to
    // nim_avatar_default.
    private val mUserBean: UserBean? by lazy {
        Preferences.getUser()
    }

    override fun bindData(data: MicInfoBean.DataBean.ChildBean, payloads: List<Any>) {
        addOnClickListener(containerView.findViewById<LinearLayout>(R.id.llRoot))
        // With an empty pic no request is made and ivMic is left as it was.
        if (!TextUtils.isEmpty(data.pic)) {
            val requestBuilder: GlideRequests = GlideApp.with(containerView.ivMic.context)
            if (data.pic.endsWith(".gif")) {
                requestBuilder.asGif()
            }
            // skipMemoryCache(true) bypasses Glide's memory cache, so every bind fetches the image
            // again from disk cache or network.
            requestBuilder.load(StaticData.formatImageUrl(data.pic)).skipMemoryCache(true).into(containerView.ivMic)
        }
        containerView.tvLevel.text = data.remark
        // validDays only chooses the badge style, while the red badge shows validDaysUser; for
        // example, validDays 30 with validDaysUser 12 shows "12" on red.
        if (data.validDays == 0) {
            //永久
            containerView.tvDate.text = containerView.getString(R.string.msg_res_full_long)
            containerView.tvDate.setBackgroundResource(R.drawable.bg_dress_term_yellow)
            containerView.tvDate.setTextColor(Color.parseColor("#966040"))
        } else {
            containerView.tvDate.text = "${data.validDaysUser}"
            containerView.tvDate.setBackgroundResource(R.drawable.bg_dress_term_red)
            containerView.tvDate.setTextColor(Color.parseColor("#FFFFFF"))
        }
        //选择变化
        if (data.isChecked) {
            // Both halves are set in each branch so a recycled cell never keeps another item's
            // highlight.
            containerView.rlTop.setBackgroundResource(R.drawable.bg_dress_mic_item_top_checked)
            containerView.rlBottom.setBackgroundResource(R.drawable.bg_dress_mic_item_bottom_checked)
        } else {
            containerView.rlTop.setBackgroundResource(R.drawable.bg_dress_mic_item_top)
            containerView.rlBottom.setBackgroundResource(R.drawable.bg_dress_mic_item_bottom)
        }
        //显示拥有样式
        if (data.maxVipId > 0) {
            if (data.level <= data.maxVipId) {
                // isDress picks which of the two owned labels is shown; both make the label
                // visible.
                if (data.isDress) {
                    containerView.tvOwner.visibility = View.VISIBLE
                    containerView.tvOwner.text = containerView.getString(R.string.msg_res_dress_haved)
                } else {
                    containerView.tvOwner.visibility = View.VISIBLE
                    containerView.tvOwner.text = containerView.getString(R.string.msg_res_get_haved)
                }
                // The avatar comes from the logged-in user, not from the item, so every owned cell
                // shows the same face.
                if (!TextUtils.isEmpty(mUserBean?.avatar)) {
                    containerView.ivAvatar.setImageUrl(mUserBean?.avatar)
                } else {
                    containerView.ivAvatar.setImageResource(R.mipmap.nim_avatar_default)
                }
                containerView.ivAvatar.scaleType = ImageView.ScaleType.CENTER_INSIDE
            } else {
                // INVISIBLE rather than GONE keeps the label's space, so locked and owned cells
                // keep the same layout.
                containerView.tvOwner.visibility = View.INVISIBLE
                containerView.ivAvatar.setImageResource(R.mipmap.icon_dress_lock)
                containerView.ivAvatar.scaleType = ImageView.ScaleType.CENTER_INSIDE
            }
        } else if (data.isOwn == 1) {
            if (data.isDress) {
                containerView.tvOwner.visibility = View.VISIBLE
                containerView.tvOwner.text = containerView.getString(R.string.msg_res_dress_haved)
            } else {
                containerView.tvOwner.visibility = View.VISIBLE
                containerView.tvOwner.text = containerView.getString(R.string.msg_res_get_haved)
            }
            if (!TextUtils.isEmpty(mUserBean?.avatar)) {
                containerView.ivAvatar.setImageUrl(mUserBean?.avatar)
            } else {
                containerView.ivAvatar.setImageResource(R.mipmap.nim_avatar_default)
            }
            containerView.ivAvatar.scaleType = ImageView.ScaleType.CENTER_INSIDE
        } else {
            // Same locked look as the level check above, used when maxVipId is zero or less and
            // isOwn is not 1.
            containerView.tvOwner.visibility = View.INVISIBLE
            containerView.ivAvatar.setImageResource(R.mipmap.icon_dress_lock)
            containerView.ivAvatar.scaleType = ImageView.ScaleType.CENTER_INSIDE
        }
    }
}
