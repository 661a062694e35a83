package com.mellenia.mirbox.ui.common.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import com.quararex.mcommon.xwidget.spannable.SpannableEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CallEditText extends SpannableEditText {
    /**
     * Start offset of the most recent insertion that grew the text.
     */
    public int textChangeStart = 0;

    public CallEditText(Context context) {
        super(context);
    }

    public CallEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CallEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // Only insertions that lengthen the text are examined; deletions and same-length
        // replacements skip recoloring.
        if (text != null && lengthAfter > 0 && lengthAfter > lengthBefore) {
            textChangeStart = start;
            if (text.toString().substring(textChangeStart, textChangeStart + lengthAfter).contains("http://")) {
                String strOfText = text.toString();
                SpannableString spanableInfoOfText = new SpannableString(text);
                Pattern p = Pattern.compile("http([^ ]+)");
                Matcher m = p.matcher(strOfText);
                boolean urlOrTop = false, callName = false;// 是否含有 URL 或@
                while (m.find()) {
                    spanableInfoOfText
                            .setSpan(
                                    new ForegroundColorSpan(getPaint().linkColor),
                                    m.start(0),
                                    m.end(0),
                                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // 设置ForegroundColorSpan
                    urlOrTop = true;
                }

                // A mention is "@" followed by one or more characters that are neither "@" nor a
                // space, so "@amy@bob" yields two spans.
                Pattern p_at = Pattern.compile("@([^@ ]+)");
                Matcher m_at = p_at.matcher(text);
                while (m_at.find()) {
                    spanableInfoOfText
                            .setSpan(
                                    new ForegroundColorSpan(getPaint().linkColor),
                                    m_at.start(0),
                                    m_at.end(0),
                                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // 设置ForegroundColorSpan
                    callName = true;
                }

                // setText here calls onTextChanged again with equal before and after lengths, so
                // the growth check above stops a second recolor.
                if (urlOrTop || callName) {
                    // selection记录输入值的位置，必须，否则输入的字符出现在首位
                    int selection = getSelectionStart();

                    setText(spanableInfoOfText);
                    setSelection(selection);
                }
            } else if (text.toString().substring(textChangeStart, textChangeStart + lengthAfter).contains("@")) {
                SpannableString spanableInfoOfText = new SpannableString(text);
                Pattern p_at = Pattern.compile("@([^@ ]+)");
                Matcher m_at = p_at.matcher(text);
                boolean callName = false;// 是否含有@
                while (m_at.find()) {
                    spanableInfoOfText
                            .setSpan(
                                    new ForegroundColorSpan(getPaint().linkColor),
                                    m_at.start(0),
                                    m_at.end(0),
                                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // 设置ForegroundColorSpan
                    callName = true;
                }

                if (callName) {
                    // selection记录输入值的位置，必须，否则输入的字符出现在首位
                    int selection = getSelectionStart();
                    setText(spanableInfoOfText);
                    setSelection(selection);
                }
            }
        }
        // The parent handler runs last, after any span replacement.
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }
}
