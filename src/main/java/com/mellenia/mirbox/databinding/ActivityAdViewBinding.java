/*
 * Holds the views of a splash ad layout, the ad view and the skip text view, together with the
 * bindable AdImgViewModel; subclasses implement setViewModel to store the model and schedule a
 * rebind.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mellenia.mirbox.mir.mirwelcome.AdImgViewModel;
import com.mellenia.mirbox.mir.mirwelcome.SplashAdView;

public abstract class ActivityAdViewBinding extends ViewDataBinding {
    @NonNull
    public final SplashAdView splashAdView;
    @NonNull
    public final TextView skipButton;
    @Bindable
    public AdImgViewModel mViewModel;

    /**
     * The views arrive already looked up from the inflated root and are kept as final fields.
     */
    public ActivityAdViewBinding(Object _bindingComponent, View _root, int _localFieldCount, SplashAdView splashAdView, TextView skipButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.splashAdView = splashAdView;
        this.skipButton = skipButton;
    }

    public abstract void setViewModel(@Nullable AdImgViewModel viewModel);
}
