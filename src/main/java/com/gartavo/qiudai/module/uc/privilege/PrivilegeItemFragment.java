/*
 * Shows the privilege grid for one level, which is passed through the fragment arguments.
 * newInstance stores the level. initView reads it back, shows a count text for it and fills a
 * three-column grid with twenty TequanItem entries built against it. Tapping a cell opens
 * PrivilegeShowDialog with the tapped position and the whole list, so the dialog can page through
 * every entry starting at the tapped one. mData is shared between initView and the click listener
 * and exists only after initView has run.
 */
package com.gartavo.qiudai.module.uc.privilege;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.model.TequanItem;
import com.gartavo.qiudai.module.base.BaseFragment;
import com.werb.library.MoreAdapter;
import com.werb.library.action.MoreClickListener;

import java.util.ArrayList;
import java.util.List;

public class PrivilegeItemFragment extends BaseFragment {

    @BindView(R.id.tvPrivilegeNum)
    TextView tvPrivilegeNum;
    @BindView(R.id.rvPrivilege)
    RecyclerView rvPrivilege;
    private MoreAdapter mAdapter;
    private List<TequanItem> mData;

    /**
     * The position is the adapter position, which equals the index into mData because the adapter
     * is loaded with that same list; the list reference itself is handed to the dialog.
     */
    private MoreClickListener itemClick = new MoreClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            new PrivilegeShowDialog()
                    .setData(position, mData)
                    .show(getFragmentManager(), "mPrivilegeShowDialog");
        }
    };

    /**
     * Keeping the level in the arguments under "level" lets it survive fragment recreation;
     * initView reads it back under the same key.
     */
    public static PrivilegeItemFragment newInstance(int level) {
        Bundle bundle = new Bundle();
        bundle.putInt("level", level);
        PrivilegeItemFragment fragment = new PrivilegeItemFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_item_privilege;
    }

    @Override
    public void initView() {
        mAdapter = new MoreAdapter();
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        rvPrivilege.setLayoutManager(manager);
        mAdapter.register(PrivilegeViewHolder.class, itemClick, null);
        mAdapter.attachTo(rvPrivilege);

        // The default 0 applies only when the argument is absent, for example if the fragment was
        // created without newInstance.
        int level = getArguments().getInt("level", 0);
        tvPrivilegeNum.setText(PrivilegeUtils.getPrivilegeNumStr(level));

        mData = new ArrayList<>();
        // Builds entries for lv 1 to 20 inclusive, each compared against the shown level, so every
        // level's grid has exactly twenty cells.
        for (int i = 1; i <= 20; i++) {
            mData.add(PrivilegeUtils.getIconByLv(i, level, false));
        }

        mAdapter.loadData(mData);
    }

    @Override
    public void lazyLoad() {

    }
}
