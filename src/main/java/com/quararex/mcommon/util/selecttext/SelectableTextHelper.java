/*
 * A long press on the wrapped TextView opens a small popup with one "复制" label. Tapping the label
 * copies the view's current text to the clipboard, shows a toast and closes the popup. The popup
 * is built on the first press and reused afterwards.
 */
package com.quararex.mcommon.util.selecttext;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quararex.mcommon.support.Clipboard;
import com.quararex.mcommon.xwidget.ToastUtil;

/**
 * Lets the user copy the text of a TextView: a long press shows a "复制" bubble above the view that puts
 * the whole text on the clipboard.
 */
public class SelectableTextHelper {

    private final TextView textView;
    /**
     * Stays null until the first long press builds it.
     */
    private PopupWindow popup;

    public SelectableTextHelper(TextView textView) {
        this.textView = textView;
        textView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showCopyPopup();
                // Returning true consumes the long press.
                return true;
            }
        });
    }

    private void showCopyPopup() {
        if (popup == null) {
            TextView copy = new TextView(textView.getContext());
            copy.setText("复制");
            copy.setTextColor(Color.WHITE);
            int pad = (int) (8 * textView.getResources().getDisplayMetrics().density);
            copy.setPadding(pad * 2, pad, pad * 2, pad);
            copy.setBackgroundColor(0xCC000000);
            copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Clipboard.copy(textView.getContext(), textView.getText().toString());
                    ToastUtil.show("已复制");
                    popup.dismiss();
                }
            });
            popup = new PopupWindow(copy, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popup.setOutsideTouchable(true);
        }
        // Skips showing when the view has no attached window, or when the popup is already up.
        if (textView.getWindowToken() == null || popup.isShowing()) {
            return;
        }
        int[] location = new int[2];
        textView.getLocationInWindow(location);
        // Measuring first gives the bubble's height before it is shown.
        popup.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int h = popup.getContentView().getMeasuredHeight();
        // Places the bubble just above the view and centred across the window. For example, a view
        // top at 300 px with a 40 px bubble gives y = 260; a view top at 20 px is clamped to y =
        // 0.
        popup.showAtLocation(textView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, Math.max(0, location[1] - h));
    }
}
