/*
 * Declares the title bar and the RealInfoViewModel variable of a real-name form layout, which
 * subclasses bind; setViewModel is the entry point for supplying the view model.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mellenia.mirbox.business.me.myedit.RealInfoViewModel;
import com.mellenia.mirbox.ui.common.widget.TitleBar;

public abstract class FragmentRealinfoBinding extends ViewDataBinding {
    @NonNull
    public final com.mellenia.mirbox.ui.common.widget.TitleBar titleBar;
    /**
     * Holds the view model last passed to setViewModel, or null.
     */
    @Bindable
    public RealInfoViewModel mViewModel;
    public FragmentRealinfoBinding(Object bindingComponent, View root, int localFieldCount
        , TextView idTv, TextView nameTv, TitleBar titleBar) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
    }
    public abstract void setViewModel(@Nullable RealInfoViewModel ViewModel);
}
