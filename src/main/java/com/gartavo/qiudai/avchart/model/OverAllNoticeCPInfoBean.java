package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

/**
 * A CP pair named in a site-wide gift notice. No member of it is read in this tree.
 */
public class OverAllNoticeCPInfoBean implements Serializable {
}
