/*
 * Builds the second profile step with a flag that says whether a back arrow leads to step 1. Its
 * two buttons post an ImproveDataEvent on the default EventBus: true for next, false for back.
 */
package com.gartavo.qiudai.module.data;

import android.os.Bundle;
import android.view.View;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.event.ImproveDataEvent;
import com.gartavo.qiudai.module.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Second profile step. Its back arrow shows only when the flow began at step 1 (isBackStepOne),
 * since going back never reaches a skipped step 1; next and back go through ImproveDataEvent to
 * the hosting activity.
 */
public class ImproveDataStep2Fragment extends BaseFragment {

    /**
     * The flag is kept in the arguments bundle, which the fragment keeps across recreation.
     * initView reads it from there, so the fragment must be made through this method.
     */
    public static ImproveDataStep2Fragment newInstance(boolean isBackStepOne) {
        Bundle args = new Bundle();
        args.putBoolean("isBackStepOne", isBackStepOne);
        ImproveDataStep2Fragment fragment = new ImproveDataStep2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_data_perfect_2;
    }

    @Override
    public void initView() {
        View ivTwoBack = findView(R.id.ivTwoBack);
        // INVISIBLE rather than GONE keeps the arrow's space, so the layout looks the same either
        // way.
        ivTwoBack.setVisibility(getArguments().getBoolean("isBackStepOne") ? View.VISIBLE : View.INVISIBLE);
        ivTwoBack.setOnClickListener(view -> EventBus.getDefault().post(new ImproveDataEvent(false)));
        findView(R.id.btnTwoNext).setOnClickListener(view -> EventBus.getDefault().post(new ImproveDataEvent(true)));
    }

    @Override
    public void lazyLoad() {

    }
}
