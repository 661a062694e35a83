/*
 * Makes McDialog build a plain Dialog from the host activity and the fragment's theme, via an
 * empty anonymous Dialog subclass.
 */
package com.mellenia.mirbox.common.widget;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.quararex.mcommon.xwidget.McDialog;

public class EventMcDialog extends McDialog {

    @NonNull
    @Override 
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity(), getTheme()) {
        };
    }

    
}
