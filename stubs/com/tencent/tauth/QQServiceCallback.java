// Stand-in for the QQ Connect SDK (com.tencent.tauth, com.tencent.connect), which Maven Central does not serve.
package com.tencent.tauth;

import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;

/**
 * Hands an answer of QQ Connect's stand-in to the app's listener: a JSON object to onComplete, a refusal
 * or anything else to onError.
 */
public class QQServiceCallback extends StringCallback {

    private final IUiListener listener;

    public QQServiceCallback(IUiListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        listener.onError(new UiError("QQ refused: " + e.getMessage()));
    }

    @Override
    public void onResponse(String response, int id) {
        try {
            listener.onComplete(new JSONObject(response));
        } catch (JSONException e) {
            listener.onError(new UiError("QQ answered " + response));
        }
    }
}
