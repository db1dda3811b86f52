/*
 * Binds AreaPositionBean entries to rows inflated from the given layout. Each row shows the
 * entry's name and code, and an index header appears only where a new group starts. The list
 * passed in is kept by reference, so changes the caller makes show up on the next bind, and
 * getItemCount follows its size.
 */
package com.gartavo.qiudai.module.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.module.bean.AreaPositionBean;

import java.util.List;

public class AreaPositionAdapter extends RecyclerView.Adapter<AreaPositionAdapter.ContactsViewHolder> {

    private List<AreaPositionBean> contacts;
    /**
     * Row layout; it must contain tv_index, tv_code and tv_name, which ContactsViewHolder looks
     * up.
     */
    private int layoutId;

    public AreaPositionAdapter(List<AreaPositionBean> contacts, int layoutId) {
        this.contacts = contacts;
        this.layoutId = layoutId;
    }

    @Override
    public ContactsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new ContactsViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ContactsViewHolder holder, int position) {
        // The header test assumes entries sharing an index sit next to each other: for indices A,
        // A, B headers show at positions 0 and 2, but for A, B, A the last A would get its own
        // header too.
        AreaPositionBean contact = contacts.get(position);
        // Show the index header only on the first entry of each group
        if (position == 0 || !contacts.get(position - 1).getIndex().equals(contact.getIndex())) {
            holder.tvIndex.setVisibility(View.VISIBLE);
            holder.tvIndex.setText(contact.getIndex());
        } else {
            // Hiding is needed because rows are recycled; a reused row would otherwise keep the
            // header from its previous position.
            holder.tvIndex.setVisibility(View.GONE);
        }
        holder.tvName.setText(contact.getName());
        holder.tvCode.setText(contact.getCode());
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    class ContactsViewHolder extends RecyclerView.ViewHolder {

        public TextView tvIndex;
        public TextView tvCode;
        public TextView tvName;

        public ContactsViewHolder(View itemView) {
            super(itemView);
            tvIndex = itemView.findViewById(R.id.tv_index);
            tvCode = itemView.findViewById(R.id.tv_code);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
