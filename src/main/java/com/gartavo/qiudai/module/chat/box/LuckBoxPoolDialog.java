/*
 * Shows a bottom-anchored sheet listing a box's gift pool in a three-column grid, with the pool
 * size as a count. Tapping a cell opens LuckBoxGiftDetailDialog through the FragmentManager given
 * to the constructor, starting at that position. When the detail dialog reports an open, this
 * dialog forwards open(1, null) to its own OpenBoxCallBack and closes. A null or empty gift list
 * makes onCreate dismiss without binding any views.
 */
package com.gartavo.qiudai.module.chat.box;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.BoxGiftBean;
import com.gartavo.qiudai.avchart.model.BoxTypeBean;
import com.werb.library.MoreAdapter;
import com.werb.library.action.MoreClickListener;

import java.util.List;
import java.util.Objects;

public class LuckBoxPoolDialog extends Dialog {


    public LuckBoxPoolDialog(Context context, List<BoxGiftBean> gifts, FragmentManager fragmentManager) {
        super(context, R.style.dialog_default_style);
        setDialogTheme();
        this.gifts = gifts;
        this.fragmentManager = fragmentManager;
    }

    private void setDialogTheme() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);//除去系统默认的Title
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);//设置背景变暗

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_luck_box_pool);
        // Gravity is set after setContentView so the sheet sits at the bottom edge of the screen.
        Objects.requireNonNull(getWindow()).setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // With nothing to show, the dialog is dismissed during its own creation and none of the
        // views below are looked up.
        if (gifts == null || gifts.size() == 0){
            dismiss();
        }else {
            tvCount = findViewById(R.id.tvCount);
            rvPool = findViewById(R.id.rvPool);
            tvCount.setText(gifts.size()+"");

            mAdapter = new MoreAdapter();
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
            rvPool.setLayoutManager(layoutManager);

            // itemClick is registered as the click listener for every LuckBoxPoolViewHolder cell.
            mAdapter.register(LuckBoxPoolViewHolder.class,itemClick,null);
            mAdapter.attachTo(rvPool);
            // Sets the big flag on the first gift of the caller's list before loading, so the flag
            // travels with that bean into the adapter.
            gifts.get(0).setIsBig(1);
            mAdapter.loadData(gifts);
        }



    }

    /**
     * Reads gifts and fragmentManager at tap time, so both must still be set when a cell is
     * clicked.
     */
    private MoreClickListener itemClick = new MoreClickListener() {

        @Override
        public void onItemClick(View view, int position) {
            LuckBoxGiftDetailDialog luckBoxGiftDetailDialog = new LuckBoxGiftDetailDialog();
            // The detail dialog gets the whole list plus the tapped position.
            luckBoxGiftDetailDialog.setData(position,gifts).setOpenBoxCallBack(new OpenBoxCallBack() {
                @Override
                public void open(int count, BoxTypeBean bean) {
                    if (openBoxCallBack != null){
                        // Whatever count and bean the detail dialog reported, this forwards count
                        // 1 and a null bean, so the receiver must not rely on the bean; the pool
                        // dialog dismisses whether or not a callback is set.
                        openBoxCallBack.open(1,null);
                    }
                    dismiss();
                }
            }).show(fragmentManager, "luckBoxGiftDetailDialog");
        }

    };

    private List<BoxGiftBean> gifts;

    private TextView tvCount; //总数
    private RecyclerView rvPool;

    private MoreAdapter mAdapter;

    private FragmentManager fragmentManager;

    private OpenBoxCallBack openBoxCallBack;

    public LuckBoxPoolDialog setOpenBoxCallBack(OpenBoxCallBack openBoxCallBack) {
        this.openBoxCallBack = openBoxCallBack;
        return this;
    }
}
