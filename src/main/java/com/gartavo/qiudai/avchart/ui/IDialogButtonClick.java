/*
 * A single callback with no arguments and no result, so a lambda or an anonymous class can
 * implement it.
 */
package com.gartavo.qiudai.avchart.ui;

/**
 * The button of a box result dialog that opens the same box again.
 */
public interface IDialogButtonClick {

    void OnDialogClick();
}
