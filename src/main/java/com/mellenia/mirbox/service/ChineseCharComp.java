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
    public int compare(Object obj, Object obj1) {
        //获得一个CHINA的collator
        Collator collator = Collator.getInstance(Locale.CHINA);
        // obj and obj1 are rebound to the prefixed strings, so the comparison keeps the original
        // argument order.
        String name0 = (String) obj1;
        // A name containing "Bambook" gets a "布" prefix, so it collates by that character instead
        // of by its Latin letters.
        if (name0.indexOf("Bambook") >= 0) {
            name0 = "布" + name0;
        }
        obj1 = name0;
        String name1 = (String) obj;
        if (name1.indexOf("Bambook") >= 0) {
            name1 = "布" + name1;
        }
        obj = name1;
        if (collator.compare(obj, obj1) < 0) {
            return -1;
        } else if (collator.compare(obj, obj1) > 0) {
            return 1;
        } else {
            //两个字符相等
            return 0;
            
        }
    }
}
