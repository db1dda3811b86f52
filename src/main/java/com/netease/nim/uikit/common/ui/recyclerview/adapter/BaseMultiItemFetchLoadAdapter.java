/*
 * Passes 0 as the single layout id, so rows come from the subclass's onCreateViewHolder. The
 * viewType that method receives is whatever getViewType returned for the item at that position.
 */
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;

import java.util.List;

/**
 * A BaseQuickAdapter whose rows come in several kinds: each item's view type decides how its row
 * is made, so subclasses make the rows themselves in onCreateViewHolder.
 */
public abstract class BaseMultiItemFetchLoadAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    protected BaseMultiItemFetchLoadAdapter(RecyclerView recyclerView, List<T> data) {
        super(recyclerView, 0, data);
    }

    protected abstract int getViewType(T item);

    @Override
    public int getItemViewType(int position) {
        // The position is turned into its item first, so the subclass decides the kind from the
        // data and never from the index.
        return getViewType(getItem(position));
    }
}
