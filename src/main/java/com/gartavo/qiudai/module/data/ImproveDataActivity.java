/*
 * Runs a four-step profile completion flow by swapping one fragment per step into flContainer. The
 * step starts from the "improveStep" intent extra and then moves by ImproveDataEvent (next or
 * back) and by the back key. switchFragment turns the current step into a fragment transaction. A
 * step outside 1 to 4 at switch time opens MainActivity, marks the profile as improved in
 * ImproveDataUtil and closes this screen.
 */
package com.gartavo.qiudai.module.data;

import android.content.Intent;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.event.ImproveDataEvent;
import com.gartavo.qiudai.main.activity.MainActivity;
import com.gartavo.qiudai.module.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 完善用户资料
 */
public class ImproveDataActivity extends BaseActivity {
    /**
     * Each step's fragment is created once and reused, so returning to a step shows the same
     * instance.
     */
    private ImproveDataStep1Fragment step1Fragment;
    private ImproveDataStep2Fragment step2Fragment;
    private ImproveDataStep3Fragment step3Fragment;
    private ImproveDataStep4Fragment step4Fragment;

    /**
     * Current step. Event handling keeps it within 1 to 4; only the intent extra can put it
     * outside that range.
     */
    private int step = 1;

    /**
     * False when the flow began past step 1. The back key then does not return to step 1, and step
     * 2 is told this through newInstance.
     */
    private boolean isBackStepOne = true;

    @Override
    public int layoutId() {
        return R.layout.activity_data_improve;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        step = getIntent().getIntExtra("improveStep", 1);
        isBackStepOne = (step == 1);
        switchFragment();
    }

    private void switchFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        switch (step) {
            case 1:
                if (step1Fragment == null) {
                    step1Fragment = new ImproveDataStep1Fragment();
                }
                transaction.replace(R.id.flContainer, step1Fragment);
                break;
            case 2:
                if (step2Fragment == null) {
                    // Built only once, so it receives the isBackStepOne value set in initData.
                    step2Fragment = ImproveDataStep2Fragment.newInstance(isBackStepOne);
                }
                transaction.replace(R.id.flContainer, step2Fragment);
                break;
            case 3:
                if (step3Fragment == null) {
                    step3Fragment = new ImproveDataStep3Fragment();
                }
                transaction.replace(R.id.flContainer, step3Fragment);
                break;

            case 4:
                if (step4Fragment == null) {
                    step4Fragment = new ImproveDataStep4Fragment();
                }
                transaction.replace(R.id.flContainer, step4Fragment);
                break;

            // An "improveStep" extra of 5, for example, lands here; the empty transaction below is
            // still committed.
            default:
                MainActivity.start(this, null);
                ImproveDataUtil.getInstance().setHasImprove(true);
                finish();
                break;
        }
        transaction.commit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNextEvent(ImproveDataEvent event) {
        if (event.isNext()) {
            step++;
        } else {
            step--;
        }
        // Clamping returns without switching: next at step 4 gives 5, which is reset to 4, and the
        // screen stays. Going back from 1 likewise stays on 1.
        if (step > 4) {
            step = 4;
            return;
        }

        if (step <= 0) {
            step = 1;
            return;
        }
        switchFragment();
    }

    @Override
    public void onBackPressed() {
        // For example, when the flow started at step 2, back gives 1, which is undone, so nothing
        // happens; when it started at 1, back from 3 shows step 2.
        if (step > 1) {
            --step;

            if (!isBackStepOne && step == 1) {//不是从第一步开始的，不再切回第一步
                ++step;
                return;
            }
            switchFragment();
        } else {
            // Back on step 1 is swallowed, so the key never closes this activity from a valid
            // step.
            if (step == 1) {
                return;
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the code the step 1 fragment uses to open the image picker through
        // this activity; only successful results are forwarded.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (step1Fragment != null) {
                    step1Fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }
}
