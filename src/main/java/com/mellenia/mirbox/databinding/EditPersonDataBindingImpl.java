/*
 * Binds an EditText two ways to a ModificationData. A rebind pushes the data's hint, input filters
 * and text into the field, and a text watcher installed once sends every edit back through
 * data.setText. The data object is watched at local field 0, and its notifications set bits in
 * mDirtyFlags that choose which values executeBindings reapplies; bit 0x8 comes only from
 * invalidateAll and installs the watcher.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mellenia.mirbox.business.me.myedit.ModificationData;

public class EditPersonDataBindingImpl extends EditPersonDataBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id; both slots, the root and the edit text, come from tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public EditPersonDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public EditPersonDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.editText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 21 is the only accepted variable and matches the id setData announces.
        if (21 == variableId) {
            setData((ModificationData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable ModificationData Data) {
        // Registers the new object at local field 0 so that its notifications reach onDataChange.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDataChange((ModificationData) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 30 sets 0x2 (filters only) and 138 sets 0x4 (text only). Field id 0 sets 0x1, which
     * is in all three masks and refreshes hint, filters and text.
     */
    public final boolean onDataChange(ModificationData Data, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 30: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 138: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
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
        java.lang.String dataHint = null;
        android.text.InputFilter[] dataFilters = null;
        java.lang.String dataText = null;
        com.mellenia.mirbox.business.me.myedit.ModificationData data = mData;

        // Each mask combines a property bit with 0x1 and 0x8: hint 0x9, filters 0xb, text 0xd.
        // Example: id 138 sets 0x4, and only 0x4 & 0xd is nonzero, so just the text is reapplied.
        if ((dirtyFlags & 0xfL) != 0) {

                if ((dirtyFlags & 0x9L) != 0) {

                        if (data != null) {
                            // read data.hint
                            dataHint = data.getHint();
                        }
                }
                if ((dirtyFlags & 0xbL) != 0) {

                        if (data != null) {
                            // read data.filters
                            dataFilters = data.getFilters();
                        }
                }
                if ((dirtyFlags & 0xdL) != 0) {

                        if (data != null) {
                            // read data.text
                            dataText = data.getText();
                        }
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Filters are applied before the text so that TextView.setText runs the new text
            // through them.
            this.editText.setFilters(dataFilters);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The adapter skips the write when the field already holds equal content. Text coming
            // back from editTextAttrChanged through data.setText therefore does not rewrite the
            // field or move the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, dataText);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.editText.setHint(dataHint);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Installed only on full invalidation; the three null callbacks leave only the inverse
            // listener active.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextAttrChanged);
        }
    }
    /**
     * Built by a field initializer, which runs before the constructor body, so it exists by the
     * time executeBindings installs the watcher. It copies the current text into the
     * ModificationData current at that moment; if none is set, the edit is not stored anywhere.
     */
    public androidx.databinding.InverseBindingListener editTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.text
            //         is data.setText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            com.mellenia.mirbox.business.me.myedit.ModificationData data = mData;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.setText(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
