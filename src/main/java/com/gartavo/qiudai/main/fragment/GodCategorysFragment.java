/*
 * Shows a god's service categories in a RecyclerView built in code, with no layout file. The god
 * is read once in onCreate from the arguments that newInstance packed. A tap hands the adapter and
 * the position to a callback, which the host may set at any time before the tap.
 */
package com.gartavo.qiudai.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.main.adapter.UserQualificationAdapter;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.mode.GodDetailBean;

import java.util.ArrayList;

/**
 * The service tab of a god's profile: the god's service categories; a tap goes to the callback
 * with the adapter and the category's position.
 */
public class GodCategorysFragment extends TFragment {

    private static final String ARG_PARAM1 = "param1";

    /**
     * Null when the fragment was created without arguments.
     */
    private GodDetailBean mGodDetailBean;
    private AdapterItemClickCallBack mCallBack;

    public GodCategorysFragment() {
    }

    public static GodCategorysFragment newInstance(GodDetailBean god) {
        GodCategorysFragment fragment = new GodCategorysFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, god);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mGodDetailBean = (GodDetailBean) getArguments().getSerializable(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // A missing god or category list gives an empty list, not a failure.
        UserQualificationAdapter adapter = new UserQualificationAdapter(inflater.getContext(),
                mGodDetailBean == null || mGodDetailBean.getGodCategoryList() == null ? new ArrayList<>() : mGodDetailBean.getGodCategoryList());
        adapter.setOnItemClickListener(position -> {
            // The callback is read at tap time, so one set after the view is built still receives
            // taps.
            if (mCallBack != null) {
                mCallBack.adapterItemClick(adapter, position);
            }
        });
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    public void setAdapterItemClickCallBack(AdapterItemClickCallBack callBack) {
        this.mCallBack = callBack;
    }

    public interface AdapterItemClickCallBack {
        void adapterItemClick(UserQualificationAdapter adapter, int pos);
    }
}
