package com.mellenia.mirbox.ui.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Checks a resident ID number before real-name verification: 18 characters (17 digits and a check
 * character, 0-9 or X in either case) or the older 15 digits, a real date of birth, and for 18
 * characters the ISO 7064 MOD 11-2 check character.
 */
public class IDCardUtil {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * Returns an empty string for a valid number, otherwise the message to show.
     *
     * @throws ParseException if the date of birth cannot be read
     */
    public static String validate(String idCard) throws ParseException {
        if (idCard == null || idCard.trim().isEmpty()) {
            return "请输入身份证号码";
        }
        String id = idCard.trim().toUpperCase(Locale.ROOT);
        String birth;
        if (id.length() == 18) {
            if (!id.matches("\\d{17}[0-9X]")) {
                return "身份证号码格式错误";
            }
            birth = id.substring(6, 14);
        } else if (id.length() == 15) {
            if (!id.matches("\\d{15}")) {
                return "身份证号码格式错误";
            }
            birth = "19" + id.substring(6, 12);
        } else {
            return "身份证号码长度应为15位或18位";
        }

        // A lenient parse rolls an impossible date over (0230 becomes 0302), so formatting it back
        // and comparing tells an invalid date apart.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        Date birthday = format.parse(birth);
        if (!birth.equals(format.format(birthday))) {
            return "身份证号码出生日期无效";
        }
        Calendar earliest = Calendar.getInstance();
        earliest.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        if (birthday.after(new Date()) || birthday.before(earliest.getTime())) {
            return "身份证号码出生日期无效";
        }

        if (id.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (id.charAt(i) - '0') * WEIGHTS[i];
            }
            if (CHECK_CODES[sum % 11] != id.charAt(17)) {
                return "身份证号码校验位错误";
            }
        }
        return "";
    }
}
