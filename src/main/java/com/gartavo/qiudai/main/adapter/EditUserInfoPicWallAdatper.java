/*
 * Adapts a list of picture URLs to square image cells and appends an add cell at position
 * getPicCount() while there is room. onBindViewHolder tells the add cell from a picture by its
 * position. It rewires each recycled holder's listeners and scale type on every bind, since one
 * holder can serve either kind. Callers replace the list through setData and react through
 * onItemClickListener.
 */
package com.gartavo.qiudai.main.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;

import java.util.List;

/**
 * The user's picture wall as square pictures, with an add cell after them while the wall has fewer
 * than five pictures (the wall's size). A tap on a picture reports click, a long press delete, and
 * a tap on the add cell add.
 */
public class EditUserInfoPicWallAdatper extends RecyclerView.Adapter<EditUserInfoPicWallAdatper.MViewHolder> {
    private static final int MAX_PIC_COUNT = 5;

    private Context mContext;
    /**
     * May be null; getPicCount treats null as no pictures, which leaves only the add cell.
     */
    private List<String> mList;
    private onItemClickListener mOnItemClickListener;

    public interface onItemClickListener {
        void click();

        void add();

        void delete(int position, String imgUrl);
    }

    public EditUserInfoPicWallAdatper(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setData(List<String> list) {
        mList = list;
        notifyDataSetChanged();
    }

    private int getPicCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemCount() {
        // Example: 3 pictures give 4 items, the last one the add cell; 5 give 5 items and no add
        // cell; a null list gives 1.
        return getPicCount() < MAX_PIC_COUNT ? getPicCount() + 1 : getPicCount();
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RoundedImageView image = new RoundedImageView(mContext);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Three to a row: the cell is as tall as a third of the list's width.
        int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : Tools.dip2px(mContext, 100);
        image.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, size));
        return new MViewHolder(image);
    }

    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, int position) {
        // The position equal to the picture count is the add cell, which only exists below five
        // pictures.
        if (position == getPicCount()) {
            holder.image.setScaleType(ImageView.ScaleType.CENTER);
            holder.image.setImageResource(R.mipmap.icon_add_small);
            holder.image.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.add();
                }
            });
            // Cleared so that a holder recycled from a picture cell does not keep its delete
            // handler.
            holder.image.setOnLongClickListener(null);
            return;
        }
        String url = mList.get(position);
        // Reset because the add cell may have switched this holder to CENTER.
        holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.image.setImageUrl(url);
        holder.image.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                // click carries no position or URL.
                mOnItemClickListener.click();
            }
        });
        holder.image.setOnLongClickListener(v -> {
            if (mOnItemClickListener != null) {
                // getAdapterPosition gives the position at the time of the press, which may differ
                // from the bound position after earlier removals.
                mOnItemClickListener.delete(holder.getAdapterPosition(), url);
            }
            return true;
        });
    }

    static class MViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView image;

        MViewHolder(RoundedImageView image) {
            super(image);
            this.image = image;
        }
    }
}
