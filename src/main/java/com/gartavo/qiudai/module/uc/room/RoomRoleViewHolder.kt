/*
 * Binds one member row of a room's role list: avatar, name, uid, a role badge, and an operation
 * label saying whether the viewer may remove this member. The label depends on
 * DemoCache.getRoomRoles(), where the viewer's role is found by myRoleId. That role's function
 * list, together with the member's role number, decides between the remove text and the none text.
 */
package com.gartavo.qiudai.module.uc.room

import android.graphics.Color
import android.view.View

import com.gartavo.qiudai.R
import com.gartavo.qiudai.module.uc.room.bean.RoomManagerRoleBean
import com.netease.nim.uikit.DemoCache
import com.netease.nim.uikit.mode.RoomRoleBean
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID
import kotlinx.android.synthetic.main.item_room_role_user.view.*

@LayoutID(layoutId = R.layout.item_room_role_user)
class RoomRoleViewHolder(values: MutableMap<String, Any>, containerView: View) : MoreViewHolder<RoomManagerRoleBean.ListBean>(values, containerView) {


    override fun bindData(data: RoomManagerRoleBean.ListBean, payloads: List<Any>) {
        addOnClickListener(containerView.tvOperation)
        if (layoutPosition % 2 == 0) {
            containerView.setBackgroundColor(Color.parseColor("#ecedf2"));
        } else {
            containerView.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        if (data.avatar == null || data.avatar.isEmpty()) {
            containerView.ivAvatar.setImageResource(R.mipmap.nim_avatar_default_circle)
        } else {
            containerView.ivAvatar.setImageUrl(data.avatar)
        }

        containerView.tvNickname.text = data.userName
        containerView.tvUid.text = data.uid
        // Role badges cover roleName "1" to "5"; any other value sets no image, so the badge from
        // an earlier binding stays.
        when(data.roleName){
            "1"->{
                containerView.ivRole.setImageResource(R.mipmap.icon_live_craator)
            }
            "2"->{
                containerView.ivRole.setImageResource(R.mipmap.icon_super_admin)
            }
            "3"->{
                containerView.ivRole.setImageResource(R.mipmap.icon_jc_admin)
            }
            "4"->{
                containerView.ivRole.setImageResource(R.mipmap.icon_admin_service)
            }
            "5"->{
                containerView.ivRole.setImageResource(R.mipmap.icon_admin_daidaijiang)
            }
        }

        var myRoleId =  data.myRoleId
        var userCanRemove = false
        var myRoomRoleBean : RoomRoleBean ?= null
        var result = DemoCache.getRoomRoles()
        if (result!=null&& !result.isEmpty()){
            result.forEach() {

                // If several cached roles share the id, the last one in the list is kept.
                if (it.roleId == myRoleId) {
                    myRoomRoleBean = it
                }
            }
            // With no matching role the method returns before setting tvOperation, leaving its
            // previous text.
            if (myRoomRoleBean == null){
                return
            }
            var funList = myRoomRoleBean?.roleFunList
            if (funList!=null && funList.isNotEmpty()){
                funList.forEach {
                    // functions 6 and 8 allow managing lower-ranked roles
                    if (it.fid == 6 || it.fid == 8){
                        // roleName must parse as an integer, and a smaller id outranks a larger
                        // one. For example, myRoleId 2 over a member with roleName "4" gives 2 < 4
                        // and allows removal, while equal ids do not.
                        if (myRoleId < data.roleName.toInt()){
                            userCanRemove = true
                        }
                    }
                }
                // Only reached when the function list is non-empty; an empty list leaves the label
                // unchanged.
                if (userCanRemove){
                    containerView.tvOperation.setText("移除")
                }else{
                    containerView.tvOperation.setText("无")
                }
            }
        }else{
            containerView.tvOperation.setText("无")
        }
    }
}
