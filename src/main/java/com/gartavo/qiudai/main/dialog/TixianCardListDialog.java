/*
 * Shows the withdrawal accounts given to setData as rows of icon, type and account number. Every
 * action closes the sheet first and then calls the listener: a row tap passes that account to
 * cashTypeClick, and the add button calls addCashType. The adapter reads mData when the list is
 * laid out and setData triggers no refresh, so the data belongs in place before the sheet is
 * shown.
 */
package com.gartavo.qiudai.main.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.model.TixianSettingBean;

import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;

/**
 * Bottom sheet listing the user's withdrawal accounts; a tap chooses one, and the add row asks
 * the host to add another. Either way the sheet closes.
 */
public class TixianCardListDialog extends BaseBottomDialog {

    /**
     * Read directly by CardAdapter; null shows no rows.
     */
    private List<TixianSettingBean> mData;
    private OnChooseTixianDialogListener mListener;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_tixian_card_list;
    }

    @Override
    public void bindView(View v) {
        RecyclerView rvCard = v.findViewById(R.id.rvCard);
        rvCard.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter holds no data of its own and reads mData.
        rvCard.setAdapter(new CardAdapter());
        v.findViewById(R.id.btn_close).setOnClickListener(view -> dismiss());
        v.findViewById(R.id.btnAddCard).setOnClickListener(view -> {
            // Closed before the callback either way; with no listener the tap just closes the
            // sheet.
            dismiss();
            if (mListener != null) {
                mListener.addCashType();
            }
        });
    }

    public void setData(List<TixianSettingBean> data) {
        this.mData = data;
    }

    public void setOnChooseTixianDialogListener(OnChooseTixianDialogListener listener) {
        this.mListener = listener;
    }

    public interface OnChooseTixianDialogListener {
        void addCashType();

        void cashTypeClick(TixianSettingBean settingBean);
    }

    private class CardAdapter extends RecyclerView.Adapter<CardAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tixian_card, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            TixianSettingBean bean = mData.get(position);
            // accountType 1 is Alipay, every other value a bank card, as on the withdrawal screen.
            holder.ivType.setImageResource(bean.getAccountType() == 1 ? R.mipmap.icon_alipay : R.mipmap.icon_bank_card);
            holder.tvType.setText(bean.getAccountType() == 1 ? "支付宝" : "银行卡");
            // Without withdrawal settings the text is set to blank, so a recycled row never keeps
            // a previous account number.
            holder.tvAccount.setText(bean.getWithdrawSetVo() == null ? "" : bean.getWithdrawSetVo().getAccountNo());
            // The bean is captured per bind, so a recycled row always reports the account it
            // currently shows.
            holder.itemView.setOnClickListener(v -> {
                dismiss();
                if (mListener != null) {
                    mListener.cashTypeClick(bean);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mData == null ? 0 : mData.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView ivType;
            TextView tvType;
            TextView tvAccount;

            ViewHolder(View view) {
                super(view);
                // Child views are looked up once per holder instead of on every bind.
                ivType = view.findViewById(R.id.ivType);
                tvType = view.findViewById(R.id.tvType);
                tvAccount = view.findViewById(R.id.tvAccount);
            }
        }
    }
}
