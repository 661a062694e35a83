package com.mellenia.mirbox.common.util;

import android.icu.text.Transliterator;
import android.os.Build;

/**
 * Spells Chinese text in pinyin (plain Latin letters), e.g. for the index letter of a country name.
 */
public class CnToSpell {

    /**
     * "中国" gives "zhongguo"; Latin letters and digits stay as they are; spaces are dropped. The
     * transliterator needs Android 10 (API 29); before that the text is returned unchanged.
     */
    public static String toSpell(String text) {
        if (text == null) {
            return "";
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return text;
        }
        return Transliterator.getInstance("Han-Latin; Latin-ASCII").transliterate(text).replace(" ", "");
    }
}
