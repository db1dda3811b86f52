// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which Maven Central does not serve.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

/**
 * Draws under the tab titles to mark the current page; implementations are Views as large as the title row.
 */
public interface IPagerIndicator {

    /**
     * The title views, in page order, laid out in the same coordinates as the indicator.
     */
    void setTitleViews(List<View> titleViews);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
