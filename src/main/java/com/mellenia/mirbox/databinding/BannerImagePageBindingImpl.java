/*
 * Binds a banner page layout to a BannerViewModel, loading the model's image URL into a
 * SimpleDraweeView through Adapter.setFrescoUrl and calling onBannerClick when the image is
 * tapped. Setting the view model registers it at local slot 0, and its change callbacks set dirty
 * bits. executeBindings takes and clears those bits under the lock, then updates only the views
 * whose bits are set. Clicks reach onViewClick through mCallback1 with source id 1.
 */
package com.mellenia.mirbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellenia.mirbox.business.home.BannerViewModel;
import com.mellenia.mirbox.common.binding.Adapter;
import com.mellenia.mirbox.generated.callback.OnClickListener;

public class BannerImagePageBindingImpl extends BannerImagePageBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final SimpleDraweeView imageView;
    @Nullable
    public final View.OnClickListener mCallback1;

    public BannerImagePageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 2 slots here: slot 0 is the root LinearLayout and slot 1 the image
        // view, found by tag since there is no id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public BannerImagePageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.imageView = (SimpleDraweeView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        // Created once. executeBindings attaches it only on a full invalidate (bit 0x4), and
        // onViewClick reads mViewModel when the click happens, so swapping the view model needs no
        // new listener.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 64 is the one variable id this binding accepts; any other id returns false, telling the
        // caller the value was not applied.
        if (64 == variableId) {
            setViewModel((BannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable BannerViewModel ViewModel) {
        // Observes the new model at slot 0 and drops the observer on the previous one, so
        // onFieldChange only ever hears from the current model.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Bit 0x1 makes the next executeBindings reread the image URL.
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((BannerViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole model changed and sets 0x1, while field id 5 sets 0x2. Any other
     * field returns false and schedules nothing. Both bits fall inside the 0x7 mask, so either one
     * reloads the image.
     */
    public final boolean onViewModelChanged(BannerViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 5: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means a change arriving during this pass sets
            // fresh bits for a later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelImageUrl = null;
        BannerViewModel viewModel = mViewModel;

        // Mask 0x7 covers model replacement (0x1), field 5 (0x2) and full invalidate (0x4). A null
        // view model leaves the URL null, and that null is still handed to the adapter.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    viewModelImageUrl = viewModel.getImageUrl();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            Adapter.setFrescoUrl(this.imageView, viewModelImageUrl);
        }
        // Runs only on a full invalidate. For example, flags of 0x2 reload the image but keep the
        // listener already attached.
        if ((dirtyFlags & 0x4L) != 0) {
            this.imageView.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onViewClick(int sourceId , View callbackArg_0) {
        BannerViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        // A tap while no view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onBannerClick();
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
