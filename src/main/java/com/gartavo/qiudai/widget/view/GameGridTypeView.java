/*
 * Builds a vertical section in code: a 16sp dark title above a three-column grid, inside padding
 * on every side but the bottom. The grid's adapter starts with an empty list, and setData hands it
 * the players to show. Tapping a cell opens GodInfoActivity for the player in that cell, passing
 * the player's uid as the "godUid" extra. setTitle and setData can be called in any order after
 * construction.
 */
package com.gartavo.qiudai.widget.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.main.activity.GodInfoActivity;
import com.gartavo.qiudai.main.adapter.RecommendGridAdapter;
import com.gartavo.qiudai.main.model.RecommendPlayer;
import com.gartavo.qiudai.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * One section of the home index: a title over a three-column grid of players; a tap opens the
 * player's page.
 */
public class GameGridTypeView extends LinearLayout {
    private TextView mTitle;
    private RecommendGridAdapter mAdapter;

    public GameGridTypeView(Context context) {
        this(context, null);
    }

    public GameGridTypeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameGridTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        int padding = Tools.dip2px(context, 15);
        setPadding(padding, padding, padding, 0);

        mTitle = new TextView(context);
        mTitle.setTextColor(Color.parseColor("#333333"));
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        addView(mTitle);

        MyGridView grid = new MyGridView(context);
        grid.setNumColumns(3);
        grid.setVerticalSpacing(Tools.dip2px(context, 10));
        grid.setHorizontalSpacing(Tools.dip2px(context, 10));
        mAdapter = new RecommendGridAdapter(context, new ArrayList<>());
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener((parent, view, position, id) -> {
            // The item is read back through the parent's adapter, which here is mAdapter; a null
            // item opens nothing.
            RecommendPlayer vo = (RecommendPlayer) parent.getAdapter().getItem(position);
            if (vo != null) {
                getContext().startActivity(new Intent(getContext(), GodInfoActivity.class).putExtra("godUid", vo.getUid()));
            }
        });
        // Full width and wrapped height inside the vertical layout, with a top margin that
        // separates the grid from the title.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = Tools.dip2px(context, 10);
        addView(grid, params);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /**
     * type is the section's category type (game or service); both show the same cells.
     */
    public void setData(List<RecommendPlayer> list, int type) {
        // The type argument is not used; every section binds its list the same way.
        mAdapter.setData(list);
    }
}
