/*
 * Fills one coupon row of the item_coupon layout from a CouponBean.ListBean, with LayoutID tying
 * the holder to that layout. bindData writes the name, spending threshold, discount figure, scope,
 * expiry text, near-expiry tag and status artwork, reading only the bean and string resources. The
 * ifs and whens are independent, so their order does not matter.
 */
package com.gartavo.qiudai.module.coupon

import android.view.View
import com.gartavo.qiudai.R
import com.gartavo.qiudai.Utils.Tools
import com.gartavo.qiudai.module.bean.CouponBean
import com.gartavo.qiudai.module.extend.NumberUtils
import com.gartavo.qiudai.module.extend.getString
import com.netease.nim.uikit.common.util.sys.TimeUtil
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID
import kotlinx.android.synthetic.main.item_coupon.view.*
import java.util.Date

@LayoutID(R.layout.item_coupon)
class CouponViewHolder(values: MutableMap<String, Any> ,containerView: View) : MoreViewHolder<CouponBean.ListBean>(values ,containerView) {

    override fun bindData(data: CouponBean.ListBean, payloads: List<Any>) {
        // The status button is handed to the base holder's click registration, so this class does
        // not handle the tap itself.
        addOnClickListener(containerView.btnStatus)
        containerView.tvName.text = data.name

        // couponType picks the threshold text. Type 2 defers to discountType, and an unknown
        // discountType uses the same "full" wording as type 1. An unknown couponType blanks the
        // text rather than leaving what the view last showed.
        when (data.couponType) {
            1 -> containerView.tvLimit.text = containerView.getString(R.string.msg_res_price_any_use)
            2 -> {
                when (data.discountType) {
                    1 -> containerView.tvLimit.text = containerView.getString(R.string.msg_res_price_any_full, data.discountLimit)
                    2 -> containerView.tvLimit.text = containerView.getString(R.string.msg_res_price_any_no, data.discountLimit)
                    else -> containerView.tvLimit.text = containerView.getString(R.string.msg_res_price_any_full, data.discountLimit)
                }
            }
            3 -> containerView.tvLimit.text = containerView.getString(R.string.msg_res_price_any_full, data.discountLimit)
            else -> containerView.tvLimit.text = ""
        }

        // discountType decides how the amount is split across the two text views. 1 shows a small
        // currency sign before a large amount. 2 puts one formatted string built from
        // discountLimit and discountSub in tvContent1. 3 shows a large number followed by a small
        // discount suffix.
        when (data.discountType) {
            1 -> {
                containerView.tvContent1.textSize = 17f
                containerView.tvContent2.textSize = 27f

                containerView.tvContent1.text = "￥"
                containerView.tvContent2.text = NumberUtils.cutZero(data.discountSub.toString())
            }
            2 -> {
                containerView.tvContent1.textSize = 23f
                containerView.tvContent1.text = containerView.getString(R.string.msg_res_price_buy_mian, data.discountLimit, NumberUtils.cutZero(data.discountSub.toString()))
                // tvContent2 keeps whatever text size it last had, which is harmless because it is
                // emptied here.
                containerView.tvContent2.text = ""
            }
            3 -> {
                containerView.tvContent1.textSize = 27f
                containerView.tvContent2.textSize = 17f

                containerView.tvContent1.text = NumberUtils.cutZero(data.discountSub.toString())
                containerView.tvContent2.text = containerView.getString(R.string.msg_res_price_zhekou)
            }
            else -> {
                containerView.tvContent1.text = ""
                containerView.tvContent2.text = ""
            }
        }

        // Copying goodName to a local lets the null and length check compile with a smart cast.
        val goodName = data.goodName
        if (goodName != null && goodName.length > 0) {
            // With a named good, the text is the restriction prefix, the name, then the gift
            // suffix when goodsType is 1 or the order suffix otherwise.
            containerView.tvGoodsType.text=containerView.getString(R.string.msg_res_price_jinxian)+data.goodName+ if (data.goodsType==1) containerView.getString(R.string.msg_res_price_gift) else containerView.getString(R.string.msg_res_price_dingdan)
        } else {
            // Without a good name, categoryType 1 gives the game wording, 0 the all-categories
            // wording, and any other value the recreation wording.
            containerView.tvGoodsType.text=containerView.getString(R.string.msg_res_price_jinxian)+ (if (data.categoryType == 1) containerView.getString(R.string.msg_res_game_category) else  if (data.categoryType == 0) containerView.getString(R.string.msg_res_all_category) else containerView.getString(R.string.msg_res_recreation_category))+containerView.getString(R.string.msg_res_price_dingdan)
        }



        // timeTypes 2 and 3 render identically, as a prefix plus validEtime formatted to the
        // second. Other values leave tvEndTime unchanged.
        when (data.timeType) {
            1 -> containerView.tvEndTime.text = containerView.getString(R.string.msg_res_end_time_any)
            2 -> containerView.tvEndTime.text = containerView.getString(R.string.msg_res_end_time_any1) + Tools.fomatDate(data.validEtime, "yyyy-MM-dd HH:mm:ss")
            3 -> containerView.tvEndTime.text = containerView.getString(R.string.msg_res_end_time_any1) + Tools.fomatDate(data.validEtime, "yyyy-MM-dd HH:mm:ss")
        }

        // The tag needs all three conditions: timeType above 1, useStatus 0, and betweenDays from
        // now to validEtime at most 3. For example, a result of 2 shows the tag and 4 hides it.
        if (data.timeType > 1 && data.useStatus == 0 && TimeUtil.betweenDays(Date().time, data.validEtime) <= 3) {
            containerView.ivTag.visibility = View.VISIBLE
            containerView.ivTag.setImageResource(R.mipmap.icon_tag_coupon_time)
        } else {
            containerView.ivTag.visibility = View.GONE
            // Resource id 0 clears the drawable as well as hiding the view.
            containerView.ivTag.setImageResource(0)
        }


        // Statuses -2, -1 and 1 share the grey background and hide the divider, differing only in
        // button art. Status 0 picks its background by discountType, falling back to the first,
        // and shows the divider.
        if (data.useStatus == -2) {
            containerView.btnStatus.setImageResource(R.mipmap.btn_coupon_invalid)
            containerView.ivBg.setImageResource(R.mipmap.bg_coupon_item_04)
            containerView.lineVer.visibility = View.GONE
        } else if (data.useStatus == -1) {
            containerView.btnStatus.setImageResource(R.mipmap.btn_coupon_overdue)
            containerView.ivBg.setImageResource(R.mipmap.bg_coupon_item_04)
            containerView.lineVer.visibility = View.GONE
        } else if (data.useStatus == 0) {
            containerView.btnStatus.setImageResource(R.mipmap.btn_coupon_use)
            if (data.discountType == 1) {
                containerView.ivBg.setImageResource(R.mipmap.bg_coupon_item_01)
            } else if (data.discountType == 2) {
                containerView.ivBg.setImageResource(R.mipmap.bg_coupon_item_02)
            } else if (data.discountType == 3) {
                containerView.ivBg.setImageResource(R.mipmap.bg_coupon_item_03)
            } else {
                containerView.ivBg.setImageResource(R.mipmap.bg_coupon_item_01)
            }
            containerView.lineVer.visibility = View.VISIBLE
        } else if (data.useStatus == 1) {
            containerView.btnStatus.setImageResource(R.mipmap.btn_coupon_used)
            containerView.ivBg.setImageResource(R.mipmap.bg_coupon_item_04)
            containerView.lineVer.visibility = View.GONE
        }

    }

}
