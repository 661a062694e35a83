/*
 * Base binding for the country list layout, holding its single LinearLayout and passing the
 * binding component, root and observed-field count to ViewDataBinding.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCountryListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout listLayout;
    public FragmentCountryListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout listLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listLayout = listLayout;
    }
}
