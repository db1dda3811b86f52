/*
 * Lists one kind of profile label as a three-column grid of tags that can be ticked and unticked.
 * setData sorts the label ids, clears the ticks and refreshes the grid if it already exists. The
 * adapter reads mIds, mLabels and mChecked directly, and tapping a tag flips its id in mChecked.
 * Submit refuses an empty set and otherwise joins mChecked with commas for the listener;
 * subclasses change only getTitle.
 */
package com.gartavo.qiudai.main.dialog;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.DemoCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import me.shaohui.bottomdialog.BaseBottomDialog;

/**
 * Bottom sheet offering the profile labels of one kind (id -> name, from the profile data) as
 * tags to tick; submit hands the ticked ids, comma-separated, to the listener. The game and sound
 * label dialogs are this one with their own title.
 */
public class EditUserTagLabelDialog extends BaseBottomDialog {

    /**
     * Label ids in display order; a row's position indexes this list.
     */
    private List<String> mIds = new ArrayList<>();
    private HashMap<String, String> mLabels = new HashMap<>();
    /**
     * Keeps insertion order, so the submitted ids follow tick order: ticking 7 then 3 submits
     * "7,3".
     */
    private Set<String> mChecked = new LinkedHashSet<>();
    private OnSubmitClickListener mListener;
    private LabelAdapter mAdapter;

    protected String getTitle() {
        return "个人标签";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_edit_user_label;
    }

    @Override
    public void bindView(View v) {
        ((TextView) v.findViewById(R.id.tvTitle)).setText(getTitle());
        RecyclerView rvLabel = v.findViewById(R.id.rvLabel);
        rvLabel.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mAdapter = new LabelAdapter();
        rvLabel.setAdapter(mAdapter);
        v.findViewById(R.id.btn_close).setOnClickListener(view -> dismiss());
        v.findViewById(R.id.btnSubmit).setOnClickListener(view -> {
            if (mChecked.isEmpty()) {
                Toast.makeText(DemoCache.getContext(), R.string.msg_res_label_check_tip, Toast.LENGTH_SHORT).show();
                return;
            }
            if (mListener != null) {
                // The sheet stays open after submit unless the listener closes it.
                mListener.submit(TextUtils.join(",", mChecked));
            }
        });
    }

    /**
     * The labels on offer, id -> name; null offers none. May come before or after the sheet is
     * laid out.
     */
    public void setData(HashMap<String, String> labels) {
        mLabels = labels == null ? new HashMap<>() : labels;
        // A snapshot of the keys. Ids are Strings and sort as text, so "10" comes before "9": keys
        // 2, 10, 9 show as 10, 2, 9.
        mIds = new ArrayList<>(mLabels.keySet());
        Collections.sort(mIds);
        // Ticks from the previous data are dropped, so ids missing from the new map can never be
        // submitted.
        mChecked.clear();
        // Before bindView there is no adapter yet; the grid then reads the new lists when it is
        // first laid out.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void setSubmitOnClickListener(OnSubmitClickListener listener) {
        this.mListener = listener;
    }

    public interface OnSubmitClickListener {
        void submit(String ids);
    }

    private class LabelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_tag_label_readonly, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            String id = mIds.get(position);
            TextView tv = (TextView) holder.itemView;
            tv.setText(String.valueOf(mLabels.get(id)));
            tv.setSelected(mChecked.contains(id));
            tv.setTextColor(mChecked.contains(id) ? Color.parseColor("#826cf6") : Color.parseColor("#999999"));
            tv.setOnClickListener(v -> {
                // remove returns false when the id was not ticked, so a single tap toggles either
                // way.
                if (!mChecked.remove(id)) {
                    mChecked.add(id);
                }
                // Only this row is rebound, which redraws its selection and text color.
                notifyItemChanged(holder.getAdapterPosition());
            });
        }

        @Override
        public int getItemCount() {
            return mIds.size();
        }
    }
}
