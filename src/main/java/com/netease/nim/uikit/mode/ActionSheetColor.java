package com.netease.nim.uikit.mode;

/**
 * The text colour an ActionSheet gives the button with this title.
 */
public class ActionSheetColor {

    private int color;
    private String buttonTitle;

    public ActionSheetColor(int color, String buttonTitle) {
        this.color = color;
        this.buttonTitle = buttonTitle;
    }

    public int getColor() {
        return color;
    }

    public String getButtonTitle() {
        return buttonTitle;
    }
}
