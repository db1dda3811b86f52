/*
 * The share strategies build these in their platforms() lists, and ShareViewHolder binds them.
 * There are no setters, and each constructor fills only one of platform and platformExt, so a
 * reader tells a platform share from a local action by which getter returns non-null.
 */
package com.gartavo.qiudai.module.widget.share;

import com.gartavo.qiudai.module.widget.share.base.SHARE_EXT;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * One entry of the share dialog: its icon and title, and either the platform it shares to or,
 * for a local action, the action (the platform is then null).
 */
public class ShareItemBean {

    /**
     * A drawable resource id that ShareViewHolder passes straight to setImageResource.
     */
    private int iconRes;
    private String title;
    private SHARE_MEDIA platform;
    private SHARE_EXT platformExt;

    public ShareItemBean(int iconRes, String title, SHARE_MEDIA platform) {
        this.iconRes = iconRes;
        this.title = title;
        this.platform = platform;
    }

    public ShareItemBean(int iconRes, String title, SHARE_EXT platformExt) {
        this.iconRes = iconRes;
        this.title = title;
        this.platformExt = platformExt;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public SHARE_EXT getPlatformExt() {
        return platformExt;
    }
}
