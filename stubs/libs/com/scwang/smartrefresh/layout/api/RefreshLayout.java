// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout), written for this project: the layout the listeners receive.
package com.scwang.smartrefresh.layout.api;

/**
 * Holds only the two finish calls, both void. The library's RefreshLayout has many more methods,
 * and its finish calls return the layout.
 */
public interface RefreshLayout {
    /** Ends the refresh started by a pull down or autoRefresh(); the delay is ignored. */
    void finishRefresh(int delayed);

    /** Ends the load-more started by a pull up; the delay is ignored. */
    void finishLoadMore(int delayed);
}
