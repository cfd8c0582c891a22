/* Stand-in for the Android-PullToRefresh library (not served by any registry): a ScrollView
 * whose downward pull at the top calls the OnRefreshListener. */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * This extends ScrollView directly and draws no pull header or loading indicator, unlike the
 * library's view, which wraps a ScrollView in a layout that has one.
 */
public class PullToRefreshScrollView extends ScrollView implements PullToRefreshBase<ScrollView> {
    /** How far, in pixels, the finger must travel down from the top to start a refresh. */
    private static final float PULL_DISTANCE = 100;
    private OnRefreshListener<ScrollView> listener;
    private float downY = -1;
    private boolean refreshing;

    public PullToRefreshScrollView(Context context) {
        super(context);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener<ScrollView> listener) {
        this.listener = listener;
    }

    /** Starts a refresh as a full pull does. */
    public void setRefreshing() {
        if (!refreshing && listener != null) {
            refreshing = true;
            listener.onRefresh(this);
        }
    }

    @Override
    public void onRefreshComplete() {
        refreshing = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = getScrollY() == 0 ? event.getY() : -1;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (downY >= 0 && event.getY() - downY >= PULL_DISTANCE) {
                setRefreshing();
            }
            downY = -1;
        }
        return super.onTouchEvent(event);
    }
}
