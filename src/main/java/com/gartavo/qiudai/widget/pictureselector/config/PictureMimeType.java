/*
 * Gives the code that PictureSelector.openGallery compares against; only the video kind is
 * defined, and any other code opens images.
 */
package com.gartavo.qiudai.widget.pictureselector.config;

/**
 * The kinds of media the picture selector's gallery can be opened on.
 */
public final class PictureMimeType {
    private static final int TYPE_VIDEO = 2;

    /**
     * The gallery shows videos only.
     */
    public static int ofVideo() {
        return TYPE_VIDEO;
    }
}
