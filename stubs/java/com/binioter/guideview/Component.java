// Stand-in for GuideView's Component (com.binioter.guideview, not served by the registry): one view laid next to the highlighted target.
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {

    /** The component's view, built with the guide's inflater. */
    View getView(LayoutInflater inflater);

    /** Side of the target the view sits on: 1 left, 2 top, 3 right, 4 bottom, 5 over the target. */
    int getAnchor();

    /** Alignment along that side: 16 start, 32 end, 48 centre. */
    int getFitPosition();

    /** Horizontal offset in dp. */
    int getXOffset();

    /** Vertical offset in dp. */
    int getYOffset();
}
