/*
 * Abstract binding base for a banner page that holds the BannerViewModel in the bindable
 * mViewModel field, leaving the wiring to the views to subclasses.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mellenia.mirbox.business.home.BannerViewModel;

public abstract class BannerImagePageBinding extends ViewDataBinding {

    @Bindable
    public BannerViewModel mViewModel;
    public BannerImagePageBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
