/*
 * Reads every row straight from mData. getItemCount and getItem index into it, and
 * onBindViewHolder passes the item, its position and the current scroll state to convert.
 * setNewData swaps the list and addData appends to it, and each is followed by its matching notify
 * call so the RecyclerView redraws only what changed.
 */
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list whose rows all use one layout; subclasses fill a row in
 * convert, told whether the list is scrolling at that moment.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    protected Context mContext;
    protected RecyclerView mRecyclerView;
    protected int mLayoutResId;
    protected List<T> mData;

    /**
     * A null list starts the adapter empty.
     */
    protected BaseQuickAdapter(RecyclerView recyclerView, int layoutResId, List<T> data) {
        this.mRecyclerView = recyclerView;
        // The context comes from the RecyclerView, so recyclerView must not be null.
        this.mContext = recyclerView.getContext();
        this.mLayoutResId = layoutResId;
        // A non-null list is stored as given, not copied, so the caller's later changes reach the
        // adapter and need their own notify call.
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item, int position, boolean isScrolling);

    /**
     * Replaces the rows; null empties the list.
     */
    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    /**
     * Appends the rows at the end.
     */
    public void addData(List<T> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        // Example: with 5 rows present and 3 new ones, start is 5 and rows 5 to 7 are reported as
        // inserted.
        int start = mData.size();
        // mData must accept addAll, so a fixed-size or unmodifiable list given to the constructor
        // or to setNewData fails here.
        mData.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast holds only when K is BaseViewHolder itself. Adapters with their own holder type
        // override this method.
        return (K) new BaseViewHolder(LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        // isScrolling is true while the list is dragging or settling, and false only when it is
        // idle.
        convert(holder, mData.get(position), position, mRecyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE);
    }
}
