/*
 * Fills the "url" extra from the banner's ActivityBean and only then calls the inherited initView,
 * so the put must stay before super.initView(); a missing bean or URL gives an empty string rather
 * than null.
 */
package com.gartavo.qiudai.avchart.activity;

import com.gartavo.qiudai.avchart.model.ActivityBean;
import com.gartavo.qiudai.main.activity.H5CommonActivity;

/**
 * The page of a banner activity (the ActivityBean of the "activity" extra), shown by the app's web
 * screen.
 */
public class H5ActivityActivity extends H5CommonActivity {

    @Override
    public void initView() {
        ActivityBean activity = (ActivityBean) getIntent().getSerializableExtra("activity");
        getIntent().putExtra("url", activity == null || activity.getUrl() == null ? "" : activity.getUrl());
        super.initView();
    }
}
