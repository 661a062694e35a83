package com.quararex.mcommon.xwidget;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

/**
 * TextView helpers for the links in a text.
 */
public final class TextViewUtil {

    /** Told which link of a text was tapped. */
    public interface OnLinkClickListener {
        void onLinkClick(String link);
    }

    private TextViewUtil() {
    }

    /**
     * Makes the links (URL spans) in the TextView's text tappable: a tap passes the link's URL to the
     * listener instead of opening it.
     */
    public static void setOnLinkClickListener(TextView textView, final OnLinkClickListener listener) {
        CharSequence text = textView.getText();
        if (!(text instanceof Spanned)) {
            return;
        }
        Spannable spannable = text instanceof Spannable ? (Spannable) text : new SpannableString(text);
        URLSpan[] spans = spannable.getSpans(0, spannable.length(), URLSpan.class);
        for (final URLSpan span : spans) {
            int start = spannable.getSpanStart(span);
            int end = spannable.getSpanEnd(span);
            int flags = spannable.getSpanFlags(span);
            spannable.removeSpan(span);
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (listener != null) {
                        listener.onLinkClick(span.getURL());
                    }
                }
            }, start, end, flags);
        }
        textView.setText(spannable);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
