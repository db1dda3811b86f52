/*
 * Supplies the list a TagFlowLayout reads: getCount treats a null list as empty, getItem reads by
 * position, and subclasses build each tag's view in getView.
 */
package com.gartavo.qiudai.widget.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Gives a {@link TagFlowLayout} one view per item of its list.
 */
public abstract class TagAdapter<T> {
    private List<T> mTagDatas;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
