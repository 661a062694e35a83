/*
 * Binds a dialog layout holding an edit field, a submit button and two other buttons to a
 * DeleGameAcctViewModel. Setting the view model, or a change the model reports, marks bits in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits and
 * re-applies only the bindings whose mask they hit. Text typed into accountInput flows back
 * through accountInputListener to setVerifyCode. The three buttons call onCancel, confirmDelete
 * and sendSmsCode on the bound model through cached callback objects, and every read or write of
 * mDirtyFlags here is made while holding the binding's own lock.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.common.binding.OnClickCallback;

public class DialogDeleAuthAccountBindingImpl extends DialogDeleAuthAccountBinding {

    /**
     * No layouts are included, so mapBindings receives null for them.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry no binding tag are mapped by id into the slots given here, after the tagged
     * views in slots 0 to 4.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 5 holds the title and slot 6 the button row; both reach the base constructor only
        // as constructor arguments.
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.ll_btns, 6);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * Each callback object is created on first need and then reused; executeBindings only points
     * it at the current view model.
     */
    public OnClickCallbackImpl mClickCallback;
    public OnClickCallbackImpl1 mClickCallback1;
    public OnClickCallbackImpl2 mClickCallback2;
    // bit set of the bindings that still have to be re-run
    public long mDirtyFlags = -1L;

    // writes the edited text back into the view model
    public androidx.databinding.InverseBindingListener accountInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The full current text is read each time the watcher fires, so the model always
            // receives the whole string rather than a delta.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(accountInput);
            com.mellenia.mirbox.openapi.DeleGameAcctViewModel viewModel = DialogDeleAuthAccountBindingImpl.this.mViewModel;
            // With no view model bound the edit is dropped; it is not kept for a later
            // setViewModel.
            if (viewModel != null) {
                viewModel.setVerifyCode(callbackArg_0);
            }
        }
    };

    public DialogDeleAuthAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The root is scanned into an array of 7 slots: indexes 0 to 4 come from tagged views, and
        // 5 and 6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public DialogDeleAuthAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0 is the view model, registered in
        // setViewModel.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (com.mellenia.mirbox.common.widget.appbar.NoFastClickTextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.accountInput.setTag(null);
        this.submitButton.setTag(null);
        // invalidateAll sets bit 0x8, so the first executeBindings applies every binding,
        // including the one-time text watcher.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings (0x9, 0xb, 0xd, 0xf) contains 0x8, so a
                // full invalidation re-runs all bindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even if the next pass will find no value changed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 141 is handled; any other id returns false and the object is ignored.
        boolean variableSet = true;
        // 141 is the id of the view model variable
        if (141 == variableId) {
            setViewModel((com.mellenia.mirbox.openapi.DeleGameAcctViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mellenia.mirbox.openapi.DeleGameAcctViewModel ViewModel) {
        // Registering the model as local field 0 routes its property changes through onFieldChange
        // case 0 to onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is part of every mask, so a new model rebinds the callbacks, the text and the
            // submit button state.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one registered; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.mellenia.mirbox.openapi.DeleGameAcctViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(com.mellenia.mirbox.openapi.DeleGameAcctViewModel ViewModel, int fieldId) {
        // 0 marks a change of every property
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 29) {
            // Property 29 sets 0x2, which only mask 0xb contains, so only the edit field's text is
            // rewritten.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 122) {
            // Property 122 sets 0x4, which only mask 0xd contains, so only the submit button's
            // enabled state and color are refreshed.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Any other property id is ignored, and false tells the caller nothing was marked.
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a change arriving during the pass sets
        // fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelVerifyCode = null;
        boolean viewModelConfirmEnabled = false;
        int stateColorFont_blueStateColorFont_grey2 = 0;
        com.mellenia.mirbox.openapi.DeleGameAcctViewModel viewModel = this.mViewModel;
        OnClickCallbackImpl viewModelConfirmDeleteAndroidViewViewOnClickListener = null;
        OnClickCallbackImpl1 viewModelSendSmsCodeAndroidViewViewOnClickListener = null;
        OnClickCallbackImpl2 viewModelCancelAndroidViewViewOnClickListener = null;

        // 0xf is the union of all four change bits; with none of them set, no model values are
        // read.
        if ((dirtyFlags & 0xfL) != 0) {
                // Example: after setViewModel dirtyFlags is 0x1, and 0x1 & 0x9 is nonzero, so all
                // three callbacks are pointed at the new model. With a null model the three
                // listeners stay null, and null is passed to each button.
                if ((dirtyFlags & 0x9L) != 0 && viewModel != null) {
                        OnClickCallbackImpl clickCallback = mClickCallback;
                        if (clickCallback == null) {
                            clickCallback = new OnClickCallbackImpl();
                            mClickCallback = clickCallback;
                        }
                        viewModelConfirmDeleteAndroidViewViewOnClickListener = clickCallback.setViewModel(viewModel);
                        OnClickCallbackImpl1 clickCallback1 = mClickCallback1;
                        if (clickCallback1 == null) {
                            clickCallback1 = new OnClickCallbackImpl1();
                            mClickCallback1 = clickCallback1;
                        }
                        viewModelSendSmsCodeAndroidViewViewOnClickListener = clickCallback1.setViewModel(viewModel);
                        OnClickCallbackImpl2 clickCallback2 = mClickCallback2;
                        if (clickCallback2 == null) {
                            clickCallback2 = new OnClickCallbackImpl2();
                            mClickCallback2 = clickCallback2;
                        }
                        viewModelCancelAndroidViewViewOnClickListener = clickCallback2.setViewModel(viewModel);
                }
                // Example: a change of property 29 gives 0x2. Here 0x2 & 0xb is nonzero, so
                // getVerifyCode is read, while 0x2 & 0x9 and 0x2 & 0xd are zero.
                if ((dirtyFlags & 0xbL) != 0 && viewModel != null) {
                        // read viewModel.verifyCode
                        viewModelVerifyCode = viewModel.getVerifyCode();
                }
                // When the model is null, confirmEnabled stays false, and the button ends up
                // disabled with the font_grey2 color.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.confirmEnabled
                            viewModelConfirmEnabled = viewModel.getConfirmEnabled();
                        }


                        if((dirtyFlags & 0xdL) != 0) {
                            if(viewModelConfirmEnabled) {
                                    dirtyFlags |= 0x20L;
                            }
                            else {
                                    dirtyFlags |= 0x10L;
                            }
                        }


                        // The color is resolved from resources against submitButton: font_blue
                        // when enabled, font_grey2 otherwise.
                        stateColorFont_blueStateColorFont_grey2 = viewModelConfirmEnabled ? getColorFromResource(submitButton, R.color.font_blue) : getColorFromResource(submitButton, R.color.font_grey2);
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // firstButton cancels, secondButton confirms the deletion and submitButton sends the
            // SMS code.
            com.mellenia.mirbox.common.binding.Adapter.setOnClickCallback(this.firstButton, viewModelCancelAndroidViewViewOnClickListener);
            com.mellenia.mirbox.common.binding.Adapter.setOnClickCallback(this.secondButton, viewModelConfirmDeleteAndroidViewViewOnClickListener);
            com.mellenia.mirbox.common.binding.Adapter.setOnClickCallback(this.submitButton, viewModelSendSmsCodeAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountInput, viewModelVerifyCode);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The watcher is attached only on full invalidation, because onChange reads mViewModel
            // at each edit and needs no rebinding when the model changes. Only the after-change
            // listener is given; the other three hooks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountInputListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.submitButton.setEnabled(viewModelConfirmEnabled);
            this.submitButton.setTextColor(stateColorFont_blueStateColorFont_grey2);
        }
    }
    /**
     * Adapts a view model call into the no-argument OnClickCallback. setViewModel returns null for
     * a null model, so the caller gets a null callback rather than one holding null.
     */
    public static class OnClickCallbackImpl implements OnClickCallback{
        public com.mellenia.mirbox.openapi.DeleGameAcctViewModel value;
        public OnClickCallbackImpl setViewModel(com.mellenia.mirbox.openapi.DeleGameAcctViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClicked() {
            // Relies on value being non-null; executeBindings only calls setViewModel here with a
            // non-null model.
            this.value.confirmDelete();
        }
    }
    public static class OnClickCallbackImpl1 implements OnClickCallback{
        public com.mellenia.mirbox.openapi.DeleGameAcctViewModel value;
        /**
         * Same pattern as OnClickCallbackImpl, but the click sends the SMS code.
         */
        public OnClickCallbackImpl1 setViewModel(com.mellenia.mirbox.openapi.DeleGameAcctViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClicked() {
            this.value.sendSmsCode();
        }
    }
    public static class OnClickCallbackImpl2 implements OnClickCallback{
        public com.mellenia.mirbox.openapi.DeleGameAcctViewModel value;
        /**
         * Same pattern again, with the click invoking onCancel.
         */
        public OnClickCallbackImpl2 setViewModel(com.mellenia.mirbox.openapi.DeleGameAcctViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClicked() {
            this.value.onCancel();
        }
    }
}
