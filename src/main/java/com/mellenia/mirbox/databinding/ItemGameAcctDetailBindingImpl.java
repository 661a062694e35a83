/*
 * Binds one game-account detail row. The registration-time label and the nickname go into two text
 * views. The detail's status picks the icons, the text colours, the badge's visibility and whether
 * the two image buttons are enabled. Taps on those buttons go to the click listener's edit or
 * delete method. Setters and change callbacks only OR bits into mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits and recomputes just the values whose bits are
 * set. The detail is the only object observed; the listener is read only when a tap arrives.
 */
package com.mellenia.mirbox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.common.binding.Adapter;
import com.mellenia.mirbox.generated.callback.OnClickCallback;

public class ItemGameAcctDetailBindingImpl extends ItemGameAcctDetailBinding implements OnClickCallback.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    public final com.mellenia.mirbox.common.binding.OnClickCallback deleteCallback;
    @Nullable
    public final com.mellenia.mirbox.common.binding.OnClickCallback editCallback;
    /**
     * Pending-update bits: 0x1 means the detail was replaced or all its properties changed, 0x2
     * the click listener was replaced, 0x4 the nickname changed, 0x8 the status changed, and 0x10
     * asks for a full refresh.
     */
    public long mDirtyFlags = -1L;

    public ItemGameAcctDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemGameAcctDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[4]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[3]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.iconView.setTag(null);
        this.avatarView.setTag(null);
        this.badgeView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        this.infoView.setTag(null);
        setRootTag(root);
        // The ids 2 and 1 are what onClick2 receives: 1 runs the edit path and 2 the delete path,
        // so swapping them swaps the actions.
        deleteCallback = new com.mellenia.mirbox.generated.callback.OnClickCallback(this, 2);
        editCallback = new com.mellenia.mirbox.generated.callback.OnClickCallback(this, 1);
        // Schedules a first pass that attaches the click callbacks and fills every view, because
        // 0x10 falls inside every mask that executeBindings tests.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops any other pending bits, but 0x10 alone already selects every
                // view update, and the lost 0x2 drives none.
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
        // Returns false for an id this layout does not declare; a non-null value of the wrong type
        // makes the cast throw ClassCastException.
        boolean variableSet = true;
        // 18: click listener, 64: detail
        if (18 == variableId) {
            setClickListener((com.mellenia.mirbox.business.me.gameacct.GameAcctListDetail.AcctDetailClickLis) variable);
        }
        else if (64 == variableId) {
            setDetail((com.mellenia.mirbox.model.authGame.GameAcctDetailListResponse.GameAcctDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only 0x2, which no view update tests: onClick2 reads mClickListener at tap time, so a
     * new listener works from the next tap without redrawing.
     */
    public void setClickListener(@Nullable com.mellenia.mirbox.business.me.gameacct.GameAcctListDetail.AcctDetailClickLis ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setDetail(@Nullable com.mellenia.mirbox.model.authGame.GameAcctDetailListResponse.GameAcctDetail Detail) {
        // Points the change registration for local field 0 at the new detail, which may be null,
        // so that detail's property changes reach onFieldChange.
        updateRegistration(0, Detail);
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDetailChange((com.mellenia.mirbox.model.authGame.GameAcctDetailListResponse.GameAcctDetail) object, fieldId);
        }
        return false;
    }
    public final boolean onDetailChange(com.mellenia.mirbox.model.authGame.GameAcctDetailListResponse.GameAcctDetail Detail, int fieldId) {
        // Field id 0 means every property changed, so it is handled like a new detail object. Ids
        // other than 0, 83 and 126 return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 83) {
            // nickname changed
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 126) {
            // status changed
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing the bits together under the lock means a change during binding sets
        // a fresh bit for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the views when detail is null. Status stays 0, so a null detail
        // looks like status 0: badge visible, buttons disabled with the invalid icons, and both
        // texts font_gray_99.
        java.lang.String detailRegTime = null;
        boolean detailStatusIs1 = false;
        int detailStatus = 0;
        java.lang.String detailNickname = null;
        com.mellenia.mirbox.model.authGame.GameAcctDetailListResponse.GameAcctDetail detail = mDetail;
        java.lang.String regTimeText = null;
        boolean detailStatusIs0 = false;
        android.graphics.drawable.Drawable deleteDrawable = null;
        android.graphics.drawable.Drawable editDrawable = null;
        int badgeVisibility = 0;
        int infoTextColor = 0;
        int nameTextColor = 0;

        // 0x1d joins the detail, nickname, status and full-refresh bits, so a pass started only by
        // 0x2 skips every read.
        if ((dirtyFlags & 0x1dL) != 0) {

            // Registration time has no change bit of its own, so it is re-read only for a
            // whole-detail change or a full refresh. A null detail or a null regTime gives the
            // label followed by "null", from string concatenation.
            if ((dirtyFlags & 0x11L) != 0) {
                if (detail != null) {
                    // read detail.regTime
                    detailRegTime = detail.getRegTime();
                }

                    // read regtime label followed by detail.regTime
                    regTimeText = nameView.getResources().getString(R.string.zzs_game_accts_regtime) + (detailRegTime);
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (detail != null) {
                    // read detail.nickname
                    detailNickname = detail.getNickname();
                }
            }
            // Status 1 hides the badge, enables both buttons and shows the active icons; any other
            // status shows the badge and the invalid icons and disables the buttons. The colours
            // depend only on status 0: status 2 gives the same colours as status 1, font_gray_79
            // for the name view and font_black for the info view, while status 0 makes both
            // font_gray_99.
            if ((dirtyFlags & 0x19L) != 0) {
                if (detail != null) {
                    // read detail.status
                    detailStatus = detail.getStatus();
                }


                    // read detail.status == 1
                    detailStatusIs1 = (detailStatus) == (1);
                    // read detail.status == 0
                    detailStatusIs0 = (detailStatus) == (0);
                if((dirtyFlags & 0x19L) != 0) {
                    if(detailStatusIs1) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(detailStatusIs0) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                }



                    // read detail.status == 1 ? View.GONE:View.VISIBLE
                    badgeVisibility = ((detailStatusIs1) ? (View.GONE) : (View.VISIBLE));
                    // read detail.status == 1 ? R.mipmap.acct_delete:R.mipmap.ic_delete_invalide
                    deleteDrawable = ((detailStatusIs1) ? (androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), R.mipmap.acct_delete)) : (androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), R.mipmap.ic_delete_invalide)));
                    // read detail.status == 1 ? R.mipmap.ic_edit:R.mipmap.ic_edit_invalide
                    editDrawable = ((detailStatusIs1) ? (androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), R.mipmap.ic_edit)) : (androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), R.mipmap.ic_edit_invalide)));
                    // read detail.status == 0 ? R.color.font_gray_99:R.color.font_black
                    infoTextColor = ((detailStatusIs0) ? (getColorFromResource(infoView, R.color.font_gray_99)) : (getColorFromResource(infoView, R.color.font_black)));
                    // read detail.status == 0 ? R.color.font_gray_99:R.color.font_gray_79
                    nameTextColor = ((detailStatusIs0) ? (getColorFromResource(nameView, R.color.font_gray_99)) : (getColorFromResource(nameView, R.color.font_gray_79)));
            }
        }

        // Only a full refresh reattaches the callbacks. Delete goes on iconView and edit on
        // avatarView, matching the drawables set below.
        if ((dirtyFlags & 0x10L) != 0) {

            Adapter.setOnClickCallback(this.iconView, deleteCallback);
            Adapter.setOnClickCallback(this.avatarView, editCallback);
        }
        // The field named nameView receives the registration-time text, and infoView receives the
        // nickname.
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, regTimeText);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoView, detailNickname);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, deleteDrawable);
            // Both image views are enabled only for status 1, so a null detail or any other status
            // disables them.
            this.iconView.setEnabled(detailStatusIs1);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.avatarView, editDrawable);
            this.avatarView.setEnabled(detailStatusIs1);
            this.badgeView.setVisibility(badgeVisibility);
            this.nameView.setTextColor(nameTextColor);
            this.infoView.setTextColor(infoTextColor);
        }
    }

    /**
     * Reads the listener and the detail at tap time. A null listener makes the tap do nothing, a
     * null detail is still passed on, and ids other than 1 and 2 are ignored.
     */
    @Override
    public final void onClick2(int sourceId) {

        if(sourceId == 1) {
            com.mellenia.mirbox.business.me.gameacct.GameAcctListDetail.AcctDetailClickLis clickListener = mClickListener;
            com.mellenia.mirbox.model.authGame.GameAcctDetailListResponse.GameAcctDetail detail = mDetail;
            // clickListener != null
            boolean clickListenerNotNull = false;



            clickListenerNotNull = ((clickListener) != (null));
            if (clickListenerNotNull) {




                clickListener.onEditNickname(detail);
            }
        }
        else if(sourceId == 2) {
            com.mellenia.mirbox.business.me.gameacct.GameAcctListDetail.AcctDetailClickLis clickListener = mClickListener;
            com.mellenia.mirbox.model.authGame.GameAcctDetailListResponse.GameAcctDetail detail = mDetail;
            // clickListener != null
            boolean clickListenerNotNull = false;



            clickListenerNotNull = ((clickListener) != (null));
            if (clickListenerNotNull) {




                clickListener.onDelete(detail);
            }
        }
    }
}
