/*
 * Shows a paged RecyclerView of rooms: each row binds a BlackRoomBean's name, online count, a
 * detail line built from its ext info and room info, a lock state, an avatar and an optional game
 * image. setData appends later pages or resets on page 1, and a row tap hands the room to the
 * listener read at tap time. Missing ext info or room info leads to empty text, default images or
 * hidden views rather than an error.
 */
package com.gartavo.qiudai.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.main.model.BlackRoomBean;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.common.ui.widget.MImageView;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class BlackRoomListAdapter extends RecyclerView.Adapter<BlackRoomListAdapter.MViewHolder> {

    private Context mContext;
    private List<BlackRoomBean> mList;
    /**
     * May stay null; taps are then ignored.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private RequestOptions options;

    public BlackRoomListAdapter(Context context, List<BlackRoomBean> mList) {
        this.mContext = context;
        this.mList = mList;
        options = new RequestOptions();
        options.placeholder(R.mipmap.ic_default).transform(new RoundedCornersTransformation(Tools.dip2px(context, 7), 0, RoundedCornersTransformation.CornerType.ALL));
    }


    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recommend_game_room, viewGroup, false);
        return new MViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MViewHolder viewHolder, int i) {
        final BlackRoomBean bean = mList.get(i);
        // A null entry returns before any of the holder's views is changed.
        if (bean == null) {
            return;
        }
        viewHolder.tvSign.setText(bean.getName());
        // Empty-string concatenation makes the count a String, so the text overload of setText is
        // used.
        viewHolder.tvCount.setText(bean.getOnlineCount() + "");
        StringBuilder builder = new StringBuilder();
        if (bean.getExtInfo() != null) {
            // The room type decides the detail line: 201 and 202 each show one fixed string, 200
            // builds it from room info, and any other type, or a missing ext info, leaves it
            // empty.
            switch (bean.getExtInfo().getCtype()) {
                case 201:
                    builder.append(mContext.getString(R.string.msg_code_content_black_room_list_a));
                    break;
                case 202:
                    builder.append(mContext.getString(R.string.msg_code_content_black_room_list_b));
                    break;
                case 200:
                    if (bean.getBlackTeamRoomInfo() != null) {
                        // Each of the three fields uses its own fallback string when empty, and
                        // svr and level get a trailing "|" only when present; for example svr
                        // "S1", an empty level and people "3" give "S1|", then the level fallback
                        // text, then "3".
                        if (TextUtils.isEmpty(bean.getBlackTeamRoomInfo().getSvr())) {
                            builder.append(mContext.getString(R.string.msg_code_content_black_room_list_c));
                        } else {
                            builder.append(bean.getBlackTeamRoomInfo().getSvr() + "|");
                        }
                        if (TextUtils.isEmpty(bean.getBlackTeamRoomInfo().getLevel())) {
                            builder.append(mContext.getString(R.string.msg_code_content_black_room_list_d));
                        } else {
                            builder.append(bean.getBlackTeamRoomInfo().getLevel() + "|");
                        }
                        if (TextUtils.isEmpty(bean.getBlackTeamRoomInfo().getPeople())) {
                            builder.append(mContext.getString(R.string.msg_code_content_black_room_list_e));
                        } else {
                            builder.append(bean.getBlackTeamRoomInfo().getPeople());
                        }
                    }
                    break;
                default:
                    builder.append("");
                    break;
            }
        } else {
            builder.append("");
        }
        // A row is locked only when room info exists and lockStatus is exactly 1; this one flag
        // picks both the row background and whether the lock icon shows.
        boolean isLock = bean.getBlackTeamRoomInfo() != null && bean.getBlackTeamRoomInfo().getLockStatus() == 1;
        viewHolder.rootView.setBackgroundResource(isLock ? R.drawable.bg_black_room_lock : R.drawable.bg_black_room_list);
        viewHolder.lock.setVisibility(isLock ? View.VISIBLE : View.GONE);

        viewHolder.tvName.setText(builder.toString());
        // Without ext info, or with an empty icon, the circular default avatar is shown.
        if (bean.getExtInfo() != null && !TextUtils.isEmpty(bean.getExtInfo().getIcon())) {
            viewHolder.ivAvatar.setImageUrl( bean.getExtInfo().getIcon());
        } else {
            viewHolder.ivAvatar.setImageResource(R.mipmap.nim_avatar_default_circle);
        }

        // The game image is shown only when room info carries a non-empty category picture;
        // otherwise it is removed from the layout with GONE.
        if (bean.getBlackTeamRoomInfo() != null && !TextUtils.isEmpty(bean.getBlackTeamRoomInfo().getAppCategoryPic())) {
            viewHolder.gameIv.setVisibility(View.VISIBLE);
            viewHolder.gameIv.setImageUrl(bean.getBlackTeamRoomInfo().getAppCategoryPic());
        } else {
            viewHolder.gameIv.setVisibility(View.GONE);
        }
        //添加监听器
        viewHolder.rootView.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(bean);
            }
        });
    }


    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }


    /**
     * Page 1 replaces the contents and any other page appends, so page 1 with 10 rooms shows 10
     * and a following page 2 with 10 more shows 20. An empty or null page 1 swaps in a new empty
     * list, after which the caller's list is no longer the one shown; an empty later page leaves
     * items unchanged. A redraw is requested in every case.
     */
    public void setData(List<BlackRoomBean> list, int page) {
        if (list == null || list.size() == 0) {
            if (page == 1) {
                mList = new ArrayList<>();
            }
        } else {
            if (page == 1) {
                mList.clear();
            }
            mList.addAll(list);
        }

        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Ids follow positions, so they shift as pages are reset or rooms move.
        return position;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(BlackRoomBean room);
    }

    class MViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView ivAvatar;
        TextView tvName, tvSign, tvCount;
        ConstraintLayout rootView;
        ImageView lock;
        MImageView gameIv;

        public MViewHolder(View view) {
            super(view);
            ivAvatar = view.findViewById(R.id.ivhead);
            tvName = view.findViewById(R.id.tv_name);
            tvSign = view.findViewById(R.id.tv_sign);
            tvCount = view.findViewById(R.id.tv_count);
            gameIv = view.findViewById(R.id.gameIv);
            // This id is read from the uikit module's R class, not the app's own.
            rootView = view.findViewById(com.netease.nim.uikit.R.id.rootView);
            lock = view.findViewById(R.id.lock);
        }
    }
}
