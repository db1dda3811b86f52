package com.gartavo.qiudai;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.zhy.http.okhttp.callback.StringCallback;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import okhttp3.Call;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the app's tests share: the app's own start, sign-in the way the login path does it, and
 * running the main looper while answers of the stand-in backend come from other threads.
 */
public final class TestApp {

    private TestApp() {
    }

    /**
     * The activity the launcher intent of the manifest opens.
     */
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof NimApplication);
        return build(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /**
     * Runs the main looper until the app starts an activity, and builds that one.
     */
    public static Activity next() {
        Intent intent = await(TestApp::started);
        return build(intent);
    }

    /**
     * The next activity of the app started, or null; the system's (the permission request)
     * are passed over.
     */
    public static Intent started() {
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    public static Activity build(Intent intent) {
        try {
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static void waitFor(BooleanSupplier condition) {
        await(() -> condition.getAsBoolean() ? Boolean.TRUE : null);
    }

    public static <T> T await(Supplier<T> value) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            idle();
            T result = value.get();
            if (result != null) {
                return result;
            }
        }
        throw new AssertionError("nothing came");
    }

    /**
     * Signs in as the login screens do: the backend's user, then the IM account it hands out; the
     * account, token and user are kept as the login path keeps them.
     */
    public static UserBean signIn(String phone, String password) {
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
        AtomicReference<LoginInfo> login = new AtomicReference<>();
        NimUIKit.login(new LoginInfo(user.get().getImUsername(), user.get().getImpassword()), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo info) {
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
        await(login::get);
        return user.get();
    }
}
