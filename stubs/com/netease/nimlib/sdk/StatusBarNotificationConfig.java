// Stand-in for the NetEase NIM SDK: an in-process client and "server" (see com.netease.nimlib.LocalServer).
package com.netease.nimlib.sdk;

import java.io.Serializable;

/** The app only keeps and passes this config; the stand-in shows no notifications. */
public class StatusBarNotificationConfig implements Serializable {
}
