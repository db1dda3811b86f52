// Stand-in for SVGAPlayer (com.opensource.svgaplayer), which Maven Central does not serve. It does not render:
// a parsed animation is an empty item that "plays" in no time.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.text.StaticLayout;

/**
 * Texts and images to put into the named slots of an animation; with nothing rendered, they are not kept.
 */
public class SVGADynamicEntity {

    /**
     * All three ignore their arguments, where the library draws them into the named slots.
     */
    public void setDynamicText(StaticLayout layout, String forKey) {
    }

    public void setDynamicImage(Bitmap bitmap, String forKey) {
    }

    public void setDynamicImage(String url, String forKey) {
    }
}
