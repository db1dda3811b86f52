/*
 * Ranks pairs of users. Each row shows a first and second user with avatars and nicknames, plus
 * the pair's total formatted by Tools.formatTenthousand. The top three rows get medal images and
 * the first row a special background; later rows show their rank as text. Tapping either user's
 * avatar or name passes that user's uid to the IOnClickAdapterItem listener. setData clears or
 * appends pages in the list given to the constructor.
 */
package com.gartavo.qiudai.avchart.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.fragment.IOnClickAdapterItem;
import com.gartavo.qiudai.avchart.model.CPDailyInfoBean;
import com.gartavo.qiudai.avchart.model.CPDailyUserInfoBean;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;

import java.util.List;

/**
 * 房间榜-cp情侣日榜
 */
public class CPDailyRankAdapter extends RecyclerView.Adapter<CPDailyRankAdapter.ViewHolder> {
    private Context mContext;
    private List<CPDailyInfoBean> mList;
    private String mRoomId;

    public CPDailyRankAdapter(Context context, List<CPDailyInfoBean> list, String roomId) {
        mContext = context;
        mList = list;
        mRoomId = roomId;
    }

    /**
     * Binding calls this without a null check, so it must be set before any avatar or name in a
     * row can be tapped.
     */
    public IOnClickAdapterItem listener;

    public void setOnItemClickListener(IOnClickAdapterItem listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_cp_daily_item_v2, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CPDailyInfoBean info = mList.get(position);
        if (info == null) {
            return;
        }
        CPDailyUserInfoBean user1 = info.getUser1();
        CPDailyUserInfoBean user2 = info.getUser2();
        // A pair missing either user is skipped entirely, so its row gets no text, images or click
        // handlers.
        if (user1 == null || user2 == null) {
            return;
        }

        // The background is set on every bind, with 0 clearing it, so a recycled holder from the
        // first row does not keep the top-1 background.
        holder.layout.setBackgroundResource(position == 0 ? R.mipmap.bg_room_rank_love_top1 : 0);
        // Positions 0 to 2 clear the number text and show a medal. Later positions show the rank
        // as text and clear the image; for example, position 3 shows "4".
        switch (position) {
            case 0:
                holder.number.setText("");
                holder.ivNumber.setImageResource(R.mipmap.icon_rank_first);
                break;
            case 1:
                holder.number.setText("");
                holder.ivNumber.setImageResource(R.mipmap.icon_rank_second);
                break;
            case 2:
                holder.number.setText("");
                holder.ivNumber.setImageResource(R.mipmap.icon_rank_third);
                break;
            default:
                holder.number.setText((position + 1) + "");
                holder.ivNumber.setImageResource(0);
                break;
        }

        holder.iv.setImageUrl(user1.getAvatar());
        // A null or empty nickname shows as an empty string rather than the text "null".
        holder.name.setText(TextUtils.isEmpty(user1.getNickanme()) ? "" : user1.getNickanme());
        //接受者
        holder.recevierIv.setImageUrl(user2.getAvatar());
        holder.recevierTv.setText(TextUtils.isEmpty(user2.getNickanme()) ? "" : user2.getNickanme());
        holder.valueTv.setText(Tools.formatTenthousand(info.getTotal()));
        // The avatar and name of the first user both report that user's uid; the second user's
        // avatar and name below report theirs.
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickAdapterItem(user1.getUid());
            }
        });
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickAdapterItem(user1.getUid());
            }
        });

        holder.recevierIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickAdapterItem(user2.getUid());
            }
        });
        holder.recevierTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickAdapterItem(user2.getUid());
            }
        });
    }

    /**
     * A null or empty page is ignored and keeps the current rows; type 1 clears before adding, and
     * other types append.
     */
    public void setData(List<CPDailyInfoBean> list, int type) {
        if (list == null || list.size() == 0) {
            return;
        }
        if (type == 1) {
            mList.clear();
        }
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    //内部类，绑定控件
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView number, recevierTv;
        ImageView ivNumber;
        RoundedImageView iv, recevierIv;
        TextView name, valueTv;
        ConstraintLayout layout;

        public ViewHolder(View view) {
            super(view);
            number = view.findViewById(R.id.tv_number);
            ivNumber = view.findViewById(R.id.iv_number);
            iv = view.findViewById(R.id.iv_user_icon);
            name = view.findViewById(R.id.tv_name);
            recevierIv = view.findViewById(R.id.iv_receiver_icon);
            recevierTv = view.findViewById(R.id.tv_receiver);
            valueTv = view.findViewById(R.id.tv_value);
            layout = view.findViewById(R.id.layout);
        }
    }
}
