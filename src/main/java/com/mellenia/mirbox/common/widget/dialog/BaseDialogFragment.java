/*
 * Base for dialog fragments whose subclasses supply a layout and may override the style, dim
 * level, theme and cancel policy; the base inflates the layout, then sizes and places the window
 * from those hooks. The lifecycle drives the hooks in a fixed order: onCreate applies the
 * frameless theme, onCreateView inflates the layout (with or without data binding) and calls
 * initView, then onActivityCreated sets up the window and cancel behaviour before calling initData
 * and then setupListeners. showInManager adds or re-shows the fragment through a transaction
 * instead of the stock show call.
 */
package com.mellenia.mirbox.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.FloatRange;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.BarUtils;
import com.mellenia.mirbox.R;
import com.mellenia.mirbox.common.util.StatusBarUtils;

import java.lang.reflect.Field;

public abstract class BaseDialogFragment extends DialogFragment {
    /**
     * Computed once per instance from its string form; showInManager uses it as the tag when
     * adding the fragment.
     */
    public final String fragmentTag = String.valueOf(this);
    /**
     * Set only when isDataBinding returns true; otherwise it stays null and only rootView holds
     * the inflated layout.
     */
    public ViewDataBinding binding;
    /**
     * Stored in onAttach so dpToPx can read display metrics; it is null before the fragment is
     * attached.
     */
    public Context context;
    public View rootView;

    public enum DialogStyle {
        WARP_CENTER,   //上下左右居中，内容包裹
        MATCH_CENTER,  //上下左右居中，横向顶满
        WARP_BOTTOM,   //下居中，内容包裹
        MATCH_BOTTOM,  //下居中，全屏宽
        FULL_SCREEN,   //上下全屏，横向顶满
        FULL_BOTTOM
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Passed to Window.setDimAmount, where 0 leaves the content behind the dialog undimmed and 1
     * makes it fully dark.
     */
    @FloatRange(from = 0f, to = 1f)
    public float getDimAmount() {
        return 0.3f;
    }

    public int getThemeRes() {
        return R.style.ThemeDialog;
    }

    /**
     * When overridden to return false, onActivityCreated stops the back key and outside touches
     * from cancelling the dialog.
     */
    public boolean canCancel() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME drops the platform dialog frame, so the theme and the window settings
        // below decide the look; it has to run here, before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_FRAME, getThemeRes());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            // The transparent window background lets the layout's own shape show; a subclass that
            // sets a background later, in setupListeners, overrides it.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setDimAmount(getDimAmount());
            WindowManager.LayoutParams params = window.getAttributes();
            switch (getDialogStyle()) {
                case WARP_CENTER:
                case MATCH_CENTER:
                case FULL_SCREEN:
                    params.gravity = Gravity.CENTER;
                    break;
                case WARP_BOTTOM:
                case MATCH_BOTTOM:
                case FULL_BOTTOM:
                    params.gravity = Gravity.BOTTOM;
                    break;
            }

            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            switch (getDialogStyle()) {
                case WARP_CENTER:
                case WARP_BOTTOM:
                    width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    break;
                case MATCH_CENTER:
                    width = ViewGroup.LayoutParams.MATCH_PARENT;
                    height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    break;
                case MATCH_BOTTOM:
                    width = ViewGroup.LayoutParams.MATCH_PARENT;
                    // A dp value from getHeightDp is converted to pixels, e.g. 300 dp at density
                    // 2.0 gives 600 px; the MATCH_PARENT constant (-1) is passed through
                    // unchanged, because converting it would turn it into a different number.
                    if (getHeightDp() != ViewGroup.LayoutParams.MATCH_PARENT) {
                        height = dpToPx(getHeightDp());
                    } else {
                        height = getHeightDp();
                    }
                    break;
                case FULL_SCREEN:
                    width = ViewGroup.LayoutParams.MATCH_PARENT;
                    height = ViewGroup.LayoutParams.MATCH_PARENT;
                    break;
                case FULL_BOTTOM:
                    width = ViewGroup.LayoutParams.MATCH_PARENT;
                    height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    break;
            }

            window.setLayout(width, height);
            BarUtils.transparentStatusBar(window);
            StatusBarUtils.applyStatusBarDarkByRom(window, true);
        }

        // The key listener returns true for the back key, which consumes it, and false for every
        // other key, so those keys still reach the dialog.
        if (!canCancel()) {
            getDialog().setCancelable(false);
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setOnKeyListener((dialogInterface, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        }

        // initData runs before setupListeners, and both run after initView, which onCreateView
        // calls, so both can rely on the views already existing.
        initData(savedInstanceState);
        setupListeners(savedInstanceState);
    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // DataBindingUtil.inflate expects a data-binding layout; a subclass with a plain layout
        // must return false from isDataBinding.
        if (isDataBinding()) {
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            rootView = binding.getRoot();
        } else {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        // initView runs before onActivityCreated, so the window is not yet sized or positioned at
        // this point.
        initView(savedInstanceState);
        return rootView;
    }

    public boolean isDataBinding() {
        return true;
    }

    /**
     * 显视布局，需实现
     */
    public abstract
    @LayoutRes
    int getLayoutId();

    /**
     * 实现此方法设置dialog的样式
     */
    public DialogStyle getDialogStyle() {
        return DialogStyle.MATCH_CENTER;
    }

    public void initView(Bundle savedInstanceState) {

    }

    public void setupListeners(Bundle savedInstanceState) {
    }

    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Only the MATCH_BOTTOM style reads this; any value other than MATCH_PARENT is treated as a
     * height in dp.
     */
    public int getHeightDp() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * If the activity or the manager is null, the call returns without showing anything.
     */
    public void showInActivity(FragmentActivity activity) {
        if (activity == null) {
            return;
        }
        showInManager(activity.getSupportFragmentManager());
    }

    public void showInManager(FragmentManager fm) {
        if (fm == null) {
            return;
        }
        try {
            Class<?> dialogFragmentClass = DialogFragment.class;
            // These private DialogFragment fields are written by reflection so the fragment
            // records itself as shown and not dismissed, as the stock show call would, before the
            // transaction commits; if either field cannot be found or set, the exception is
            // printed and nothing is committed.
            Field dismissed = dialogFragmentClass.getDeclaredField("mDismissed");
            Field shownMe = dialogFragmentClass.getDeclaredField("mShownByMe");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
            shownMe.setAccessible(true);
            shownMe.set(this, true);

            FragmentTransaction transaction = fm.beginTransaction();

            // A fragment that is already added is only shown again, because adding the same
            // fragment a second time would throw.
            if (!isAdded()) {
                transaction.add(this, fragmentTag);
            } else {
                transaction.show(this);
            }
            // commitAllowingStateLoss lets the call succeed even after the activity's state has
            // been saved, at the cost of losing the transaction if that state is restored.
            transaction.commitAllowingStateLoss();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the context stored in onAttach, so it must not be called before attach; the result is
     * truncated toward zero, e.g. 11 dp at density 1.5 is 16.5, which becomes 16 px.
     */
    public final int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
