/*
 * Binds one row of a role-permission table. It shows the row's title and a yes or no icon in each
 * of the owner, super and admin columns, with alternating row backgrounds.
 */
package com.gartavo.qiudai.module.uc.room

import android.graphics.Color
import android.view.View

import com.gartavo.qiudai.R
import com.gartavo.qiudai.module.uc.room.bean.RoomRoleDetail
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID
import kotlinx.android.synthetic.main.item_role_detail.view.*

@LayoutID(layoutId = R.layout.item_role_detail)
class RoomRoleDetailViewHolder(values: MutableMap<String, Any>, containerView: View) : MoreViewHolder<RoomRoleDetail>(values, containerView) {


    override fun bindData(data: RoomRoleDetail, payloads: List<Any>) {
        // Even adapter positions get the grey background and odd ones white, so positions 0, 2 and
        // 4 are grey; both branches set a colour so recycled rows are restriped.
        if (layoutPosition % 2 == 0) {
            containerView.setBackgroundColor(Color.parseColor("#ecedf2"));
        } else {
            containerView.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        containerView.tvRoleName.text = data.subTitle
        // Each of the three columns is set in both branches, so no icon is left over from a
        // previous binding.
        if (data.isOwnerHas){
            containerView.ivOwner.setImageResource(R.mipmap.icon_role_yes)
        }else{
            containerView.ivOwner.setImageResource(R.mipmap.icon_role_no)
        }

        if (data.isSuperHas){
            containerView.ivSuper.setImageResource(R.mipmap.icon_role_yes)
        }else{
            containerView.ivSuper.setImageResource(R.mipmap.icon_role_no)
        }
        if (data.isAdminHas){
            containerView.ivAdmin.setImageResource(R.mipmap.icon_role_yes)
        }else{
            containerView.ivAdmin.setImageResource(R.mipmap.icon_role_no)
        }
    }
}
