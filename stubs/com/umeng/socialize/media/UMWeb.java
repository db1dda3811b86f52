// Stand-in for the Umeng share SDK (com.umeng.socialize), which Maven Central does not serve.
package com.umeng.socialize.media;

/**
 * A web link to share. Nothing is shared here, so the link and its details are not kept.
 */
public class UMWeb {

    /**
     * Keeps nothing here; the SDK stores the link, title and thumb.
     */
    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setThumb(UMImage thumb) {
    }

    public void setDescription(String description) {
    }
}
