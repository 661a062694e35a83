/*
 * Binds an AdImgViewModel to the splash ad view and the skip button through a bit set of pending
 * work. setViewModel and the model's property notifications (onFieldChange, onViewModelChange) OR
 * bits into dirtyFlags and request a rebind. executeBindings then takes and clears those bits,
 * reads only the getters the bits call for, and updates the views. A tap on the skip button goes
 * through the OnClickListener created with id 1 to onViewClick, which calls onSkip on the current
 * model.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mellenia.mirbox.generated.callback.OnClickListener;

public class ActivityAdViewBindingImpl extends ActivityAdViewBinding implements OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    public final RelativeLayout rootLayout;
    @Nullable
    public final android.view.View.OnClickListener adClickListener;

    /**
     * Bit 0x1 means the whole view model changed, 0x2 appInitResponse, 0x4 skipText, 0x8
     * skipVisible and 0x10 invalidate everything, so the mask 0x1f covers all pending work; the
     * constructor's invalidateAll replaces the starting value with 0x10.
     */
    public long dirtyFlags = -1L;

    public ActivityAdViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views from root, which the other constructor reads as index 0 the
        // root layout, 1 the splash ad view and 2 the skip button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ActivityAdViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field count of 1 is the single observed local field, the view model, registered
        // under id 0 by updateRegistration.
        super(bindingComponent, root, 1, (com.mellenia.mirbox.mir.mirwelcome.SplashAdView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.splashAdView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.skipButton.setTag(null);
        setRootTag(root);
        // listeners
        adClickListener = new OnClickListener(this, 1);
        // Setting only 0x10 is enough for the first pass, because every mask tested in
        // executeBindings (0x13, 0x15, 0x19, 0x10) includes that bit.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed; a change from any other id returns
        // false and marks nothing dirty.
        switch (localFieldId) {
            case 0:
                return onViewModelChange((com.mellenia.mirbox.mir.mirwelcome.AdImgViewModel) object, fieldId);
        }
        return false;
    }

    public final boolean onViewModelChange(com.mellenia.mirbox.mir.mirwelcome.AdImgViewModel ViewModel, int fieldId) {
        // Returning true tells the caller the change touches this binding and a rebind is needed;
        // an unlisted field id returns false and leaves dirtyFlags unchanged.
        switch (fieldId) {
            // all
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            // appInitResponse
            case 7: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            // skipText
            case 131: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            // skipVisible
            case 114: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.mellenia.mirbox.mir.mirwelcome.AdImgViewModel Viewmodel) {
        // Moves observation to the new model, so later notifications from it reach onFieldChange
        // while the old model's stop counting.
        updateRegistration(0, Viewmodel);
        this.mViewModel = Viewmodel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // viewModel
        notifyPropertyChanged(61);
        // The rebind is scheduled rather than run here, so several changes made in a row are
        // applied in one executeBindings pass.
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // viewModel
        if (61 == variableId) {
            setViewModel((com.mellenia.mirbox.mir.mirwelcome.AdImgViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR, since 0x10 on its own already selects every binding
            // step.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a notification that arrives while
            // the views are updated sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelSkipText = null;
        com.mellenia.mirbox.mir.model.AppInitResponse viewModelAppInitResponse = null;
        int skipButtonVisibilityViewGONEViewVISIBLE = 0;
        boolean viewModelSkipVisible = false;
        com.mellenia.mirbox.mir.mirwelcome.AdImgViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x13 is 0x10 | 0x2 | 0x1; a change to skipText alone sets 0x4, and 0x4 & 0x13 is 0,
            // so the splash image is not read or reset.
            if ((dirtyFlags & 0x13L) != 0) {
                    // read viewModel != null ? viewModel.getAppInitResponse() : null
                    viewModelAppInitResponse = ((viewModel) != null) ? viewModel.getAppInitResponse() : null;
            }
            if ((dirtyFlags & 0x15L) != 0) {
                    // read viewModel != null ? viewModel.getSkipText() : null
                    viewModelSkipText = ((viewModel) != null) ? viewModel.getSkipText() : null;
            }
            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel != null ? viewModel.isSkipVisible() : false
                    viewModelSkipVisible = ((viewModel) != null) ? viewModel.isSkipVisible() : false;
                // The 0x40 and 0x20 bits only go into the local copy and are not read later in
                // this method.
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelSkipVisible) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel != null ? viewModel.isSkipVisible() : false)
                    viewModelSkipVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSkipVisible);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel != null ? viewModel.isSkipVisible() : false) ? View.VISIBLE : View.GONE
                    skipButtonVisibilityViewGONEViewVISIBLE = ((viewModelSkipVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x13L) != 0) {

            // Receives null when no view model is set.
            this.splashAdView.setImage(viewModelAppInitResponse);
        }
        // Only a full invalidate sets the listener, so it is attached once rather than on every
        // property change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.skipButton.setOnClickListener(adClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // With no view model the text is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skipButton, viewModelSkipText);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // With no view model skipVisible stays false, which gives GONE.
            this.skipButton.setVisibility(skipButtonVisibilityViewGONEViewVISIBLE);
        }
    }

    // callback impl
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // skipable != null
        boolean skipableJavaLangObjectNull = false;
        // skipable
        com.mellenia.mirbox.mir.mirwelcome.AdImgViewModel skipable = mViewModel;


        // A tap before any view model is set does nothing.
        skipableJavaLangObjectNull = (skipable) != (null);
        if (skipableJavaLangObjectNull) {


            skipable.onSkip();
        }
    }
}
