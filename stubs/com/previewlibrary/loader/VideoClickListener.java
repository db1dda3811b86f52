// Stand-in for ZoomPreviewPicture (com.previewlibrary), which Maven Central does not serve.
package com.previewlibrary.loader;

public interface VideoClickListener {

    void onPlayerVideo(String url);
}
