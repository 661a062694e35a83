/*
 * A DialogFragment base that is meant to be shown through showIn, which sets token before adding
 * the fragment. When token is null, onCreateView returns no view and onResume dismisses the
 * dialog, so using the deprecated show methods yields no dialog. A re-created instance also yields
 * none, because token is a plain field and is not saved. Subclasses supply content by overriding
 * createView, or by replacing onCreateView entirely (the one-button, two-button and menu dialogs
 * do this, which skips the token and full-screen checks here). Returning true from isFullScreen
 * stretches the window.
 */
package com.quararex.mcommon.xwidget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quararex.mcommon.R;
import com.quararex.mcommon.util.L;
import com.quararex.mcommon.util.ScreenUtil;

public class McDialog extends DialogFragment {

    /**
     * 通过showIn显示时设置，为空说明不是通过showIn显示的
     */
    public Object token;

    /**
     * The default delegates to DialogFragment.onCreateView. Subclasses override this hook to build
     * their content after the token and full-screen checks have run.
     */
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate because DialogFragment applies it when it builds the
        // dialog, which happens after this.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.ThemeDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (token == null) {
            //非法调用，不是通过showIn进行的显示dialog
            return null;
        }
        if (isFullScreen()) {
            Window window = getDialog().getWindow();
            if (window != null) {
                // The window takes the full width and the height reported by ScreenUtil.
                int height = ScreenUtil.getScreenHeight(getContext());
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
            }
        }
        return createView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This still runs when a subclass has replaced onCreateView, so a dialog without a token
        // is dismissed here.
        if (token == null) {
            //非法调用，不是通过showIn进行的显示dialog
            dismissAllowingStateLoss();
        }
    }

    /**
     * 此方法不能使用改用 {@link #showIn(FragmentActivity, String)}
     */
    @Deprecated
    @Override
    public void show(FragmentManager supportFragmentManager, String tag) {
        super.show(supportFragmentManager, tag);
    }

    /**
     * The fragment's own toString() is used as the transaction tag.
     */
    public void showIn(FragmentActivity activity) {
        showIn(activity, toString());
    }

    /**
     * 此方法不能使用改用 {@link #showIn(FragmentActivity, String)}
     */
    @Deprecated
    @Override
    public int show(FragmentTransaction transaction, String tag) {
        return super.show(transaction, tag);
    }

    public boolean isFullScreen() {
        return false;
    }


    public void showIn(FragmentActivity activity, String tag) {
        // A null or finishing activity is logged and the dialog is not shown, which leaves token
        // unchanged.
        if (activity == null || activity.isFinishing()) {
            L.log("JcDialog", String.format("activity [%s] is null or is finishing!", activity));
            return;
        }
        // A fresh token is created on each showIn call, and the token checks in onCreateView and
        // onResume depend on it.
        token = new Object();
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(this, tag);
        // commitAllowingStateLoss does not throw if the activity has already saved its state, but
        // this add may then be lost on restore.
        ft.commitAllowingStateLoss();
    }
}
