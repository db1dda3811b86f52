// Stand-in for the NetEase NIM SDK: an in-process client and "server" (see com.netease.nimlib.LocalServer).
package com.netease.nimlib;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;

/**
 * The result of a call, already settled when the call returns; the callback gets it on the main
 * thread.
 */
public final class LocalFuture<T> implements AbortableFuture<T> {
    private final int code;
    private final T result;
    private long delayMillis;

    private LocalFuture(int code, T result) {
        this.code = code;
        this.result = result;
    }

    public static <T> LocalFuture<T> success(T result) {
        return new LocalFuture<>(LocalServer.OK, result);
    }

    public static <T> LocalFuture<T> failure(int code) {
        return new LocalFuture<>(code, null);
    }

    /**
     * Answers only after the time given, as a server reached over the network does: the answers
     * to the app's own requests sent before the call come first.
     */
    public LocalFuture<T> after(long millis) {
        delayMillis = millis;
        return this;
    }

    @Override
    public void setCallback(RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        LocalServer.post(() -> {
            if (code == LocalServer.OK) {
                callback.onSuccess(result);
            } else {
                callback.onFailed(code);
            }
        }, delayMillis);
    }
}
