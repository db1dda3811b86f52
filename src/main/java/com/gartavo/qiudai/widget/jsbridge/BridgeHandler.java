/*
 * Registered on a BridgeWebView under a name; data arrives as the page sent it, as a string.
 */
package com.gartavo.qiudai.widget.jsbridge;

/**
 * Handles one named call from the page; the answer goes back through the function.
 */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
