/*
 * Renders a ranking of BoardNineToFiveListDataBean entries, capped at six rows. The first three
 * rows show a trophy image and the rest a zero-padded rank number. Each row shows a follow button
 * unless it is the viewer's own entry. Follow state comes from the map given to setData, keyed by
 * uid. A tap sends a follow request through RequestClient and, on success, switches that row to
 * the followed label; otherwise it toasts the server message.
 */
package com.gartavo.qiudai.avchart.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.model.BoardNineToFiveListDataBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/***
 * 房间幸运云转盘排行榜
 */
public class BoardGameRankAdapter extends RecyclerView.Adapter<BoardGameRankAdapter.ViewHolder> {
    private List<BoardNineToFiveListDataBean> mList;

    /**
     * Uids the viewer already follows; only the presence of a key is checked, never the Boolean
     * value. setData may replace it with null, which the bind check tolerates.
     */
    Map<String, Boolean> mMap = new HashMap<>();

    public BoardGameRankAdapter(List<BoardNineToFiveListDataBean> list) {
        mList = list;
    }

    private void choose() {

    }

    public IOnClickWordListener listener;

    public void setOnItemClickListener(IOnClickWordListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public BoardGameRankAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_board_rank_item, null);
        return new BoardGameRankAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BoardNineToFiveListDataBean bean = mList.get(position);
        if (bean == null) {
            return;
        }
        // Positions 0 to 2 show the image and hide the text; position 3 onward does the reverse.
        holder.iv_rank_number.setVisibility(position < 3 ? View.VISIBLE : View.GONE);
        holder.tv_rank_number.setVisibility(position >= 3 ? View.VISIBLE : View.GONE);
        int imgRes = 0;
        if (position == 0) {
            imgRes = R.mipmap.icon_board_rank_top1;
        } else if (position == 1) {
            imgRes = R.mipmap.icon_board_rank_top2;
        } else if (position == 2) {
            imgRes = R.mipmap.icon_board_rank_top3;
        }
        holder.iv_rank_number.setImageResource(imgRes);
        // The text is "0" plus the rank, so position 4 gives "05"; since getItemCount allows at
        // most six rows, the rank never needs two digits.
        holder.tv_rank_number.setText("0" + (position + 1));

        // The viewer's account is converted by Tools.getDaiDaiNumberFromAccount and compared with
        // the entry uid; on a match, both follow views are hidden.
        if(Tools.getDaiDaiNumberFromAccount(DemoCache.getAccount()).equals(bean.getUid())) {
            holder.iv_attention.setVisibility(View.GONE);
            holder.tv_attentioned.setVisibility(View.GONE);
        }else {
            // The lookup key is "" + uid, so a null uid is looked up as "null".
            if (mMap != null && mMap.containsKey("" + bean.getUid())) {
                holder.iv_attention.setVisibility(View.GONE);
                holder.tv_attentioned.setVisibility(View.VISIBLE);
            } else {
                holder.iv_attention.setVisibility(View.VISIBLE);
                holder.tv_attentioned.setVisibility(View.GONE);
            }
        }

        holder.iv_user_head.setImageUrl(bean.getAvatar());
        holder.tv_name.setText(bean.getNick());
        // The score is appended raw after the msg_code_chat_board_rank_socre prefix string.
        holder.tv_score.setText(DemoCache.getContext().getString(R.string.msg_code_chat_board_rank_socre)+bean.getScore());

        holder.iv_attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The holder captured here is the one bound at tap time, and the response callback
                // updates its views.
                attition(bean.getUid(), holder);
            }
        });
    }

    /**
     * Sends a follow request for uid and ignores an empty uid. The map is not updated on success,
     * so a later rebind decides the state from the map again.
     */
    private void attition(String uid, ViewHolder holder) {
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        RequestClient.setFollower(uid, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(String response, int id) {
                // STResponse wraps the raw body; a failed result shows its message in a short
                // toast on the DemoCache context.
                STResponse st = STResponse.init(response);
                if (st.isSuccess()) {
                    holder.iv_attention.setVisibility(View.GONE);
                    holder.tv_attentioned.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(DemoCache.getContext(), st.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * A null or empty list keeps both the current rows and the map. Otherwise the map is replaced
     * and the list is refilled in place, so the list passed to the constructor is cleared and
     * reused.
     */
    public void setData(List<BoardNineToFiveListDataBean> list, Map<String, Boolean> map) {
        if (list == null || list.size() == 0) {
            return;
        }
        mMap=map;
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // At most six rows are shown; for example, ten entries give six rows and four entries give
        // four.
        return mList == null ? 0 : (mList.size() > 6 ? 6 : mList.size());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_rank_number;
        TextView tv_rank_number;
        RoundedImageView iv_user_head;
        TextView tv_name;//名字
        TextView tv_score;//币值
        ImageView iv_attention;//关注
        TextView tv_attentioned;

        public ViewHolder(@NonNull View view) {
            super(view);
            iv_rank_number = view.findViewById(R.id.iv_rank_number);
            tv_rank_number = view.findViewById(R.id.tv_rank_number);
            iv_user_head = view.findViewById(R.id.iv_user_head);
            tv_name = view.findViewById(R.id.tv_name);
            tv_score = view.findViewById(R.id.tv_score);
            iv_attention = view.findViewById(R.id.iv_attention);
            tv_attentioned = view.findViewById(R.id.tv_attentioned);
        }
    }

    //接口
    public interface IOnClickWordListener {
        void choose(int pos);
    }
}
