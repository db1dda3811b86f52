// Stand-in for the NetEase NIM SDK: an in-process client and "server" (see com.netease.nimlib.LocalServer).
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/** What a message carries besides its text; a message, and so its attachment, is Serializable. */
public interface MsgAttachment extends Serializable {
}
