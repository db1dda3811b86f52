package com.gartavo.qiudai.main.fragment;

import com.previewlibrary.view.BasePhotoFragment;

/**
 * One page of the photo-wall preview that GodInfoActivity opens with GPreviewBuilder: the picture,
 * or the video cover whose play button starts the video.
 */
public class UserFragment extends BasePhotoFragment {
}
