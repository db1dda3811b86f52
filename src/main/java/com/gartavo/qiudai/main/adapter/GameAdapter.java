/*
 * Supplies game entries to an AdapterView, each row holding a ShadowImageView icon and the game
 * name. Icons load as bitmaps through Glide into a SimpleTarget that is kept on the row's
 * ViewHolder. getView clears that target before starting a new load, so a late bitmap for an
 * earlier game is not written into a reused row. An entry whose category id is "-1" shows a
 * bundled image instead of loading one from a remote path.
 */
package com.gartavo.qiudai.main.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.model.GameBean;
import com.gartavo.qiudai.widget.shadow.ShadowImageView;
import com.netease.nim.uikit.util.StaticData;

import java.util.List;

public class GameAdapter extends BaseAdapter {

    private List<GameBean> mlist;
    private int mImageWidth;

    public GameAdapter(Context context, List<GameBean> list) {
        this.mlist = list;
    }


    @Override
    public int getCount() {
        return mlist == null ? 0 : mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlist == null ? null : mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // getCount reports 0 for a null list, so getView is only reached with a non-null list.
        final GameBean data = mlist.get(position);
        ViewHolder viewHolder = null;
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_game_item_index, null);
            viewHolder = new ViewHolder();
            viewHolder.ivIcon = view.findViewById(R.id.iv_icon);
            viewHolder.gameName = view.findViewById(R.id.tv_game_name);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // This runs for both fresh and reused rows, before the category check. Whichever branch
        // follows then starts with no load pending on this holder.
        Glide.with(viewHolder.ivIcon.getContext()).clear(viewHolder.iconTarget);
        // The constant is written first, so a null category id falls through to the remote-icon
        // branch instead of throwing.
        if("-1".equals(data.getCategoryId())){
            final ViewHolder viewHolder1 = viewHolder;
            // A bare SimpleTarget is not tied to the ImageView, so the holder keeps the last
            // target and it is cleared before each new load. The holder
            // is copied to a final local so the anonymous class can capture it.
            SimpleTarget<Bitmap> numTarget = new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    if(resource!=null){
                        viewHolder1.ivIcon.setImageBitmap(resource);
                    }
                }
            };
            viewHolder.iconTarget = Glide.with(viewHolder.ivIcon.getContext()).asBitmap().load(R.mipmap.home_icon_all).into(numTarget);
        }else{
            final ViewHolder viewHolder1 = viewHolder;
            SimpleTarget<Bitmap> numTarget = new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    if(resource!=null){
                        viewHolder1.ivIcon.setImageBitmap(resource);
                    }
                }
            };
            // The remote icon path is formatted by StaticData.formatImageUrl. into() returns the
            // target, which is stored so the next getView for this row can clear it.
            viewHolder.iconTarget = Glide.with(viewHolder.ivIcon.getContext()).asBitmap().load(StaticData.formatImageUrl(data.getIcon())).into(numTarget);
        }

        // The name is set at once, while the icon arrives later through the target callback.
        viewHolder.gameName.setText(data.getName());
        return view;
    }

    private class ViewHolder {
        ShadowImageView ivIcon;
        TextView gameName;
        /**
         * The target of the last load started for this row. It is null until the row's first
         * getView.
         */
        SimpleTarget<Bitmap> iconTarget;
    }

    /**
     * A null list is ignored. Any other list replaces the current one by reference and redraws
     * every row.
     */
    public void setData(List<GameBean> list) {
        if (list == null) {
            return;
        }
        mlist = list;
        this.notifyDataSetChanged();
    }
}
