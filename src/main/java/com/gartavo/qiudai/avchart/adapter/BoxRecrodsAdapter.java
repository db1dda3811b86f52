/*
 * Shows box-opening records. Each row has a formatted creation time, an HTML-styled line built
 * from a string resource with the shortened box name and the gift name, and a gift icon with a
 * default placeholder. setData either replaces the rows or appends a page to them, mutating the
 * list given to the constructor.
 */
package com.gartavo.qiudai.avchart.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.fragment.IOnClickAdapterItem;
import com.gartavo.qiudai.avchart.model.BoxRecordBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.widget.MImageView;

import java.util.List;

public class BoxRecrodsAdapter extends RecyclerView.Adapter<BoxRecrodsAdapter.ViewHolder> {
    private Context mContext;
    private List<BoxRecordBean> mList;

    public BoxRecrodsAdapter(Context context, List<BoxRecordBean> list) {
        mContext = context;
        mList = list;
    }

    public IOnClickAdapterItem listener;

    public void setOnItemClickListener(IOnClickAdapterItem listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_box_record_item, null);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BoxRecordBean info = mList.get(position);
        // Tools.fomatDateMDHM turns the record's creation time into the displayed timestamp.
        holder.time.setText(Tools.fomatDateMDHM(info.getCreateTime()));
        String content=TextUtils.isEmpty(info.getBoxName())?"":info.getBoxName();
        // Box names longer than five characters are cut to five plus "...", so "ABCDEFG" becomes
        // "ABCDE..."; a null or empty name becomes "".
        if(content.length()>5){
            content=content.substring(0,5)+"...";
        }
        // The resource is formatted with the shortened name and the gift name, then parsed as HTML
        // so markup in the resource styles the line.
        holder.type.setText(Html.fromHtml(DemoCache.getContext().getString(R.string.msg_res_luck_box_open_record,content,info.getGiftName())));
        // The default gift image is the fallback when the picture URL does not load.
        holder.giftIcon.setImageUrl(info.getGiftPic(),R.mipmap.icon_gift_defalut);
    }

    /**
     * A null or empty page is ignored, leaving the current rows. Type 1 clears the list before
     * adding, and any other type appends to the end.
     */
    public void setData(List<BoxRecordBean> list, int type) {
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
        TextView time;
        TextView type;
        MImageView giftIcon;

        public ViewHolder(View view) {
            super(view);
            time=view.findViewById(R.id.tv_time);
            type=view.findViewById(R.id.tv_box_type);
            giftIcon=view.findViewById(R.id.iv_gift);
        }
    }
}
