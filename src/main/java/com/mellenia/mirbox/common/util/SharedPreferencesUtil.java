/*
 * Wraps a SharedPreferences file, either the default one or a named one, with typed put, get and
 * remove calls that choose the storage method from the value's runtime type. Each factory call
 * builds a new wrapper over the application instance. Each method does nothing, or returns the
 * default, when that instance was not available at construction.
 */
package com.mellenia.mirbox.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;

import com.mellenia.mirbox.app.App;

public class SharedPreferencesUtil {
    public SharedPreferences prefs;

    public SharedPreferencesUtil(String preferenceName) {
        Context context = App.getInstance();
        // Without an application context, prefs stays null, and each method checks for that before
        // use.
        if(context == null){
            return;
        }

        if(preferenceName == null){
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
        }else{
            prefs = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        }
    }

    public static SharedPreferencesUtil getDefault(){
        return new SharedPreferencesUtil(null);
    }

    public static SharedPreferencesUtil getCookieStore(){
        // Opens the named file aw_cookie_db in private mode.
        return new SharedPreferencesUtil("aw_cookie_db");
    }

    public final void putValue(SharedPreferences.Editor editor, String key, Object value){
        // Only String, Boolean, Long, Float and Integer are written; any other type, null
        // included, adds nothing to the editor.
        if(value instanceof String){
            editor.putString(key, (String)value);
        }else if(value instanceof Boolean){
            editor.putBoolean(key, (Boolean)value);
        }else if(value instanceof Long){
            editor.putLong(key, (Long)value);
        }else if(value instanceof Float){
            editor.putFloat(key, (Float) value);
        }else if(value instanceof Integer){
            editor.putInt(key, (Integer) value);
        }
    }

    public void put(@NonNull String key, Object value) {
        if(prefs == null){
            return;
        }
        try {
            SharedPreferences.Editor editor = prefs.edit();
            putValue(editor, key, value);
            editor.apply();
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key, @NonNull T defaultValue){
        if(prefs == null){
            return defaultValue;
        }
        // The default decides which getter is used, so it must be non-null and of the stored type;
        // reading an int key with a Long default throws ClassCastException, which is caught, and
        // the default is returned.
        T value = defaultValue;
        try{
            if(defaultValue instanceof String){
                value = (T) prefs.getString(key, (String)defaultValue);
            }else if(defaultValue instanceof Boolean){
                value = (T)Boolean.valueOf(prefs.getBoolean(key, (Boolean)defaultValue));
            }else if(defaultValue instanceof Long){
                value = (T)Long.valueOf(prefs.getLong(key, (Long)defaultValue));
            }else if(defaultValue instanceof Float){
                value = (T)Float.valueOf(prefs.getFloat(key, (Float)defaultValue));
            }else if(defaultValue instanceof Integer){
                value = (T)Integer.valueOf(prefs.getInt(key, (Integer)defaultValue));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return value;
    }

    public void remove(String key) {
        if(prefs == null){
            return;
        }
        try {
            SharedPreferences.Editor editor = prefs.edit();
            editor.remove(key);
            editor.apply();
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
