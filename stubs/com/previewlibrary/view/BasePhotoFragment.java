// Stand-in for ZoomPreviewPicture (com.previewlibrary), which Maven Central does not serve.
package com.previewlibrary.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

/**
 * One page of the preview: the picture fitted to the screen, with a play button for a video that calls the
 * builder's video listener.
 */
public class BasePhotoFragment extends Fragment {

    private static final String KEY_URL = "url";
    private static final String KEY_VIDEO_URL = "videoUrl";
    private static final String KEY_SINGLE_FLING = "singleFling";

    static Bundle arguments(String url, String videoUrl, boolean singleFling) {
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        args.putString(KEY_VIDEO_URL, videoUrl);
        args.putBoolean(KEY_SINGLE_FLING, singleFling);
        return args;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = requireArguments();
        final String videoUrl = args.getString(KEY_VIDEO_URL);
        FrameLayout root = new FrameLayout(requireContext());
        ImageView image = new ImageView(requireContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Loads with Glide directly and cannot zoom, where the library's page zooms and loads
        // through the image loader the app sets with ZoomMediaLoader.
        Glide.with(this).load(args.getString(KEY_URL)).into(image);
        if (args.getBoolean(KEY_SINGLE_FLING)) {
            image.setOnClickListener(v -> ((PreviewDialogFragment) requireParentFragment()).dismiss());
        }
        if (!TextUtils.isEmpty(videoUrl)) {
            ImageView play = new ImageView(requireContext());
            play.setImageResource(android.R.drawable.ic_media_play);
            root.addView(play, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            play.setOnClickListener(v -> {
                PreviewDialogFragment preview = (PreviewDialogFragment) requireParentFragment();
                if (preview.videoClickListener != null) {
                    preview.videoClickListener.onPlayerVideo(videoUrl);
                }
            });
        }
        return root;
    }
}
