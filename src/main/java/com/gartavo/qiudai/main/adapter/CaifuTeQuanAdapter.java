/*
 * Lists privilege entries from a list of TequanItem, each row showing an image resource, a title
 * and a description.
 */
package com.gartavo.qiudai.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.model.TequanItem;

import java.util.List;

public class CaifuTeQuanAdapter extends BaseAdapter {
    private int startIndex;
    private Context context;
    private List<TequanItem> tequanItems;

    public CaifuTeQuanAdapter(Context context, List<TequanItem> tequanItems) {
        this.context = context;
        this.tequanItems=tequanItems;
    }

    @Override
    public int getCount() {
        return 20;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return startIndex + i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Rows are read by index from the list given to the constructor, so that list needs an
        // entry for every index the list view asks for.
        TequanItem tequanItem = tequanItems.get(i);

        // A new view is inflated on every call with no parent, and the view passed in for reuse is
        // not used.
        View tequanView = LayoutInflater.from(context).inflate(R.layout.item_tequan,null);
        ImageView img = tequanView.findViewById(R.id.img);
        TextView tvTequan=tequanView.findViewById(R.id.tv_name);
        TextView tvDese = tequanView.findViewById(R.id.tvDese);
        img.setImageResource(tequanItem.getRes());
        tvTequan.setText(tequanItem.getTitle());
        tvDese.setText(tequanItem.getDesc());

        return tequanView;
    }
}
