// Stand-in for html-textview's OnClickATagListener (org.sufficientlysecure.htmltextview, not served by the registry):
// told when a link in an HtmlTextView is tapped.
package org.sufficientlysecure.htmltextview;

import android.view.View;

import androidx.annotation.Nullable;

public interface OnClickATagListener {

    /** Returns true when the tap was handled; false lets the view open the link itself. */
    boolean onClick(View widget, String spannedText, @Nullable String href);
}
