// Stand-in for ZoomPreviewPicture (com.previewlibrary), which Maven Central does not serve.
package com.previewlibrary.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.previewlibrary.loader.VideoClickListener;

import java.util.ArrayList;

/**
 * The full-screen pager that GPreviewBuilder opens; each page is a BasePhotoFragment of the chosen class.
 */
public class PreviewDialogFragment extends DialogFragment {

    private static final String KEY_URLS = "urls";
    private static final String KEY_VIDEO_URLS = "videoUrls";
    private static final String KEY_INDEX = "index";
    private static final String KEY_SINGLE_FLING = "singleFling";
    private static final String KEY_SHOW_NUMBER = "showNumber";
    private static final String KEY_FRAGMENT_CLASS = "fragmentClass";

    VideoClickListener videoClickListener;

    /**
     * Stands in for the library's preview activity: a full-screen dialog on the activity's
     * fragment manager, its pages held as child fragments.
     */
    public static void show(FragmentActivity activity, ArrayList<String> urls, ArrayList<String> videoUrls, int index,
                            boolean singleFling, boolean showNumber, Class<? extends BasePhotoFragment> fragmentClass,
                            VideoClickListener videoClickListener) {
        Bundle args = new Bundle();
        args.putStringArrayList(KEY_URLS, urls);
        args.putStringArrayList(KEY_VIDEO_URLS, videoUrls);
        args.putInt(KEY_INDEX, index);
        args.putBoolean(KEY_SINGLE_FLING, singleFling);
        args.putBoolean(KEY_SHOW_NUMBER, showNumber);
        args.putString(KEY_FRAGMENT_CLASS, fragmentClass.getName());
        PreviewDialogFragment dialog = new PreviewDialogFragment();
        dialog.setArguments(args);
        dialog.videoClickListener = videoClickListener;
        dialog.show(activity.getSupportFragmentManager(), "preview");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = requireArguments();
        final ArrayList<String> urls = args.getStringArrayList(KEY_URLS);
        final ArrayList<String> videoUrls = args.getStringArrayList(KEY_VIDEO_URLS);
        final boolean singleFling = args.getBoolean(KEY_SINGLE_FLING);
        final String fragmentClass = args.getString(KEY_FRAGMENT_CLASS);
        FrameLayout root = new FrameLayout(requireContext());
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(requireContext());
        pager.setId(View.generateViewId());
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        pager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public Fragment getItem(int position) {
                Fragment page = getChildFragmentManager().getFragmentFactory()
                        .instantiate(requireContext().getClassLoader(), fragmentClass);
                page.setArguments(BasePhotoFragment.arguments(urls.get(position), videoUrls.get(position),
                        singleFling));
                return page;
            }
        });
        if (args.getBoolean(KEY_SHOW_NUMBER)) {
            final TextView number = new TextView(requireContext());
            number.setTextColor(Color.WHITE);
            int margin = (int) (24 * getResources().getDisplayMetrics().density);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            lp.bottomMargin = margin;
            root.addView(number, lp);
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    number.setText((position + 1) + "/" + urls.size());
                }
            });
            number.setText((args.getInt(KEY_INDEX) + 1) + "/" + urls.size());
        }
        pager.setCurrentItem(args.getInt(KEY_INDEX));
        return root;
    }
}
