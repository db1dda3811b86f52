// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which Maven Central does not serve.
package net.lucode.hackware.magicindicator;

import android.view.animation.Interpolator;

/**
 * Would animate an indicator between fragments shown without a pager. Its callers move the indicator through
 * ViewPagerHelper instead, so its settings have no effect here.
 */
public class FragmentContainerHelper {

    public FragmentContainerHelper(MagicIndicator magicIndicator) {
    }

    public void setInterpolator(Interpolator interpolator) {
    }

    public void setDuration(int duration) {
    }
}
