/*
 * Lists rooms that can be challenged to a cross-room PK and sends the request when a row's button
 * is tapped. A stored PK duration under "key_room_set_pk_time" gates the request: while it is 0
 * the tap only opens OuterPKSetTimeDialog. Otherwise sendPkReq posts that duration with the target
 * room id and this adapter's own room id. A successful reply is reported through
 * OnItemClickListener.requested; failures show a toast.
 */
package com.gartavo.qiudai.avchart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.avchart.model.OuterPkRoomBean;
import com.gartavo.qiudai.avchart.ui.OuterPKSetTimeDialog;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class OuterPKRoomAdapter extends RecyclerView.Adapter<OuterPKRoomAdapter.ViewHolder> {

    private List<OuterPkRoomBean> mList;
    private Context mContext;
    /**
     * The room sending the request, passed as the source room in every PK request.
     */
    private String  roomid;
    public OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public OuterPKRoomAdapter(Context mContext, List<OuterPkRoomBean> mList, String roomid) {
        this.mContext = mContext;
        this.mList = mList;
        this.roomid = roomid;
    }

    @NonNull
    @Override
    public OuterPKRoomAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.view_outer_pk_request_room_item, viewGroup,false);
        ViewHolder holder = new OuterPKRoomAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull OuterPKRoomAdapter.ViewHolder viewHolder, int i) {
        final OuterPKRoomAdapter.ViewHolder holder = viewHolder;
        final OuterPkRoomBean room = mList.get(i);
        if (room == null) {
            return;
        }
        holder.name.setText(room.getName());
        holder.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preference is read on each tap, so once it holds a non-zero duration the
                // next tap sends the request; the tap that opens the dialog sends nothing.
                if(Preferences.getInt("key_room_set_pk_time",0)==0){
                    OuterPKSetTimeDialog dialog = new OuterPKSetTimeDialog();
                    // mContext must be a LiveActivity for this cast to supply a fragment manager.
                    dialog.show(((LiveActivity)mContext).getSupportFragmentManager());
                }else {
                    sendPkReq(room.getRoomid());
                }
            }
        });
    }

    public void setData(List<OuterPkRoomBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView name,btn;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.roomName);
            btn = itemView.findViewById(R.id.btnRequest);
        }
    }

    private void sendPkReq(String targetRoomId) {
        // The duration is read from preferences again here rather than passed in by the click
        // handler.
        RequestClient.sendPkReq(Preferences.getInt("key_room_set_pk_time",0),targetRoomId,roomid,new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(DemoCache.getContext(), DemoCache.getContext().getString(R.string.msg_code_network_error), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                // STResponse decides success from the reply text; on failure its message is
                // toasted and the listener is not called.
                STResponse res = STResponse.init(response);
                if (res.isSuccess()) {
                    if (listener != null) {
                        listener.requested();
                    }
                } else {
                    Toast.makeText(DemoCache.getContext(), res.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Called only after the server accepts a PK request, not on network or server errors.
     */
    public interface OnItemClickListener{
        void requested();
    }
}
