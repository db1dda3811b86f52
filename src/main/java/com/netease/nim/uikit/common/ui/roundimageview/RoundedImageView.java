/*
 * Loads a picture with Glide after passing the url through StaticData.formatImageUrl, and clips
 * drawing to an oval when the flag is set. The flag can change at any time: setOval redraws, and
 * onDraw rebuilds the clip from the current width and height.
 */
package com.netease.nim.uikit.common.ui.roundimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.netease.nim.uikit.util.StaticData;

/**
 * An ImageView that loads the picture at a backend path or address and, when oval, shows it
 * cut to the oval of its bounds.
 */
public class RoundedImageView extends AppCompatImageView {

    private boolean oval;
    /**
     * One Path is reset and reused so that onDraw allocates nothing per frame.
     */
    private final Path clipPath = new Path();

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOval(boolean oval) {
        this.oval = oval;
        invalidate();
    }

    public void setImageUrl(String url) {
        // A placeholder id of 0 means no placeholder and no error image.
        setImageUrl(url, 0);
    }

    /**
     * The placeholder shows while loading and when the picture cannot be had.
     */
    public void setImageUrl(String url, int placeholderResId) {
        // Glide.with(this) ties the request to this view, so a newer call replaces an earlier load
        // into it.
        RequestBuilder<?> request = Glide.with(this).load(StaticData.formatImageUrl(url));
        if (placeholderResId != 0) {
            request = request.placeholder(placeholderResId).error(placeholderResId);
        }
        request.into(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (oval) {
            clipPath.reset();
            clipPath.addOval(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            // The clip is set before super.onDraw, so only the image is cut. The background is
            // drawn before onDraw and keeps its rectangular shape.
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
    }
}
