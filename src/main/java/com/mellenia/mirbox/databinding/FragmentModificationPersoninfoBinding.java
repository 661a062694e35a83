/*
 * Declares the views and the ModifyPersonInfo variable of the person-info edit binding, and leaves
 * setModifyPersonInfo to the concrete class. The constructor stores the included
 * EditPersonDataBinding, the submit text and the title bar, and attaches the included binding to
 * this one.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentModificationPersoninfoBinding extends ViewDataBinding {
    @NonNull
    public final com.mellenia.mirbox.databinding.EditPersonDataBinding editPersonData;
    @NonNull
    public final TextView tvSubmit;
    @NonNull
    public final com.mellenia.mirbox.ui.common.widget.TitleBar titleBar;
    @Bindable
    public com.mellenia.mirbox.business.me.myedit.ModifyPersonInfo mModifyPersonInfo;

    public FragmentModificationPersoninfoBinding(Object _bindingComponent, View _root, int _localFieldCount, com.mellenia.mirbox.databinding.EditPersonDataBinding editPersonData, TextView tvSubmit, com.mellenia.mirbox.ui.common.widget.TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editPersonData = editPersonData;
        // Makes this binding the parent of editPersonData, so the child's rebind requests are
        // handled through this binding.
        setContainedBinding(this.editPersonData);
        this.tvSubmit = tvSubmit;
        this.titleBar = titleBar;
    }
    public abstract void setModifyPersonInfo(@Nullable com.mellenia.mirbox.business.me.myedit.ModifyPersonInfo modifyPersonInfo);
}
