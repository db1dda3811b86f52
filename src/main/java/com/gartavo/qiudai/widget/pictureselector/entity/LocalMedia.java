/*
 * Holds one picked file's path; PictureSelector sets it, and it is null when the Uri could not be
 * resolved.
 */
package com.gartavo.qiudai.widget.pictureselector.entity;

/**
 * A media file picked in the picture selector, by its path on the device.
 */
public class LocalMedia {

    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
