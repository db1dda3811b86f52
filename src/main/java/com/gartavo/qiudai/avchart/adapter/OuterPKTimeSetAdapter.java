/*
 * Shows selectable PK duration options as text chips, where tapping one clears every option's
 * selection before marking the tapped one. The entry with id 5 opens an input dialog instead,
 * which rejects zero and values over 60 and writes the accepted minutes into that bean's count and
 * description. Selection state lives in the beans themselves, so the list held by the caller
 * reflects the current choice. A full redraw follows each change.
 */
package com.gartavo.qiudai.avchart.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.PKTimeSetBean;
import com.netease.nim.uikit.dialog.MDialogWithEditTextDialog;

import java.util.List;

public class OuterPKTimeSetAdapter extends RecyclerView.Adapter<OuterPKTimeSetAdapter.ViewHolder> {
    private OnTimeSetCallback mCallback;
    /**
     * Backing list whose beans carry the selection flag; when null the adapter shows no rows and
     * clearing does nothing.
     */
    private List<PKTimeSetBean> mList;
    private Context mContext;

    public OuterPKTimeSetAdapter(Context context, List<PKTimeSetBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setOnTimeSetCallback(OnTimeSetCallback callback) {
        this.mCallback = callback;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_outer_pk_time_set_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final PKTimeSetBean bean = mList.get(position);
        if (bean == null) {
            return;
        }
        // A count of 0 renders the custom label; otherwise the count gets a minutes suffix, e.g.
        // count 15 shows "15分钟".
        holder.text.setText(bean.getCount() == 0 ? "自定义" : bean.getCount() + "分钟");
        holder.text.setSelected(bean.isSelected());
        // The listener captures this row's bean, so a recycled holder gets a fresh listener on
        // each bind.
        holder.text.setOnClickListener((v) -> {
            // Clearing first keeps at most one bean selected after a tap.
            clearSelected();
            // id 5 is the custom-duration entry
            if (bean.getId() == 5) {
                showCustomDialog(bean);
            } else {
                bean.setSelected(true);
                notifyDataSetChanged();
            }
        });
    }

    private void showCustomDialog(PKTimeSetBean time) {
        final MDialogWithEditTextDialog dialogWithEditTextDialog = new MDialogWithEditTextDialog(mContext);
        dialogWithEditTextDialog.setTitle("请输入时长(分钟)");
        dialogWithEditTextDialog.setPositiveButton(mContext.getString(R.string.ok), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input shows a toast and returns without dismissing, so the user can type
                // again.
                if (TextUtils.isEmpty(dialogWithEditTextDialog.getEditTextString())) {
                    Toast.makeText(mContext, "请输入PK时长", Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    // Non-numeric text such as "abc" makes parseInt throw, which the catch below
                    // turns into a digits-only toast.
                    int count = Integer.parseInt(dialogWithEditTextDialog.getEditTextString());
                    if (count == 0) {
                        Toast.makeText(mContext, "请输入PK时长", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // For example, 45 passes and becomes count 45 with description "45分钟", while
                    // 61 is rejected here.
                    if (count > 60) {
                        Toast.makeText(mContext, "PK时长不能超过60分钟", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    time.setDesc(count + "分钟");
                    time.setSelected(true);
                    time.setCount(count);
                    // The dialog is dismissed only on success, so it stays open after any rejected
                    // input.
                    dialogWithEditTextDialog.dismiss();
                    notifyDataSetChanged();
                } catch (Exception exception) {
                    Toast.makeText(mContext, "只能输入数字", Toast.LENGTH_SHORT).show();

                }
            }
        });
        dialogWithEditTextDialog.show();
    }

    /**
     * Resets every bean's selected flag and restores the custom label on the id 5 entry; it does
     * not notify, so callers redraw afterwards.
     */
    private void clearSelected() {
        if (mList != null) {
            for (PKTimeSetBean bean : mList) {
                bean.setSelected(false);
                if (bean.getId() == 5) {
                    bean.setDesc("自定义");
                }
            }
        }
    }

    /**
     * Replaces the list reference and redraws all rows.
     */
    public void setData(List<PKTimeSetBean> list) {
        this.mList = list;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.text);
        }
    }


    public interface OnTimeSetCallback {
        void timeSetFinished(int count);
    }
}
