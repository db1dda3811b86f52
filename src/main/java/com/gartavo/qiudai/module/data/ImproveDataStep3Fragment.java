/*
 * Shows the third profile step and reports its buttons on the default EventBus:
 * ImproveDataEvent(true) for next and ImproveDataEvent(false) for back.
 */
package com.gartavo.qiudai.module.data;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.event.ImproveDataEvent;
import com.gartavo.qiudai.module.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Third profile step; next and back go through ImproveDataEvent to the hosting activity.
 */
public class ImproveDataStep3Fragment extends BaseFragment {

    @Override
    public int layoutId() {
        return R.layout.fragment_data_perfect_3;
    }

    @Override
    public void initView() {
        // Unlike step 2, this back arrow's visibility is left as the layout sets it.
        findView(R.id.ivThreeBack).setOnClickListener(view -> EventBus.getDefault().post(new ImproveDataEvent(false)));
        findView(R.id.btnThreeNext).setOnClickListener(view -> EventBus.getDefault().post(new ImproveDataEvent(true)));
    }

    @Override
    public void lazyLoad() {

    }
}
