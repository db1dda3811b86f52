// Stand-in for CityPickerView (com.lljjcoder), which Maven Central does not serve.
package com.lljjcoder.style.citylist.Toast;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showLongToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void showMomentToast(Activity activity, Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
