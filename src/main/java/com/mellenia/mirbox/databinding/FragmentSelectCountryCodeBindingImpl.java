/*
 * Binds a country-code selection screen to a SelectCountryCode model: a loading layout, a
 * pinned-header list, a title bar and a side bar come from one mapped view array. Setting the
 * model, or a change the model reports, ORs bits into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object lock, then refreshes only the
 * views whose bits are set. Three small listener classes forward the loading layout's button, list
 * item clicks and the title bar's left button to methods on the current model.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mellenia.mirbox.R;

public class FragmentSelectCountryCodeBindingImpl extends FragmentSelectCountryCodeBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.waveSideBar, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final com.quararex.mcommon.xwidget.LoadingLayout loadingLayout;
    // listeners
    public OnClickCallbackImpl mCountryCodeOnClickAndroidViewViewOnClickListener;
    /**
     * Listener stubs are created on the first bind and then kept, so later binds point the same
     * objects at the new model instead of allocating new ones.
     */
    public IOnItemClickImpl mCountryCodeOnItemClickListener;
    public OnClickCallbackImpl1 mCountryCodeSecondClickAndroidViewViewOnClickListener;

    public FragmentSelectCountryCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the size of the bindings array, slots 0 to 4, as read by the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentSelectCountryCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: slot 0 holds the model, registered in
        // setCountryCode and dispatched in onFieldChange.
        super(bindingComponent, root, 1
            , (com.mellenia.mirbox.ui.common.pinnedheaderlistview.PinnedHeaderListView) bindings[3]
            , (com.mellenia.mirbox.ui.common.widget.TitleBar) bindings[1]
            , (com.mellenia.mirbox.ui.common.widget.WaveSideBar) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingLayout = (com.quararex.mcommon.xwidget.LoadingLayout) bindings[2];
        this.loadingLayout.setTag(null);
        this.listView.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // Starts with only the invalidateAll bit, so the first executeBindings passes every mask
        // test and binds all views, with null listeners if no model is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 alone; each mask in executeBindings (0x9, 0xb, 0xd) includes it, so a full
                // invalidation refreshes everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, until executeBindings has consumed the changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 61 is the only one accepted; it is the same id setCountryCode passes to
        // notifyPropertyChanged.
        if (61 == variableId) {
            setCountryCode((com.mellenia.mirbox.business.login.SelectCountryCode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCountryCode(@Nullable com.mellenia.mirbox.business.login.SelectCountryCode CountryCode) {
        // Registers the new model in local field slot 0 before storing it, so the model's property
        // changes come back through onFieldChange; a null model is stored too and clears the
        // listeners on the next bind.
        updateRegistration(0, CountryCode);
        this.mCountryCode = CountryCode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCountryCode((com.mellenia.mirbox.business.login.SelectCountryCode) object, fieldId);
        }
        return false;
    }
    /**
     * Maps the model's notifications to dirty bits: field id 0 sets the same bit as replacing the
     * model, 142 sets the loadState bit and 109 the selectedIndex bit; any other id returns false
     * and marks nothing.
     */
    public final boolean onChangeCountryCode(com.mellenia.mirbox.business.login.SelectCountryCode CountryCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 142) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 109) {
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
        // Copying and zeroing the flags in one locked step means a change reported while views are
        // being updated sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the model is null: load state 0 and list selection position 0.
        int countryCodeLoadState = 0;
        int countryCodeSelectedIndex = 0;
        com.mellenia.mirbox.business.login.SelectCountryCode countryCode = mCountryCode;
        com.mellenia.mirbox.common.binding.OnClickCallback countryCodeOnClickAndroidViewViewOnClickListener = null;
        com.mellenia.mirbox.common.binding.IOnItemClick countryCodeOnItemClickListener = null;
        com.mellenia.mirbox.common.binding.OnClickCallback countryCodeSecondClickAndroidViewViewOnClickListener = null;

        // Example: a loadState change leaves only 0x2, which fails 0x9 and 0xd but meets 0xb, so
        // only the loading layout's state is rebound; replacing the model (0x1) meets all three
        // masks.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {

                // With a null model the three listener locals stay null, so the adapters below
                // receive null listeners.
                if (countryCode != null) {
                    // read countryCode::startLoading
                    countryCodeOnClickAndroidViewViewOnClickListener = (((mCountryCodeOnClickAndroidViewViewOnClickListener == null) ? (mCountryCodeOnClickAndroidViewViewOnClickListener = new OnClickCallbackImpl()) : mCountryCodeOnClickAndroidViewViewOnClickListener).setCountryCode(countryCode));
                    // read countryCode::selectByPosition
                    countryCodeOnItemClickListener = (((mCountryCodeOnItemClickListener == null) ? (mCountryCodeOnItemClickListener = new IOnItemClickImpl()) : mCountryCodeOnItemClickListener).setCountryCode(countryCode));
                    // read countryCode::onLeftButtonClick
                    countryCodeSecondClickAndroidViewViewOnClickListener = (((mCountryCodeSecondClickAndroidViewViewOnClickListener == null) ? (mCountryCodeSecondClickAndroidViewViewOnClickListener = new OnClickCallbackImpl1()) : mCountryCodeSecondClickAndroidViewViewOnClickListener).setCountryCode(countryCode));
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {

                if (countryCode != null) {
                    // read countryCode.loadState
                    countryCodeLoadState = countryCode.getLoadState();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                if (countryCode != null) {
                    // read countryCode.selectedIndex
                    countryCodeSelectedIndex = countryCode.getSelectedIndex();
                }
            }
        }
        // Listeners are rebound only when the model was replaced or everything was invalidated,
        // since a property change does not alter which model the stubs call.
        if ((dirtyFlags & 0x9L) != 0) {

            com.mellenia.mirbox.common.binding.LoadingLayoutBindingAdapter.bindButton1ClickListener(this.loadingLayout, countryCodeOnClickAndroidViewViewOnClickListener);
            com.mellenia.mirbox.common.binding.Adapter.setOnItemClick(this.listView, countryCodeOnItemClickListener);
            com.mellenia.mirbox.common.binding.titlebar.TitleBarBingdingAdapter.bindLeftButtonClickListener(this.titleBar, countryCodeSecondClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            com.mellenia.mirbox.common.binding.LoadingLayoutBindingAdapter.bindShowView(this.loadingLayout, countryCodeLoadState);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Re-applied whenever selectedIndex, the model or everything changes, moving the list
            // to that position.
            this.listView.setSelection(countryCodeSelectedIndex);
        }
    }
    // Listener Stub Implementations
    public static class OnClickCallbackImpl implements com.mellenia.mirbox.common.binding.OnClickCallback {
        public com.mellenia.mirbox.business.login.SelectCountryCode value;
        /**
         * Returns null for a null model, so the binding hands the view a null listener rather than
         * a stub with no model.
         */
        public OnClickCallbackImpl setCountryCode(com.mellenia.mirbox.business.login.SelectCountryCode value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClicked() {
            // Calls the model held at the time of the click; bound to the loading layout's first
            // button.
            this.value.startLoading();
        }
    }
    public static class IOnItemClickImpl implements com.mellenia.mirbox.common.binding.IOnItemClick {
        public com.mellenia.mirbox.business.login.SelectCountryCode value;
        public IOnItemClickImpl setCountryCode(com.mellenia.mirbox.business.login.SelectCountryCode value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onItemClick(int position) {
            // Passes the clicked list position straight to the model.
            this.value.selectByPosition(position);
        }
    }
    public static class OnClickCallbackImpl1 implements com.mellenia.mirbox.common.binding.OnClickCallback {
        public com.mellenia.mirbox.business.login.SelectCountryCode value;
        public OnClickCallbackImpl1 setCountryCode(com.mellenia.mirbox.business.login.SelectCountryCode value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClicked() {
            // Bound to the title bar's left button.
            this.value.close();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): countryCode
        flag 1 (0x2L): countryCode.loadState
        flag 2 (0x4L): countryCode.selectedIndex
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
