/*
 * A two-button dialog that reads "content", "positiveText" and "negativeText" from its arguments,
 * with defaults of an empty string, 确定 and 取消. Subclasses supply the listener for each button.
 * Normally the positive text and listener go on right_btn and the negative ones on lef_btn. Like
 * the one-button variant, it replaces onCreateView and so skips McDialog's token and full-screen
 * handling.
 */
package com.quararex.mcommon.xwidget;

import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quararex.mcommon.R;
import com.quararex.mcommon.compt.ArgumentsCompt;

public abstract class McDialogTwoBtn extends McDialog {
    public abstract View.OnClickListener getPositiveListener();

    public abstract View.OnClickListener getNegativeListener();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mc__dialog_two_btn, container, false);
        String content = ArgumentsCompt.getString(getArguments(), "content", "");
        String positiveBtnText = ArgumentsCompt.getString(getArguments(), "positiveText", "确定");
        String negativeBtnText = ArgumentsCompt.getString(getArguments(), "negativeText", "取消");
        TextView contentTv = view.findViewById(R.id.content_text);
        contentTv.setText(content);
        contentTv.setGravity(Gravity.CENTER);

        TextView rightButton = view.findViewById(R.id.right_btn);
        TextView leftButton = view.findViewById(R.id.lef_btn);
        // The listeners are fetched once here and fetched again in the branch below, so
        // getPositiveListener and getNegativeListener may be called twice on old devices.
        View.OnClickListener finalOkListener = getPositiveListener();
        View.OnClickListener finalCancelListener = getNegativeListener();
        String finalOkText = positiveBtnText;
        String finalCancelText = negativeBtnText;
        // Below API 14 (ICE_CREAM_SANDWICH) the pairs swap sides. For example, on API 10,
        // right_btn shows negativeText with getNegativeListener, and lef_btn shows positiveText
        // with getPositiveListener. On API 14 and above, right_btn carries the positive pair.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            finalOkListener = getNegativeListener();
            finalCancelListener = getPositiveListener();
            finalOkText = negativeBtnText;
            finalCancelText = positiveBtnText;
        }

        rightButton.setText(finalOkText);
        rightButton.setOnClickListener(finalOkListener);
        leftButton.setText(finalCancelText);
        leftButton.setOnClickListener(finalCancelListener);
        return view;
    }
}
