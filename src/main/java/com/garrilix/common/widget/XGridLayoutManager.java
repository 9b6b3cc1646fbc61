package com.garrilix.common.widget;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A GridLayoutManager that survives a list changed without a matching notify: the "Inconsistency detected"
 * IndexOutOfBoundsException of a layout pass is logged instead of crashing, and the next notify lays out again.
 */
public class XGridLayoutManager extends GridLayoutManager {

    private static final String TAG = "XGridLayoutManager";

    public XGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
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
