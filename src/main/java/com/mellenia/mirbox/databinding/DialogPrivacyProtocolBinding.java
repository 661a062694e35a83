/*
 * Declares the abstract binding for the privacy-protocol dialog: it holds the privacy text, the
 * agreement text and the root frame, and the bindable mViewModel that a subclass sets through
 * setViewModel.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mellenia.mirbox.mir.mirprotocol.PrivacyDiaViewModel;

public abstract class DialogPrivacyProtocolBinding extends ViewDataBinding {
    @NonNull
    public final TextView privacyText;
    @NonNull
    public final TextView agreementText;
    @NonNull
    public final FrameLayout rootFrame;
    /**
     * Written by the subclass's setViewModel; null until a view model is bound.
     */
    @Bindable
    public PrivacyDiaViewModel mViewModel;
    public DialogPrivacyProtocolBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView privacyText,
        TextView agreementText,
        FrameLayout rootFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.privacyText = privacyText;
        this.agreementText = agreementText;
        this.rootFrame = rootFrame;
    }
    public abstract void setViewModel(@Nullable PrivacyDiaViewModel viewModel);

}
