/*
 * Runs a two-way call protocol between app code and a web page. After each page finishes loading,
 * injected script defines the page-side object; it sends calls to the app through NativePort, and
 * the app sends calls and answers back as JSON messages passed to _fromNative. Each side keeps a
 * map of pending callbacks keyed by id: page ids start with js_ and app ids with native_, and an
 * answer carries the caller's id as responseId. Calls the app makes before the script is in place
 * wait in mStartupMessages and go out in order once it is injected. NativePort posts its work to
 * the main thread before touching the handler and callback maps.
 */
package com.gartavo.qiudai.widget.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A WebView whose page and app call each other by name. Once a page has loaded, it finds
 * window.WebViewJavascriptBridge (and a WebViewJavascriptBridgeReady event on the document) with
 * callHandler(name, data, callback) and registerHandler(name, handler); the app registers its
 * handlers with {@link #registerHandler} and calls the page's with {@link #callHandler}. Data
 * travels as strings; a page's call to a name with no handler goes to the default handler.
 */
public class BridgeWebView extends WebView {
    /**
     * The name under which addJavascriptInterface exposes NativePort to the page as a global
     * object.
     */
    private static final String NATIVE_NAME = "QiudaiBridgeNative";
    /**
     * Returns early if the bridge object already exists, so a second injection on the same page
     * keeps its handlers and pending callbacks. post() stores a callback under a new js_ id, turns
     * null data into an empty string and other non-strings into JSON text, then calls
     * NativePort.send. _fromNative treats a message with responseId as an answer: it runs that
     * callback once and deletes it. Any other message goes to the named handler or the default
     * handler, and it is answered through respond only if it has a callbackId; with no handler at
     * all it is answered with an empty string.
     */
    private static final String BRIDGE_JS = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var handlers={},callbacks={},seq=0,defaultHandler=null;"
            + "function post(name,data,cb){var id='';"
            + "if(cb){id='js_'+(++seq);callbacks[id]=cb;}"
            + "if(data==null){data='';}else if(typeof data!=='string'){data=JSON.stringify(data);}"
            + NATIVE_NAME + ".send(name||'',data,id);}"
            + "window.WebViewJavascriptBridge={"
            + "init:function(h){defaultHandler=h;},"
            + "send:function(data,cb){post('',data,cb);},"
            + "registerHandler:function(name,h){handlers[name]=h;},"
            + "callHandler:function(name,data,cb){post(name,data,cb);},"
            + "_fromNative:function(m){"
            + "if(m.responseId){var cb=callbacks[m.responseId];delete callbacks[m.responseId];if(cb){cb(m.data);}return;}"
            + "var h=handlers[m.handlerName]||defaultHandler;"
            + "var respond=function(d){if(m.callbackId){" + NATIVE_NAME + ".respond(m.callbackId,d==null?'':(typeof d==='string'?d:JSON.stringify(d)));}};"
            + "if(h){h(m.data,respond);}else{respond('');}}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');document.dispatchEvent(e);"
            + "})();";

    /**
     * Handlers for the page's calls, keyed by name.
     */
    private final Map<String, BridgeHandler> mHandlers = new HashMap<>();
    /**
     * Callbacks for the app's calls, keyed by native_ id; each is removed when its answer comes
     * back.
     */
    private final Map<String, CallBackFunction> mResponseCallbacks = new HashMap<>();
    /**
     * Messages from callHandler made while mBridgeReady was false, kept in call order.
     */
    private final List<JSONObject> mStartupMessages = new ArrayList<>();
    /**
     * Unmatched page calls get an empty answer by default; after setDefaultHandler(null) they get
     * no answer, so the page's callback never runs.
     */
    private BridgeHandler mDefaultHandler = new DefaultHandler();
    /**
     * False from the moment a page starts loading until the script has been injected after it
     * finishes.
     */
    private boolean mBridgeReady;
    /**
     * Counter for app callback ids, giving native_1, native_2 and so on, so no two pending calls
     * share an entry.
     */
    private long mSeq;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativePort(), NATIVE_NAME);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // A new page has lost the injected script, so calls queue again until it is
                // re-injected.
                mBridgeReady = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Injection comes before the flag is set and the queue is drained, so queued
                // messages are evaluated after the bridge object exists.
                evaluateJavascript(BRIDGE_JS, null);
                mBridgeReady = true;
                // Calls made before the page was ready go out now, in order.
                for (JSONObject message : mStartupMessages) {
                    dispatch(message);
                }
                mStartupMessages.clear();
            }
        });
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        // A null handler is ignored, and registering a name again replaces its earlier handler.
        if (handler != null) {
            mHandlers.put(handlerName, handler);
        }
    }

    public void setDefaultHandler(BridgeHandler handler) {
        mDefaultHandler = handler;
    }

    /**
     * Calls the handler the page registered under this name; its answer comes to the callback.
     */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data == null ? "" : data);
            if (callBack != null) {
                String callbackId = "native_" + (++mSeq);
                mResponseCallbacks.put(callbackId, callBack);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // A queued message already has its callback in mResponseCallbacks, so the answer finds it
        // once the message goes out.
        if (mBridgeReady) {
            dispatch(message);
        } else {
            mStartupMessages.add(message);
        }
    }

    /**
     * Answers may come from any thread, while the page is only reached from the main thread.
     */
    private void dispatch(JSONObject message) {
        // JSONObject's toString gives JSON text, which is a valid JavaScript object literal. The
        // leading test turns the call into a no-op on a page without the bridge.
        String script = "window.WebViewJavascriptBridge&&WebViewJavascriptBridge._fromNative(" + message + ");";
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            // post runs the script on the main thread through the view's message queue.
            post(() -> evaluateJavascript(script, null));
        }
    }

    /**
     * The page's side of the bridge. Its methods run on a WebView thread, so the work is posted to
     * the main thread.
     */
    private class NativePort {

        @JavascriptInterface
        public void send(final String handlerName, final String data, final String callbackId) {
            // JavascriptInterface methods are called off the main thread; posting keeps handler
            // lookup and handler calls on the main thread.
            post(() -> {
                BridgeHandler handler = mHandlers.get(handlerName);
                if (handler == null) {
                    handler = mDefaultHandler;
                }
                if (handler == null) {
                    return;
                }
                // The handler may answer from any thread; dispatch moves the script to the main
                // thread.
                handler.handler(data, responseData -> {
                    // A page call made without a callback gets no answer.
                    if (TextUtils.isEmpty(callbackId)) {
                        return;
                    }
                    JSONObject response = new JSONObject();
                    try {
                        // Echoes the page's js_ id so _fromNative finds the matching page
                        // callback.
                        response.put("responseId", callbackId);
                        response.put("data", responseData == null ? "" : responseData);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }
                    dispatch(response);
                });
            });
        }

        @JavascriptInterface
        public void respond(final String callbackId, final String data) {
            post(() -> {
                // remove makes each callback run at most once; unknown or repeated ids find
                // nothing and are dropped.
                CallBackFunction callBack = mResponseCallbacks.remove(callbackId);
                if (callBack != null) {
                    callBack.onCallBack(data);
                }
            });
        }
    }
}
