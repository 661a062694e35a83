/*
 * A read-only text view that turns each @mention ending in whitespace into a MentionSpan and lets
 * span taps through without scrolling. setText builds the spans over a SpannableString copy. init
 * installs one shared movement method that hit-tests touches against the text layout. It also
 * clears the view's own focus and click flags.
 */
package com.mellenia.mirbox.ui.common.widget;

import android.content.Context;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.quararex.mcommon.xwidget.spannable.SpannableTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CallTextView extends SpannableTextView {

    public static class MentionSpan extends ClickableSpan {

        public MentionSpan(final String UserID) {
            super();
        }

        @Override
        public void onClick(View widget) {
        }


        @Override
        public void updateDrawState(TextPaint ds) {
            // Mentions use the paint's link color and lose the default ClickableSpan underline.
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }

    /**
     * Only ACTION_DOWN and ACTION_UP are handled; other actions such as MOVE return false without
     * calling super, so LinkMovementMethod's scrolling never runs.
     */
    public static class NoScrollLinkMovementMethod extends LinkMovementMethod {

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {

            int action = event.getAction();

            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                // Converts the touch point to text-layout coordinates by removing padding and
                // adding scroll, for example x 120 with left padding 20 and scrollX 0 gives 100.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                // off is the character offset nearest x on the touched line; getSpans(off, off)
                // returns spans that cover that offset.
                int off = layout.getOffsetForHorizontal(line, x);

                ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

                if (link.length != 0) {
                    if (action == MotionEvent.ACTION_UP) {
                        // UP runs the first span's onClick, while DOWN selects the span's range as
                        // a pressed highlight; both return true to consume the event.
                        link[0].onClick(widget);
                    } else if (action == MotionEvent.ACTION_DOWN) {
                        Selection.setSelection(buffer, buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]));
                    }

                    return true;
                } else {
                    // A touch outside every span clears any highlight and returns false so the
                    // event is not consumed.
                    Selection.removeSelection(buffer);
                }
            }
            return false;
        }
    }

    /**
     * One static instance is shared by all CallTextView objects; it keeps no per-view state.
     */
    public static MovementMethod noScrollMovementMethod = new NoScrollLinkMovementMethod();

    public CallTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CallTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public CallTextView(Context context) {
        super(context);
        init();
    }

    public final void init() {
        setMovementMethod(noScrollMovementMethod);
        // setMovementMethod can turn focus and click flags on, so they are cleared after it.
        setFocusable(false);
        setClickable(false);
        setLongClickable(false);
    }


    @Override
    public void setText(final CharSequence text, TextView.BufferType type) {

        // A null text returns before calling super, so the view keeps its previous text.
        if (text == null) {
            return;
        }

        String content = text.toString();

        final SpannableString spanableInfoOfText = new SpannableString(text);

        // Lazy match up to the first whitespace: in "hi @amy there" the span covers "@amy " and
        // group 1 is "amy"; "@amy" at the very end, with no trailing whitespace, gets no span.
        Pattern p_at = Pattern.compile("@([^@]+?)\\s");

        Matcher m_at = p_at.matcher(content);

        while (m_at.find()) {
            spanableInfoOfText.setSpan(new MentionSpan(m_at.group(1)), m_at.start(0),
                    m_at.end(0), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Passes the spanned copy on with the caller's BufferType.
        super.setText(spanableInfoOfText, type);
    }
}
