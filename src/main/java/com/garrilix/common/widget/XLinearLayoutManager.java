package com.garrilix.common.widget;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager that survives a list changed without a matching notify: the "Inconsistency detected"
 * IndexOutOfBoundsException of a layout pass is logged instead of crashing, and the next notify lays out again.
 */
public class XLinearLayoutManager extends LinearLayoutManager {

    private static final String TAG = "XLinearLayoutManager";

    public XLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // Only IndexOutOfBoundsException is caught; others still propagate. After a caught one
            // this pass is abandoned and the next layout tries again.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e(TAG, "onLayoutChildren", e);
        }
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        // With false, RecyclerView runs no predictive pre-layout, one place where the
        // inconsistency error arises; item changes then animate without predictive moves.
        return false;
    }
}
