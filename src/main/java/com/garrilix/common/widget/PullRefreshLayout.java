package com.garrilix.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh around one scrolling child: pulling the child down past the top shows the spinner and calls
 * the listener; the owner ends the refresh with setRefreshing(false).
 */
public class PullRefreshLayout extends SwipeRefreshLayout {

    /** Told when the user pulled to refresh. */
    public interface OnRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
    }

    /**
     * All behaviour is SwipeRefreshLayout's: it takes one child and starts a pull only when that
     * child cannot scroll further up.
     */
    public PullRefreshLayout(Context context) {
        super(context);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
