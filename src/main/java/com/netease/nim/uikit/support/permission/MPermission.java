/*
 * Runs a runtime-permission request as a builder and sends the outcome to annotated methods of the
 * requester, which take no arguments. Call with and permissions before request, because request
 * loops over the array that permissions stores. The request code is the only link between asking
 * and answering. It goes to the system, comes back through the forwarded
 * onRequestPermissionsResult, and there picks the annotated method by reflection. When nothing is
 * missing, the granted method runs at once inside request.
 */
package com.netease.nim.uikit.support.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.netease.nim.uikit.support.permission.annotation.OnMPermissionDenied;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionGranted;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionNeverAskAgain;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions and answers through the requester's methods annotated with the
 * request code: @OnMPermissionGranted when all are granted, else @OnMPermissionNeverAskAgain when
 * one of the refused ones may not be asked for again, else @OnMPermissionDenied. The requester
 * passes its onRequestPermissionsResult on to onRequestPermissionsResult here.
 */
public class MPermission {

    private final Activity activity;
    private int requestCode;
    private String[] permissions;

    private MPermission(Activity activity) {
        this.activity = activity;
    }

    public static MPermission with(Activity activity) {
        return new MPermission(activity);
    }

    public MPermission setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public MPermission permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /**
     * Asks for the permissions not yet granted; when none is missing the granted method is called
     * at once.
     */
    public void request() {
        // Only permissions that are not yet granted are asked for, so a partly granted set prompts
        // just for the rest.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            invoke(activity, OnMPermissionGranted.class, requestCode);
        } else {
            // The system answers later through the requester's own onRequestPermissionsResult with
            // this same code. Nothing more happens until that call is forwarded here.
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        }
    }

    /**
     * Calls the method of the activity or fragment that answers the result.
     */
    public static void onRequestPermissionsResult(Object target, int requestCode, String[] permissions, int[] grantResults) {
        // A fragment that is not attached gives a null activity, and then the never-ask-again
        // check is skipped.
        Activity activity = target instanceof Fragment ? ((Fragment) target).getActivity() : (Activity) target;
        // An empty result array counts as denied.
        boolean denied = grantResults.length == 0;
        boolean neverAskAgain = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied = true;
                // After a refusal, having no rationale to show marks a permission that may not be
                // asked for again. One such permission is enough to choose the never-ask-again
                // method.
                if (activity != null && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    neverAskAgain = true;
                }
            }
        }
        // Granted requires every result to be granted. For example, results [granted, denied]
        // where the denied one still has a rationale lead to the denied method.
        if (!denied) {
            invoke(target, OnMPermissionGranted.class, requestCode);
        } else if (neverAskAgain) {
            invoke(target, OnMPermissionNeverAskAgain.class, requestCode);
        } else {
            invoke(target, OnMPermissionDenied.class, requestCode);
        }
    }

    /**
     * Calls the first method of the target (or of its superclasses) that carries the annotation
     * with this request code.
     */
    private static void invoke(Object target, Class<? extends Annotation> annotation, int requestCode) {
        // Walking up the superclasses lets a base class hold the annotated methods, while the
        // concrete class is checked first.
        for (Class<?> clazz = target.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
            for (Method method : clazz.getDeclaredMethods()) {
                Annotation mark = method.getAnnotation(annotation);
                if (mark != null && requestCode(mark) == requestCode) {
                    try {
                        // Private methods can be called. The call passes no arguments, so the
                        // annotated method must take none.
                        method.setAccessible(true);
                        method.invoke(target);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    } catch (InvocationTargetException e) {
                        throw new RuntimeException(e.getCause());
                    }
                    // Only the first matching method runs. When none matches, the result is
                    // dropped without notice.
                    return;
                }
            }
        }
    }

    private static int requestCode(Annotation mark) {
        if (mark instanceof OnMPermissionGranted) {
            return ((OnMPermissionGranted) mark).value();
        } else if (mark instanceof OnMPermissionDenied) {
            return ((OnMPermissionDenied) mark).value();
        }
        // Only the three annotation kinds reach this method, so whatever is left is
        // never-ask-again.
        return ((OnMPermissionNeverAskAgain) mark).value();
    }
}
