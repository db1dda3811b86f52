/*
 * Shows the user's withdrawal accounts in a RecyclerView, one card per TixianSettingBean, and
 * hands the bean of a tapped card to an OnCashCardClickListener. The list is held by reference,
 * taken from the constructor or from setData. Each bind reads accountType to pick both the label
 * and the background of the card. The listener is read when a card is tapped, not when it is
 * bound, so it may be set at any time.
 */
package com.gartavo.qiudai.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.model.TixianSettingBean;

import java.util.List;

public class CashAccountManagerAdapter extends RecyclerView.Adapter<CashAccountManagerAdapter.MViewHolder>{

    private List<TixianSettingBean> mList;
    private Context mContext;
    private OnCashCardClickListener listener;

    public CashAccountManagerAdapter(Context context, List<TixianSettingBean> list) {
        this.mList = list;
        this.mContext=context;
    }


    public void setOnCashCardClickListener(OnCashCardClickListener listener) {
        this.listener=listener;
    }
    @Override
    public CashAccountManagerAdapter.MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_account_manager_view,parent,false);
        CashAccountManagerAdapter.MViewHolder mViewHolder = new CashAccountManagerAdapter.MViewHolder(view);
        return mViewHolder;

    }

    @Override
    public void onBindViewHolder(CashAccountManagerAdapter.MViewHolder holder, int position) {
        // A null entry returns before any view of the holder is touched.
        final TixianSettingBean data = mList.get(position);
        if(data==null) return;
        // accountType 1 picks the withdraw_ali text, and every other value, including 0, picks the
        // bank-card text. The background on the lines below is chosen by the same test.
        holder.type.setText(data.getAccountType()==1?mContext.getString(R.string.msg_res_withdraw_ali):mContext.getString(R.string.msg_res_withdraw_bank_card));
        // Without a WithdrawSetVo the number is set to an empty string, so a reused holder does
        // not keep another account's number.
        holder.number.setText(data.getWithdrawSetVo()==null?"":data.getWithdrawSetVo().getAccountNo());
        holder.layout.setBackgroundResource(data.getAccountType()==1?R.mipmap.bg_cash_add_alipay:R.mipmap.bg_cash_add_card);
        // The click listener captures this row's bean, so the tap reports the account that was
        // bound here, even after the list is replaced.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.cardClick(data);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no bind is attempted.
        return mList == null ? 0 : mList.size();
    }
    /**
     * A null argument is ignored and the current list is kept. Any other list, even an empty one,
     * replaces the old one by reference, and every row is redrawn.
     */
    public void setData(List<TixianSettingBean> list_gift) {
        if (list_gift == null) {
            return;
        }
        mList =list_gift;
        this.notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public class MViewHolder extends RecyclerView.ViewHolder{

        TextView type;
        TextView number;
        ConstraintLayout layout;

        public MViewHolder(View itemView) {
            super(itemView);
            type=itemView.findViewById(R.id.type);
            number=itemView.findViewById(R.id.number);
            layout=itemView.findViewById(R.id.layout);
        }
    }

    public interface OnCashCardClickListener{
        void cardClick(TixianSettingBean bean);
    }
}
