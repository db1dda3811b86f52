/*
 * Decides which screen or message a user gets when starting the apply-god flow.
 * toApplyGodForLastStatus either opens the H5 page directly or checks the last apply status. From
 * there, toApplyStepDetail requires a bound phone and a real-name certificate, and then applyGod
 * counts how far the saved application got and opens the matching step screens. All methods are
 * static and keep no state.
 */
package com.gartavo.qiudai.main.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.model.GodApplyInfoBean;
import com.gartavo.qiudai.main.model.UserCenterInfo;
import com.gartavo.qiudai.module.uc.bind.LoginBindPhoneActivity;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nim.uikit.util.StaticData;

public class ApplyGodUtils {

    /**
     * Returns quietly on a null context. With isH5 false the bean is read without a null check, so
     * it must be non-null. Status 1 ends at a toast, and any other status goes on to the phone and
     * certificate checks.
     */
    public static void toApplyGodForLastStatus(Context context, UserCenterInfo userCenterInfo, GodApplyInfoBean godApplyInfoBean, boolean isH5) {
        if (context == null) {
            return;
        }
        if (isH5) {
            context.startActivity(new Intent(context, H5CommonActivity.class).putExtra("url", StaticData.applyGodUrl).putExtra("title", DemoCache.getContext().getString(R.string.msg_code_title_apply_god)));
        } else {
            if (godApplyInfoBean.getStatus() == 1) {
                showToast(context.getString(R.string.msg_code_god_reviewing_for_wait));
            } else {
                toApplyStepDetail(context, userCenterInfo, godApplyInfoBean, isH5);
            }
        }
    }

    /**
     * @description 展示提示弹框
     */
    private static void showTipsDialog(final Context context, String msg, UserCenterInfo userCenterInfo, GodApplyInfoBean godApplyInfoBean, boolean isH5) {
        // The listener captures the arguments, so tapping the dialog's button reruns the phone and
        // certificate checks with the same user and apply data.
        View.OnClickListener buttonClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toApplyStepDetail(context, userCenterInfo, godApplyInfoBean, isH5);
            }
        };
        // A null message is replaced by an empty string before it reaches the dialog helper.
        if (msg == null) {
            msg = "";
        }
        EasyAlertDialogHelper.showOneButtonDiolag(context, "", msg, "重新申请", true, buttonClickListener);
    }

    /**
     * @description 进入申请步骤详情页面
     */
    private static void toApplyStepDetail(Context context, UserCenterInfo userCenterInfo, GodApplyInfoBean godApplyInfoBean, boolean isH5) {
        // The phone check comes first: with no bound phone in DemoCache the user goes to
        // LoginBindPhoneActivity and the certificate is not examined. userCenterInfo therefore
        // needs to be non-null only past this point.
        if (TextUtils.isEmpty(DemoCache.getBindPhone())) {
            Intent intent = new Intent(context, LoginBindPhoneActivity.class);
            intent.putExtra("isBindPhone", 1);
            intent.putExtra("isLogout", false);
            context.startActivity(intent);
        } else {
            // No certificate or an empty certificate number opens AuthenticationActivity.
            // certStatus 2 continues to applyGod, 3 reopens AuthenticationActivity, and any other
            // value shows a waiting toast.
            if (userCenterInfo.getUserCertVo() == null || TextUtils.isEmpty(userCenterInfo.getUserCertVo().getCertNo())) {
                context.startActivity(new Intent(context, AuthenticationActivity.class));
            } else if (userCenterInfo.getUserCertVo().getCertStatus() == 2) {
                applyGod(context, godApplyInfoBean, isH5);
            } else if (userCenterInfo.getUserCertVo().getCertStatus() == 3) {
                context.startActivity(new Intent(context, AuthenticationActivity.class));
            } else {
                showToast("实名认证审核中,请耐心等待");
            }
        }
    }

    private static void applyGod(Context context, GodApplyInfoBean godApplyInfoBean, boolean isH5) {
        // One is counted for isH5 being false, one for a skill picture and one for a nickname, the
        // nickname only when the picture is there. For example, isH5 false, picture set and
        // nickname empty gives 2.
        int step = 0;
        if (!isH5) {
            step++;
        }
        if (!TextUtils.isEmpty(godApplyInfoBean.getSkillPic())) {
            step++;
            if (!TextUtils.isEmpty(godApplyInfoBean.getNickname())) {
                step++;
            }
        }
        // Activities start in order, so the last one is on top with the earlier steps beneath it;
        // step 2 leaves Step3 visible over Step2a and Step2b. Step 0 occurs only with isH5 true
        // and no skill picture.
        switch (step) {
            case 0:
                context.startActivity(new Intent(context, H5CommonActivity.class).putExtra("url", StaticData.applyGodUrl).putExtra("title", DemoCache.getContext().getString(R.string.msg_code_title_apply_god)));
                break;
            case 1:
                context.startActivity(new Intent(context, ApplyGodV3Step2aActivity.class).putExtra("data", godApplyInfoBean));
                break;
            case 2:
                context.startActivity(new Intent(context, ApplyGodV3Step2aActivity.class).putExtra("data", godApplyInfoBean));
                context.startActivity(new Intent(context, ApplyGodV3Step2bActivity.class).putExtra("data", godApplyInfoBean));
                context.startActivity(new Intent(context, ApplyGodV3Step3Activity.class).putExtra("data", godApplyInfoBean));
                break;
            case 3:
                context.startActivity(new Intent(context, ApplyGodV3Step2aActivity.class).putExtra("data", godApplyInfoBean));
                context.startActivity(new Intent(context, ApplyGodV3Step2bActivity.class).putExtra("data", godApplyInfoBean));
                context.startActivity(new Intent(context, ApplyGodV3Step3Activity.class).putExtra("data", godApplyInfoBean));
                context.startActivity(new Intent(context, ApplyGodV3Step4Activity.class).putExtra("data", godApplyInfoBean));
                break;
            default:
                break;
        }
    }

    /**
     * Uses the application context from DemoCache rather than the caller's context, with the long
     * toast duration.
     */
    private static void showToast(String tips) {
        Toast.makeText(DemoCache.getContext(), tips, Toast.LENGTH_LONG).show();
    }

}
