/*
 * Overlay that starts hidden, shows a spinner and a loading message on start(), and on finished()
 * either hides itself again or shows an image, a message and an optional retry button. Callers
 * pair start() with a later finished(), passing the retry callback through OnReTryForLoadingView
 * on each finished() call.
 */
package com.netease.nim.uikit.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.R;
import com.wang.avi.AVLoadingIndicatorView;

public class LoadingView extends FrameLayout {
    AVLoadingIndicatorView loading;
    TextView btn;
    ImageView img;
    private TextView info;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The layout is attached to this FrameLayout, and the whole view stays hidden until start() is
     * called.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_loading_view, this, true);
        loading = (AVLoadingIndicatorView) findViewById(R.id.anim_loading);
        info = (TextView) findViewById(R.id.info);
        img = (ImageView) findViewById(R.id.img);
        btn = (TextView) findViewById(R.id.btn);
        setVisibility(GONE);
        setOnTouchListener(null);
    }

    public void start() {
        setVisibility(VISIBLE);
        loading.setVisibility(View.VISIBLE);
        loading.show();
        info.setText(DemoCache.getContext().getString(R.string.msg_code_tips_loading));
        img.setVisibility(GONE);
        btn.setVisibility(GONE);
    }

    /**
     * The view stays visible when reTry is true, msg is non-empty or a listener is given; the
     * button shows only with a listener. For example, finished("", false, null) hides everything,
     * while finished("Failed", false, null) shows the image and message with no button.
     */
    public void finished(final String msg, boolean reTry, final OnReTryForLoadingView listener) {
        loading.hide();
        loading.setVisibility(View.GONE);
        img.setVisibility(VISIBLE);
        if (reTry || !TextUtils.isEmpty(msg) || listener != null) {
            btn.setVisibility(listener == null ? GONE : VISIBLE);
            setVisibility(VISIBLE);
            info.setText(msg);
            // Each call replaces the click listener from the previous call, so the button triggers
            // only the latest listener.
            btn.setOnClickListener(view -> {
                        if (listener != null) {
                            listener.reload();
                        }
                    }
            );
        } else {
            setVisibility(GONE);
        }
    }

    public interface OnReTryForLoadingView {
        void reload();
    }
}
