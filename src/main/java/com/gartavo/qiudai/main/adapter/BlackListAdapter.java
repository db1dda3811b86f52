/*
 * Fills a ListView-style list of users, reusing row views through a holder stored in each view's
 * tag and drawing each row from one BlackListBean. Long presses pass the whole bean to the
 * registered ClickListenenr, while plain taps pass only its uid. setData refills the list shared
 * with the caller in place and then asks the list to redraw.
 */
package com.gartavo.qiudai.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.model.BlackListBean;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class BlackListAdapter extends BaseAdapter {
    private Context mContext;
    private List<BlackListBean> mList;

    /**
     * Optional; both row handlers check it at event time, so a listener set after rows are shown
     * still receives events.
     */
    private ClickListenenr mListener;

    public void setAdapterClickListener(ClickListenenr listenenr) {
        this.mListener = listenenr;
    }

    public BlackListAdapter(Context context, List<BlackListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList == null ? null : mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Viewholder holder = null;
        // A null view means there is no row to reuse: one is inflated, its children are looked up
        // once and the holder is stored as its tag; otherwise the tag already holds the holder
        // from an earlier call.
        if (view == null) {
            holder = new Viewholder();
            view = LayoutInflater.from(mContext).inflate(R.layout.view_black_list_item, viewGroup, false);
            holder.isGod = view.findViewById(R.id.iv_god);
            holder.name = view.findViewById(R.id.tv_name);
            holder.layout = view.findViewById(R.id.layout_sex_age);
            holder.age = view.findViewById(R.id.tv_age);
            holder.sex = view.findViewById(R.id.iv_sex);
            holder.sign = view.findViewById(R.id.tv_sign);
            holder.head = view.findViewById(R.id.ivhead);
            holder.rootLayout = view.findViewById(R.id.rootLayout);
            view.setTag(holder);
        } else {
            holder = (Viewholder) view.getTag();
        }
        final BlackListBean bean = mList.get(i);
        // ifGod equal to 1 shows the iv_god image; any other value removes it from the layout with
        // GONE.
        holder.isGod.setVisibility(bean.getIfGod() == 1 ? View.VISIBLE : View.GONE);
        holder.name.setText(bean.getNickName());
        // sex equal to 1 picks the girl background here and the icon_nv image below; every other
        // value, including 0 or unknown codes, gets the boy variants.
        holder.layout.setBackgroundResource(bean.getSex() == 1 ? R.drawable.bg_god_sex_age_girl : R.drawable.bg_god_sex_age_boy);
        // Concatenating an empty string makes the age a String, so the CharSequence overload of
        // setText is the one called.
        holder.age.setText(bean.getAge() + "");
        holder.sex.setImageResource(bean.getSex() == 1 ? R.mipmap.icon_nv : R.mipmap.icon_nan);
        holder.head.setImageUrl(bean.getAvatar());
        holder.sign.setText(bean.getSign());

        // Both listeners are set again on every call, so a reused row reports the bean it
        // currently shows.
        holder.rootLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mListener != null) {
                    mListener.longClick(bean);
                }
                // Returning true consumes the long press, so the click listener does not also fire
                // for the same gesture.
                return true;
            }
        });

        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.click(bean.getUid());
                }
            }
        });

        return view;
    }

    private class Viewholder {
        ImageView isGod;
        TextView name;
        LinearLayout layout;
        TextView age;
        ImageView sex;
        TextView sign;
        RoundedImageView head;
        ConstraintLayout rootLayout;
    }

    /**
     * A null list is treated as empty, which clears every row; the list from the constructor is
     * emptied and refilled, so it must be non-null and modifiable.
     */
    public void setData(List<BlackListBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Long press receives the full bean; click receives only the uid string.
     */
    public interface ClickListenenr {
        void longClick(BlackListBean bean);

        void click(String account);
    }
}
