/*
 * Loads chat room covers with Glide, which ties each load to the lifecycle of the screen that
 * holds the ImageView.
 */
package com.gartavo.qiudai.chatroom.helper;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.gartavo.qiudai.R;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Chat room covers.
 */
public class ChatRoomHelper {

    /**
     * Shows the room cover; the rooms of this list have no picture of their own, so every room
     * shows the default room picture, blurred when blur is set.
     */
    public static void setCoverImage(String roomId, ImageView coverImage, boolean blur) {
        RequestBuilder<Drawable> request = Glide.with(coverImage).load(R.mipmap.icon_room_bg_default);
        if (blur) {
            // The no-argument BlurTransformation uses the library's default radius and sampling.
            request = request.apply(RequestOptions.bitmapTransform(new BlurTransformation()));
        }
        // into starts the load and replaces any earlier Glide load on the same view, so a rebound
        // list row ends up showing its latest request.
        request.into(coverImage);
    }
}
