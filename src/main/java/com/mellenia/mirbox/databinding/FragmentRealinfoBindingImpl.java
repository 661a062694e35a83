/*
 * Binds a real-name form to a RealInfoViewModel in both directions. The name and idCard EditTexts
 * show the view model's values and write user edits back through inverse listeners. The submit
 * button's enabled state, the idCard display transformation, the name cursor position and the
 * title bar's left button follow the view model. Changes only set bits in mDirtyFlags under the
 * instance lock, and executeBindings applies each update whose mask matches. Bits 0x2 to 0x20
 * stand for realName, verifyStep, idCard, idCardMask and canSubmit, 0x1 for the whole view model
 * and 0x40 for a full invalidation.
 */
package com.mellenia.mirbox.databinding;

import android.text.method.ReplacementTransformationMethod;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.business.me.myedit.RealInfoViewModel;

public class FragmentRealinfoBindingImpl extends FragmentRealinfoBinding implements com.mellenia.mirbox.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // nameTv and idTv are located by id at slots 5 and 6 of the seven-slot array; slots 0 to 4
        // come from binding tags.
        sViewsWithIds.put(R.id.nameTv, 5);
        sViewsWithIds.put(R.id.idTv, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.EditText realNameEdit;
    @NonNull
    public final android.widget.EditText idCardEdit;
    @NonNull
    public final android.widget.Button submitButton;
    // variables
    public OnClickCallbackImpl mViewModelClickCallback;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mSubmitClickListener;
    // Inverse Binding Event Handlers
    public InverseBindingListener realNameTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.realName
            //         is viewModel.setRealName((java.lang.String) text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(realNameEdit);
            // localize variables for thread safety
            com.mellenia.mirbox.business.me.myedit.RealInfoViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // A user edit reaches the view model only when one is set; with no view model, the
                // typed text stays in the EditText alone.
                viewModel.setRealName(((java.lang.String) (text)));
            }
        }
    };
    public InverseBindingListener idCardTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.idCard
            //         is viewModel.setIdCard((java.lang.String) text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(idCardEdit);
            // localize variables for thread safety
            com.mellenia.mirbox.business.me.myedit.RealInfoViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // Same path as the name field, with the idCard text going to setIdCard.
                viewModel.setIdCard(((java.lang.String) (text)));
            }
        }
    };

    public FragmentRealinfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentRealinfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: only the view model is observed, in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.mellenia.mirbox.ui.common.widget.TitleBar) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.realNameEdit = (android.widget.EditText) bindings[2];
        this.realNameEdit.setTag(null);
        this.idCardEdit = (android.widget.EditText) bindings[3];
        this.idCardEdit.setTag(null);
        this.submitButton = (android.widget.Button) bindings[4];
        this.submitButton.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // listeners
        mSubmitClickListener = new com.mellenia.mirbox.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x40 is set, but every mask below includes it, so a pass refreshes every
                // view and attaches the text watchers and the submit listener.
                mDirtyFlags = 0x40L;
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
        // Returns false for ids other than 105, which is also the id setViewModel reports through
        // notifyPropertyChanged.
        if (105 == variableId) {
            setViewModel((RealInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RealInfoViewModel ViewModel) {
        // Registering first routes later property changes of the new view model to onFieldChange
        // slot 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((RealInfoViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(RealInfoViewModel ViewModel, int fieldId) {
        // Example: id 134 sets 0x10, which matches only the 0x51 mask, so the pass re-reads
        // idCardMask and resets idCardEdit's transformation and nothing else. Id 0 sets 0x1 and
        // refreshes all six bound values.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 104) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 80) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 101) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 134) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 127) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared together so that a change arriving mid-pass is kept for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReplacementTransformationMethod viewModelIdCardMask = null;
        com.mellenia.mirbox.business.me.myedit.RealInfoViewModel viewModel = mViewModel;
        int viewModelVerifyStep = 0;
        boolean viewModelCanSubmit = false;
        java.lang.String viewModelIdCard = null;
        com.mellenia.mirbox.common.binding.OnClickCallback viewModelClickCallback = null;
        java.lang.String viewModelRealName = null;

        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x45L) != 0) {

                    // With a null view model every read is skipped and the defaults apply: null
                    // texts, cursor 0, no transformation, submit disabled and no title bar
                    // callback.
                    if (viewModel != null) {
                        // read viewModel.verifyStep
                        viewModelVerifyStep = viewModel.getVerifyStep();
                    }
            }
            if ((dirtyFlags & 0x43L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.realName
                        viewModelRealName = viewModel.getRealName();
                    }
            }
            if ((dirtyFlags & 0x51L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.idCardMask
                        viewModelIdCardMask = viewModel.getIdCardMask();
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canSubmit
                        viewModelCanSubmit = viewModel.isCanSubmit();
                    }
            }
            if ((dirtyFlags & 0x41L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::exit
                        viewModelClickCallback = (((mViewModelClickCallback == null) ? (mViewModelClickCallback = new OnClickCallbackImpl()) : mViewModelClickCallback).setValue(viewModel));
                    }
            }
            if ((dirtyFlags & 0x49L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.idCard
                        viewModelIdCard = viewModel.getIdCard();
                    }
            }
        }
        if ((dirtyFlags & 0x43L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.realNameEdit, viewModelRealName);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // Runs after setText in the same pass, so the cursor index taken from verifyStep
            // applies to the newly set name text.
            this.realNameEdit.setSelection(viewModelVerifyStep);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Watchers are attached once. Each text change calls the matching inverse listener,
            // which copies the text into the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.realNameEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, realNameTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.idCardEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, idCardTextAttrChanged);
            this.submitButton.setOnClickListener(mSubmitClickListener);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idCardEdit, viewModelIdCard);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // The transformation changes only how idCardEdit displays its text; the inverse
            // listener still reads the underlying text for setIdCard.
            this.idCardEdit.setTransformationMethod(viewModelIdCardMask);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // When canSubmit is false, or there is no view model, the button stays disabled.
            this.submitButton.setEnabled(viewModelCanSubmit);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            com.mellenia.mirbox.common.binding.titlebar.TitleBarBingdingAdapter.bindLeftButtonClickListener(this.titleBar, viewModelClickCallback);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onViewClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        com.mellenia.mirbox.business.me.myedit.RealInfoViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A tap with no view model does nothing; otherwise the only action is submit.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.submit();
        }
    }
    // callback impls
    public static class OnClickCallbackImpl implements com.mellenia.mirbox.common.binding.OnClickCallback{
        public RealInfoViewModel value;
        public OnClickCallbackImpl setValue(RealInfoViewModel value) {
            this.value = value;
            // Returns null for a null view model, so the title bar gets no callback.
            return value == null ? null : this;
        }
        @Override
        public void onClicked() {
            // Calls exit on the stored view model; this expects the last call to setValue to have
            // received a non-null value.
            this.value.exit();
        }
    }
    // dirty flags; all bits set until the first binding pass
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
