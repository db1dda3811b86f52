// Stand-in for the NetEase NIM SDK: an in-process client and "server" (see com.netease.nimlib.LocalServer).
package com.netease.nimlib;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.Observer;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The state this in-process stand-in shares between its services: the signed-in account, the
 * result codes and the delivery of callbacks and events on the Android main thread. The rooms,
 * black lists and user data live in the service that owns them.
 */
public final class LocalServer {
    public static final int OK = 200;
    /** An empty account or token. */
    public static final int BAD_LOGIN = 302;
    /** A call that needs a signed-in account, made without one. */
    public static final int FORBIDDEN = 403;
    /** A room or a room member that is not there. */
    public static final int NOT_FOUND = 404;
    /** The code RequestCallbackWrapper reports for an exception. */
    public static final int EXCEPTION = 1000;

    private static String account;

    private LocalServer() {
    }

    /** The signed-in account, or null. */
    public static String account() {
        return account;
    }

    public static void setAccount(String signedIn) {
        account = signedIn;
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Runs the runnable on the main thread after the delay, and not before a tenth of it has also
     * passed on the wall clock: an answer over the network comes after the answers to the requests
     * sent before it, however fast the main thread's clock runs meanwhile.
     */
    public static void post(Runnable runnable, long delayMillis) {
        if (delayMillis <= 0) {
            // No time to wait for: the runnable keeps its place after those posted before it.
            post(runnable);
            return;
        }
        AtomicBoolean due = new AtomicBoolean();
        new Thread(() -> {
            try {
                Thread.sleep(delayMillis / 10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            due.set(true);
        }).start();
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (due.get()) {
                    runnable.run();
                } else {
                    handler.postDelayed(this, 10);
                }
            }
        }, delayMillis);
    }

    public static <T> void register(List<Observer<T>> observers, Observer<T> observer, boolean register) {
        if (register) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        } else {
            observers.remove(observer);
        }
    }

    /** Hands the event to the observers registered when it is delivered. */
    public static <T> void deliver(List<Observer<T>> observers, T event) {
        post(() -> {
            for (Observer<T> observer : observers) {
                observer.onEvent(event);
            }
        });
    }
}
