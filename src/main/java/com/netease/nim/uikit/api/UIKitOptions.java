/*
 * Plain public fields with defaults that a caller may overwrite; voice is AAC unless changed, and
 * both bubbles start as the same picture.
 */
package com.netease.nim.uikit.api;

import com.netease.nim.uikit.R;
import com.netease.nimlib.sdk.media.record.RecordType;

/**
 * The kit's settings: the format voice messages are recorded in and the bubbles of received
 * (left) and sent (right) messages.
 */
public class UIKitOptions {

    public RecordType audioRecordType = RecordType.AAC;

    public int messageLeftBackground = R.mipmap.bg_chat_box_def;

    public int messageRightBackground = R.mipmap.bg_chat_box_def;
}
