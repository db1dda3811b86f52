/*
 * setData swaps the list reference without notifying, so the caller must follow it with
 * notifyDataSetChanged. Until the first setData, getCount is 0 and the methods that index mList
 * are not reached.
 */
package com.gartavo.qiudai.wallet.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.gartavo.qiudai.wallet.mode.WalletItem;
import com.gartavo.qiudai.wallet.view.WalletItemView;

import java.util.List;

/**
 * The wallets of the my-wallet page, one {@link WalletItemView} each.
 */
public class MyWalletAdapter extends BaseAdapter {
    private Context mContext;
    private List<WalletItem> mList;

    public MyWalletAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<WalletItem> list) {
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Throws once position is outside the current list; it is used only with positions below
        // getCount.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A convertView that is a WalletItemView is reused; anything else is replaced by a new
        // one.
        WalletItemView itemView = convertView instanceof WalletItemView ? (WalletItemView) convertView : new WalletItemView(mContext);
        itemView.setData(mList.get(position));
        return itemView;
    }
}
