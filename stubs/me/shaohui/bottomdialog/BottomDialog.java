// Stand-in for BottomDialog (me.shaohui.bottomdialog), which Maven Central does not serve: a bottom sheet whose
// height can be set.
package me.shaohui.bottomdialog;

/**
 * A bottom sheet whose subclasses may fix its height with {@link #setHeight(int)} before it starts.
 */
public abstract class BottomDialog extends BaseBottomDialog {

    private int height = -1;

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public int getHeight() {
        return height;
    }
}
