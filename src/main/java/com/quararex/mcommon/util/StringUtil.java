package com.quararex.mcommon.util;

import java.util.Vector;
import java.util.regex.Pattern;

/**
 * Small string helpers: emptiness tests, number parsing, escaping for JavaScript and searching.
 */
public final class StringUtil {

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    private StringUtil() {
    }

    /** True when the text is null or has no characters. */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** True when the text has at least one character. */
    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    /** True when the text is null or has no characters. */
    public static boolean isNullOrEmpty(CharSequence text) {
        return isEmpty(text);
    }

    /** True when the text is null, empty or only white space. */
    public static boolean isBlank(CharSequence text) {
        if (text == null) {
            return true;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** True when the text is not empty and holds only digits. */
    public static boolean isNumeric(CharSequence text) {
        if (isEmpty(text)) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isDigit(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** True when the text looks like an e-mail address (name@domain.tld). */
    public static boolean isEmail(CharSequence text) {
        return !isEmpty(text) && EMAIL.matcher(text).matches();
    }

    /** Parses a decimal integer, giving {@code defaultValue} when the text is empty or no number. */
    public static int toInt(String text, int defaultValue) {
        if (isEmpty(text)) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** Escapes the text so it can be put between double quotes in a JavaScript string literal. */
    public static String escape(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(text.length() + 8);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '"': sb.append("\\\""); break;
                case '\'': sb.append("\\'"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /** Every start index of {@code part} in {@code text}, in order (matches do not overlap). */
    public static Vector<Integer> indexesOf(String text, String part) {
        Vector<Integer> indexes = new Vector<>();
        if (isEmpty(text) || isEmpty(part)) {
            return indexes;
        }
        int index = text.indexOf(part);
        while (index >= 0) {
            indexes.add(index);
            index = text.indexOf(part, index + part.length());
        }
        return indexes;
    }
}
