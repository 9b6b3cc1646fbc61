// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served by the registry): a container that
// shows an IPagerNavigator (e.g. a CommonNavigator row of titles) and passes the pager's selected page on to it.
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

public class MagicIndicator extends FrameLayout {

    private IPagerNavigator navigator;

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IPagerNavigator getNavigator() {
        return navigator;
    }

    /** Shows the navigator (when it is a View) in place of the previous one. */
    public void setNavigator(IPagerNavigator navigator) {
        if (this.navigator == navigator) {
            return;
        }
        removeAllViews();
        this.navigator = navigator;
        if (navigator instanceof View) {
            addView((View) navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (navigator != null) {
            navigator.notifyDataSetChanged();
        }
    }

    /** To be called from the pager's page-selected callback. */
    public void onPageSelected(int position) {
        if (navigator != null) {
            navigator.onPageSelected(position);
        }
    }
}
