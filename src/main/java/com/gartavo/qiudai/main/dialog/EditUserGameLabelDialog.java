/*
 * Reuses the whole tag-label picker; only the title shown at the top differs.
 */
package com.gartavo.qiudai.main.dialog;

/**
 * The label picker of EditUserTagLabelDialog for the game labels of the profile.
 */
public class EditUserGameLabelDialog extends EditUserTagLabelDialog {

    @Override
    protected String getTitle() {
        return "喜欢的游戏";
    }
}
