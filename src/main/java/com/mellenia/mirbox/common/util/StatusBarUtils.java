/*
 * Switches the status bar's text and icons between dark and light, choosing how by the ROM type
 * that RomUtils reports. applyStatusBarDarkByRom dispatches: ROM_MIUI and ROM_FLYME get reflective
 * calls into vendor window APIs, while the stock path sets the platform light-status-bar flag on
 * the decor view. The two vendor methods return whether their reflection succeeded and swallow
 * exceptions, so where the expected members are missing nothing changes and no error surfaces.
 */
package com.mellenia.mirbox.common.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {
    public static void setDarkStatusBar(Activity activity, boolean dark) {
        applyStatusBarDarkByRom(activity.getWindow(),dark);
    }

    /**
     * 设置状态栏字体图标为深色，需要 Android 6.0 及以上
     *
     * @param window
     * @param dark  是否把状态栏字体及图标颜色设置为深色
     */
    public static void setStatusBarLightMode(Window window, boolean dark) {
        // Below API 23 the flag does not exist, so nothing happens there; setSystemUiVisibility
        // replaces the whole flag set, clearing any other system UI flags set earlier on this
        // decor view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = window.getDecorView();
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR is what makes the icons dark, so leaving it out
            // turns them light again.
            if (dark) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
    }

    public static boolean setMeizuDarkStatusBar(Window window, boolean dark){
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                // Both members are looked up by name on the platform LayoutParams; if either is
                // absent this throws and the method returns false with the window untouched.
                Field field = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                field.setAccessible(true);
                meizuFlags.setAccessible(true);
                int darkFlag = field.getInt(null);
                int flags = meizuFlags.getInt(lp);
                if (dark) {
                    flags |=  darkFlag;
                } else {
                    flags &= ~darkFlag;
                }
                meizuFlags.setInt(lp, flags);
                // Editing the LayoutParams has no effect until they are passed back through
                // setAttributes.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    public static void applyStatusBarDarkByRom(Window window, boolean dark){
         // ROM types not listed here match no case and leave the status bar unchanged;
         // ROM_ANDROID_M and the value 4 share the stock path.
         switch (RomUtils.getRomType()){
             // MIUI
             case RomUtils.ROM_MIUI:
                 setMiuiDarkStatusBar(window,dark);
                 break;
             // Flyme
             case RomUtils.ROM_FLYME:
                 setMeizuDarkStatusBar(window,dark);
                 break;
             case RomUtils.ROM_ANDROID_M:
             case 4:
                 setStatusBarLightMode(window,dark);
                 break;
         }
    }

    public static boolean setMiuiDarkStatusBar(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            Class<? extends Window> clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                // setExtraFlags takes a value and a mask, so passing the flag as both sets it,
                // while 0 with the flag as mask clears only that bit.
                if (dark) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//状态栏黑色字体
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                result=true;
            } catch (Exception e) {
                return false;
            }

            try {
                // Runs only if the reflection above succeeded; a failure here is ignored and does
                // not change the returned result.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && RomUtils.supportsLightStatusBar()) {
                    if (dark) {
                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    } else {
                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    }
                }
            } catch (Exception e) {

            }
        }
        return result;
    }


}
