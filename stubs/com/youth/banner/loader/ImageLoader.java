// Stand-in for Banner 1.x (com.youth.banner), which Maven Central does not serve.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads one banner image, whatever form the app gave it in, into the banner's view.
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
