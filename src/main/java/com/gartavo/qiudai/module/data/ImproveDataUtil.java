/*
 * A process-wide singleton that decides whether the user still has to complete their profile and
 * at which step. setData fetches the user's data unless the stored flag says completion is done.
 * The getAllDataInfo callback then writes that flag and a step number to Preferences.
 * jumpImproveData reads them to open ImproveDataActivity at the saved step, or else MainActivity.
 * setHasImprove always writes step 5, so any other step must be saved after it.
 */
package com.gartavo.qiudai.module.data;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.gartavo.qiudai.main.activity.MainActivity;
import com.gartavo.qiudai.module.data.bean.ImproveDataBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 完善资料工具类
 */
public class ImproveDataUtil {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile ImproveDataUtil singletonLazy;
    /**
     * Null until a fetch succeeds, and reset to null by setData and on errors. getImproveDataBean
     * fills it with an empty bean, which makes jumpImproveData treat the data as present.
     */
    private ImproveDataBean improveDataBean;

    public ImproveDataBean getImproveDataBean() {
        if (improveDataBean == null)
            improveDataBean = new ImproveDataBean();
        return improveDataBean;
    }

    private ImproveDataUtil() {
    }

    public static ImproveDataUtil getInstance() {
        if (singletonLazy == null) {   //判断是否需要加锁
            synchronized (ImproveDataUtil.class) {
                if (singletonLazy == null) {  //加锁后再次判断
                    singletonLazy = new ImproveDataUtil();
                }
            }
        }
        return singletonLazy;
    }

    /**
     * 必须调用之后参可以使用
     *
     * @param uid 用户UID
     */
    public void setData(String uid, String invitationCode, boolean isNew) {
        // The cached bean is dropped before refetching, so data from an earlier call is not
        // reused.
        if (!TextUtils.isEmpty(uid) && !isHasImprove()) {
            improveDataBean = null;
            getAllDataInfo(uid, invitationCode, isNew);
        }
    }

    /**
     * 跳转到完善资料的对应步骤，否则进入主页
     */
    public void jumpImproveData(Context context) {
        // With no fetched bean there is nothing to resume, so the user goes to the main page and
        // the profile counts as done.
        if (isHasImprove() || improveDataBean == null) {
            MainActivity.start(context, null);
            setHasImprove(true);
        } else {
            Intent intent = new Intent(context, ImproveDataActivity.class);
            intent.putExtra("improveStep", getStep());
            // The context may not be an Activity, so the new-task flag is needed to start from it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        if (context instanceof Activity)
            ((Activity) context).finish();
    }

    public void getAllDataInfo(String uid, String invitationCode, boolean isNew) {
        RequestClient.getAllDataInfo(uid, invitationCode, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request marks the profile done, so jumpImproveData goes to
                // MainActivity.
                improveDataBean = null;
                setHasImprove(true);
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    improveDataBean = stResponse.getObject(ImproveDataBean.class);
                    // setHasImprove(false) first writes step 5, and setStep then overrides it. A
                    // new user ends with step 1, and an existing user with no play types ends with
                    // step 2.
                    if (isNew) {
                        setHasImprove(false);
                        setStep(1);
                    } else {
                        // Any saved play type means the profile is complete, which leaves the step
                        // at 5.
                        if (improveDataBean.getPlayType() != null && improveDataBean.getPlayType().size() != 0)
                            setHasImprove(true);
                        else {
                            setHasImprove(false);
                            setStep(2);
                        }
                    }
                } else {
                    // A server-side failure also marks the profile done, and shows the server's
                    // message.
                    setHasImprove(true);
                    Toast.makeText(DemoCache.getContext(), stResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private boolean isHasImprove() {
        return Preferences.getBoolean("isHasImprove");
    }

    private int getStep() {
        // Step 1 when nothing has been saved yet.
        return Preferences.getInt("improveStep", 1);
    }

    public void setStep(int step) {
        Preferences.saveInt("improveStep", step);
    }

    public void setHasImprove(boolean hasImprove) {
        Preferences.saveBoolean("isHasImprove", hasImprove);
        // Runs on every call, whether the flag is true or false.
        setStep(5);
    }
}
