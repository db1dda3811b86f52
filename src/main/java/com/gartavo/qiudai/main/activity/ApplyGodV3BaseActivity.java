/*
 * Each V3 step subclass calls setNavigation after its setContentView with its step number and the
 * flow view from its layout. The same four string resources are set as titles each time, so a
 * screen always shows the whole path with its own step marked.
 */
package com.gartavo.qiudai.main.activity;

import android.widget.LinearLayout;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.ui.widget.FlowViewV2Horizontal;

/**
 * Base of the steps of the god application (V3): skill type, skill picture, nickname and submit,
 * shown on each step's flow view.
 */
public abstract class ApplyGodV3BaseActivity extends UI {

    /**
     * Marks the step (1 to 4) the screen belongs to on its flow view.
     */
    protected void setNavigation(int step, LinearLayout navigation, FlowViewV2Horizontal flowView) {
        // Progress is set first, then the titles; step 2 for example marks the second title.
        flowView.setProgress(step);
        flowView.setTitles(new String[]{getString(R.string.msg_code_apply_god_v3_step_a),
                getString(R.string.msg_code_apply_god_v3_step_b),
                getString(R.string.msg_code_apply_god_v3_step_c),
                getString(R.string.msg_code_apply_god_v3_step_d)});
    }
}
