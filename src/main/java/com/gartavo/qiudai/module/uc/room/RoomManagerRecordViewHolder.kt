/*
 * Binds one room-management log entry to a list row. It shows the formatted time, the acting user
 * and that user's role. It also builds a sentence from the operation label, the target user's name
 * and an optional reason, and colours the target name.
 */
package com.gartavo.qiudai.module.uc.room

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View

import com.gartavo.qiudai.R
import com.gartavo.qiudai.Utils.Tools
import com.gartavo.qiudai.module.bean.OperationType
import com.gartavo.qiudai.module.bean.RoomRecordBean
import com.gartavo.qiudai.module.extend.getString
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID
import kotlinx.android.synthetic.main.item_room_manager_record.view.*

@LayoutID(layoutId = R.layout.item_room_manager_record)
class RoomManagerRecordViewHolder(values: MutableMap<String, Any>, containerView: View) : MoreViewHolder<RoomRecordBean.ListBean>(values, containerView) {


    override fun bindData(data: RoomRecordBean.ListBean, payloads: List<Any>) {
        containerView.tvTime.text = Tools.fomatDate(data.createTime,"yyyy-MM-dd HH:mm")
        containerView.tvName.text = data.fromNickName
        containerView.tvRole.text = "【"+data.operFromRole+"】"
        var context = ""
        context += OperationType.getValueByKey(data.operationType)
        // Falls back to a single space when no target nickname is set, so indexOf below still has
        // a non-empty string to search for.
        val userName = if (!data.toNickName.isNullOrEmpty()) data.toNickName else " "
        context += userName
        context += if (!TextUtils.isEmpty(data.remark)){", "+containerView.getString(R.string.msg_res_is_yuanyin)+data.remark}else ""

        // highlight the target user's name inside the record text
        val sp = SpannableString(context)
        val i = context.indexOf(userName)
        // The span covers the first match of userName in the whole text; for example, a
        // 4-character label followed by "Tom" gives i = 4 and a coloured range of 4..7.
        sp.setSpan(ForegroundColorSpan(Color.parseColor("#ffa341")), i, i + userName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        containerView.tvContent.text = sp
    }
}
