// Stand-in for TitleBar's OnTitleBarListener (com.hjq.bar, not served by the registry): told when the left view is tapped.
package com.hjq.bar;

public interface OnTitleBarListener {

    /** The left (back) view was tapped. */
    void onLeftClick(TitleBar titleBar);
}
