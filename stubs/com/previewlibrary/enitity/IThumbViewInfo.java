// Stand-in for ZoomPreviewPicture (com.previewlibrary), which Maven Central does not serve.
package com.previewlibrary.enitity;

/**
 * One picture to preview; a video shows its picture with a play button.
 */
public interface IThumbViewInfo {

    /**
     * The library's interface also asks for getBounds, the thumbnail's rectangle on screen.
     */
    String getUrl();

    /**
     * Null or empty for a plain picture.
     */
    String getVideoUrl();
}
