/*
 * Same tag-label picker as the game labels, differing only in the title it shows.
 */
package com.gartavo.qiudai.main.dialog;

/**
 * The label picker of EditUserTagLabelDialog for the sound labels of the profile.
 */
public class EditUserSoundLabelDialog extends EditUserTagLabelDialog {

    @Override
    protected String getTitle() {
        return "喜欢的声音";
    }
}
