/*
 * Base activity that gives subclasses a lazily built loading dialog, status bar styling and
 * lifecycle cleanup. onCreate clears a fixed screen orientation when isOrientationFixNeeded holds,
 * calls super, then applies the status bar colour and light mode through four overridable hooks.
 * onDestroy unregisters from the default EventBus and cancels HTTP work tagged with this activity,
 * both before the super call. showLoading builds the dialog and its DelayLoading wrapper once, and
 * hideLoading and later showLoading calls reuse that pair.
 */
package com.mellenia.mirbox.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.BarUtils;
import com.tellanix.glog.GLog;
import com.mellenia.mirbox.R;
import com.mellenia.mirbox.common.binding.ILoading;
import com.mellenia.mirbox.common.network.OperateHttp;
import com.mellenia.mirbox.common.util.StatusBarUtils;
import com.mellenia.mirbox.mir.mirnetwork.OkHttpClientInstance;
import com.quararex.mcommon.xwidget.DelayLoading;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BaseActivity extends AppCompatActivity implements ILoading {
    /**
     * Null until the first showLoading call; hideLoading checks it, so a hide before any show does
     * nothing.
     */
    public LoadingDialog loadingDialog;
    /**
     * Read only when the dialog is first built, so it must be set to false before the first
     * showLoading call to make the dialog non-cancelable.
     */
    public boolean cancelable = true;
    /**
     * Wraps loadingDialog; showing and dismissing go through this wrapper rather than through the
     * dialog directly.
     */
    public DelayLoading delayLoading;

    @Override
    public void hideLoading() {
        if (this.delayLoading != null && this.loadingDialog != null) {
            this.delayLoading.dismiss();
        }
    }

    @Override
    public void showLoading() {
        // Lazily create the dialog on first use
        if (this.delayLoading == null) {
            loadingDialog = new LoadingDialog(this, R.style.CustomProgressBarStyle2);
            if (!cancelable) {
                this.loadingDialog.setCancelable(false);
            }
            this.delayLoading = new DelayLoading(this.loadingDialog);
        }

        // Skips showing while the activity is finishing, and the isShowing test below keeps a
        // repeated call from showing the dialog again while it is already up.
        if (!isFinishing()) {
            if (!this.loadingDialog.isShowing()) {
                this.delayLoading.show();
            }
        }

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    // Resets the activity's fixed orientation to unspecified via reflection
    public final boolean resetScreenOrientation() {
        try {
            // mActivityInfo is a private field of android.app.Activity, so it is reached by
            // reflection; if it is absent or blocked, the catch prints the trace and the method
            // returns false.
            Field activityInfoField = Activity.class.getDeclaredField("mActivityInfo");
            activityInfoField.setAccessible(true);
            ((ActivityInfo) activityInfoField.get(BaseActivity.this)).screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            // Only the reflective handle's access flag is restored; the orientation written into
            // the ActivityInfo stays in place.
            activityInfoField.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Asks the framework whether the current theme is translucent or floating, using the internal
     * Window styleable array and the hidden ActivityInfo.isTranslucentOrFloating method; any
     * reflection failure is printed and the result stays false, which turns the orientation fix
     * off.
     */
    public final boolean hasTranslucentWindow() {
        boolean translucent = false;
        try {
            Class<?> StyleableClass = Class.forName("com.android.internal.R$styleable");
            Field WindowStyleableField = StyleableClass.getField("Window");
            int[] WindowStyleable = (int[]) WindowStyleableField.get(null);

            TypedArray typedArray = BaseActivity.this.obtainStyledAttributes(WindowStyleable);
            Method isTranslucentMethod = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            isTranslucentMethod.setAccessible(true);
            // The method is static, hence the null receiver; its boxed result is unboxed into
            // translucent.
            translucent = (boolean) isTranslucentMethod.invoke(null, typedArray);
            isTranslucentMethod.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return translucent;
    }

    /**
     * True only on API level 26 with a translucent or floating theme; onCreate clears the
     * orientation and setRequestedOrientation drops requests under this same condition.
     */
    public final boolean isOrientationFixNeeded() {
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.O && hasTranslucentWindow();
    }

    public final void applyStatusBarColor() {
        if (isStatusBarEnabled()) {
            // With no status bar view, colour 0, which is fully transparent, is applied to the
            // activity's status bar; otherwise the hook's colour is applied to the returned view.
            if (getStatusBarView() == null) {
                BarUtils.setStatusBarColor(this, 0);
            } else {
                BarUtils.setStatusBarColor(getStatusBarView(), getStatusBarColor());
            }
        }
    }

    public final void applyStatusBarLightMode() {
        if (isStatusBarEnabled()) {
            StatusBarUtils.setStatusBarLightMode(getWindow(), isStatusBarLightMode());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards a result requested by the activity itself to every attached fragment. A result
        // a fragment requested carries upper bits and was already delivered by the super call.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // Example: requestCode 5 passes the mask test and is forwarded as 5, while a code with any
        // upper 16 bits set, such as 0x10005, is left to the super call alone.
        if (fragments != null && (requestCode & 0xffff0000) == 0) {
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    // The 0xffff mask leaves the code unchanged here, because the test above
                    // already required its upper bits to be zero.
                    fragment.onActivityResult(requestCode & 0xffff, resultCode, data);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the orientation is already cleared when the framework's
        // own creation steps read it.
        if (isOrientationFixNeeded()) {
            resetScreenOrientation();
        }
        super.onCreate(savedInstanceState);
        GLog.trackActivity(this);
        applyStatusBarColor();
        applyStatusBarLightMode();
    }

    @Override
    public void onDestroy() {
        unregisterEventBus();
        OperateHttp.cancel(this);
        GLog.endActivityPage(this);
        OkHttpClientInstance.cancelByTag(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that no view consumed reach the activity, so lifting a finger on empty
        // space hides the soft keyboard from whichever view holds focus.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            View currentFocus = getCurrentFocus();
            if (inputMethodManager != null && currentFocus != null) {
                inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Under the same condition as the reset in onCreate, any requested orientation is dropped
        // so the cleared orientation is kept.
        if (isOrientationFixNeeded()) {
            // 禁止改变屏幕方向
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    /**
     * Hook for subclasses; the null default makes applyStatusBarColor set a transparent status bar
     * instead of colouring a view.
     */
    public View getStatusBarView() {
        return null;
    }

    /**
     * Used only when getStatusBarView returns a view.
     */
    public int getStatusBarColor() {
        return Color.WHITE;
    }

    public boolean isStatusBarLightMode() {
        return true;
    }

    /**
     * Returning false turns off both status bar apply methods.
     */
    public boolean isStatusBarEnabled() {
        return true;
    }
}
