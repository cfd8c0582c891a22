/* Stand-in for the Android-PullToRefresh library (not served by any registry): the listener a
 * pull calls. */
package com.handmark.pulltorefresh.library;

import android.view.View;

/**
 * This is an interface here, whereas the library's PullToRefreshBase is an abstract LinearLayout
 * subclass.
 */
public interface PullToRefreshBase<T extends View> {
    interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    void onRefreshComplete();
}
