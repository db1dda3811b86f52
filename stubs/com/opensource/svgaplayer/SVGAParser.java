// Stand-in for SVGAPlayer (com.opensource.svgaplayer), which Maven Central does not serve. It does not render:
// a parsed animation is an empty item that "plays" in no time.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Reports on the main thread, after the call returns, as the real parser does: an asset that exists, or any URL
 * (which is not downloaded), completes; a missing asset is an error.
 */
public class SVGAParser {

    public interface ParseCompletion {

        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
        this.context = context;
    }

    public void decodeFromAssets(String name, final ParseCompletion callback) {
        boolean found;
        // Only checks that the asset opens; its content is never parsed, so a broken file still
        // completes.
        try (InputStream ignored = context.getAssets().open(name)) {
            found = true;
        } catch (IOException e) {
            found = false;
        }
        final boolean complete = found;
        handler.post(() -> {
            if (complete) {
                callback.onComplete(new SVGAVideoEntity());
            } else {
                callback.onError();
            }
        });
    }

    /**
     * Never downloads and never calls onError, where the library fetches and parses the file and
     * reports failures.
     */
    public void decodeFromURL(URL url, final ParseCompletion callback) {
        handler.post(() -> callback.onComplete(new SVGAVideoEntity()));
    }
}
