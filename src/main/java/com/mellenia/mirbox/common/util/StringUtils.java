/*
 * Masks phone numbers and email addresses for display by replacing their middle with stars, and
 * cuts strings to a maximum length. maskPhoneOrEmail classifies the text and leaves the splicing
 * to the two replace helpers.
 */
package com.mellenia.mirbox.common.util;

import com.quararex.mcommon.util.StringUtil;

public class StringUtils {
    public static String maskPhoneOrEmail(String text) {
        if (StringUtil.isEmpty(text)) {
            return "";
        }
        String output = "";
        // All-digit text keeps at most its first three and last four digits: 12345678901 gives
        // start 3, count 4, so 123****8901; five digits 12345 give 1**45.
        if (StringUtil.isNumeric(text)) {
            int len = text.length();
            if (len <= 3) {
                output = text;
            } else if (len <= 7) {
                output = replaceRangeWithMask(text, 1, (len - 3), "*");
            } else {
                output = replaceRangeWithMask(text, 3, (len - 7), "*");
            }
        } else {
            if (StringUtil.isEmail(text)) {
                //email
                output = text;
                String[] strs = text.split("\\@");
                // Text containing more than one @ splits into more than two parts and is returned
                // unmasked.
                if (strs != null && strs.length == 2) {
                    String leftpart = strs[0];
                    int len = leftpart.length();
                    if (len <= 3) {
                        output = leftpart + "****" + "@" + strs[1];
                    } else {
                        // A local part over three chars keeps its first three and last char:
                        // abcdef has count 2, giving abc****f.
                        output = replaceRangeWithStars(leftpart, 3, (len - 4), "*") + "@" + strs[1];
                    }
                }
            } else {
                output = text;
            }
        }

        return output;
    }

    public static String replaceRangeWithStars(String input, int start, int count, String mask) {
        if (input == null) {
            return "";
        }
        int length = input.length();
        String replacement = input;
        int end = start + count;
        // A range running past the end returns the input unchanged instead of throwing.
        if (length < end) {
            return replacement;
        }

        int right = end;
        int localEnd = input.length();

        StringBuffer sb = new StringBuffer("");
        sb.append(input.substring(0,start));
        // Exactly four stars go in whatever count is, so the masked span's length is not kept.
        sb.append("****");
        sb.append(input.substring(right,localEnd));
        return sb.toString();
    }

    public static String replaceRangeWithMask(String input, int start, int count, String mask) {
        if (input == null) {
            return "";
        }
        int length = input.length();
        String replacement = input;
        int end = start + count;
        if (length < end) {
            return replacement;
        }

        int right = end;
        int localEnd = input.length();

        StringBuffer sb = new StringBuffer("");
        sb.append(input.substring(0,start));
        for (int i=0;i<count;i++){
            sb.append(mask);
        }
        sb.append(input.substring(right,localEnd));
        return sb.toString();
    }

    public static String truncateString(String str, int leastLenight){
        String s = str;
        if(str != null){
            // Null comes back as null; only strings longer than leastLenight are cut to their
            // first leastLenight chars.
            if(str.length() > leastLenight){
                s = str.substring(0, leastLenight);
            }
        }
        return s;
    }
}
