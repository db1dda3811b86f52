/*
 * Base fragment with view-lookup and toast helpers that tolerate a missing view or activity, plus
 * a container id that callers store and read back.
 */
package com.netease.nim.uikit.common.fragment;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

/**
 * The base of the app's fragments: views found in the fragment's own view, toasts, and the id of
 * the container the fragment is placed in.
 */
public abstract class TFragment extends Fragment {

    /**
     * Stays 0 until setContainerId is called.
     */
    private int containerId;

    public int getContainerId() {
        return containerId;
    }

    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }

    /**
     * Whether the page is gone (no longer added to its activity), so that a late answer touches
     * neither its views nor its resources.
     */
    public boolean isDestroyed() {
        return !isAdded();
    }

    /**
     * Null before the view is created.
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int resId) {
        View view = getView();
        // The cast is unchecked, so a wrong requested type fails where the result is assigned.
        return view == null ? null : (T) view.findViewById(resId);
    }

    /**
     * Shown only while the fragment is attached.
     */
    protected void showToast(String text) {
        // The toast uses the activity as its context; a detached fragment has none, so nothing is
        // shown.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
        }
    }
}
