/*
 * One method carries success, result and code together, so there is no separate failure method.
 */
package com.netease.nim.uikit.api.model;

/**
 * The answer of a kit call: whether it worked, its result (null when it did not) and the IM
 * service's result code.
 */
public interface SimpleCallback<T> {

    void onResult(boolean success, T result, int code);
}
