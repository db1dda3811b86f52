/*
 * A ShareItemBean carries one of these instead of a SHARE_MEDIA platform.
 */
package com.gartavo.qiudai.module.widget.share.base;

/**
 * The share dialog's local actions, which share to no platform.
 */
public enum SHARE_EXT {
    COPY_LINK, SAVE, POSTER, TIP_OFFS, BLACK, CANCEL_BLACK
}
