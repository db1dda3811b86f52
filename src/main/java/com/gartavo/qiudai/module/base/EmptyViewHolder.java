/*
 * Binds an EmptyBean to the include_page_empty layout named by @LayoutID, writing its message into
 * tvHint each time MoreAdapter binds the row.
 */
package com.gartavo.qiudai.module.base;

import android.view.View;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.module.bean.EmptyBean;
import com.werb.library.MoreViewHolder;
import com.werb.library.link.LayoutID;

import java.util.List;
import java.util.Map;

/**
 * The empty-state row of a MoreAdapter list, showing the row's message.
 */
@LayoutID(layoutId = R.layout.include_page_empty)
public class EmptyViewHolder extends MoreViewHolder<EmptyBean> {

    private final TextView tvHint;

    public EmptyViewHolder(Map<String, Object> values, View containerView) {
        super(values, containerView);
        // Looked up once per holder, so each bind only sets the text.
        tvHint = containerView.findViewById(R.id.tvHint);
    }

    @Override
    public void bindData(EmptyBean data, List<Object> payloads) {
        tvHint.setText(data.getMessage());
    }
}
