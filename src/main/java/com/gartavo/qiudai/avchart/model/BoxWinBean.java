package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

/**
 * One winner shown in the luck box marquee. No member of it is read in this tree.
 */
public class BoxWinBean implements Serializable {
}
