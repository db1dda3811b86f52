package com.netease.nim.uikit.mode;

import java.io.Serializable;

/**
 * A barrage setting of the room configuration (DicBean). No field of it is read in this tree.
 */
public class DanMuBean implements Serializable {
}
