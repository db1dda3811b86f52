/*
 * The one-argument constructor leaves videoUrl null, which marks a picture. The two-argument
 * constructor sets both fields, so a non-null videoUrl marks a video.
 */
package com.gartavo.qiudai.main.model;

import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * One page of a god's picture wall preview: a picture, or a video with its cover picture.
 */
public class GodPicOrVedioBean implements IThumbViewInfo {

    private String url;
    private String videoUrl;

    public GodPicOrVedioBean(String url) {
        this.url = url;
    }

    public GodPicOrVedioBean(String videoUrl, String url) {
        this.videoUrl = videoUrl;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
