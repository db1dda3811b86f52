/*
 * A single-method listener; the caller passes the count and the chosen box type.
 */
package com.gartavo.qiudai.module.chat.box;

import com.gartavo.qiudai.avchart.model.BoxTypeBean;

/**
 * Asks to open a luck box openCount times.
 */
public interface OpenBoxCallBack {

    void open(int openCount, BoxTypeBean boxBean);
}
