/*
 * Binds one SearchTitle to a search bar made of an EditText, an ImageView and a TextView. The
 * EditText shows the query, with the title as its hint. The ImageView takes its icon, visibility
 * and click callback from the SearchTitle, and the TextView runs the back callback. The query is
 * bound both ways: executeBindings pushes it into editText, and inverseListener, which is attached
 * on full rebinds, writes typed text back through setQuery. onSearchTitleChanged maps each
 * reported field id to a dirty bit, and executeBindings updates only the views whose masks hit
 * those bits.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewSearchTitleBarBindingImpl extends ViewSearchTitleBarBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;

    public ViewSearchTitleBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four bound views are mapped: index 0 is the root LinearLayout, 1 the EditText, 2 the
        // ImageView and 3 the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ViewSearchTitleBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.editText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask below, and it is also the only bit that attaches the text
                // watcher. inverseListener is therefore installed on a full invalidation, such as
                // the one the constructor ends with, and not on a plain setSearchTitle.
                mDirtyFlags = 0x20L;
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
        // Only id 61 is accepted; any other id returns false and leaves the binding unchanged.
        if (61 == variableId) {
            setSearchTitle((com.mellenia.mirbox.business.common.SearchTitle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSearchTitle(@Nullable com.mellenia.mirbox.business.common.SearchTitle searchTitle) {
        // Registers the new SearchTitle in slot 0, so its property changes reach onFieldChange
        // with local id 0 and end up in onSearchTitleChanged.
        updateRegistration(0, searchTitle);
        this.mSearchTitle = searchTitle;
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
                return onSearchTitleChanged((com.mellenia.mirbox.business.common.SearchTitle) object, fieldId);
        }
        return false;
    }
    public final boolean onSearchTitleChanged(com.mellenia.mirbox.business.common.SearchTitle searchTitle, int fieldId) {
        // Id 0 marks the whole object (0x1). Ids 54, 138, 74 and 116 mark 0x2, 0x4, 0x8 and 0x10,
        // which the masks 0x23, 0x25, 0x29 and 0x31 single out for the hint, the query text, the
        // icon and the visibility. The three callbacks have no bit of their own and are reread
        // only when 0x1 or 0x20 is set. Unknown ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 54) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 138) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 74) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 116) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
            // Reading and clearing under the lock means a change reported while the views are
            // being updated sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String searchTitleQuery = null;
        java.lang.String searchTitleTitle = null;
        com.mellenia.mirbox.common.binding.IOnClickWithString searchTitleTextCallback = null;
        boolean searchTitleClearVisible = false;
        com.mellenia.mirbox.common.binding.OnClickCallback searchTitleBackCallback = null;
        com.mellenia.mirbox.common.binding.OnClickCallback searchTitleSearchCallback = null;
        com.mellenia.mirbox.business.common.SearchTitle searchTitle = mSearchTitle;
        int searchTitleIconResId = 0;
        int searchTitleClearVisibleViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x25L) != 0) {

                    // For example, a change with id 138 leaves the flags at 0x4. Only 0x25
                    // matches, so just the query is read and written into editText.
                    if (searchTitle != null) {
                        // read searchTitle.query
                        searchTitleQuery = searchTitle.getQuery();
                    }
            }


            if ((dirtyFlags & 0x29L) != 0) {
                if (searchTitle != null) {
                    // read searchTitle.iconResId
                    searchTitleIconResId = searchTitle.getIconResId();
                }
            }

                if ((dirtyFlags & 0x23L) != 0) {

                        if (searchTitle != null) {
                            // read searchTitle.title
                            searchTitleTitle = searchTitle.getTitle();
                        }
                }


                if ((dirtyFlags & 0x21L) != 0) {

                        // All three callbacks are read under one mask, so any whole-object change
                        // replaces them together; a null SearchTitle leaves all three null.
                        if (searchTitle != null) {
                            // read searchTitle.textCallback
                            searchTitleTextCallback = searchTitle.getTextCallback();
                            // read searchTitle.backCallback
                            searchTitleBackCallback = searchTitle.getBackCallback();
                            // read searchTitle.searchCallback
                            searchTitleSearchCallback = searchTitle.getSearchCallback();
                        }
                }


            if ((dirtyFlags & 0x31L) != 0) {


                    if (searchTitle != null) {
                        // read searchTitle.clearVisible
                        searchTitleClearVisible = searchTitle.isClearVisible();
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(searchTitleClearVisible) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read searchTitle.clearVisible ? View.VISIBLE : View.GONE
                    searchTitleClearVisibleViewVISIBLEViewGONE = ((searchTitleClearVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView2.setVisibility(searchTitleClearVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // The ImageView runs searchCallback, the TextView runs backCallback, and the
            // EditText's editor action runs textCallback.
            com.mellenia.mirbox.common.binding.Adapter.setOnClickCallback(this.mboundView2, searchTitleSearchCallback);
            com.mellenia.mirbox.common.binding.Adapter.setOnClickCallback(this.mboundView3, searchTitleBackCallback);
            com.mellenia.mirbox.common.binding.EditTextBindingAdapter.setEditorAction(this.editText, searchTitleTextCallback);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // The title is shown as the EditText's hint, not as its text.
            this.editText.setHint(searchTitleTitle);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // Writing a changed query here can fire the attached text watcher, which calls
            // inverseListener and sends the same string back through setQuery.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, searchTitleQuery);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // iconResId stays 0 when no SearchTitle is bound and is still passed to
            // setImageResource.
            this.mboundView2.setImageResource(searchTitleIconResId);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Only the after-change hook is given a handler, inverseListener; the before-change
            // and on-change hooks get null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inverseListener);
        }
    }
    /**
     * Called by the text watcher after an edit of editText: it reads the current text and stores
     * it with setQuery when a SearchTitle is bound.
     */
    public androidx.databinding.InverseBindingListener inverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back through searchTitle.setQuery
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            // searchTitle != null
            boolean searchTitleJavaLangObjectNull = false;
            // searchTitle
            com.mellenia.mirbox.business.common.SearchTitle searchTitle = mSearchTitle;



            // With no SearchTitle bound, the typed text stays in editText and is not stored
            // anywhere.
            searchTitleJavaLangObjectNull = (searchTitle) != (null);
            if (searchTitleJavaLangObjectNull) {




                searchTitle.setQuery(((java.lang.String) callbackArg_0));
            }
        }
    };
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchTitle
        flag 1 (0x2L): searchTitle.title
        flag 2 (0x4L): searchTitle.query
        flag 3 (0x8L): searchTitle.iconResId
        flag 4 (0x10L): searchTitle.clearVisible
        flag 5 (0x20L): null
        flag 6 (0x40L): searchTitle.clearVisible ? View.VISIBLE : View.GONE
        flag 7 (0x80L): searchTitle.clearVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
