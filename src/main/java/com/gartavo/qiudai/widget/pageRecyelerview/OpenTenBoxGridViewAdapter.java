/*
 * Adds no behavior of its own; every cell and all binding come from BoxGiftGridViewAdapter.
 */
package com.gartavo.qiudai.widget.pageRecyelerview;

import android.content.Context;

import com.gartavo.qiudai.avchart.model.BoxGiftBean;

import java.util.List;

/**
 * Grid of the gifts ten box openings gave, in the cells of {@link BoxGiftGridViewAdapter}.
 */
public class OpenTenBoxGridViewAdapter extends BoxGiftGridViewAdapter {

    public OpenTenBoxGridViewAdapter(Context context, List<BoxGiftBean> list) {
        super(context, list);
    }
}
