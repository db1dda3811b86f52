// Stand-in for the OkHttpUtils library (com.zhy:okhttputils), which Maven Central does not serve: the few
// members RequestBaseClient and RequestClient call, written over the served okhttp 3.14.9.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Holds the one OkHttpClient and sends requests asynchronously; every callback method runs on the
 * Android main thread, in the order onBefore, then onResponse or onError, then onAfter.
 */
public class OkHttpUtils {

    private static OkHttpUtils instance;

    private final OkHttpClient okHttpClient = new OkHttpClient();

    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) {
            instance = new OkHttpUtils();
        }
        return instance;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public <T> void execute(RequestCall requestCall, final Callback<T> callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        // No caller tags its requests, so every callback receives the id 0.
        final int id = 0;
        handler.post(() -> callback.onBefore(requestCall.getRequest(), id));
        okHttpClient.newCall(requestCall.getRequest()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailure(handler, call, e, callback, id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A cancelled call is parsed like any other here; the library's OkHttpUtils checks
                // isCanceled first and reports the cancellation to onError.
                try {
                    // The success test is fixed to isSuccessful here, where the library asks the
                    // callback's overridable validateReponse.
                    if (!response.isSuccessful()) {
                        sendFailure(handler, call, new IOException("request failed, response code " + response.code()), callback, id);
                        return;
                    }
                    final T result = callback.parseNetworkResponse(response, id);
                    handler.post(() -> {
                        callback.onResponse(result, id);
                        callback.onAfter(id);
                    });
                } catch (Exception e) {
                    sendFailure(handler, call, e, callback, id);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void sendFailure(Handler handler, final Call call, final Exception e, final Callback<?> callback, final int id) {
        handler.post(() -> {
            callback.onError(call, e, id);
            callback.onAfter(id);
        });
    }
}
