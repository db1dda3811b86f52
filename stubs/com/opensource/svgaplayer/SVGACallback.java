// Stand-in for SVGAPlayer (com.opensource.svgaplayer), which Maven Central does not serve. It does not render:
// a parsed animation is an empty item that "plays" in no time.
package com.opensource.svgaplayer;

public interface SVGACallback {

    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
