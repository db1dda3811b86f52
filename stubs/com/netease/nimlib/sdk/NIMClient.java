// Stand-in for the NetEase NIM SDK: an in-process client and "server" (see com.netease.nimlib.LocalServer).
package com.netease.nimlib.sdk;

import java.util.HashMap;
import java.util.Map;

public class NIMClient {
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    /** One instance of each service, made on first use. */
    public static synchronized <T> T getService(Class<T> clazz) {
        Object service = SERVICES.get(clazz);
        if (service == null) {
            try {
                service = clazz.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("no NIM service " + clazz.getName(), e);
            }
            SERVICES.put(clazz, service);
        }
        return clazz.cast(service);
    }

    /** This in-process client puts up no status-bar notifications, so the switch changes nothing. */
    public static void toggleNotification(boolean on) {
    }

    /** This in-process client puts up no status-bar notifications, so the config is not used. */
    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
    }
}
