package com.tellanix.glog.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SharedPreferences file in which GLog keeps the names of the report files still to send.
 */
public class SPUtils {
    public static final String NAME = "__glog";

    public static SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }
}
