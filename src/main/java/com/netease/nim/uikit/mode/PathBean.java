package com.netease.nim.uikit.mode;

import java.io.Serializable;

/**
 * The paths part of the room configuration (DicBean). No field of it is read in this tree.
 */
public class PathBean implements Serializable {
}
