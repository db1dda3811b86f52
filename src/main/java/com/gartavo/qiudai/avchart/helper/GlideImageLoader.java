/*
 * Adapts the banner library's ImageLoader hook to Glide and holds no state between calls.
 */
package com.gartavo.qiudai.avchart.helper;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.util.StaticData;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads the banner pictures: picture paths from the backend, or the drawable id of the default
 * banner.
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Only String paths go through StaticData.formatImageUrl; any other object, such as a
        // drawable resource id, goes to Glide untouched.
        Glide.with(context)
                .load(path instanceof String ? StaticData.formatImageUrl((String) path) : path)
                .into(imageView);
    }
}
