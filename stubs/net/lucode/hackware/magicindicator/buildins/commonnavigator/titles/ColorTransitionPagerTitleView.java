// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which Maven Central does not serve.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

/**
 * A simple title; its colour changes when its page becomes or stops being current.
 */
public class ColorTransitionPagerTitleView extends SimplePagerTitleView {

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }
}
