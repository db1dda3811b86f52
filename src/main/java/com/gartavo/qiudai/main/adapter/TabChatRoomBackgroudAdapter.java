package com.gartavo.qiudai.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.model.RefreshLiveBackgroudEvent;
import com.gartavo.qiudai.main.model.RoomBgBean;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Grid of room backgrounds: picture over name, the one in use outlined. A tap sets the background
 * of the room; once the backend takes it, it is marked in use here and announced by a
 * {@link RefreshLiveBackgroudEvent}.
 */
public class TabChatRoomBackgroudAdapter extends RecyclerView.Adapter<TabChatRoomBackgroudAdapter.MViewHolder> {
    private Context mContext;
    private List<RoomBgBean> mList;
    private String mRoomId;

    /**
     * roomId is the room the backgrounds are chosen for.
     */
    public TabChatRoomBackgroudAdapter(Context context, List<RoomBgBean> list, String roomId) {
        this.mContext = context;
        this.mList = list;
        this.mRoomId = roomId;
    }

    /**
     * Page 1 replaces the list and later pages append to it.
     */
    public void setData(List<RoomBgBean> list, int page) {
        if (page == 1) {
            mList = new ArrayList<>();
        }
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<RoomBgBean> getListData() {
        return mList;
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout cell = new LinearLayout(mContext);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = Tools.dip2px(mContext, 2);
        cell.setPadding(padding, padding, padding, padding);
        cell.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new MViewHolder(cell);
    }

    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, int position) {
        RoomBgBean bean = mList.get(position);
        holder.picture.setImageUrl(bean.getAndroidTitlePic());
        holder.name.setText(bean.getName());
        holder.itemView.setBackground(RoomAttrAdapter.tagBackground(mContext, bean.isUse()));
        holder.itemView.setOnClickListener(v -> RequestClient.useRoomBg(mRoomId, bean.getId(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(mContext, R.string.msg_code_network_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (!stResponse.isSuccess()) {
                    Toast.makeText(mContext, stResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                for (RoomBgBean item : mList) {
                    item.setUse(item == bean);
                }
                notifyDataSetChanged();
                EventBus.getDefault().post(new RefreshLiveBackgroudEvent(bean.getId(), bean.getName()));
            }
        }));
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class MViewHolder extends RecyclerView.ViewHolder {
        MImageView picture;
        TextView name;

        MViewHolder(LinearLayout cell) {
            super(cell);
            picture = new MImageView(mContext);
            cell.addView(picture, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Tools.dip2px(mContext, 150)));
            name = new TextView(mContext);
            name.setTextColor(Color.parseColor("#333333"));
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            name.setSingleLine();
            cell.addView(name);
        }
    }
}
