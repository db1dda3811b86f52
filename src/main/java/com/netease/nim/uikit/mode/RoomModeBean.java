package com.netease.nim.uikit.mode;

import java.io.Serializable;

/**
 * A room mode of the room configuration (DicBean). No field of it is read in this tree.
 */
public class RoomModeBean implements Serializable {
}
