/*
 * Binds the about-us screen to an AboutUsViewModel. The constructor collects the inflated views
 * into fields, wires five click listeners and marks everything dirty. executeBindings then puts
 * the version text, the back-button callback, the floating button's visibility and the click
 * listeners onto the views. Property changes on the observed view model arrive in onFieldChange
 * and set bits in mDirtyFlags. Each rebind consumes and clears those bits, so only the views
 * behind the set bits are updated. Clicks come back through onViewClick with a source id from 1 to
 * 5 and go to whatever view model is current at click time.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mellenia.mirbox.R;

public class FragmentAboutUsBindingImpl extends FragmentAboutUsBinding implements com.mellenia.mirbox.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only one view is registered here by id: textView6 goes into slot 9 of the bindings
        // array, which the constructor passes to the superclass as its TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView6, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.LinearLayout mboundView5;
    @NonNull
    public final android.widget.LinearLayout mboundView6;
    @NonNull
    public final android.widget.LinearLayout mboundView7;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton mboundView8;
    // listeners
    public OnClickCallbackImpl mViewModelOnBackClick;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;

    public FragmentAboutUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array needs 10 slots, indices 0 to 9, because 9 is the highest index the other
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentAboutUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 holds the view model registered in
        // setViewModel.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[9]
            , (com.mellenia.mirbox.ui.common.widget.TitleBar) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // After mapping, each bound view's tag is set back to null.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8];
        this.mboundView8.setTag(null);
        this.titleBar.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback8 = new com.mellenia.mirbox.generated.callback.OnClickListener(this, 5);
        mCallback5 = new com.mellenia.mirbox.generated.callback.OnClickListener(this, 2);
        mCallback7 = new com.mellenia.mirbox.generated.callback.OnClickListener(this, 4);
        mCallback4 = new com.mellenia.mirbox.generated.callback.OnClickListener(this, 1);
        mCallback6 = new com.mellenia.mirbox.generated.callback.OnClickListener(this, 3);
        // Must come after every view and listener field is assigned, because the first bind reads
        // all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit, and every mask tested in executeBindings (0xf, 0xb,
                // 0x9, 0xd and 0x8) contains it, so a full refresh rewrites every binding.
                // Assigning instead of OR-ing is enough because narrower bits are covered anyway.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is still waiting for executeBindings to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 61 is accepted; any other id returns false so the caller knows this
        // layout has no such variable.
        if (61 == variableId) {
            setViewModel((com.mellenia.mirbox.business.me.settings.AboutUsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mellenia.mirbox.business.me.settings.AboutUsViewModel ViewModel) {
        // Puts the new view model into observable slot 0 so its property changes reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is in every view-model mask (0xb, 0x9, 0xd), so swapping the view model re-reads
            // the version, the back callback and gray mode.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.mellenia.mirbox.business.me.settings.AboutUsViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(com.mellenia.mirbox.business.me.settings.AboutUsViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole object reported a change and is treated like a new view
        // model. Returning true asks for a rebind; unknown field ids return false and change no
        // flags.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 139) {
            // 0x2 appears only in the version mask 0xb, so field 139 refreshes just the version
            // text.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 63) {
            // 0x4 appears only in the gray-mode mask 0xd, so field 63 refreshes just the floating
            // button's visibility.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock. A change that arrives while views
            // are being updated therefore sets fresh bits and schedules another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelVersion = null;
        com.mellenia.mirbox.business.me.settings.AboutUsViewModel viewModel = mViewModel;
        OnClickCallbackImpl viewModelOnBackClickKotlinJvmFunctionsFunction0 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelGrayMode = false;
        int viewModelGrayModeBooleanViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xbL) != 0) {

                    // With a null view model the locals keep their defaults: version null, back
                    // callback null, gray mode false.
                    if (viewModel != null) {
                        // read viewModel.version
                        viewModelVersion = viewModel.getVersion();
                    }
            }
            if ((dirtyFlags & 0x9L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::onBackClick
                        if (mViewModelOnBackClick == null) {
                            mViewModelOnBackClick = new OnClickCallbackImpl();
                        }
                        viewModelOnBackClickKotlinJvmFunctionsFunction0 = mViewModelOnBackClick.setValue(viewModel);
                    }
            }
            // Example: grayMode true gives View.VISIBLE for mboundView8; false, or no view model
            // at all, gives View.GONE.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.grayMode
                        androidxDatabindingViewDataBindingSafeUnboxViewModelGrayMode = viewModel.isGrayMode();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.grayMode)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelGrayMode = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelGrayMode);
                if((dirtyFlags & 0xdL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelGrayMode) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.grayMode) ? View.VISIBLE : View.GONE
                    viewModelGrayModeBooleanViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelGrayMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // flags for the constant clickable values
            if (androidx.databinding.ViewDataBinding.safeUnbox(false)) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
            }
        }
        // The click listeners do not depend on the view model, so they are attached only on a full
        // refresh; each one reads mViewModel when clicked.
        if ((dirtyFlags & 0x8L) != 0) {

            // ViewBindingAdapter.setOnClick sets the listener and then sets the view's clickable
            // state from its third argument: false for mboundView2, true for mboundView4.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView2, mCallback4, false);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView4, mCallback5, true);
            this.mboundView5.setOnClickListener(mCallback6);
            this.mboundView6.setOnClickListener(mCallback7);
            this.mboundView7.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // With no view model, a null version goes straight to the text adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelVersion);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView8.setVisibility(viewModelGrayModeBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // When there is no view model the local stays null, so the title bar receives a null
            // callback.
            com.mellenia.mirbox.common.binding.titlebar.TitleBarBingdingAdapter.bindLeftButtonClickListener(this.titleBar, viewModelOnBackClickKotlinJvmFunctionsFunction0);
        }
    }
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // The source ids match those given when the listeners were built: ids 1 and 2
        // (mboundView2, mboundView4) both call onVersionClick, 3 is mboundView5, 4 is mboundView6
        // and 5 is mboundView7.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.mellenia.mirbox.business.me.settings.AboutUsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The view model is read once into a local, so the null check and the call see the
                // same object; with no view model the click does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onVersionClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.mellenia.mirbox.business.me.settings.AboutUsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onVersionClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.mellenia.mirbox.business.me.settings.AboutUsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openServiceProtocol();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.mellenia.mirbox.business.me.settings.AboutUsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openPrivacyPolicy();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.mellenia.mirbox.business.me.settings.AboutUsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openSystemPermission();
                }
                break;
            }
        }
    }
    /**
     * Adapts the view model's close() to the OnClickCallback the title bar expects. onClicked
     * dereferences value without a check. setValue returns null instead of this when given null,
     * so executeBindings never passes on a holder without a view model.
     */
    public static class OnClickCallbackImpl implements com.mellenia.mirbox.common.binding.OnClickCallback{
        public com.mellenia.mirbox.business.me.settings.AboutUsViewModel value;
        public OnClickCallbackImpl setValue(com.mellenia.mirbox.business.me.settings.AboutUsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClicked() {
            this.value.close();
        }
    }
    // dirty flag
    public  long mDirtyFlags = -1L;
}
