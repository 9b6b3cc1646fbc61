package com.garrilix.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

/**
 * A plain dialog around a view the caller inflates (setView before show). With transparent the window has no
 * background of its own, so the view's own card or picture is all that shows over the dimmed screen.
 */
public class CommonDialog extends Dialog {

    public CommonDialog(Context context, boolean transparent) {
        super(context);
        // requestWindowFeature must come before any content is set, so it sits here, ahead of
        // setView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        // With no window, transparent has no effect and the default background stays.
        if (transparent && window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /** The dialog's content. */
    public void setView(View view) {
        setContentView(view);
    }
}
