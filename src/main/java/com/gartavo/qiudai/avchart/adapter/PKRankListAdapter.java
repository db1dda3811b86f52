/*
 * Binds PK result records to rows showing the room avatar and name, both final scores, the
 * duration in minutes, the creation time and a result icon picked from the record's status.
 */
package com.gartavo.qiudai.avchart.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.PKResultListBean;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;

public class PKRankListAdapter extends BaseQuickAdapter<PKResultListBean.RoomPkListDataBean.RecordsBean, BaseViewHolder> {
    public PKRankListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.dialog_pk_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, PKResultListBean.RoomPkListDataBean.RecordsBean item, int position, boolean isScrolling) {
        RoundedImageView roomImg = helper.getView(R.id.room_img);
        roomImg.setImageUrl(item.getPkRoomAvatar());

        // The final score is expected as two values joined by "vs", e.g. "3 vs 5" splits into "3 "
        // and " 5", which are trimmed to "3" and "5".
        String[] finalscores = item.getFinalScore().split("vs");
        // Integer division drops leftover seconds, so 150 seconds formats as 2 minutes.
        String timestring = mContext.getString(R.string.minute, item.getPkTimeSecond() / 60);

        helper.setText(R.id.room_name, item.getPkRoomName())
                .setText(R.id.player1, finalscores[0].trim())
                .setText(R.id.player2, finalscores[1].trim())
                .setText(R.id.tv_total_min, timestring)
                .setText(R.id.tv_time, item.getCreateTime())
                .setImageResource(R.id.iv_pkResult, getImageResourses(item.getStatus()));
    }

    /**
     * Status 0 maps to popup_fail, 1 to popup_win, and any other value to popup_ping.
     */
    private int getImageResourses(int status) {
        int resourseid = 0;
        if (status == 0) {
            resourseid = R.drawable.popup_fail;
        } else if (status == 1) {
            resourseid = R.drawable.popup_win;
        } else {
            resourseid = R.drawable.popup_ping;
        }
        return resourseid;
    }
}
