// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which Maven Central does not serve.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A text title in its text colour, or in the clip colour while its page is current. Its text size is in pixels.
 */
public class ClipPagerTitleView extends TextView implements IPagerTitleView {

    private int textColor;
    private int clipColor;

    public ClipPagerTitleView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        setSingleLine();
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
    }

    @Override
    public void setTextSize(float size) {
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    @Override
    public void setTextColor(int color) {
        textColor = color;
        super.setTextColor(color);
    }

    public void setClipColor(int clipColor) {
        this.clipColor = clipColor;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.setTextColor(clipColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.setTextColor(textColor);
    }
}
