/*
 * Extends SpannableString with helpers that color the first occurrence of given substrings or make
 * it clickable.
 */
package com.mellenia.mirbox.common.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

public class MySpannableString extends SpannableString {
    public MySpannableString(CharSequence source) {
        super(source);

    }

    public void colorize(int color, String... matchText){
        try{
            if(matchText != null && matchText.length > 0){
                final String text = toString();
                for(int i = 0; i < matchText.length; i++){
                    // Only the first occurrence of each text is colored; a text that is not found
                    // gives -1, setSpan throws, and the catch skips that match and every later
                    // one.
                    final int start = text.indexOf(matchText[i]);
                    final int end = start + matchText[i].length();
                    setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public interface OnClickListener{
        void onClick(View v);
    }
    /**
     * The listener is called from the span's onClick; content must occur in the string, or setSpan
     * fails on the negative start.
     */
    public void setClickSpan(String content, OnClickListener listener){
        String temp = toString();
        int start = temp.indexOf(content);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Removes the default link underline while keeping the rest of the link styling.
                ds.setUnderlineText(false);
            }
        };
        setSpan(clickableSpan, start, start + content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
