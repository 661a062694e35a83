/*
 * Binds a person-info edit screen to a ModifyPersonInfo. The title bar gets its title and a back
 * action that calls close, the included edit_person_data binding gets the ModificationData, and
 * the submit text is enabled only when that data's text is non-empty and calls submit when tapped.
 * Edits made in the included binding flow back through an inverse listener that calls
 * setModification. ModifyPersonInfo, its modification and the included binding are observed as
 * local fields 0, 1 and 2. Their changes set bits in mDirtyFlags, and executeBindings updates only
 * the views those bits reach, then runs the included binding's pending work.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

public class FragmentModificationPersoninfoBindingImpl extends FragmentModificationPersoninfoBinding implements com.mellenia.mirbox.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots; the edit_person_data layout sits inside the view at index 2 and its
        // binding is stored at index 4. sViewsWithIds is null, so no view is found by id alone.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(2, 
            new String[] {"edit_person_data"},
            new int[] {4},
            new int[] {com.mellenia.mirbox.R.layout.edit_person_data});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView2;
    @Nullable
    public final android.view.View.OnClickListener mCallback107;

    public FragmentModificationPersoninfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentModificationPersoninfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, matching the three cases of onFieldChange.
        super(bindingComponent, root, 3
            , (com.mellenia.mirbox.databinding.EditPersonDataBinding) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.mellenia.mirbox.ui.common.widget.TitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.tvSubmit.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback107 = new com.mellenia.mirbox.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies in every mask of executeBindings, so it forces a full pass.
                mDirtyFlags = 0x20L;
        }
        // The included binding keeps its own flags, so it is invalidated separately.
        editPersonData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, since executeBindings runs
        // it.
        if (editPersonData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 77 is the id used for ModifyPersonInfo and also passed to notifyPropertyChanged; any
        // other id returns false.
        if (77 == variableId) {
            setModifyPersonInfo((com.mellenia.mirbox.business.me.myedit.ModifyPersonInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModifyPersonInfo(@Nullable com.mellenia.mirbox.business.me.myedit.ModifyPersonInfo ModifyPersonInfo) {
        // Observes the new object as local field 0, so its property changes reach
        // onChangeModifyPersonInfo.
        updateRegistration(0, ModifyPersonInfo);
        this.mModifyPersonInfo = ModifyPersonInfo;
        synchronized(this) {
            // 0x1 lies in masks 0x21, 0x33 and 0x29, so it refreshes the back listener, the
            // modification and the title, but not the inverse listener or submit click, which need
            // 0x20.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner as this one.
        editPersonData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModifyPersonInfo((com.mellenia.mirbox.business.me.myedit.ModifyPersonInfo) object, fieldId);
            case 1 :
                return onChangeModifyPersonInfoModification((com.mellenia.mirbox.business.me.myedit.ModificationData) object, fieldId);
            case 2 :
                return onChangeEditPersonData((com.mellenia.mirbox.databinding.EditPersonDataBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0, a change of every property, sets 0x1; 132 sets 0x8, which reaches only the title
     * (mask 0x29); 24 sets 0x2, which reaches the modification reads (0x33) and setData (0x23).
     */
    public final boolean onChangeModifyPersonInfo(com.mellenia.mirbox.business.me.myedit.ModifyPersonInfo ModifyPersonInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 132) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A replaced ModificationData (field 0) sets 0x2, like property 24; field 138 sets 0x10, which
     * lies only in 0x33 and so refreshes the submit state without calling setData again.
     */
    public final boolean onChangeModifyPersonInfoModification(com.mellenia.mirbox.business.me.myedit.ModificationData ModifyPersonInfoModification, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 138) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x4 lies outside every mask here, so a change reported by the included binding leads only to
     * the executeBindingsOn call at the end.
     */
    public final boolean onChangeEditPersonData(com.mellenia.mirbox.databinding.EditPersonDataBinding EditPersonData, int fieldId) {
        if (fieldId == 0) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mellenia.mirbox.business.me.myedit.ModificationData modifyPersonInfoModification = null;
        com.mellenia.mirbox.business.me.myedit.ModifyPersonInfo modifyPersonInfo = mModifyPersonInfo;
        boolean modifyPersonInfoModificationTextLengthGt0 = false;
        java.lang.String modifyPersonInfoModificationText = null;
        java.lang.String modifyPersonInfoTitle = null;
        OnClickCallbackImpl modifyPersonInfoClickListener = null;

        if ((dirtyFlags & 0x3bL) != 0) {


            if ((dirtyFlags & 0x21L) != 0) {
                    if (modifyPersonInfo != null) {
                        // One OnClickCallbackImpl is created on first use and reused, with its
                        // value swapped each pass; with no ModifyPersonInfo the listener stays
                        // null.
                        if (this.mComModifyifyPersonInfoClickListener == null) {
                            this.mComModifyifyPersonInfoClickListener = new OnClickCallbackImpl();
                        }
                        modifyPersonInfoClickListener = this.mComModifyifyPersonInfoClickListener.setValue(modifyPersonInfo);
                    }
            }
            if ((dirtyFlags & 0x33L) != 0) {
                    if (modifyPersonInfo != null) {
                        // read modifyPersonInfo.modification
                        modifyPersonInfoModification = modifyPersonInfo.getModification();
                    }
                    // Re-registered on each read so local field 1 follows the current
                    // ModificationData; a null value stops observing.
                    updateRegistration(1, modifyPersonInfoModification);


                    if (modifyPersonInfoModification != null) {
                        // read modifyPersonInfo.modification.text
                        modifyPersonInfoModificationText = modifyPersonInfoModification.getText();
                    }

                    // read (modifyPersonInfo.modification.text.length()) > 0
                    modifyPersonInfoModificationTextLengthGt0 = (modifyPersonInfoModificationText != null ? modifyPersonInfoModificationText.length() : 0) > 0;
                    // Example: null or empty text gives false and disables tvSubmit; text "a"
                    // gives true and enables it.
                    if(modifyPersonInfoModificationTextLengthGt0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
            }
            if ((dirtyFlags & 0x29L) != 0) {

                    if (modifyPersonInfo != null) {
                        // read modifyPersonInfo.title
                        modifyPersonInfoTitle = modifyPersonInfo.getTitle();
                    }
            }
        }

        if ((dirtyFlags & 0x23L) != 0) {

                this.editPersonData.setData(modifyPersonInfoModification);
        }
        if ((dirtyFlags & 0x20L) != 0) {

                // Swaps the inverse listener on the included binding from the one stored last time
                // to the current one. It runs only on a full pass, and the store at the end of
                // this method must follow it so the next swap removes the right listener.
                ViewDataBinding.setBindingInverseListener(this.editPersonData, mOldEditPersonDataListener, editPersondataModelInputDataOnInputEditPersonDataEditPersonChanged);
                this.tvSubmit.setOnClickListener(mCallback107);
        }
        if ((dirtyFlags & 0x33L) != 0) {

            this.tvSubmit.setEnabled(modifyPersonInfoModificationTextLengthGt0);
        }
        if ((dirtyFlags & 0x29L) != 0) {

                this.titleBar.setTitle(modifyPersonInfoTitle);
        }
        if ((dirtyFlags & 0x21L) != 0) {

                // A null listener is passed when no ModifyPersonInfo is bound.
                com.mellenia.mirbox.common.binding.titlebar.TitleBarBingdingAdapter.bindLeftButtonClickListener(this.titleBar, modifyPersonInfoClickListener);
        }
        if ((dirtyFlags & 0x20L) != 0) {
                mOldEditPersonDataListener = editPersondataModelInputDataOnInputEditPersonDataEditPersonChanged;
        }
        // Runs after setData, so the included binding shows the new data in this same pass.
        executeBindingsOn(editPersonData);
    }
    /**
     * Only tvSubmit uses this callback. It calls submit on the ModifyPersonInfo bound at click
     * time, and does nothing when none is bound.
     */
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // modifyPersonInfo != null
        boolean modifyPersonInfoAndroidxDatabindingViewDataBindingSafeUnboxComGenratedCallbackOnClickListenerScene = false;
        com.mellenia.mirbox.business.me.myedit.ModifyPersonInfo modifyPersonInfo = mModifyPersonInfo;



        // modifyPersonInfo != null
        modifyPersonInfoAndroidxDatabindingViewDataBindingSafeUnboxComGenratedCallbackOnClickListenerScene = (modifyPersonInfo) != null;
        // modifyPersonInfo != null
        if (modifyPersonInfoAndroidxDatabindingViewDataBindingSafeUnboxComGenratedCallbackOnClickListenerScene) {





            modifyPersonInfo.submit();
        }
    }
    /**
     * Holds the ModifyPersonInfo for the title bar's left button and calls its close method on
     * click.
     */
    public static class OnClickCallbackImpl implements com.mellenia.mirbox.common.binding.OnClickCallback{
        public com.mellenia.mirbox.business.me.myedit.ModifyPersonInfo value;
        @Override
        public void onClicked() {
            this.value.close();
        }
        public OnClickCallbackImpl setValue(com.mellenia.mirbox.business.me.myedit.ModifyPersonInfo value) {
            this.value = value;
            // Returning null for a null value gives the caller no listener rather than one whose
            // click would call close on null.
            return value == null ? null : this;
        }
    }
    /**
     * Created on first need by executeBindings and reused afterwards.
     */
    public OnClickCallbackImpl mComModifyifyPersonInfoClickListener;
    // listener last attached to editPersonData, replaced on the next full rebind
    public InverseBindingListener mOldEditPersonDataListener;
    // copies the data edited in editPersonData back into modifyPersonInfo
    public ViewDataBinding.PropertyChangedInverseListener editPersondataModelInputDataOnInputEditPersonDataEditPersonChanged = new ViewDataBinding.PropertyChangedInverseListener(21) {
        @Override
        public void onChange() {
            // Fires when the included binding reports property 21. It reads back the whole
            // ModificationData and stores it, and skips the store while no ModifyPersonInfo is
            // bound.
            com.mellenia.mirbox.business.me.myedit.ModificationData modificationData = FragmentModificationPersoninfoBindingImpl.this.editPersonData.getData();
            com.mellenia.mirbox.business.me.myedit.ModifyPersonInfo modifyPersonInfo = FragmentModificationPersoninfoBindingImpl.this.mModifyPersonInfo;
            // modifyPersonInfo != null
            if (modifyPersonInfo != null) {
                modifyPersonInfo.setModification(modificationData);
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
