/*
 * BridgeWebView's default handler unless it is replaced: it ignores the data and answers at once
 * with an empty string.
 */
package com.gartavo.qiudai.widget.jsbridge;

/**
 * Takes the page's messages that name no registered handler and answers them with empty data,
 * so the page's callback still runs.
 */
public class DefaultHandler implements BridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack("");
        }
    }
}
