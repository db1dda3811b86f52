// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which Maven Central does not serve.
package com.scwang.smartrefresh.layout.constant;

/**
 * Only three states here; the library also has pull, release and finish states.
 */
public enum RefreshState {
    None,
    Refreshing,
    Loading
}
