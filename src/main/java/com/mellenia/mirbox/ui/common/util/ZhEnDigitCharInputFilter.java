/*
 * Filters EditText input so that each inserted chunk must be made only of digits, Latin letters,
 * '|' or CJK ideographs in U+4E00-U+9FA5. Otherwise the whole chunk is dropped.
 */
package com.mellenia.mirbox.ui.common.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

// 中文、英文、数字、字符输入
public class ZhEnDigitCharInputFilter implements InputFilter {
    public Pattern pattern = Pattern.compile("[0-9a-zA-Z|\u4e00-\u9fa5]+");//正则表达式

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        Matcher matcher = pattern.matcher(source.toString());
        // Returning "" discards the inserted text and null keeps it; a deletion has an empty
        // source, which fails the + pattern, but replacing with "" still deletes.
        if (!matcher.matches()) { // 不匹配允许输入的字符时拒绝输入
            return "";
        }
        return null;
    }
}
