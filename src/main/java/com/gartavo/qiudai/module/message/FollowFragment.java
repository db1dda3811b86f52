/*
 * Only adds a factory: newInstance attaches an empty arguments bundle, so getArguments is never
 * null for a fragment made this way.
 */
package com.gartavo.qiudai.module.message;

import android.os.Bundle;

/**
 * 关注: the Messages tab of the people the user follows, with the users recommended to follow
 * (UserFragment's page).
 */
public class FollowFragment extends UserFragment {

    public static FollowFragment newInstance() {
        Bundle args = new Bundle();
        FollowFragment fragment = new FollowFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
