/*
 * Shows one room in the room-management list and decides whether the current user may edit it or
 * view its records. The constructor fills a map from room-type id to RoomType once per holder. It
 * reads a cached dictionary JSON, or uses six built-in entries when nothing is cached. bindData
 * looks up the room's ctype in that map to label and colour the type tag. It attaches click
 * listeners to the row and three of its children on every bind. The edit and record controls are
 * shown only when the logged-in user's IM account appears among the room's owners or super
 * managers.
 */
package com.gartavo.qiudai.module.uc.room

import android.text.TextUtils
import android.view.View

import com.bumptech.glide.Glide
import com.gartavo.qiudai.R
import com.gartavo.qiudai.Utils.Tools
import com.gartavo.qiudai.avchart.model.RoomType
import com.gartavo.qiudai.main.model.LiveDicBean
import com.gartavo.qiudai.module.bean.RoomListBean
import com.gartavo.qiudai.module.extend.getString
import com.netease.nim.uikit.config.preference.Preferences
import com.netease.nim.uikit.mode.UserBean
import com.netease.nim.uikit.net.STResponse
import com.netease.nim.uikit.util.StaticData
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID
import kotlinx.android.synthetic.main.item_room_manager.view.*

@LayoutID(layoutId = R.layout.item_room_manager)
class RoomManagerViewHolder(values: MutableMap<String, Any>, containerView: View) : MoreViewHolder<RoomListBean.ContentBean>(values, containerView) {

    // Keyed by RoomType.id; written only in init and read in bindData.
    private val mRoomTypeMap = HashMap<Int, RoomType>()

    init {
        val json = Preferences.getString("live_dic")
        if (!TextUtils.isEmpty(json)){
            val stResponse = STResponse.init<Any>(json)
            // Only a 200 response is parsed; any other code, or a missing roomType list, leaves
            // the map empty, so every row gets a blank type label.
            if (stResponse.code == 200) {
                val liveDicBean = stResponse.getObject(LiveDicBean::class.java)
                liveDicBean?.roomType?.let { roomTypeList->
                    if (roomTypeList.size>0) {
                        roomTypeList.forEach { item->
                            mRoomTypeMap[item.id] = item
                        }

                    }
                }
            }
        }else {
            // Built-in types used only when no dictionary is cached: ids 1 and 2 carry 1 as their
            // third argument, and ids 100 to 103 carry 100.
            mRoomTypeMap[1] = RoomType(1, containerView.getString(R.string.msg_res_room_type_1), 1)
            mRoomTypeMap[2] = RoomType(2, containerView.getString(R.string.msg_res_room_type_2), 1)
            mRoomTypeMap[100] = RoomType(100, containerView.getString(R.string.msg_res_room_type_3), 100)
            mRoomTypeMap[101] = RoomType(101, containerView.getString(R.string.msg_res_room_type_4), 100)
            mRoomTypeMap[102] = RoomType(102, containerView.getString(R.string.msg_res_room_type_5), 100)
            mRoomTypeMap[103] = RoomType(103, containerView.getString(R.string.msg_res_room_type_6), 100)
        }
    }


    override fun bindData(data: RoomListBean.ContentBean, payloads: List<Any>) {

        addOnClickListener(containerView)
        addOnClickListener(containerView.btnRecord)
        addOnClickListener(containerView.btnEdit)
        addOnClickListener(containerView.ivShare)
        val ctype = data.extInfo?.ctype
        // A null extInfo or ctype, or an id missing from the map, gives a null roomType, an empty
        // label and no background change.
        val roomType = mRoomTypeMap[ctype]
        val typeStr = roomType?.text ?: ""
        containerView.tvType.text = typeStr
        roomType?.let { containerView.tvType.setBackgroundResource(Tools.getRoomManagerTypeTagRes(roomType.id)) }
        // Line breaks are removed before trimming so the name shows on a single line.
        containerView.tvRoomName.text = data.name.replace("\n","").trim()
        containerView.tvRoomId.text = containerView.getString(R.string.msg_res_room_id)+":" + data.roomid

        if (data.extInfo != null) {
            Glide.with(containerView.context).load(StaticData.formatImageUrl(data.extInfo.icon)).into(containerView.ivRoomBg)
        }
        if(data.owners!=null&& data.owners.size>0){
            // Only the first owner is shown, converted to a display ID by Tools.getDDIDForAccount.
            containerView.tvNickname.text =containerView.getString(R.string.msg_res_room_owner)+ "ID："+Tools.getDDIDForAccount(data.owners.get(0))
        }
        // Becomes true once the IM account built from the prefix plus uid matches an entry in
        // owners or superManagers; for example, uid 123 is compared as getIMHead() + "123".
        var isExitRoom = false
        val userBean: UserBean? = Preferences.getUser()
        if (userBean!=null && data.owners!=null && data.owners.size>0){
            data.owners.forEach {
                if((StaticData.getIMHead()+userBean.uid)==(it)){
                    isExitRoom = true
                }
            }
        }
        if (userBean!=null && data.superManagers!=null && data.superManagers.size>0){
            data.superManagers.forEach {
                if((StaticData.getIMHead()+userBean.uid)==(it)){
                    isExitRoom = true
                }
            }
        }
        // Both branches set all three views, so a recycled row never keeps another room's
        // visibility.
        if (isExitRoom){
            containerView.lineYouth.visibility=View.VISIBLE
            containerView.btnEdit.visibility = View.VISIBLE
            containerView.btnRecord.visibility = View.VISIBLE
        }else{
            containerView.lineYouth.visibility=View.GONE
            containerView.btnEdit.visibility = View.GONE
            containerView.btnRecord.visibility = View.GONE
        }
    }
}
