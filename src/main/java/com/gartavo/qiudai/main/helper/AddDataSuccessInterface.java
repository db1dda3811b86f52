/*
 * One callback with no arguments, which the adding screen fires once the new cash account has been
 * added.
 */
package com.gartavo.qiudai.main.helper;

/**
 * Called when a cash account has been added.
 */
public interface AddDataSuccessInterface {

    void success();
}
