package unnamed;

import android.os.Bundle;
import android.view.View;

/**
 * The home step view as its presenter drives it: built in onCreate, shown through getRootView,
 * told when the page becomes visible, when loading finished, and released at the end. It also
 * takes the header's taps (FlowTopListener).
 */
public interface StepViewCallback extends FlowTopListener {

    /**
     * Called before getRootView, which returns the view built here.
     */
    void onCreate(Bundle savedInstanceState);

    View getRootView();

    void onVisible();

    void onLoadFinished();

    void resetLoadFlag();

    void release();
}
