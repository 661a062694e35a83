/*
 * Binds the add-account dialog to an AddAccountViewModel in both directions. Model values flow out
 * in executeBindings: the header title goes to statusText, the nickname and input filters go to
 * accountInput, and click callbacks for cancel, submit and clearNickname go to the two buttons and
 * the clear icon. Text typed into accountInput flows back through
 * accountInputandroidTextAttrChanged into setNickname. onViewModelChanged maps each reported field
 * to its own dirty bit, so a pass refreshes only the views that depend on that field, while 0x10
 * refreshes everything and attaches the text watcher.
 */
package com.mellenia.mirbox.databinding;

import android.text.InputFilter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.common.binding.Adapter;
import com.mellenia.mirbox.common.binding.OnClickCallback;
import com.mellenia.mirbox.openapi.AddAccountViewModel;

public class DialogAddAuthAccountBindingImpl extends DialogAddAuthAccountBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // ll_btns sits at slot 6 of the bindings array; the other slots come from tagged views: 0
        // root, 1 statusText, 2 accountInput, 3 clear icon, 4 firstButton, 5 secondButton.
        sViewsWithIds.put(R.id.ll_btns, 6);
    }
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final ImageView mboundView3;

    /**
     * Click wrappers created lazily on the first pass that has a model and then reused; each one's
     * setValue re-points it at the current model.
     */
    public OnClickCallbackImpl firstClickCallback;
    public OnClickCallbackImpl1 secondClickCallback;
    public OnClickCallbackImpl2 thirdClickCallback;
    // Writes the text typed into accountInput back to the view model
    public InverseBindingListener accountInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg0 = TextViewBindingAdapter.getTextString(accountInput);
            AddAccountViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;

            // Typing while no model is set is not written anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setNickname(((String) callbackArg0));
            }
        }
    };
    public DialogAddAuthAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public DialogAddAuthAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed slots; only the view model is observed, at slot 0.
        super(bindingComponent, root, 1
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[6]
            , (EditText) bindings[2]
            , (TextView) bindings[1]
            );
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.accountInput.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidate sets only 0x10, yet every mask tested in executeBindings
                // contains 0x10, so the first pass fills every view and attaches the text watcher.
                mDirtyFlags = 0x10L;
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
        // 141 is the variable id for the view model; any other id is reported as not set.
        if (141 == variableId) {
            setViewModel((AddAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AddAccountViewModel ViewModel) {
        // Moving the observer to the new model keeps field notifications coming only from it; bit
        // 0x1 then refreshes every model-derived view.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((AddAccountViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0 (whole model) sets 0x1, field 22 sets 0x2 (header title), field 30 sets 0x4 (input
     * filters) and field 28 sets 0x8 (nickname). Any other field returns false and triggers no
     * rebind.
     */
    public final boolean onViewModelChanged(AddAccountViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 22: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 30: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 28: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InputFilter[] viewModelInputFilters = null;
        OnClickCallbackImpl viewModelSubmit = null;
        OnClickCallbackImpl1 viewModelClearNickname = null;
        OnClickCallbackImpl2 viewModelCancel = null;
        String viewModelNickname = null;
        String viewModelHeaderTitle = null;
        AddAccountViewModel viewModel = mViewModel;

        // 0x1f is the union of all five bits, so with no flags set nothing is read from the model.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x15 is 0x10, 0x4 and 0x1, so the filters are reread on a full invalidate, on field
            // 30, or when the model is replaced.
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    viewModelInputFilters = viewModel.getInputFilters();
                }
            }
            // 0x11 is model replacement or full invalidate only; no single field change rebuilds
            // the click callbacks. With a null model these branches are skipped and all three
            // callbacks stay null.
            if ((dirtyFlags & 0x11L) != 0) {
                if(viewModel != null) {
                    if (this.firstClickCallback == null) {
                        this.firstClickCallback = new OnClickCallbackImpl();
                    }
                    // setValue returns the wrapper itself here because viewModel is non-null; with
                    // a null value it would return null so that no callback is attached.
                    viewModelSubmit = this.firstClickCallback.setValue(viewModel);
                    if (this.secondClickCallback == null) {
                        this.secondClickCallback = new OnClickCallbackImpl1();
                    }
                    viewModelClearNickname = this.secondClickCallback.setValue(viewModel);
                    if (this.thirdClickCallback == null) {
                        this.thirdClickCallback = new OnClickCallbackImpl2();
                    }
                    viewModelCancel = this.thirdClickCallback.setValue(viewModel);
                }
            }
            // 0x19 adds bit 0x8, so a field-28 change rereads the nickname. For example, flags of
            // 0x8 pass this test but fail 0x13 and 0x15.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    viewModelNickname = viewModel.getNickname();
                }
            }
            // 0x13 adds bit 0x2, so a field-22 change rereads only the header title.
            if ((dirtyFlags & 0x13L) != 0) {
                if (viewModel != null) {
                    viewModelHeaderTitle = viewModel.getHeaderTitle();
                }
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // The wiring goes by the code, not the wrapper names: firstButton cancels,
            // secondButton submits, and the clear icon clears the nickname.
            Adapter.setOnClickCallback(this.firstButton, viewModelCancel);
            Adapter.setOnClickCallback(this.secondButton, viewModelSubmit);
            Adapter.setOnClickCallback(this.mboundView3, viewModelClearNickname);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.accountInput.setFilters(viewModelInputFilters);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text already matches,
            // so a nickname echoed back after typing does not reset the field.
            TextViewBindingAdapter.setText(this.accountInput, viewModelNickname);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached only on a full invalidate, so a single watcher lives for the binding's
            // whole life and feeds every edit into the inverse listener.
            TextViewBindingAdapter.setTextWatcher(this.accountInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, accountInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, viewModelHeaderTitle);
        }
    }

    /**
     * The three static wrappers differ only in which model method onClicked calls. onClicked
     * dereferences value without a check, so it relies on setValue having returned non-null before
     * the wrapper was attached.
     */
    public static class OnClickCallbackImpl implements OnClickCallback{
        public AddAccountViewModel value;
        public OnClickCallbackImpl setValue(AddAccountViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClicked() {
            this.value.submit();
        }
    }
    public static class OnClickCallbackImpl2 implements OnClickCallback{
        public AddAccountViewModel value;
        public OnClickCallbackImpl2 setValue(AddAccountViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClicked() {
            this.value.cancel();
        }
    }
    public static class OnClickCallbackImpl1 implements OnClickCallback{
        public AddAccountViewModel value;
        public OnClickCallbackImpl1 setValue(AddAccountViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClicked() {
            this.value.clearNickname();
        }
    }
    /**
     * All bits start set while the binding is constructed; invalidateAll narrows the value to
     * 0x10.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
