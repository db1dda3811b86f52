package com.netease.nim.uikit;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.LocationBean;
import com.netease.nim.uikit.mode.RoomRoleBean;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The state the whole app shares while it runs: the application context (set by the Application
 * before anything else runs), the signed-in IM account, the room the user is in and the rooms to
 * fall back on, the room configuration (roles, magic emoji, server time), the location, the
 * youth-mode states and a few flags. It lives in memory only; the signed-in user itself is kept
 * by Preferences.
 */
public class DemoCache {

    private static Context context;
    private static Activity topActivity;

    private static String account;
    private static String roomId;
    private static String lastEnterRoomId;
    private static String hotestRoomId;

    private static LocationBean locationBean = new LocationBean();
    private static List<RoomRoleBean> roomRoles;
    private static Map<String, String> magics = new HashMap<>();
    private static long timeDiffWithServer;

    private static final StatusBarNotificationConfig notificationConfig = new StatusBarNotificationConfig();

    private static long timeForLoginValideCode;
    private static long timeForOneKeyDispatch;
    private static int wealthLevel;
    private static boolean openBottleNoRemind;
    private static boolean tokenBlock;

    private static int youthStatus;
    private static int isSetYouth;
    private static int sysYouth;
    private static int isDayYouthOpen;

    /**
     * Keeps the application context and, from then on, follows which activity is on top.
     */
    public static void setContext(Context context) {
        Context app = context.getApplicationContext() == null ? context : context.getApplicationContext();
        if (app == DemoCache.context) {
            return;
        }
        DemoCache.context = app;
        if (app instanceof Application) {
            ((Application) app).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    topActivity = activity;
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    if (topActivity == activity) {
                        topActivity = null;
                    }
                }
            });
        }
    }

    public static Context getContext() {
        return context;
    }

    /**
     * The activity resumed last, or null once it is destroyed.
     */
    public static Activity getTopActivity() {
        return topActivity;
    }

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        DemoCache.account = account;
    }

    /**
     * The signed-in user as Preferences keeps it, or null when no one is signed in.
     */
    public static UserBean getLoginUser() {
        return Preferences.getUser();
    }

    /**
     * The phone bound to the signed-in account (the one Preferences keeps with the user), or null.
     */
    public static String getBindPhone() {
        UserBean user = Preferences.getUser();
        return user == null ? null : user.getPhone();
    }

    /**
     * The chat room the user is in, or null when none.
     */
    public static String getRoomId() {
        return roomId;
    }

    /**
     * Set by the room screen when the user enters a room (its id) and leaves it (null); the room
     * entered is also remembered as the last one.
     */
    public static void setRoomId(String roomId) {
        DemoCache.roomId = roomId;
        if (!TextUtils.isEmpty(roomId)) {
            lastEnterRoomId = roomId;
        }
    }

    public static String getLastEnterRoomId() {
        return lastEnterRoomId;
    }

    /**
     * The busiest room the room lists have shown, for the pages that send the user to some room.
     */
    public static String getHotestRoomId() {
        return hotestRoomId;
    }

    public static void setHotestRoomId(String hotestRoomId) {
        DemoCache.hotestRoomId = hotestRoomId;
    }

    /**
     * Never null: an empty location until the location is known.
     */
    public static LocationBean getLocationBean() {
        return locationBean;
    }

    public static void setLocationBean(LocationBean locationBean) {
        DemoCache.locationBean = locationBean == null ? new LocationBean() : locationBean;
    }

    /**
     * The room roles of the room configuration, owner first; null until it is loaded.
     */
    public static List<RoomRoleBean> getRoomRoles() {
        return roomRoles;
    }

    public static void setRoomRoles(List<RoomRoleBean> roomRoles) {
        DemoCache.roomRoles = roomRoles;
    }

    /**
     * The picture of each magic emoji, by its markup.
     */
    public static Map<String, String> getMagics() {
        return magics;
    }

    public static void setMagics(Map<String, String> magics) {
        DemoCache.magics = magics == null ? new HashMap<String, String>() : magics;
    }

    /**
     * Server time minus this device's time, in milliseconds.
     */
    public static long getTimeDiffWithServer() {
        return timeDiffWithServer;
    }

    public static void setTimeDiffWithServer(long timeDiffWithServer) {
        DemoCache.timeDiffWithServer = timeDiffWithServer;
    }

    /**
     * The status-bar notification settings a first sign-in stores.
     */
    public static StatusBarNotificationConfig getNotificationConfig() {
        return notificationConfig;
    }

    /**
     * When the last sign-in code was sent, so the countdown goes on across screens.
     */
    public static long getTimeForLoginValideCode() {
        return timeForLoginValideCode;
    }

    public static void setTimeForLoginValideCode(long timeForLoginValideCode) {
        DemoCache.timeForLoginValideCode = timeForLoginValideCode;
    }

    /**
     * When the last one-key dispatch was sent, so its lock goes on across screens.
     */
    public static long getTimeForOneKeyDispatch() {
        return timeForOneKeyDispatch;
    }

    public static void setTimeForOneKeyDispatch(long timeForOneKeyDispatch) {
        DemoCache.timeForOneKeyDispatch = timeForOneKeyDispatch;
    }

    public static int getWealthLevel() {
        return wealthLevel;
    }

    public static void setWealthLevel(int wealthLevel) {
        DemoCache.wealthLevel = wealthLevel;
    }

    public static boolean isOpenBottleNoRemind() {
        return openBottleNoRemind;
    }

    public static void setOpenBottleNoRemind(boolean openBottleNoRemind) {
        DemoCache.openBottleNoRemind = openBottleNoRemind;
    }

    /**
     * True once a screen has told the user the session ended, until the next sign-in clears it, so
     * the tip shows once.
     */
    public static boolean isTokenBlock() {
        return tokenBlock;
    }

    public static void setTokenBlock(boolean tokenBlock) {
        DemoCache.tokenBlock = tokenBlock;
    }

    public static int getYouthStatus() {
        return youthStatus;
    }

    public static void setYouthStatus(int youthStatus) {
        DemoCache.youthStatus = youthStatus;
    }

    public static int getIsSetYouth() {
        return isSetYouth;
    }

    public static void setIsSetYouth(int isSetYouth) {
        DemoCache.isSetYouth = isSetYouth;
    }

    public static int getSysYouth() {
        return sysYouth;
    }

    public static void setSysYouth(int sysYouth) {
        DemoCache.sysYouth = sysYouth;
    }

    public static int getIsDayYouthOpen() {
        return isDayYouthOpen;
    }

    public static void setIsDayYouthOpen(int isDayYouthOpen) {
        DemoCache.isDayYouthOpen = isDayYouthOpen;
    }
}
