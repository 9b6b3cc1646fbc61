// Stand-in for html-textview's HtmlTextView (org.sufficientlysecure.htmltextview, not served by the registry): a
// TextView showing HTML (from a raw resource or a string) through android.text.Html, with tappable links reported to
// an OnClickATagListener.
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class HtmlTextView extends TextView {

    private OnClickATagListener onClickATagListener;

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnClickATagListener(OnClickATagListener listener) {
        onClickATagListener = listener;
    }

    /** Shows the HTML text stored in a raw resource (read as UTF-8). */
    public void setHtml(@RawRes int resId, @Nullable Html.ImageGetter imageGetter) {
        try (InputStream in = getResources().openRawResource(resId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            setHtml(new String(out.toByteArray(), StandardCharsets.UTF_8), imageGetter);
        } catch (IOException e) {
            throw new RuntimeException("cannot read raw resource " + resId, e);
        }
    }

    public void setHtml(String html, @Nullable Html.ImageGetter imageGetter) {
        Spanned spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, imageGetter, null);
        SpannableStringBuilder text = new SpannableStringBuilder(spanned);
        // Each link is re-wrapped so a tap is offered to the listener before the link is opened.
        for (URLSpan urlSpan : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(urlSpan);
            int end = text.getSpanEnd(urlSpan);
            int flags = text.getSpanFlags(urlSpan);
            String linkText = text.subSequence(start, end).toString();
            text.removeSpan(urlSpan);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (onClickATagListener == null
                            || !onClickATagListener.onClick(widget, linkText, urlSpan.getURL())) {
                        urlSpan.onClick(widget);
                    }
                }
            }, start, end, flags);
        }
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(text);
    }
}
