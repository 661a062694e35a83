/*
 * Binds a personal-settings layout to a PersonSetInfo. The nickname and sex texts, the avatar
 * image URL and the title bar's left button follow the info, and taps on the avatar, nickname and
 * sex rows call back into it. Changes only set bits in mDirtyFlags under the instance lock;
 * executeBindings takes and clears them and updates only the views whose masks match. Bit 0x1
 * stands for the whole info, 0x2 for the avatar URL, 0x4 for the nickname, 0x8 for the sex, and
 * 0x10 for a full invalidation that also attaches the row click listeners.
 */
package com.mellenia.mirbox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.business.me.myedit.PersonSetInfo;

public class FragmentPersonSetBindingImpl extends FragmentPersonSetBinding implements com.mellenia.mirbox.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The views with these two ids are located by id and placed at slots 8 and 9 of the
        // ten-slot array that mapBindings builds; slots 0 to 7 come from binding tags.
        sViewsWithIds.put(R.id.nickname_back_imv, 8);
        sViewsWithIds.put(R.id.sex_back_imv, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.RelativeLayout avatarLayout;
    @NonNull
    public final android.widget.RelativeLayout nicknameLayout;
    @NonNull
    public final android.widget.TextView nicknameText;
    @NonNull
    public final android.widget.RelativeLayout sexLayout;
    @NonNull
    public final android.widget.TextView sexText;
    // variables
    public OnClickCallbackImpl mInfoClickCallback;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mNicknameClickListener;
    @Nullable
    public final android.view.View.OnClickListener mSexClickListener;
    @Nullable
    public final android.view.View.OnClickListener mAvatarClickListener;

    public FragmentPersonSetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentPersonSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: only the info is observed, in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (com.mellenia.mirbox.ui.common.widget.TitleBar) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarLayout = (android.widget.RelativeLayout) bindings[2];
        this.avatarLayout.setTag(null);
        this.nicknameLayout = (android.widget.RelativeLayout) bindings[4];
        this.nicknameLayout.setTag(null);
        this.nicknameText = (android.widget.TextView) bindings[5];
        this.nicknameText.setTag(null);
        this.sexLayout = (android.widget.RelativeLayout) bindings[6];
        this.sexLayout.setTag(null);
        this.sexText = (android.widget.TextView) bindings[7];
        this.sexText.setTag(null);
        this.titleBar.setTag(null);
        this.avatar.setTag(null);
        setRootTag(root);
        // listeners
        mNicknameClickListener = new com.mellenia.mirbox.generated.callback.OnClickListener(this, 2);
        mSexClickListener = new com.mellenia.mirbox.generated.callback.OnClickListener(this, 3);
        mAvatarClickListener = new com.mellenia.mirbox.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set, but every mask in executeBindings includes it, so a pass
                // refreshes all views and attaches the click listeners.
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
        // Returns false for any id other than 96, which is also the id setInfo reports through
        // notifyPropertyChanged.
        if (96 == variableId) {
            setInfo((PersonSetInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable PersonSetInfo Info) {
        // Registering first routes later property changes of the new info to onFieldChange slot 0
        // before the rebind is requested.
        updateRegistration(0, Info);
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInfo((PersonSetInfo) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeInfo(PersonSetInfo Info, int fieldId) {
        // Id 0 marks the whole info stale; ids 34, 82 and 110 mark only the avatar URL, the
        // nickname and the sex. Example: id 82 sets 0x4, which matches only the 0x15 mask, so the
        // pass reads and sets just the nickname text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 110) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock keeps changes that arrive mid-pass for the
        // following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoSex = null;
        java.lang.String infoNickname = null;
        com.mellenia.mirbox.business.me.myedit.PersonSetInfo info = mInfo;
        java.lang.String infoAvatarUrl = null;
        com.mellenia.mirbox.common.binding.OnClickCallback infoClickCallback = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (info != null) {
                        // read info.sex
                        infoSex = info.getSex();
                    }
            }
            if ((dirtyFlags & 0x15L) != 0) {

                    if (info != null) {
                        // read info.nickname
                        infoNickname = info.getNickname();
                    }
            }
            if ((dirtyFlags & 0x13L) != 0) {

                    if (info != null) {
                        // read info.avatarUrl
                        infoAvatarUrl = info.getAvatarUrl();
                    }
            }
            if ((dirtyFlags & 0x11L) != 0) {

                    if (info != null) {
                        // read info::back
                        infoClickCallback = (((mInfoClickCallback == null) ? (mInfoClickCallback = new OnClickCallbackImpl()) : mInfoClickCallback).setValue(info));
                    }
            }
        }
        // The listeners read mInfo at click time, so they are attached only on a full
        // invalidation, not on each data change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.avatarLayout.setOnClickListener(mAvatarClickListener);
            this.nicknameLayout.setOnClickListener(mNicknameClickListener);
            this.sexLayout.setOnClickListener(mSexClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, infoNickname);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sexText, infoSex);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            com.mellenia.mirbox.common.binding.titlebar.TitleBarBingdingAdapter.bindLeftButtonClickListener(this.titleBar, infoClickCallback);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // With no info, a null URL is passed for the avatar.
            com.mellenia.mirbox.common.binding.Adapter.setFrescoUrl(this.avatar, infoAvatarUrl);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onViewClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        com.mellenia.mirbox.business.me.myedit.PersonSetInfo info = mInfo;
        // A tap while no info is set does nothing.
        switch (sourceId) {
            case 1 :
                if (info != null) {
                    info.clickAvatar();
                }
                break;
            case 2 :
                if (info != null) {
                    info.clickNickname();
                }
                break;
            case 3 :
                if (info != null) {
                    info.chooseSex();
                }
                break;
        }
    }
    // callback impls
    public static class OnClickCallbackImpl implements com.mellenia.mirbox.common.binding.OnClickCallback{
        public PersonSetInfo value;
        /**
         * Returns null instead of itself when given null, so the caller gets no callback for a
         * missing info.
         */
        public OnClickCallbackImpl setValue(PersonSetInfo value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClicked() {
            // Closes the stored info; this assumes the last call to setValue received a non-null
            // value.
            this.value.close();
        }
    }
    // dirty flags; all bits set until the first binding pass
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
