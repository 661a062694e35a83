/*
 * A single-button dialog that reads "content" and "btnText" from its arguments, defaulting to an
 * empty string and to 知道了 respectively, and centres the content text. Because it replaces
 * onCreateView, McDialog's token check and full-screen sizing are not applied here. onResume still
 * dismisses the dialog if it was not shown through showIn.
 */
package com.quararex.mcommon.xwidget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quararex.mcommon.R;
import com.quararex.mcommon.compt.ArgumentsCompt;

public abstract class McDialogOneBtn extends McDialog {
    public abstract View.OnClickListener getButtonListener();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mc__dialog_one_btn, container, false);
        String content = ArgumentsCompt.getString(getArguments(), "content", "");
        String btnText = ArgumentsCompt.getString(getArguments(), "btnText", "知道了");
        TextView contentTv = view.findViewById(R.id.content_text);
        contentTv.setText(content);
        contentTv.setGravity(Gravity.CENTER);
        TextView singleBtn = view.findViewById(R.id.single_btn);
        singleBtn.setText(btnText);
        // The subclass listener is attached as it is. This class does not dismiss the dialog on
        // click.
        singleBtn.setOnClickListener(getButtonListener());
        return view;
    }

}
