/*
 * Helpers that Robolectric tests use to drive the app end to end against the backend server.
 * Everything rests on await, which keeps advancing the main looper 100 ms at a time, with a short
 * real sleep, until a supplier gives non-null or 30 seconds of wall time pass; this lets answers
 * arriving on HTTP threads be picked up. Screens are followed by polling Robolectric's record of
 * started activities and building each one with build. ROOMS and ROOM_USERS are parallel static
 * lists of opened room screens and their users, which leaveRoom and leaveRooms use to sign each
 * user back in before destroying that user's screen.
 */
package com.gartavo.qiudai;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chuanglan.shanyan_sdk.AuthPageActivity;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.avchart.model.MineOperationBean;
import com.gartavo.qiudai.main.activity.MainActivity;
import com.gartavo.qiudai.main.activity.RedPacketActivity;
import com.gartavo.qiudai.main.activity.SettingsActivity;

import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.zhy.http.okhttp.callback.StringCallback;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.function.Supplier;

import okhttp3.Call;
import standin.backend.BackendServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the app's tests share: the app's own start, sign-in the way the login path does it, and
 * running the main looper while answers of the stand-in backend come from other threads.
 */
public final class TestApp {

    /**
     * Room controllers, newest first; ROOM_USERS holds, at the same index, the phone of the user
     * who entered that room. Both are static, so they outlast a test unless leaveRooms clears
     * them.
     */
    private static final List<ActivityController<LiveActivity>> ROOMS = new ArrayList<>();
    private static final List<String> ROOM_USERS = new ArrayList<>();

    private TestApp() {
    }

    /**
     * Signs the user in and opens the room screen of that room; returns it once the user is in the
     * room's chat room.
     */
    public static LiveActivity room(String phone, String roomId) {
        // Every helper here signs in with this same password, whatever the phone.
        signIn(phone, "secret123");
        return enter(phone, roomId);
    }

    /**
     * Opens the room screen of that room for the user of that phone, who is signed in already, as
     * on coming back to a room; returns it once the user is in the room's chat room.
     */
    public static LiveActivity enter(String phone, String roomId) {
        ActivityController<LiveActivity> room = Robolectric.buildActivity(LiveActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class).putExtra("roomId", roomId)).setup();
        // Inserting at 0 in both lists keeps their indices aligned and puts the newest room first.
        ROOMS.add(0, room);
        ROOM_USERS.add(0, phone);
        TextView online = room.get().findViewById(R.id.tv_online);
        // The online view starts with the msg_res_online text; any other text means the room has
        // answered, and that change is taken as the sign that the user has joined the chat room.
        waitFor(() -> !room.get().getString(R.string.msg_res_online).contentEquals(online.getText()));
        return room.get();
    }

    /**
     * Opens the room's function grid from its bottom bar and taps the function with that label.
     */
    public static void function(LiveActivity room, int label) {
        room.findViewById(R.id.tv_more).performClick();
        // Polls until a dialog exists and holds a shown text view with the label's text; tap then
        // clicks its nearest ancestor that has a click listener.
        tap(await(() -> ShadowDialog.getLatestDialog() == null ? null
                : shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), room.getString(label))));
    }

    /**
     * The user of that room screen leaves the room: the screen goes.
     */
    public static void leaveRoom(LiveActivity room) {
        // Looks the screen up by identity; a screen that did not come from enter is not in ROOMS,
        // and the loop runs past the list's end.
        int i = 0;
        while (ROOMS.get(i).get() != room) {
            i++;
        }
        // The room's own user is signed in again first, because a later signIn may have switched
        // to someone else; the screen is then torn down while its owner is the signed-in user.
        signIn(ROOM_USERS.get(i), "secret123");
        // The controller stays in ROOMS; leaveRooms later skips it because its activity is
        // destroyed.
        ROOMS.get(i).pause().stop().destroy();
    }

    /**
     * Each user room() took into a room leaves it again, the last first, so that the next test
     * finds the rooms empty.
     */
    public static void leaveRooms() {
        // Index 0 holds the room entered last, so counting upward leaves the last room first.
        for (int i = 0; i < ROOMS.size(); i++) {
            if (!ROOMS.get(i).get().isDestroyed()) {
                signIn(ROOM_USERS.get(i), "secret123");
                ROOMS.get(i).pause().stop().destroy();
            }
        }
        // Both lists are emptied together so that they stay aligned for the next test.
        ROOMS.clear();
        ROOM_USERS.clear();
    }

    /**
     * The activity the launcher intent of the manifest opens.
     */
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // Fails if Robolectric did not create the application class from the manifest.
        assertTrue(app instanceof NimApplication);
        return build(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /**
     * Runs the main looper until the app starts an activity, and builds that one.
     */
    public static Activity next() {
        // Polls started() until an intent for an app activity shows up, then builds it.
        return build(await(TestApp::started));
    }

    /**
     * Runs the main looper until the app starts an activity of that type, passing over others
     * (e.g. the welcome red packet), and builds it.
     */
    public static <T extends Activity> T next(Class<T> type) {
        // The filter compares full class names, so an activity of a subclass of type is also
        // passed over.
        return type.cast(next(name -> name.equals(type.getName())));
    }

    /**
     * Runs the main looper until the app starts an activity whose class name is wanted, passing
     * over others, and builds it.
     */
    private static Activity next(Predicate<String> wanted) {
        return build(await(() -> {
            Intent intent = started();
            // Intents that fail the filter have already been taken off Robolectric's queue, so a
            // later next() never sees them.
            return intent != null && wanted.test(intent.getComponent().getClassName()) ? intent : null;
        }));
    }

    /**
     * The next activity of the app started, or null; the system's (the permission request)
     * are passed over.
     */
    public static Intent started() {
        Intent intent;
        // Intents with no component, such as the permission request, are dropped and the queue is
        // read again; null means nothing else has been started.
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    /** The main screen, opened on its Mine tab. */
    public static Activity mine() {
        // Built straight from an intent with no sign-in step, so it shows whichever user is stored
        // at that moment.
        Activity main = build(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.tvTabMine).performClick();
        idle();
        return main;
    }

    /**
     * Opens the main screen on its Mine tab, taps the menu item with that icon and returns the
     * screen it opens; the welcome red packet that the home tab may open meanwhile is passed over.
     */
    public static Activity openFromMine(int icon) {
        Activity main = mine();
        GridView grid = main.findViewById(R.id.gridview);
        // Items are matched by icon resource rather than by position; performItemClick passes a
        // null view and uses the position as the id.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (((MineOperationBean) grid.getAdapter().getItem(i)).getResId() == icon) {
                grid.performItemClick(null, i, i);
                // Whatever activity other than the red packet starts next is taken as the screen
                // the item opened.
                return next(name -> !name.equals(RedPacketActivity.class.getName()));
            }
        }
        throw new AssertionError("no such item on the Mine tab");
    }

    /**
     * The code sign-in screen as a signed-out user meets it from the launcher, its privacy terms
     * agreed and no SMS code sent yet.
     */
    public static Activity signInScreen() {
        // DemoCache's login-code timer value is set to 0 before launching, for the no-code-sent
        // state described above.
        DemoCache.setTimeForLoginValideCode(0);
        launch();
        // This first next() passes over the main screen that a new user goes through before
        // sign-in, as StartTest checks.
        next();
        Activity login = next();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        return login;
    }

    /**
     * The one-key sign-in page as the launcher opens it for a signed-out user, on a device whose
     * SIM has that line number and whose phone state the app may read.
     */
    public static Activity oneKeyPage(String lineNumber) {
        Application app = RuntimeEnvironment.getApplication();
        // The permission and the line number are both set before launch, so the app already sees
        // them when it starts.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getSystemService(TelephonyManager.class)).setLine1Number(lineNumber);
        launch();
        next();
        // Any screens started between the main screen and the auth page are passed over.
        return next(AuthPageActivity.class);
    }

    /**
     * Signs out with the settings' logout button; returns the sign-in page the main screen then
     * opens.
     */
    public static Activity signOut() {
        build(new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)).findViewById(R.id.btn_logout).performClick();
        // After logout the main screen opens first; the screen it starts after that is the sign-in
        // page returned.
        next(MainActivity.class);
        return next();
    }

    /**
     * The text of the picture code the sign-in screen shows, as the backend keeps it.
     */
    public static String captcha(Activity login, BackendServer server) {
        // The picture's URL carries a sessionId query parameter, and the server keeps the code
        // under that session; await covers the case where the code is not yet stored when this
        // line runs.
        String session = Uri.parse(((MImageView) login.findViewById(R.id.picCode)).getOriginalUrl()).getQueryParameter("sessionId");
        return await(() -> server.state().captcha(session));
    }

    /**
     * Asks the sign-in screen for an SMS code to the phone, with the right picture code; returns
     * the code-entry screen it opens.
     */
    public static Activity requestSmsCode(Activity login, BackendServer server, String phone) {
        ((EditText) login.findViewById(R.id.edit_login_account)).setText(phone);
        ((EditText) login.findViewById(R.id.edit_login_pic_code)).setText(captcha(login, server));
        // The click asks for the SMS code, and next() waits for the code-entry screen the app then
        // starts.
        login.findViewById(R.id.btn_login).performClick();
        return next();
    }

    public static Activity build(Intent intent) {
        try {
            // The class comes from the intent's component name; setup() runs the lifecycle up to a
            // resumed, visible activity. A component that names an unknown class fails the test
            // with AssertionError.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * One step of the main looper, its clock a tenth of a second on (the app's timers), with a
     * little time for HTTP answers.
     */
    public static void idle() {
        // idleFor moves the looper clock 100 ms on and runs everything that falls due by then; the
        // 20 ms sleep is real time for work on other threads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // The interrupt flag is set again so the caller can still see it.
            Thread.currentThread().interrupt();
        }
    }

    public static void waitFor(BooleanSupplier condition) {
        // false is turned into null so that await keeps polling; true is the non-null value that
        // ends it.
        await(() -> condition.getAsBoolean() ? Boolean.TRUE : null);
    }

    public static <T> T await(Supplier<T> value) {
        // The limit is 30 seconds of wall time, not looper time; each round takes at least the 20
        // ms sleep, so it allows about 1500 rounds at most.
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            idle();
            // The supplier is read only after an idle step, so even a value that is already there
            // costs one step.
            T result = value.get();
            if (result != null) {
                return result;
            }
        }
        throw new AssertionError("nothing came");
    }

    /**
     * Lays the views out on a phone-sized screen and returns the shown text view with that text,
     * or null.
     */
    public static TextView shown(View root, String text) {
        // Laid out exactly at 1080 by 1920; layout is what makes lists such as RecyclerView create
        // their item views, so that text inside rows can be found.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return find(root, text);
    }

    /**
     * The view of the list's item at that position, the list laid out on a phone-sized screen.
     */
    public static View row(RecyclerView list, int position) {
        // The empty text is used only to lay out the whole window, and the result is ignored; this
        // is what makes the row at that position exist.
        shown(list.getRootView(), "");
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static TextView find(View view, String text) {
        // Depth-first in child order, so the first match wins; contentEquals compares the
        // characters, so styled text matches a plain string.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        // The ViewGroup test sits in the loop condition, so a view that is not a group has no
        // children to search.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Taps the view as a finger would: the click goes to the nearest view that listens for it.
     */
    public static void tap(View view) {
        // Climbs from the view to the first ancestor with a click listener, as a label inside a
        // list row hands the tap to its row.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * The backend's answer to a request the app's RequestClient makes, e.g.
     * call(c -> RequestClient.getAllDiamond(uid, token, c)).
     */
    public static STResponse<?> call(Consumer<StringCallback> request) {
        // The answer is filled in by the callback and polled by await, so it is kept in an
        // AtomicReference.
        AtomicReference<STResponse<?>> answer = new AtomicReference<>();
        request.accept(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                throw new AssertionError(e);
            }

            @Override
            public void onResponse(String response, int id) {
                // STResponse.init parses the raw body; a non-null value ends the wait below.
                answer.set(STResponse.init(response));
            }
        });
        return await(answer::get);
    }

    /**
     * Signs in as the login screens do: the backend's user, then the IM account it hands out; the
     * account, token and user are kept as the login path keeps them.
     */
    public static UserBean signIn(String phone, String password) {
        // The first step, the backend login, gives the user whose IM account is then logged in.
        AtomicReference<UserBean> user = new AtomicReference<>();
        RequestClient.loginByPwd(phone, password, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                throw new AssertionError(e);
            }

            @Override
            public void onResponse(String response, int id) {
                user.set(STResponse.init(response).getObject(UserBean.class));
            }
        });
        await(user::get);
        // The youth-mode fields of the backend user are copied into DemoCache before the IM login.
        DemoCache.setYouthStatus(user.get().getYouthStatus());
        DemoCache.setIsSetYouth(user.get().getIsSetYouth());
        DemoCache.setSysYouth(user.get().getSysYouth());
        AtomicReference<LoginInfo> login = new AtomicReference<>();
        // The IM account name and password both come from the backend user.
        NimUIKit.login(new LoginInfo(user.get().getImUsername(), user.get().getImpassword()), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo info) {
                // The account, the token and the user are stored only after the IM login succeeds.
                DemoCache.setAccount(info.getAccount());
                Preferences.saveUserAccount(info.getAccount());
                Preferences.saveUserToken(info.getToken());
                Preferences.saveUser(user.get());
                login.set(info);
            }

            @Override
            public void onFailed(int code) {
                throw new AssertionError("IM login failed: " + code);
            }

            @Override
            public void onException(Throwable exception) {
                throw new AssertionError(exception);
            }
        });
        // The method returns only after the IM login has succeeded and everything has been stored.
        await(login::get);
        return user.get();
    }
}
