/*
 * A static toolbox with no state beyond two size constants. Size helpers forward to DensityUtils,
 * and picture lookups build a resource name and find its id by reflection on a generated R class.
 * Number and date formatters build the texts of the room and list screens. getLiveDicts fetches
 * the room-type dictionary, stores the raw answer in Preferences and the role list in DemoCache,
 * and hands the types to an IGetDictFaildCallback both by id and in the backend's order.
 */
package com.gartavo.qiudai.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.RoomType;
import com.gartavo.qiudai.main.model.LiveDicBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.update.utils.AppUpdateUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

/**
 * The app's small helpers: sizes, IM accounts and app uids, level and room-type pictures, numbers
 * and dates as text, the phone-number check, device facts and the room-type dictionary.
 */
public class Tools {
    private static final int TEN_THOUSAND = 10000;
    private static final int THOUSAND = 1000;

    public static int dip2px(Context context, float dpValue) {
        return DensityUtils.dip2px(context, dpValue);
    }

    public static int getScreenWidth(Context context) {
        return DensityUtils.getScreenW(context);
    }

    /**
     * The app uid of an IM account: the IM prefix "wp_test_" or "wp_" is cut off, so "wp_123"
     * gives "123". Any other value is returned as it is, and null or empty gives "".
     */
    public static String getDaiDaiNumberFromAccount(String account) {
        if (TextUtils.isEmpty(account)) {
            return "";
        } else if (account.startsWith("wp_test_")) {
            // The longer prefix is tested first: "wp_test_5" also starts with "wp_", and cutting
            // only three characters would leave "test_5".
            return account.substring(8);
        } else if (account.startsWith("wp_")) {
            return account.substring(3);
        }
        return account;
    }

    /**
     * The user's id (ddid) shown and sent for an IM account; the same as its app uid.
     */
    public static String getDDIDForAccount(String account) {
        return getDaiDaiNumberFromAccount(account);
    }

    /**
     * The id of the resource named name in an R class such as R.mipmap.class, or 0 when there is
     * none.
     */
    public static int getResId(String name, Class<?> cls) {
        try {
            Field field = cls.getDeclaredField(name);
            // The fields of a generated R class are static ints, so getInt reads them whatever
            // object is passed; a missing name throws NoSuchFieldException, which the catch turns
            // into 0.
            return field.getInt(field);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The picture of a wealth level (type 1) or a glamour level (any other type) given as
     * "level_tier", e.g. "2_1" with type 1 gives icon_caifu_2_1. Empty text, "0_0" or a level
     * without a picture gives 0, which clears an image.
     */
    public static int getResImg(String level, int type) {
        if (TextUtils.isEmpty(level) || "0_0".equals(level)) {
            return 0;
        }
        // For example, glamour level "3_2" with type 2 looks up icon_meili_3_2 in R.mipmap.
        return getResId((type == 1 ? "icon_caifu_" : "icon_meili_") + level, R.mipmap.class);
    }

    /**
     * The tag picture of a room type in the room lists, icon_room_type_ + the type id; 0 when the
     * type has none.
     */
    public static int getChatRoomTypeTagRes(int roomTypeId) {
        return getResId("icon_room_type_" + roomTypeId, R.mipmap.class);
    }

    /**
     * The tag background of a room type in the room manager list, bg_room_type_ + the type id; 0
     * when the type has none.
     */
    public static int getRoomManagerTypeTagRes(int roomTypeId) {
        return getResId("bg_room_type_" + roomTypeId, R.drawable.class);
    }

    /**
     * Below 10000 the number as it is; from 10000 up in ten thousands with one decimal, e.g. 12345
     * gives "1.2" and the ten-thousand suffix.
     */
    public static String formatTenthousand(long value) {
        if (value < TEN_THOUSAND) {
            return String.valueOf(value);
        }
        // The division is done in float and %.1f rounds half up: 12345 / 10000 = 1.2345 shows as
        // 1.2, and 19999 shows as 2.0. String.format without a Locale uses the default one, so the
        // decimal mark may be a comma.
        return String.format("%.1f", value / (float) TEN_THOUSAND)
                + DemoCache.getContext().getString(R.string.msg_code_msg_ten_thousand);
    }

    /**
     * Scores that come as text; text that is no number is shown as it is.
     */
    public static String formatTenthousand(String value) {
        try {
            // The text is parsed as a double and cut to a whole number, so "12345.9" counts as
            // 12345 and gives 1.2 ten thousands; parseDouble throws NullPointerException on null,
            // which the catch handles.
            return formatTenthousand((long) Double.parseDouble(value));
        } catch (NumberFormatException | NullPointerException e) {
            return value == null ? "" : value;
        }
    }

    /**
     * Below 1000 the number as it is; from 1000 up in thousands with one decimal, e.g. 1234 gives
     * "1.2k".
     */
    public static String formatThousand(long value) {
        if (value < THOUSAND) {
            return String.valueOf(value);
        }
        // 1999 gives "2.0k", because 1.999 rounds up at one decimal; 999 stays "999".
        return String.format("%.1f", value / (float) THOUSAND) + "k";
    }

    public static String fomatDate(long time, String pattern) {
        // A new SimpleDateFormat is built on each call, so no instance is shared between threads;
        // the time is shown in the device's default time zone.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    public static String fomatDateMDHM(long time) {
        return fomatDate(time, "MM-dd HH:mm");
    }

    public static String fomatDateForMin(long time) {
        return fomatDate(time, "yyyy-MM-dd HH:mm");
    }

    public static String fomatDateForGodComment(long time) {
        return fomatDate(time, "yyyy-MM-dd");
    }

    /**
     * Seconds as minutes and seconds, e.g. 75 gives "01:15".
     */
    public static String getTime(int seconds) {
        // Minutes are not capped at 59: 3725 seconds gives "62:05".
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * An 11-digit mainland mobile number: 1, then 3 to 9, then nine digits.
     */
    public static boolean isMobileNO(String mobile) {
        // isEmpty rules out null before matches is called on it; an 11-digit string starting 13
        // passes, one starting 12 fails on its second digit, and the anchors make 10 or 12 digits
        // fail.
        return !TextUtils.isEmpty(mobile) && mobile.matches("^1[3-9]\\d{9}$");
    }

    public static String getPhoneBrand() {
        return Build.BRAND;
    }

    public static String getVersionName(Context context) {
        return AppUpdateUtils.getVersionName(context);
    }

    /**
     * Whether an app answers Alipay's scheme, i.e. Alipay is installed.
     */
    public static boolean checkAliPayInstalled(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"));
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    public static void hideSoftInput(Activity activity, EditText editText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, so the keyboard is only hidden when the manager
        // exists; flags 0 hide it however it was shown.
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Loads the room-type dictionary from the backend. A successful answer is also kept under
     * "live_dic", where the room lists read the types from.
     */
    public static void getLiveDicts(final IGetDictFaildCallback callback) {
        RequestClient.getLiveDic(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // A network failure reaches the caller only as onFaided; the exception itself is
                // just printed.
                callback.onFaided();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                // A failed answer, an unreadable body and a dictionary without room types all end
                // in onFaided, and nothing is stored then.
                LiveDicBean liveDicBean = stResponse.isSuccess() ? stResponse.getObject(LiveDicBean.class) : null;
                if (liveDicBean == null || liveDicBean.getRoomType() == null) {
                    callback.onFaided();
                    return;
                }
                // The whole response text is stored, not the parsed bean, so readers of "live_dic"
                // get the same envelope the backend sent.
                Preferences.saveString("live_dic", response);
                // The role list is cached before the callback runs, so code reached from onSuccess
                // already sees it.
                DemoCache.setRoomRoles(liveDicBean.getRoleList());
                // The list keeps the backend's order while the map indexes the same objects by id;
                // with a duplicate id the map keeps the last type, but the list has both.
                List<RoomType> types = new ArrayList<>(liveDicBean.getRoomType());
                HashMap<Integer, RoomType> dicts = new HashMap<>();
                for (RoomType type : types) {
                    dicts.put(type.getId(), type);
                }
                callback.onSuccess(dicts, types);
            }
        });
    }
}
