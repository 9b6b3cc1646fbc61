// Stand-in for html-textview's resource image getter (org.sufficientlysecure.htmltextview, not served by the
// registry; the code names it ud29): resolves <img src="name"> to the app's drawable or mipmap of that name.
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;

public class ud29 implements Html.ImageGetter {

    private final Context context;

    public ud29(Context context) {
        this.context = context;
    }

    @Override
    public Drawable getDrawable(String source) {
        String name = source == null ? "" : source;
        int slash = name.lastIndexOf('/');
        if (slash >= 0) {
            name = name.substring(slash + 1);
        }
        int dot = name.lastIndexOf('.');
        if (dot > 0) {
            name = name.substring(0, dot);
        }
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        if (id == 0) {
            id = context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
        }
        Drawable drawable = id != 0 ? context.getResources().getDrawable(id, context.getTheme()) : null;
        if (drawable == null) {
            // Unknown image: an empty placeholder instead of the platform's broken-image icon.
            drawable = new ColorDrawable(0);
            drawable.setBounds(0, 0, 0, 0);
            return drawable;
        }
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
