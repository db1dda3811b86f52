/*
 * Builds the theme for the one-key-login authorization page and wires up the other sign-in options
 * shown on it. getCJSConfig prepares a close icon and inflates the shanyan_other_login layout,
 * then hands that layout to otherLogin to attach click handlers. It feeds both views into a
 * ShanYanUIConfig builder as custom views, together with the logo, number, button, privacy and
 * slogan settings. The handlers open the password or code screens or start WeChat or QQ sign-in,
 * and all but the QQ one close the authorization page through OneKeyLoginManager.
 */
package com.gartavo.qiudai.module.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.login.LoginActivity;
import com.gartavo.qiudai.module.login.LoginByPwdActivity;
import com.gartavo.qiudai.module.login.ThirdLoginActivity;
import com.gartavo.qiudai.module.utils.third.ThirdLoginUtil;
import com.gartavo.qiudai.module.utils.third.WeChatLoginUtils;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.util.StaticData;
import com.stnts.analytics.android.sdk.StntsDataAPI;

public class OnKeyLoginConfig {
    /**
     * Views and resources are all built from DemoCache's application context. The context argument
     * is only passed on to otherLogin, for analytics and for starting the QQ activity. Each call
     * builds a new config with new views.
     */
    public static ShanYanUIConfig getCJSConfig(Context context) {
        Drawable logoImgPath = DemoCache.getContext().getResources().getDrawable(R.mipmap.logo_login);
        Drawable loginBtnBg = DemoCache.getContext().getResources().getDrawable(R.drawable.btn_common_selector);
        TextView textView = new TextView(DemoCache.getContext());
        textView.setText(DemoCache.getContext().getString(R.string.msg_code_other_login_type));
        textView.setTextColor(Color.parseColor("#7f64f1"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams1.setMargins(0, 0, 0, 0);
        layoutParams1.addRule(RelativeLayout.ALIGN_LEFT);
        textView.setLayoutParams(layoutParams1);


        ImageView imageView = new ImageView(DemoCache.getContext());
        imageView.setImageResource(R.mipmap.icon_close_n);
        // The 13 dp of padding on every side enlarges the close icon's touch area without changing
        // the size of the image.
        imageView.setPadding(AbScreenUtils.dp2px(DemoCache.getContext(), 13),
                AbScreenUtils.dp2px(DemoCache.getContext(), 13),
                AbScreenUtils.dp2px(DemoCache.getContext(), 13),
                AbScreenUtils.dp2px(DemoCache.getContext(), 13));
        imageView.setLayoutParams(layoutParams1);

        // The layout is inflated with no parent, so its root's own layout params are dropped; the
        // params set just below replace them.
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(DemoCache.getContext()).inflate(R.layout.shanyan_other_login, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A top margin of 420 dp, converted to pixels, pushes the custom row down in its
        // container. For comparison, the builder's login button sits at offset 370 with a height
        // of 45.
        layoutParams.setMargins(0, AbScreenUtils.dp2px(DemoCache.getContext(), 420), 0, 0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        relativeLayout.setLayoutParams(layoutParams);

        // The layout is added to the builder below with a null callback, so its clicks are handled
        // only by the listeners attached here.
        otherLogin(context, relativeLayout);

        // Most numbers here are passed to the SDK as they are. Only the button width is worked out
        // at runtime: AbScreenUtils.getScreenWidth(...) minus 110, so a value of 360 gives 250.
        // The two agreement links come from StaticData URLs. setPrivacyText takes five strings: a
        // lead-in, two "、" separators and two more resource strings.
        return new ShanYanUIConfig.Builder()
                .setNavColor(Color.parseColor("#ffffff"))
                .setNavText("123")
                .setNavTextColor(0xFF080808)
                .setNavReturnImgHidden(true)
                .setAuthNavHidden(true)
                .setNavReturnImgPath(DemoCache.getContext().getDrawable(R.mipmap.icon_close_n))
                .setNavReturnBtnWidth(25)
                .setNavReturnBtnHeight(25)
                .setNavReturnBtnOffsetRightX(15)
                .setLogoImgPath(logoImgPath)
                .setLogoWidth(100)
                .setLogoHeight(26)
                .setLogoOffsetY(94)
                .setLogoHidden(false)
                .setNumberColor(Color.parseColor("#333333"))
                .setNumFieldOffsetY(270)
                .setNumberSize(18)
                .setLogBtnText(DemoCache.getContext().getString(R.string.msg_res_login_one_key_text))
                .setLogBtnTextColor(Color.parseColor("#ffffff"))
                .setLogBtnImgPath(loginBtnBg)
                .setLogBtnOffsetY(370)
                .setLogBtnTextSize(16)
                .setLogBtnHeight(45)
                .setLogBtnWidth(AbScreenUtils.getScreenWidth(DemoCache.getContext(),true)-110)
                .setAppPrivacyOne(DemoCache.getContext().getString(R.string.user_use_privacy_xieyi1), StaticData.appagreementUrl)
                .setAppPrivacyTwo(DemoCache.getContext().getString(R.string.user_privacy_xieyi1), StaticData.appagreementPrivacyUrl)
                .setPrivacyText(DemoCache.getContext().getString(R.string.msg_code_login_agree), "、", "、",
                        DemoCache.getContext().getString(R.string.msg_code_he), DemoCache.getContext().getString(R.string.msg_code_auth_my_phone_number))
                .setAppPrivacyColor(Color.parseColor("#999999"), Color.parseColor("#8c65f2"))
                .setPrivacyOffsetBottomY(30)
                .setCheckBoxHidden(true)
                .setSloganTextColor(Color.parseColor("#999999"))
                .setSloganTextSize(10)
                .setSloganOffsetBottomY(90)
                .setSloganHidden(false)
                .addCustomView(imageView, true, false, (context1, view) -> {
                    //自定义返回视图点击事件回调
                    OneKeyLoginManager.getInstance().finishAuthActivity();
                })
                .addCustomView(relativeLayout, false, false, null).build();
    }

    /**
     * Looks up the views of the inflated layout by id and attaches a handler to each. An id that
     * is absent from the layout returns null, which fails at its setOnClickListener call.
     */
    private static void otherLogin(Context context, RelativeLayout relativeLayout) {
        TextView loginPwdTv = (TextView) relativeLayout.findViewById(R.id.tvLoginPwd);
        TextView loginCodeTv = (TextView) relativeLayout.findViewById(R.id.tvLoginCode);
        ImageView loginWxIV = (ImageView) relativeLayout.findViewById(R.id.ivLoginWX);
        ImageView loginQQIV = (ImageView) relativeLayout.findViewById(R.id.ivLoginQQ);
        View view9 = relativeLayout.findViewById(R.id.view9);
        View view10 = relativeLayout.findViewById(R.id.view10);
        View view11 = relativeLayout.findViewById(R.id.view11);
        View textView = relativeLayout.findViewById(R.id.textView23);

        // Setting even an empty listener marks a view clickable. Taps on the container and on
        // these views are therefore consumed here and do nothing, instead of passing through to
        // views beneath.
        relativeLayout.setOnClickListener(view -> {

        });

        view9.setOnClickListener(view -> {
        });

        view10.setOnClickListener(view -> {

        });

        view11.setOnClickListener(view -> {

        });

        textView.setOnClickListener(view -> {

        });

        // Starts the password screen, then removeAllListener detaches the listeners registered by
        // OneKeyLogin.openLogin before finishAuthActivity closes the page.
        loginPwdTv.setOnClickListener(view -> {
            LoginByPwdActivity.start(true, DemoCache.getContext());
            OneKeyLoginManager.getInstance().removeAllListener();
            OneKeyLoginManager.getInstance().finishAuthActivity();
        });

        // Follows the same order for the code login screen: start it, detach the listeners, then
        // close the page.
        loginCodeTv.setOnClickListener(view -> {
            LoginActivity.start(true, DemoCache.getContext());
            OneKeyLoginManager.getInstance().removeAllListener();
            OneKeyLoginManager.getInstance().finishAuthActivity();
        });

        loginWxIV.setOnClickListener(view -> {
            // The analytics call needs an Activity, so the event is sent only when the caller
            // passed one; sign-in starts in either case.
            if (context instanceof Activity) {
                StntsDataAPI.sharedInstance().onEvent((Activity) context, null, "登录", "login", "微信登录", "");
            }
            //前往微信登录
            WeChatLoginUtils weChatLoginUtils = new WeChatLoginUtils();
            // This listener ties WeChat progress to the SDK loading indicator. done hides the
            // indicator, detaches the listeners and closes the page, as the password and code
            // paths do.
            weChatLoginUtils.setListener(new ThirdLoginUtil.ThirdLoginListener() {

                @Override
                public void showLoading() {
                    OneKeyLoginManager.getInstance().setLoadingVisibility(true);
                }

                @Override
                public void hideLoading() {
                    OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                }

                @Override
                public void done() {
                    OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                    OneKeyLoginManager.getInstance().removeAllListener();
                    OneKeyLoginManager.getInstance().finishAuthActivity();
                }
            });
            weChatLoginUtils.login();
        });

        loginQQIV.setOnClickListener(view -> {
            if (context instanceof Activity) {
                StntsDataAPI.sharedInstance().onEvent((Activity) context, null, "登录", "login", "QQ登录", "");
            }
            // QQ sign-in runs in its own activity started from the given context, and the
            // authorization page is left open here.
            context.startActivity(new Intent(context, ThirdLoginActivity.class));
        });
    }

}
