/*
 * Receives the answer as a string; the bridge sends null data as an empty string.
 */
package com.gartavo.qiudai.widget.jsbridge;

/**
 * Carries the answer of one bridge call to the side that made it.
 */
public interface CallBackFunction {
    void onCallBack(String data);
}
