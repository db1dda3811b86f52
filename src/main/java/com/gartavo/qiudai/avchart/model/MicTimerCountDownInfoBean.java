package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

/**
 * The countdown of a mic seat's timer. No member of it is read in this tree.
 */
public class MicTimerCountDownInfoBean implements Serializable {
}
