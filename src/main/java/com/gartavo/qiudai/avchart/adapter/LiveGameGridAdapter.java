/*
 * Shows room games in a grid as an icon loaded from a URL and the game name, and passes the tapped
 * bean to a listener. The list is held by reference. setData replaces it and redraws every cell,
 * and a null list counts as empty.
 */
package com.gartavo.qiudai.avchart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.mode.RoomGameInfoBean;

import java.util.List;

public class LiveGameGridAdapter extends RecyclerView.Adapter<LiveGameGridAdapter.ViewHolder>{

    private Context mContext;

    /**
     * The caller's list, stored without copying by both the constructor and setData.
     */
    private List<RoomGameInfoBean> mList;



    public LiveGameGridAdapter(Context context, List<RoomGameInfoBean> list){
        this.mContext  = context;
        this.mList = list;
    }

    public interface OnItemClickListener {
        void click(RoomGameInfoBean bean);
    }

    public OnItemClickListener listener;

    public void  setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.listener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.view_live_game_gridview_item, null);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final RoomGameInfoBean bean = mList.get(position);
        if(bean == null){
            return;
        }
        // The icon comes from getIcon2 and is loaded as a URL into the rounded image.
        holder.image.setImageUrl(bean.getIcon2());
        holder.text.setText(bean.getGameName());
        // The listener captures this bind's bean, so a recycled cell reports the game it currently
        // shows.
        holder.layout.setOnClickListener(view -> {
            if (listener != null) {
                listener.click(bean);
            }
        });
    }


    /**
     * Accepts null, which makes getItemCount return 0.
     */
    public void setData(List<RoomGameInfoBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView image;
        TextView text;
        TextView count;
        LinearLayout layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_operation);
            text = itemView.findViewById(R.id.tv_operation);
            count = itemView.findViewById(R.id.count);
            layout = itemView.findViewById(R.id.layout);

        }
    }
}
