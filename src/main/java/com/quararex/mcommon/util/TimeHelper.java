package com.quararex.mcommon.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Turns dates into text and back in one fixed format, "yyyy-MM-dd HH:mm:ss".
 */
public final class TimeHelper {

    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private TimeHelper() {
    }

    /** The date as "yyyy-MM-dd HH:mm:ss", or null for null. */
    public static String formatDate(Date date) {
        if (date == null) {
            return null;
        }
        return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(date);
    }

    /** Reads a "yyyy-MM-dd HH:mm:ss" text; null when it is not in that format. */
    public static Date parseDate(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
