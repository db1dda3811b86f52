package com.netease.nim.uikit.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.netease.nim.uikit.util.StaticData;

/**
 * An ImageView that loads the picture at a backend path or address and remembers the path it was
 * given (getOriginalUrl). Unless told otherwise (setShowLoading), a spinner shows while a picture
 * without placeholder loads.
 */
public class MImageView extends AppCompatImageView {

    private String originalUrl;
    private boolean showLoading = true;

    public MImageView(Context context) {
        super(context);
    }

    public MImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImageUrl(String url) {
        setImageUrl(url, 0);
    }

    /**
     * The placeholder shows while loading and when the picture cannot be had.
     */
    public void setImageUrl(String url, int placeholderResId) {
        originalUrl = url;
        RequestBuilder<?> request = Glide.with(this).load(StaticData.formatImageUrl(url));
        if (placeholderResId != 0) {
            request = request.placeholder(placeholderResId).error(placeholderResId);
        } else if (showLoading) {
            CircularProgressDrawable spinner = new CircularProgressDrawable(getContext());
            spinner.setStyle(CircularProgressDrawable.DEFAULT);
            spinner.start();
            request = request.placeholder(spinner);
        }
        request.into(this);
    }

    /**
     * The path or address last given to setImageUrl.
     */
    public String getOriginalUrl() {
        return originalUrl;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }
}
