// Stand-in for SVGAPlayer (com.opensource.svgaplayer), which Maven Central does not serve. It does not render:
// a parsed animation is an empty item that "plays" in no time.
package com.opensource.svgaplayer;

/**
 * A parsed animation.
 */
public class SVGAVideoEntity {
}
