package com.mellenia.mirbox.service;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * Orders String values by Chinese-locale collation. Any other argument type fails the cast, and a
 * null argument throws at indexOf.
 */
public class ChineseCharComp implements Comparator<Object> {
    
    /**
     * compare 方法用于比较两个字符串
     */
    @Override
    public int compare(Object first, Object second) {
        //获得一个CHINA的collator
        Collator collator = Collator.getInstance(Locale.CHINA);
        // first and second are rebound to the prefixed strings, so the comparison keeps the
        // original argument order.
        String secondName = (String) second;
        // A name containing "Bambook" gets a "布" prefix, so it collates by that character instead
        // of by its Latin letters.
        if (secondName.indexOf("Bambook") >= 0) {
            secondName = "布" + secondName;
        }
        second = secondName;
        String firstName = (String) first;
        if (firstName.indexOf("Bambook") >= 0) {
            firstName = "布" + firstName;
        }
        first = firstName;
        if (collator.compare(first, second) < 0) {
            return -1;
        } else if (collator.compare(first, second) > 0) {
            return 1;
        } else {
            //两个字符相等
            return 0;
            
        }
    }
}
