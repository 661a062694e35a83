/*
 * Builds one-off dialogs from any layout plus per-view settings held in sparse arrays keyed by
 * view ID: texts, visibilities, click listeners and link listeners. The Builder fills those arrays
 * on a new instance, and build shows the dialog at once; when the layout is inflated, initView
 * walks each array and applies it to the matching views. Every registered view is clicked through
 * this class's onClick, which can dismiss the dialog before calling the stored listener, and a
 * cancel from any source reaches the optional cancel listener.
 */
package com.mellenia.mirbox.common.widget.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.fragment.app.FragmentActivity;

import com.quararex.mcommon.xwidget.TextViewUtil;

import java.util.HashMap;

public class OptionDialog extends BaseDialogFragment implements View.OnClickListener {

    public interface OnInitialListener {
        void onInitialize(ViewGroup view);
    }

    /**
     * The Builder constructor always sets this, and it must hold a real layout before onCreateView
     * runs.
     */
    public int layoutId = -1;
    public DialogStyle dialogStyle = DialogStyle.MATCH_CENTER;
    public boolean cancelOnTouchOutside = true;
    /**
     * When true, setupListeners installs a key listener that consumes the back key.
     */
    public boolean blockBackKey = false;
    /**
     * When true, any registered click dismisses the dialog before its listener runs.
     */
    public boolean dismissOnClick = true;
    /**
     * When non-null, this replaces the transparent window background that the base class sets.
     */
    public ColorDrawable background = null;

    public SparseArray<TextViewUtil.OnLinkClickListener> linkListeners = new SparseArray<>();
    /**
     * Each entry maps a TextView ID to a table from link string to listener; a clicked link with
     * no entry in its table is ignored.
     */
    public SparseArray<HashMap<String, TextViewUtil.OnLinkClickListener>> linkListenerGroups = new SparseArray<>();
    public SparseArray<View.OnClickListener> clickListeners = new SparseArray<>();
    public SparseArray<CharSequence> texts = new SparseArray<>();
    /**
     * Values are View visibility codes (VISIBLE, INVISIBLE or GONE), passed straight to
     * setVisibility.
     */
    public SparseArray<Integer> visibilities = new SparseArray<>();
    public OnInitialListener initialListener;
    public DialogInterface.OnCancelListener cancelListener;

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public boolean isDataBinding() {
        // Plain inflation lets any ordinary layout work without a data-binding wrapper; the
        // inherited binding field stays null.
        return false;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The base handling runs first, then the caller's listener, which sees each cancel,
        // whether from the back key, an outside touch or the root-view click set up below.
        super.onCancel(dialog);
        if (cancelListener != null) {
            cancelListener.onCancel(dialog);
        }
    }

    @Override
    public DialogStyle getDialogStyle() {
        return dialogStyle;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (rootView instanceof ViewGroup) {
            bindClickListeners((ViewGroup) rootView);
            bindTexts((ViewGroup) rootView);
            bindLinkListeners((ViewGroup) rootView);
            bindVisibilities((ViewGroup) rootView);
        }
        // The initial listener runs after all the bindings, so anything it sets on a view
        // overrides them.
        if (initialListener != null) {
            // It receives null when the inflated root is not a ViewGroup; in that case none of the
            // bindings above ran.
            initialListener.onInitialize(rootView instanceof ViewGroup ? (ViewGroup) rootView : null);
        }
    }

    @Override
    public void setupListeners(Bundle savedInstanceState) {
        // This runs after the base class has set up the window in onActivityCreated, so this
        // drawable replaces the transparent background set there.
        if (background != null) {
            getDialog().getWindow().setBackgroundDrawable(background);
        }
        if (cancelOnTouchOutside) {
            // A click that reaches the root view itself, rather than a clickable child, cancels
            // the dialog, which also fires cancelListener through onCancel.
            rootView.setOnClickListener(v -> getDialog().cancel());
        }

        if (blockBackKey) {
            // This replaces any key listener set earlier on the dialog.
            getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        }
    }

    public final void bindTexts(ViewGroup root) {
        for (int i = 0; i < this.texts.size(); i++) {
            int key = this.texts.keyAt(i);
            CharSequence value = this.texts.get(key);
            // IDs that are not found in the layout are skipped without error, as in each bind
            // method below.
            View v = root.findViewById(key);
            // Views with a registered ID that are not TextViews are skipped; Button and other
            // TextView subclasses still get the text.
            if (v != null && v instanceof TextView) {
                ((TextView) v).setText(value);
            }
        }
    }

    public final void bindVisibilities(ViewGroup root) {
        for (int i = 0; i < this.visibilities.size(); i++) {
            int key = this.visibilities.keyAt(i);
            int value = this.visibilities.get(key);
            View v = root.findViewById(key);

            if (v != null) {
                v.setVisibility(value);
            }
        }
    }


    public final void bindClickListeners(ViewGroup root) {
        for (int i = 0; i < this.clickListeners.size(); i++) {
            int key = this.clickListeners.keyAt(i);
            View v = root.findViewById(key);
            if (v != null) {
                // The dialog itself becomes the listener, so onClick can apply dismissOnClick
                // before it looks up the stored listener by view ID.
                v.setOnClickListener(OptionDialog.this);
            }
        }
    }

    public final void bindLinkListeners(ViewGroup root) {
        for (int i = 0; i < this.linkListeners.size(); i++) {
            int key = this.linkListeners.keyAt(i);
            TextViewUtil.OnLinkClickListener listener = this.linkListeners.get(key);
            View v = root.findViewById(key);
            if (v != null && v instanceof TextView) {
                TextViewUtil.setOnLinkClickListener((TextView) v, listener);
            }
        }

        for (int i = 0; i < this.linkListenerGroups.size(); i++) {
            int key = this.linkListenerGroups.keyAt(i);
            HashMap<String, TextViewUtil.OnLinkClickListener> listenerMap = this.linkListenerGroups.get(key);
            View v = root.findViewById(key);
            if (v != null && v instanceof TextView) {
                // One wrapper per TextView dispatches by the clicked link string; e.g. a map with
                // keys for two links sends each link to its own listener.
                TextViewUtil.setOnLinkClickListener((TextView) v, new TextViewUtil.OnLinkClickListener() {
                    @Override
                    public void onLinkClick(String link) {
                        TextViewUtil.OnLinkClickListener listener = listenerMap.get(link);
                        if (listener != null) {
                            listener.onLinkClick(link);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (dismissOnClick) {
            // Dismissal is requested before the listener runs; the listener still receives the
            // clicked view.
            dismiss();
        }
        View.OnClickListener listener = clickListeners.get(v.getId());
        if (listener != null) {
            listener.onClick(v);
        }
    }


    public static Builder newBuilder(FragmentActivity activity, int layoutId) {
        return new Builder(activity, layoutId);
    }

    public static class Builder {
        public FragmentActivity activity;
        public OptionDialog dialog;

        /**
         * Only the layout is set here; every other setting keeps its field default unless a setter
         * changes it.
         */
        public Builder(FragmentActivity activity, int layoutId) {
            dialog = new OptionDialog();
            this.activity = activity;
            dialog.layoutId = layoutId;
        }

        public Builder setStyle(DialogStyle style) {
            dialog.dialogStyle = style;
            return this;
        }

        public Builder setText(@IdRes int resId, CharSequence text) {
            // A second call with the same ID replaces the earlier text, as SparseArray.put does.
            dialog.texts.put(resId, text);
            return this;
        }

        public Builder setVisibility(@IdRes int resId, int code) {
            dialog.visibilities.put(resId, code);
            return this;
        }

        public Builder setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
            dialog.cancelOnTouchOutside = cancelOnTouchOutside;
            return this;
        }

        public Builder setClickListener(@IdRes int resId, View.OnClickListener listener) {
            dialog.clickListeners.put(resId, listener);
            return this;
        }

        public Builder setInitialListener(OnInitialListener listener) {
            dialog.initialListener = listener;
            return this;
        }

        public Builder setCancelListener(DialogInterface.OnCancelListener listener) {
            dialog.cancelListener = listener;
            return this;
        }

        public Builder setLinkListener(@IdRes int resId, TextViewUtil.OnLinkClickListener linkClickListener) {
            dialog.linkListeners.put(resId, linkClickListener);
            return this;
        }

        /**
         * This shows the dialog at once instead of only returning it, so every setter must be
         * called first.
         */
        public OptionDialog build() {
            dialog.showInActivity(activity);
            return dialog;
        }
    }
}
