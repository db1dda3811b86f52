// Stand-in for SVGAPlayer (com.opensource.svgaplayer), which Maven Central does not serve. It does not render:
// a parsed animation is an empty item that "plays" in no time.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows an animation's drawable. Starting the animation of an SVGADrawable ends it at once: the callback hears
 * onFinished on the main thread after the call returns, unless the animation is stopped first.
 */
public class SVGAImageView extends ImageView {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finish = () -> {
        if (this.callback != null) {
            this.callback.onFinished();
        }
    };
    private SVGACallback callback;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        setImageDrawable(new SVGADrawable(videoItem));
    }

    /**
     * Posts onFinished at once and never calls onStep or onRepeat, where the library plays the
     * frames over the animation's length, looping as set, before it finishes.
     */
    public void startAnimation() {
        handler.removeCallbacks(finish);
        if (getDrawable() instanceof SVGADrawable) {
            handler.post(finish);
        }
    }

    /**
     * Moves to a frame; with andPlay the animation then plays from there.
     */
    public void stepToFrame(int frame, boolean andPlay) {
        // Without andPlay nothing changes, where the library shows the given frame.
        if (andPlay) {
            startAnimation();
        }
    }

    public void stopAnimation() {
        stopAnimation(false);
    }

    /**
     * With clear, the drawable is removed too.
     */
    public void stopAnimation(boolean clear) {
        handler.removeCallbacks(finish);
        if (clear) {
            setImageDrawable(null);
        }
    }
}
