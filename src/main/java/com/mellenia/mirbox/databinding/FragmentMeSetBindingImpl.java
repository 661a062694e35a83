/*
 * Binds a settings screen's views to a MeSet object. Changes are recorded as bits in mDirtyFlags,
 * and executeBindings reads only the MeSet properties those bits reach and pushes them into the
 * views. MeSet and its nested AccountJade are observed as local fields 1 and 0, and their property
 * callbacks arrive through onFieldChange, which sets bits so the base class schedules a rebind.
 * Eleven click listeners, each carrying a numeric id, route clicks back into onViewClick, which
 * calls the matching MeSet method. Flags are changed under a lock on this binding, and
 * executeBindings takes and clears them in one step.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.common.binding.Adapter;
import com.mellenia.mirbox.common.constant.ParamName;

/**
 * Implements the Listener of the callback OnClickListener so that each mCallbackN can call back
 * into onViewClick with its own id.
 */
public class FragmentMeSetBindingImpl extends FragmentMeSetBinding implements com.mellenia.mirbox.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are located by id and stored at indices
        // 15 to 18 of the bindings array; the constructor reads the other views from indices 0 to
        // 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_bar_status, 15);
        sViewsWithIds.put(R.id.relativeLayout, 16);
        sViewsWithIds.put(R.id.id_icon_main, 17);
        sViewsWithIds.put(R.id.tv_account_name, 18);
    }
    // views
    @NonNull
    public final android.widget.ImageView imageViewBack;
    @NonNull
    public final android.widget.LinearLayout llNickname;
    @NonNull
    public final android.widget.TextView tvVerified;
    @NonNull
    public final android.widget.ImageView ivPhoneArrow;
    @NonNull
    public final android.widget.LinearLayout llPassword;
    @NonNull
    public final android.widget.Button btnLogout;
    @NonNull
    public final android.widget.TextView tvSwitchAccount;
    @NonNull
    public final android.widget.ImageView ivSettingsArrow;
    @NonNull
    public final android.widget.LinearLayout llPrivacy;
    @NonNull
    public final android.widget.LinearLayout llAbout;
    /**
     * Each mCallbackN is created in the constructor with id N, and onViewClick receives that N as
     * sourceId.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback9;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback10;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback11;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;

    public FragmentMeSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the bindings array, covering indices 0 to 18 as read by the other
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public FragmentMeSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, matching the two cases handled in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[17]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (com.mellenia.mirbox.common.widget.SmartRefreshLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[15]
            );
        // Each mapped view has its tag cleared after mapping, removing the marker the mapping step
        // relied on.
        this.avatar.setTag(null);
        this.container.setTag(null);
        this.imageViewBack = (android.widget.ImageView) bindings[1];
        this.imageViewBack.setTag(null);
        this.llNickname = (android.widget.LinearLayout) bindings[10];
        this.llNickname.setTag(null);
        this.tvSwitchAccount = (android.widget.TextView) bindings[2];
        this.tvSwitchAccount.setTag(null);
        this.ivSettingsArrow = (android.widget.ImageView) bindings[5];
        this.ivSettingsArrow.setTag(null);
        this.llPrivacy = (android.widget.LinearLayout) bindings[8];
        this.llPrivacy.setTag(null);
        this.llAbout = (android.widget.LinearLayout) bindings[9];
        this.llAbout.setTag(null);
        this.refreshLayout.setTag(null);
        this.titleText.setTag(null);
        this.tvVerified = (android.widget.TextView) bindings[11];
        this.tvVerified.setTag(null);
        this.ivPhoneArrow = (android.widget.ImageView) bindings[12];
        this.ivPhoneArrow.setTag(null);
        this.llPassword = (android.widget.LinearLayout) bindings[13];
        this.llPassword.setTag(null);
        this.btnLogout = (android.widget.Button) bindings[14];
        this.btnLogout.setTag(null);
        this.subTitleText.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback5 = new com.mellenia.mirbox.generated.callback.OnClickListener(this, 5);
        mCallback9 = new com.mellenia.mirbox.generated.callback.OnClickListener(this, 9);
        mCallback1 = new com.mellenia.mirbox.generated.callback.OnClickListener(this, 1);
        mCallback6 = new com.mellenia.mirbox.generated.callback.OnClickListener(this, 6);
        mCallback2 = new com.mellenia.mirbox.generated.callback.OnClickListener(this, 2);
        mCallback10 = new com.mellenia.mirbox.generated.callback.OnClickListener(this, 10);
        mCallback7 = new com.mellenia.mirbox.generated.callback.OnClickListener(this, 7);
        mCallback3 = new com.mellenia.mirbox.generated.callback.OnClickListener(this, 3);
        mCallback11 = new com.mellenia.mirbox.generated.callback.OnClickListener(this, 11);
        mCallback8 = new com.mellenia.mirbox.generated.callback.OnClickListener(this, 8);
        mCallback4 = new com.mellenia.mirbox.generated.callback.OnClickListener(this, 4);
        // Sets the full-rebind bit and requests a rebind, so the first pass reads every property
        // and also attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: 0x80 lies inside every read mask (0xa2, 0x92, 0x87,
                // 0xc2, 0x8a) and the listener mask, so this one bit already forces a complete
                // pass.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change bit is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 76 is the id this binding uses for the MeSet variable and also passes to
        // notifyPropertyChanged; any other id returns false so the caller knows nothing was set.
        if (76 == variableId) {
            setMeSet((com.mellenia.mirbox.business.me.settings.MeSet) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMeSet(@Nullable com.mellenia.mirbox.business.me.settings.MeSet MeSet) {
        // Observes the new MeSet as local field 1, replacing the listener on any previous object,
        // so its property changes reach onChangeMeSet.
        updateRegistration(1, MeSet);
        this.mMeSet = MeSet;
        synchronized(this) {
            // 0x2 is part of every read mask, so a new MeSet re-reads all its properties but does
            // not reattach the click listeners, which need 0x80.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed object reports a change; localFieldId 0 is the AccountJade and 1
        // the MeSet, and returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMeSetAccountJade((com.mellenia.mirbox.model.me.AccountJade) object, fieldId);
            case 1 :
                return onChangeMeSet((com.mellenia.mirbox.business.me.settings.MeSet) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeMeSetAccountJade(com.mellenia.mirbox.model.me.AccountJade MeSetAccountJade, int fieldId) {
        // Field 0 means the whole AccountJade changed and sets 0x1; field 133 sets 0x4. Both bits
        // fall only in mask 0x87, so they refresh just the balance text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 133) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps each MeSet property id to a bit that reaches only the read that needs it: 118 sets 0x8
     * (mask 0x8a, toggleOn), 34 sets 0x10 (0x92, avatarUrl), 82 sets 0x20 (0xa2, nickname), 102
     * sets 0x40 (0xc2, realInfoStatus) and 3 sets 0x1 (0x87, accountJade and balance). Field 0, a
     * change of every property, sets 0x2, which lies in all read masks.
     */
    public final boolean onChangeMeSet(com.mellenia.mirbox.business.me.settings.MeSet MeSet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 118) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 102) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen in one locked step, so a change that arrives while views
            // are being updated sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mellenia.mirbox.business.me.settings.MeSet meSet = mMeSet;
        // The default value is loaded only when the real-info status will be compared against it.
        java.lang.String paramNameDefaultValue = ((dirtyFlags & 0xc2L) != 0) ? ParamName.defaultValue : null;
        boolean meSetToggleOn = false;
        com.mellenia.mirbox.model.me.AccountJade meSetAccountJade = null;
        boolean meSetAccountJadeTotalBalanceLengthGt11 = false;
        java.lang.String meSetAvatarUrl = null;
        java.lang.String meSetAccountJadeTotalBalance = null;
        int meSetToggleOnBooleanVisibleGone = 0;
        java.lang.String meSetRealInfoStatus = null;
        boolean meSetRealInfoStatusEqualsDefault = false;
        boolean meSetRealInfoStatusNotEqualsDefault = false;
        int meSetRealInfoStatusColor = 0;
        int meSetRealInfoStatusVisibility = 0;
        java.lang.String meSetNickname = null;

        // Skips all reads when none of the eight change bits 0x1 to 0x80 is set.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xa2L) != 0) {
                    if (meSet != null) {
                        // read MeSet.nickname
                        meSetNickname = meSet.getNickname();
                    }
            }
            if ((dirtyFlags & 0x92L) != 0) {
                    if (meSet != null) {
                        // read MeSet.avatarUrl
                        meSetAvatarUrl = meSet.getAvatarUrl();
                    }
            }
            // Runs for 0x1, 0x2, 0x4 or 0x80; a null MeSet or AccountJade leaves the balance null.
            if ((dirtyFlags & 0x87L) != 0) {


                    // read MeSet.accountJade
                    meSetAccountJade = (meSet != null) ? meSet.getAccountJade() : null;
                    // Re-registering on every read makes local field 0 follow whichever
                    // AccountJade MeSet returns now; a null value stops observing.
                    updateRegistration(0, meSetAccountJade);

                    if (meSetAccountJade != null) {
                        // read MeSet.accountJade.totalBalance
                        meSetAccountJadeTotalBalance = meSetAccountJade.getTotalBalance();
                    }

                    // read (MeSet.accountJade.totalBalance.length()) > (11)
                    meSetAccountJadeTotalBalanceLengthGt11 = ((meSetAccountJadeTotalBalance != null ? meSetAccountJadeTotalBalance.length() : 0) > 11);
                    // Example: a 12-character balance gives true and is replaced later by the
                    // string resource; a null balance counts as length 0 and is bound as null.
                    if(meSetAccountJadeTotalBalanceLengthGt11) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {


                    // read MeSet.realInfoStatus
                    meSetRealInfoStatus = meSet != null ? meSet.getRealInfoStatus() : null;

                    // A null status never equals the default, so it takes the other branch: label
                    // one, me_real_color2, arrow visible and nickname row enabled.
                    meSetRealInfoStatusEqualsDefault = meSetRealInfoStatus != null && meSetRealInfoStatus.equals(paramNameDefaultValue);
                if((dirtyFlags & 0xc2L) != 0) {
                    // Of these bits, 0x8000 and 0x4000 decide below which of the two labels is
                    // loaded; exactly one of them is set per pass.
                    if(meSetRealInfoStatusEqualsDefault) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                }


                // An equal status picks me_real_color1, any other me_real_color2, resolved through
                // tvVerified's resources.
                meSetRealInfoStatusColor = ViewDataBinding.getColorFromResource(this.tvVerified, meSetRealInfoStatusEqualsDefault ? R.color.me_real_color1 : R.color.me_real_color2);
                meSetRealInfoStatusNotEqualsDefault = !(meSetRealInfoStatusEqualsDefault);
                // INVISIBLE, unlike GONE, keeps the arrow's space in its row when the status
                // equals the default.
                meSetRealInfoStatusVisibility = meSetRealInfoStatusEqualsDefault ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
            }
            // Runs for 0x2, 0x8 or 0x80; a null MeSet leaves toggleOn false, which hides
            // tvSwitchAccount with GONE.
            if ((dirtyFlags & 0x8aL) != 0) {

                    if (meSet != null) {
                        // read MeSet.toggleOn
                        meSetToggleOn = meSet.isToggleOn();
                    }
                if((dirtyFlags & 0x8aL) != 0) {
                    if(meSetToggleOn) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read MeSet.toggleOn ? View.VISIBLE : View.GONE
                    meSetToggleOnBooleanVisibleGone = ((meSetToggleOn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        java.lang.String paramNameStatusLabelOne = null;
        java.lang.String paramNameStatusLabelTwo = null;
        java.lang.String meSetRealInfoStatusText = null;
        // Set only when the status differed from the default, so label one is read just when it
        // will be shown.
        if ((dirtyFlags & 0x4000L) != 0) {

                paramNameStatusLabelOne = ParamName.statusLabelOne;
        }
        if ((dirtyFlags & 0x87L) != 0) {

                // a balance longer than 11 characters is shown as a fixed label instead
                if (meSetAccountJadeTotalBalanceLengthGt11) {
                    meSetAccountJadeTotalBalance = this.titleText.getResources().getString(R.string.totalBalnce);
                }
        }
        // Counterpart for a status equal to the default.
        if ((dirtyFlags & 0x8000L) != 0) {

                paramNameStatusLabelTwo = ParamName.statusLabelTwo;
        }
        if ((dirtyFlags & 0xc2L) != 0) {

                // Example: a status equal to the default shows label two; a different or null
                // status shows label one.
                meSetRealInfoStatusText = (meSetRealInfoStatusEqualsDefault) ? (paramNameStatusLabelTwo) : (paramNameStatusLabelOne);
        }

        // 0x80 is set only by invalidateAll, so the click listeners are attached once
        if ((dirtyFlags & 0x80L) != 0) {

                // Avatar, subtitle and settings arrow share one action through callbacks 3, 4 and
                // 5, which all lead to openPersonalEdit.
                this.avatar.setOnClickListener(mCallback3);
                this.container.setOnClickListener(mCallback6);
                this.imageViewBack.setOnClickListener(mCallback1);
                this.llNickname.setOnClickListener(mCallback9);
                this.llPassword.setOnClickListener(mCallback10);
                this.btnLogout.setOnClickListener(mCallback11);
                this.tvSwitchAccount.setOnClickListener(mCallback2);
                this.ivSettingsArrow.setOnClickListener(mCallback5);
                this.llPrivacy.setOnClickListener(mCallback7);
                this.llAbout.setOnClickListener(mCallback8);
                this.subTitleText.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x92L) != 0) {

                // Passes the avatar URL to Adapter.setFrescoUrl; with no MeSet it passes null.
                Adapter.setFrescoUrl(this.avatar, meSetAvatarUrl);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // All four views follow one comparison: the nickname row is enabled only when the
            // status differs from the default value.
            this.llNickname.setEnabled(meSetRealInfoStatusNotEqualsDefault);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVerified, meSetRealInfoStatusText);
            this.tvVerified.setTextColor(meSetRealInfoStatusColor);
            this.ivPhoneArrow.setVisibility(meSetRealInfoStatusVisibility);
        }
        if ((dirtyFlags & 0x8aL) != 0) {

                this.tvSwitchAccount.setVisibility(meSetToggleOnBooleanVisibleGone);
        }
        if ((dirtyFlags & 0x87L) != 0) {

                // The text is the raw balance, the fixed label when it exceeds 11 characters, or
                // null when there is no AccountJade.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, meSetAccountJadeTotalBalance);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitleText, meSetNickname);
        }
    }
    /**
     * Reads mMeSet at click time, so a click acts on the MeSet bound now and does nothing while it
     * is null. Ids map through the listeners set in executeBindings: 1 back image toggleEnabled, 2
     * switch-account text logoff, 3 to 5 openPersonalEdit, 6 container openRecharge, 7 privacy row
     * openAccountManager, 8 about row openOrders, 9 nickname row openRealNameAuth, 10 password row
     * openAbout, 11 logout button openLogoutConfirm.
     */
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        com.mellenia.mirbox.business.me.settings.MeSet meSet = mMeSet;
        // meSet != null
        boolean meSetAndroidxDatabindingViewDataBindingSafeUnboxMboundView1 = false;



        switch(sourceId) {
            case 1: {
                // meSet != null
                meSetAndroidxDatabindingViewDataBindingSafeUnboxMboundView1 = (meSet) != null;
                // meSet != null
                if (meSetAndroidxDatabindingViewDataBindingSafeUnboxMboundView1) {






                    meSet.toggleEnabled();
                }
                break;
            }
            case 2: {
                // meSet != null
                meSetAndroidxDatabindingViewDataBindingSafeUnboxMboundView1 = (meSet) != null;
                // meSet != null
                if (meSetAndroidxDatabindingViewDataBindingSafeUnboxMboundView1) {






                    meSet.logoff();
                }
                break;
            }
            case 3: {
                // meSet != null
                meSetAndroidxDatabindingViewDataBindingSafeUnboxMboundView1 = (meSet) != null;
                // meSet != null
                if (meSetAndroidxDatabindingViewDataBindingSafeUnboxMboundView1) {






                    meSet.openPersonalEdit();
                }
                break;
            }
            case 4: {
                // meSet != null
                meSetAndroidxDatabindingViewDataBindingSafeUnboxMboundView1 = (meSet) != null;
                // meSet != null
                if (meSetAndroidxDatabindingViewDataBindingSafeUnboxMboundView1) {






                    meSet.openPersonalEdit();
                }
                break;
            }
            case 5: {
                // meSet != null
                meSetAndroidxDatabindingViewDataBindingSafeUnboxMboundView1 = (meSet) != null;
                // meSet != null
                if (meSetAndroidxDatabindingViewDataBindingSafeUnboxMboundView1) {






                    meSet.openPersonalEdit();
                }
                break;
            }
            case 6: {
                // meSet != null
                meSetAndroidxDatabindingViewDataBindingSafeUnboxMboundView1 = (meSet) != null;
                // meSet != null
                if (meSetAndroidxDatabindingViewDataBindingSafeUnboxMboundView1) {






                    meSet.openRecharge();
                }
                break;
            }
            case 7: {
                // meSet != null
                meSetAndroidxDatabindingViewDataBindingSafeUnboxMboundView1 = (meSet) != null;
                // meSet != null
                if (meSetAndroidxDatabindingViewDataBindingSafeUnboxMboundView1) {






                    meSet.openAccountManager();
                }
                break;
            }
            case 8: {
                // meSet != null
                meSetAndroidxDatabindingViewDataBindingSafeUnboxMboundView1 = (meSet) != null;
                // meSet != null
                if (meSetAndroidxDatabindingViewDataBindingSafeUnboxMboundView1) {






                    meSet.openOrders();
                }
                break;
            }
            case 9: {
                // meSet != null
                meSetAndroidxDatabindingViewDataBindingSafeUnboxMboundView1 = (meSet) != null;
                // meSet != null
                if (meSetAndroidxDatabindingViewDataBindingSafeUnboxMboundView1) {






                    meSet.openRealNameAuth();
                }
                break;
            }
            case 10: {
                // meSet != null
                meSetAndroidxDatabindingViewDataBindingSafeUnboxMboundView1 = (meSet) != null;
                // meSet != null
                if (meSetAndroidxDatabindingViewDataBindingSafeUnboxMboundView1) {






                    meSet.openAbout();
                }
                break;
            }
            case 11: {
                // meSet != null
                meSetAndroidxDatabindingViewDataBindingSafeUnboxMboundView1 = (meSet) != null;
                // meSet != null
                if (meSetAndroidxDatabindingViewDataBindingSafeUnboxMboundView1) {






                    meSet.openLogoutConfirm();
                }
                break;
            }
            // Any id outside 1 to 11 is ignored.
            default: {
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
