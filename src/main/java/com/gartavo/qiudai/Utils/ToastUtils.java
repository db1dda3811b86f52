/*
 * Shows short toasts, either with the caller's context or, when none is given, with the
 * application context held by DemoCache, which NimApplication sets at start.
 */
package com.gartavo.qiudai.Utils;

import android.content.Context;
import android.widget.Toast;

import com.netease.nim.uikit.DemoCache;

/**
 * Short toasts; without a context the application's is used, so a toast still shows after the
 * screen that asked for it has gone.
 */
public class ToastUtils {

    public static void showToast(String msg) {
        showToast(DemoCache.getContext(), msg);
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
