/*
 * Abstract base for the welcome screen's view binding; its constructor only passes the binding
 * component, root view and observed-field count up to ViewDataBinding.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityWelcomeBinding extends ViewDataBinding {

    public ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout fragmentContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
