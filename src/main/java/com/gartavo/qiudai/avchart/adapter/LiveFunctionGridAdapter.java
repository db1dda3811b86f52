/*
 * Shows function entries in a grid as an icon from a resource id, a text label and an unread-count
 * badge, and passes the tapped bean to a listener. The adapter holds the caller's list by
 * reference. setData swaps in a new list and redraws every cell, and getItemCount treats a null
 * list as empty.
 */
package com.gartavo.qiudai.avchart.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.LiveFunctionOperationBean;

import java.util.List;

public class LiveFunctionGridAdapter extends RecyclerView.Adapter<LiveFunctionGridAdapter.ViewHolder>{

    private Context mContext;

    /**
     * Held by reference: the constructor and setData store the caller's list rather than a copy.
     */
    private List<LiveFunctionOperationBean> mList;



    public LiveFunctionGridAdapter(Context context, List<LiveFunctionOperationBean> list){
        this.mContext  = context;
        this.mList = list;
    }

    public interface OnItemClickListener {
        void click(LiveFunctionOperationBean bean);
    }

    public OnItemClickListener listener;

    public void  setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.listener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.view_live_function_gridview_item, null);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final LiveFunctionOperationBean operationBean = mList.get(position);
        if(operationBean == null){
            return;
        }
        holder.image.setImageResource(operationBean.getResId());

        // The badge shows for any non-empty count other than "0": "5" shows 5, while "" or "0"
        // hides it. Both branches set visibility because holders are recycled.
        if(!TextUtils.isEmpty(operationBean.getUnreadCount()) && !operationBean.getUnreadCount().equals("0")){
            holder.count.setVisibility(View.VISIBLE);
            holder.count.setText(operationBean.getUnreadCount());
        }else{
            holder.count.setVisibility(View.GONE);
        }

        holder.text.setText(operationBean.getText());
        // Each bind attaches a new listener that captures this position's bean, so a recycled cell
        // reports the bean it currently shows.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.click(operationBean);
                }
            }
        });
    }


    /**
     * Accepts null, which makes getItemCount return 0 and leaves the grid empty.
     */
    public void setData(List<LiveFunctionOperationBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }


     class ViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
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
