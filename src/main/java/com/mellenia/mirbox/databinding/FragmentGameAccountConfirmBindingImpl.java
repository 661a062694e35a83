/*
 * Binds the login confirmation layout to an AuthCodeLoginConfirm, showing its ticket in titleText
 * and its nick name in subtitleText. setConfirm and the confirm object's property changes set bits
 * in mDirtyFlags. executeBindings copies and clears them, then updates only the text views whose
 * mask matches. Bit 0x8 marks a full refresh.
 */
package com.mellenia.mirbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.openapi.ui.confirm.AuthCodeLoginConfirm;

public class FragmentGameAccountConfirmBindingImpl extends FragmentGameAccountConfirmBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The logo is found by id at slot 3 of the four-slot array, and no value is bound to it
        // here.
        sViewsWithIds.put(R.id.iv_logo, 3);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    public FragmentGameAccountConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentGameAccountConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, number 0, observes the confirm object.
        super(bindingComponent, root, 1
            , (ImageView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both text masks, so the first pass sets both texts.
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
        if (61 == variableId) {
            setConfirm((AuthCodeLoginConfirm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfirm(@Nullable AuthCodeLoginConfirm Confirm) {
        updateRegistration(0, Confirm);
        this.confirm = Confirm;
        synchronized(this) {
            // Bit 0x1 is in both masks, 0xb and 0xd, so a new confirm object refreshes both the
            // ticket and the nick name.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onConfirmChanged((AuthCodeLoginConfirm) object, fieldId);
        }
        return false;
    }
    /**
     * Property 100 sets 0x2, which affects only the ticket (mask 0xb), and property 1 sets 0x4,
     * which affects only the nick name (mask 0xd). For example, a change to property 1 gives 0x4 &
     * 0xb == 0, so titleText is left untouched.
     */
    public final boolean onConfirmChanged(AuthCodeLoginConfirm Confirm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 100) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1) {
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
        // Taking and clearing the flags together under the lock means a change made during this
        // pass leads to a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String titleUtilsTicket = null;
        String contentNickName = null;
        AuthCodeLoginConfirm confirm = this.confirm;

        // With a null confirm, both strings stay null and the text views receive null.
        if ((dirtyFlags & 0xfL) != 0) {
                if((dirtyFlags & 0xbL) != 0) {
                    if(confirm != null) {
                        titleUtilsTicket = confirm.getTicket();
                    }
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(confirm != null) {
                        contentNickName = confirm.getNickName();
                    }
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleUtilsTicket);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, contentNickName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
