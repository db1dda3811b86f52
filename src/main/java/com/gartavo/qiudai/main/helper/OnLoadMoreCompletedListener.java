/*
 * Three callbacks with no arguments; each implementer decides what every ending does to its own
 * list.
 */
package com.gartavo.qiudai.main.helper;

/**
 * How a room list load ended: success or error, and compelted once a further page has loaded.
 */
public interface OnLoadMoreCompletedListener {

    void compelted();

    void error();

    void success();
}
