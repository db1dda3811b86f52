/*
 * Lists room shield switches as a checkable menu, loading its rows from
 * RoomShieldSetUtils.getShieldConfig and writing each toggle back through that helper. A row whose
 * key is key_room_set_all acts as a master switch: clicking it sets every row. Toggling any other
 * row recomputes the master from isCheckAll when the master is the first row. Each click changes
 * the row beans in place and then redraws the whole list.
 */
package com.gartavo.qiudai.avchart.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.helper.RoomShieldSetUtils;
import com.gartavo.qiudai.avchart.model.QueueMicBean;
import com.gartavo.qiudai.avchart.model.ShieldBean;

import java.util.List;

public class ShieldMenuAdapter extends RecyclerView.Adapter<ShieldMenuAdapter.ViewHolder> {
    private RoomShieldSetUtils mRoomShieldSetUtils;
    private Context mContext;
    private List<ShieldBean> mList;
    public OnAdapterClickListener  listener;
    public ShieldMenuAdapter(Context mContext,RoomShieldSetUtils roomShieldSetUtils) {
        this.mContext = mContext;
        mRoomShieldSetUtils = roomShieldSetUtils;
        // The config list is read only once, here; later changes reach the menu only through
        // setData.
        mList = roomShieldSetUtils.getShieldConfig();
    }
    public void setOnItemClickListener(OnAdapterClickListener listener){
        this.listener=listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_shield_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShieldBean data = mList.get(position);
        // A value of 1 means checked (highlighted icon and #fedda3 text) and 0 means unchecked
        // (plain icon and white text).
        holder.ivCheck.setImageResource(data.getValue()==1?R.mipmap.icon_shield_check_s:R.mipmap.icon_shield_check_n);//设置选中状态
        holder.tvContent.setText(data.getDesc());//设置描述信息
        holder.tvContent.setTextColor(Color.parseColor(data.getValue()==1?"#fedda3":"#ffffff"));
        holder.line.setVisibility(position==mList.size()-1?View.GONE:View.VISIBLE);//是否隐藏分割线
        // The click handler captures this bind's bean. For example, clicking the master while its
        // value is 0 passes true to setAllCheck and sets every row to 1; clicking it again clears
        // them all.
        holder.layout.setOnClickListener(v -> {
            if (data.getKey().equals("key_room_set_all")){
                mRoomShieldSetUtils.setAllCheck(data.getValue()==0);
                checkAll(data.getValue()==0);
            }else{
                data.setValue(data.getValue()==0?1:0);
                mRoomShieldSetUtils.saveConfig(data.getKey(),data.getValue());
                //检测是否全部选中了
                if (mList.get(0).getKey().equals("key_room_set_all")){
                    if (mRoomShieldSetUtils.isCheckAll()){
                        mList.get(0).setValue(1);
                    }else{
                        mList.get(0).setValue(0);
                    }
                }
            }
            notifyDataSetChanged();
        });
    }

    /**
     * Changes only the in-memory beans and does not touch the stored config; the click handler
     * calls setAllCheck before this.
     */
    private void checkAll(boolean isCheck) {
        if(mList == null || mList.size()==0)return;
        for (ShieldBean item :mList){
            item.setValue(isCheck?1:0);
        }
    }

    public void setData(List<ShieldBean> list){
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList==null?0:mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCheck;
        TextView tvContent;
        ConstraintLayout layout;
        View line;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivCheck = (ImageView)itemView.findViewById(R.id.ivCheck);
            tvContent = (TextView)itemView.findViewById(R.id.tvContent);
            layout = (ConstraintLayout)itemView.findViewById(R.id.layout);
            line = (View)itemView.findViewById(com.sobot.chat.R.id.line);
        }
    }
    public interface OnAdapterClickListener{
        void click(QueueMicBean value);
    }


}
