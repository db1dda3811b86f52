// Stand-in for Banner 1.x (com.youth.banner), which Maven Central does not serve.
package com.youth.banner;

public class BannerConfig {

    /** Indicator gravity: dots centred along the bottom. */
    public static final int CENTER = 6;
}
