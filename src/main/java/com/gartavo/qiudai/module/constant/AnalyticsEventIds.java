/*
 * String constants used as analytics event ids. There are generic click events for login,
 * registration, recharge and payment submission, plus separate ids for each login and registration
 * method, such as phone code, password, QQ, WeChat and one-key.
 */
package com.gartavo.qiudai.module.constant;

public class AnalyticsEventIds {
    // 登录
    public static final String SIGN_IN = "click_login";
    // 注册
    public static final String SIGN_UP = "click_register";

    // 充值
    public static final String RECHARGE = "click_recharge";


    //提交支付
    public static final String SUBMIT_PAYMENT = "click_submit_payment";


    public static final String SIGN_IN_PHONE_CODE = "phone_code_login";//手机验证码登陆
    public static final String SIGN_IN_PASSWORD = "password_login";//密码登陆
    public static final String SIGN_IN_QQ = "qq_login";//QQ快捷登陆
    public static final String SIGN_IN_WX = "weChat_login";//微信快捷登陆
    public static final String SIGN_IN_ONE_KEY = "one_key_login";//一键登陆

    // 注册
    public static final String SIGN_UP_PHONE_CODE = "phone_code_register";//手机验证码注册
    public static final String SIGN_UP_PASSWORD = "password_register";//密码注册
    public static final String SIGN_UP_QQ = "qq_register";//QQ快捷注册
    public static final String SIGN_UP_WX = "weChat_register";//微信快捷注册
    public static final String SIGN_UP_ONE_KEY = "one_key_register";//一键注册
}
