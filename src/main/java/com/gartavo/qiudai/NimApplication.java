/*
 * Sets up the app process at start. The UI kit's cache gets the application context first. Then,
 * when the saved preferences still hold a user, an IM account and its token, the IM sign-in is
 * repeated, so the kit's screens work for that account without a new sign-in. The static
 * getLoacation turns the cached location into a Location, a small immutable pair of province and
 * city.
 */
package com.gartavo.qiudai;

import android.app.Application;
import android.text.TextUtils;

import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.LocationBean;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * The application: gives DemoCache its context before anything reads it, and for a user still
 * signed in from the last run brings back the IM account and its sign-in.
 */
public class NimApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else so that code reading DemoCache's context later, such as
        // ToastUtils.showToast without a context, finds it.
        DemoCache.setContext(this);
        String account = Preferences.getUserAccount();
        String token = Preferences.getUserToken();
        // The sign-in saved the user, the IM account and its token together; with all three the
        // IM service signs in again, as it does on every start, and the kit runs for that account.
        if (Preferences.getUser() != null && !TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            // The account goes into DemoCache before the login, so code that reads
            // DemoCache.getAccount, such as the room's seat and queue writes, sees it from the
            // start.
            DemoCache.setAccount(account);
            NIMClient.getService(AuthService.class).login(new LoginInfo(account, token));
            NimUIKit.loginSuccess(account);
        }
    }

    /**
     * The province and city of the device's location, or null while they are not known.
     */
    public static Location getLoacation() {
        LocationBean bean = DemoCache.getLocationBean();
        // An empty province stands for an unknown location, so the city is not looked at then; a
        // known province with an empty city still gives a Location.
        return TextUtils.isEmpty(bean.getProvince()) ? null : new Location(bean.getProvince(), bean.getCity());
    }

    public static class Location {
        private final String provinceName;
        private final String cityName;

        Location(String provinceName, String cityName) {
            this.provinceName = provinceName;
            this.cityName = cityName;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityName() {
            return cityName;
        }
    }
}
