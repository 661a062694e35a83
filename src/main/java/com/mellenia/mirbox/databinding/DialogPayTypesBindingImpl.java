/*
 * Binds the pay-type dialog to a PayTypeViewModel and keeps the pay-type RecyclerView in step with
 * the view model's observable list. Two observables are watched: slot 0 is the view model and slot
 * 1 its pay-type list. Each change notification sets bits in mDirtyFlags, and executeBindings
 * turns those bits into the view updates they name. The first full bind (bit 0x8) attaches the
 * back-icon listener and sets up the list. A back-icon click calls confirmSelection through
 * onViewClick, and a confirm-text click calls refreshList through OnClickCallbackImpl.
 */
package com.mellenia.mirbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.business.recharge.PayTypeViewModel;
import com.mellenia.mirbox.common.binding.Adapter;
import com.mellenia.mirbox.common.binding.LayoutManagers;
import com.mellenia.mirbox.common.binding.OnClickCallback;
import com.mellenia.mirbox.common.binding.RecyclerViewBindingAdapter;
import com.mellenia.mirbox.generated.callback.OnClickListener;
import com.mellenia.mirbox.model.GamePayOrderResponse;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class DialogPayTypesBindingImpl extends DialogPayTypesBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The id-only views take slots 4 and 5 of the 6-slot array, after the bound views at slots
        // 0 to 3.
        sViewsWithIds.put(R.id.view_title_content, 4);
        sViewsWithIds.put(R.id.title, 5);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    // variables
    @Nullable
    public final View.OnClickListener mCallback1;
    /**
     * Created on first use and then reused, so each rebind only swaps the view model it points to.
     */
    public OnClickCallbackImpl clickCallback;

    @Override
    public void setViewModel(@Nullable PayTypeViewModel ViewModel) {
    	// Slot 0 is the view model; slot 1, its list, is registered later inside executeBindings.
    	updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    public DialogPayTypesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public DialogPayTypesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: the view model and its pay-type list.
        super(bindingComponent, root, 2
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[4]
            );
        this.backIcon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.payTypeList.setTag(null);
        this.confirmText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit, and every binding mask below (0xd, 0xb and 0x9)
                // includes it.
                mDirtyFlags = 0x8L;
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
        if (141 == variableId) {
            setViewModel((PayTypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((PayTypeViewModel) object, fieldId);
            case 1 :
                // Slot 1 only ever holds the list registered in executeBindings, which is what
                // makes this unchecked cast hold.
                return onChangeList((ObservableList<GamePayOrderResponse.PayTypeInfo>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(PayTypeViewModel ViewModel, int fieldId) {
        // Bit map: 0x1 is the whole view model, 0x2 the pay-type list (field 136 or a change
        // inside the list), and 0x4 the confirm visibility (field 50); other field ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 136) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeList(ObservableList<GamePayOrderResponse.PayTypeInfo> list, int fieldId) {
        // Any change inside the list sets the list bit, so the adapter is handed the list again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PayTypeViewModel viewModel = this.viewModel;
        int confirmTextVisibility;
        OnItemBind<GamePayOrderResponse.PayTypeInfo> viewModelPayTypeItemBinding;
        OnClickCallbackImpl viewModelRefreshCallback;
        ObservableList<GamePayOrderResponse.PayTypeInfo> viewModelPayTypeList;

        if ((dirtyFlags & 0xfL) != 0L) {
            // 0xd covers a new view model, the confirm-visibility field and the full refresh.
            long confirmChanged = dirtyFlags & 0xdL;
            if (confirmChanged != 0L) {
                // A null view model counts as false; isHideSoldOut true makes the confirm text
                // VISIBLE, and false makes it GONE.
                boolean viewModelConfirmShown = ViewDataBinding.safeUnbox(Boolean.valueOf(viewModel != null ? viewModel.isHideSoldOut() : false));
                if (confirmChanged != 0L) {
                    dirtyFlags |= viewModelConfirmShown ? 0x20L : 0x10L;
                }
                if (!viewModelConfirmShown) {
                    confirmTextVisibility = View.GONE;
                } else {
                    confirmTextVisibility = View.VISIBLE;
                }
            } else {
                confirmTextVisibility = 0;
            }
            // 0xb covers a new view model, a list change and the full refresh; the list is read
            // again and re-registered in slot 1, so a newly supplied list is the one observed.
            if ((dirtyFlags & 0xbL) != 0L) {
                if (viewModel != null) {
                    viewModelPayTypeItemBinding = viewModel.payTypeItemBinding;
                    viewModelPayTypeList = viewModel.getPayTypeList();
                } else {
                    viewModelPayTypeItemBinding = null;
                    viewModelPayTypeList = null;
                }
                updateRegistration(1, viewModelPayTypeList);
            } else {
                viewModelPayTypeItemBinding = null;
                viewModelPayTypeList = null;
            }
            // With a null view model the callback is null, so the confirm text's previous callback
            // is cleared.
            if ((dirtyFlags & 0x9L) != 0L && viewModel != null) {
                OnClickCallbackImpl callback = this.clickCallback;
                if (callback == null) {
                    callback = new OnClickCallbackImpl();
                    this.clickCallback = callback;
                }
                viewModelRefreshCallback = callback.setValue(viewModel);
            } else {
                viewModelRefreshCallback = null;
            }
        } else {
            viewModelRefreshCallback = null;
            confirmTextVisibility = 0;
            viewModelPayTypeItemBinding = null;
            viewModelPayTypeList = null;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.backIcon.setOnClickListener(mCallback1);
            // Item animations are turned off and the layout manager installed only once, on the
            // full refresh.
            this.payTypeList.setItemAnimator(null);
            RecyclerViewBindingAdapter.bindLayoutManager(this.payTypeList, LayoutManagers.createLinearFactory(1, false));
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The item binding and the list are always handed over together; the remaining null
            // arguments leave the adapter's other options unset.
            BindingRecyclerViewAdapters.setAdapter(this.payTypeList, BindingCollectionAdapters.toItemBinding(viewModelPayTypeItemBinding), viewModelPayTypeList, null, null, null, null);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            Adapter.setOnClickCallback(this.confirmText, viewModelRefreshCallback);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.confirmText.setVisibility(confirmTextVisibility);
        }
    }

    @Override
    public final void onViewClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        PayTypeViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A back-icon click while no view model is set does nothing.
        if (viewModelJavaLangObjectNull) {

            viewModel.confirmSelection();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Adapts the view model to OnClickCallback; setValue returns null for a null view model, so no
     * callback is installed rather than one that would fail when clicked.
     */
    public static class OnClickCallbackImpl implements OnClickCallback {
        public PayTypeViewModel value;
        public OnClickCallbackImpl setValue(PayTypeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClicked(){
            // Relies on setValue having stored a non-null view model, which is the only case in
            // which executeBindings installs this callback.
            value.refreshList();
        }
    }
}
