// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which Maven Central does not serve.
package com.scwang.smartrefresh.layout.constant;

/**
 * How a header or footer comes into view; the footer here always moves in with the content.
 */
public enum SpinnerStyle {
    /**
     * Only Scale here; the library also has Translate and fixed styles.
     */
    Scale
}
