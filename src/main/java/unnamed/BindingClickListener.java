package unnamed;

import android.view.View;

/**
 * The click listener the data-binding compiler generates for `android:onClick` expressions: it
 * tells the binding which of its views (by source id) was clicked.
 */
public final class BindingClickListener implements View.OnClickListener {

    final ClickCallback mListener;
    final int mSourceId;

    public BindingClickListener(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        // The source id is fixed at construction, so one callback can serve every clickable view
        // of the binding.
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    /** Implemented by the binding, which runs the click expression of the view with that source id. */
    public interface ClickCallback {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
