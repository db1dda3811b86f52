// Stand-in for ZoomPreviewPicture (com.previewlibrary), which Maven Central does not serve.
package com.previewlibrary;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.loader.VideoClickListener;
import com.previewlibrary.view.BasePhotoFragment;
import com.previewlibrary.view.PreviewDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens a full-screen pager over pictures, one page fragment each, over the given activity.
 */
public class GPreviewBuilder {

    /**
     * The library also offers a Dot indicator.
     */
    public enum IndicatorType {
        /** A "current/total" count under the pictures. */
        Number
    }

    private final Activity activity;
    private final ArrayList<String> urls = new ArrayList<>();
    private final ArrayList<String> videoUrls = new ArrayList<>();
    private Class<? extends BasePhotoFragment> fragmentClass = BasePhotoFragment.class;
    private int currentIndex;
    private boolean singleFling;
    private VideoClickListener videoClickListener;
    private boolean showNumber;

    private GPreviewBuilder(Activity activity) {
        this.activity = activity;
    }

    /**
     * The activity has to be a FragmentActivity.
     */
    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public <T extends IThumbViewInfo> GPreviewBuilder setData(List<T> data) {
        urls.clear();
        videoUrls.clear();
        for (T info : data) {
            urls.add(info.getUrl());
            videoUrls.add(info.getVideoUrl());
        }
        return this;
    }

    public GPreviewBuilder setUserFragment(Class<? extends BasePhotoFragment> fragmentClass) {
        this.fragmentClass = fragmentClass;
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
        return this;
    }

    /**
     * Whether a tap on a picture closes the preview.
     */
    public GPreviewBuilder setSingleFling(boolean singleFling) {
        this.singleFling = singleFling;
        return this;
    }

    public GPreviewBuilder setOnVideoPlayerListener(VideoClickListener videoClickListener) {
        this.videoClickListener = videoClickListener;
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        showNumber = type == IndicatorType.Number;
        return this;
    }

    /**
     * Shows a dialog fragment and throws ClassCastException for an activity that is not a
     * FragmentActivity, where the library starts its own preview activity.
     */
    public void start() {
        PreviewDialogFragment.show((FragmentActivity) activity, urls, videoUrls, currentIndex, singleFling, showNumber,
                fragmentClass, videoClickListener);
    }
}
