/*
 * Binds one MeSet object to the views of a screen and sends view clicks back to it. The
 * constructor collects the views into an 18-slot array, gives each clickable view a listener with
 * its own source id, and calls invalidateAll. setMeSet and onMeSetChanged set bits in mDirtyFlags
 * under a lock and ask for a rebind. executeBindings then takes and clears those bits, reads only
 * the MeSet properties whose bits are set, and writes them into the views. Clicks come back
 * through onViewClick, which maps the source id to one MeSet action and does nothing while no
 * MeSet is set.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.common.constant.ParamName;

/**
 * Implementing the listener interface lets every click listener built here report back to
 * onViewClick with the source id it was created with.
 */
public class FragmentMeSet3BindingImpl extends FragmentMeSet3Binding implements com.mellenia.mirbox.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because this layout has no included layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds views that are found by resource id instead of by binding tag; each value is the
     * view's slot in the bindings array.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // view_bar_status goes to slot 16 and relativeLayout to slot 17; the constructor passes
        // both slots to the superclass.
        sViewsWithIds.put(R.id.view_bar_status, 16);
        sViewsWithIds.put(R.id.relativeLayout, 17);
    }
    // views
    @NonNull
    public final android.widget.ImageView arrowIcon;
    @NonNull
    public final android.widget.LinearLayout itemLayout1;
    @NonNull
    public final android.widget.LinearLayout itemLayout2;
    @NonNull
    public final android.widget.LinearLayout itemLayout3;
    @NonNull
    public final android.widget.LinearLayout itemLayout4;
    @NonNull
    public final android.widget.LinearLayout itemLayout5;
    @NonNull
    public final android.widget.Button logoutButton;
    @NonNull
    public final android.widget.TextView versionText;
    @NonNull
    public final android.widget.ImageView chevronIcon;
    @NonNull
    public final android.widget.LinearLayout accountLayout;
    @NonNull
    public final android.widget.TextView accountText;
    @NonNull
    public final android.widget.ImageView accountIcon;
    @NonNull
    public final android.widget.LinearLayout footerLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    /**
     * Each listener field is assigned once in the constructor with a fixed source id, and the
     * number in the field name is not that id: mCallback1 carries id 6, for example.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback12;
    @Nullable
    public final android.view.View.OnClickListener mCallback9;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback11;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback10;
    @Nullable
    public final android.view.View.OnClickListener mCallback0;

    /**
     * mapBindings walks the view tree under root and fills an 18-slot array, indices 0 to 17, from
     * the views' binding tags and from sViewsWithIds.
     */
    public FragmentMeSet3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 3, 0, 17, 4 and 16 go to the superclass. The local field count of 1 is the single
     * observed object: the MeSet registered as local field 0 in setMeSet.
     */
    public FragmentMeSet3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (com.mellenia.mirbox.common.widget.SmartRefreshLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[16]
            );
        // setTag(null) clears the tag that mapBindings used to place each view. setRootTag then
        // records this binding on the root view.
        this.avatarView.setTag(null);
        this.arrowIcon = (android.widget.ImageView) bindings[1];
        this.arrowIcon.setTag(null);
        this.itemLayout1 = (android.widget.LinearLayout) bindings[10];
        this.itemLayout1.setTag(null);
        this.itemLayout2 = (android.widget.LinearLayout) bindings[11];
        this.itemLayout2.setTag(null);
        this.itemLayout3 = (android.widget.LinearLayout) bindings[12];
        this.itemLayout3.setTag(null);
        this.itemLayout4 = (android.widget.LinearLayout) bindings[13];
        this.itemLayout4.setTag(null);
        this.itemLayout5 = (android.widget.LinearLayout) bindings[14];
        this.itemLayout5.setTag(null);
        this.logoutButton = (android.widget.Button) bindings[15];
        this.logoutButton.setTag(null);
        this.versionText = (android.widget.TextView) bindings[2];
        this.versionText.setTag(null);
        this.chevronIcon = (android.widget.ImageView) bindings[5];
        this.chevronIcon.setTag(null);
        this.accountLayout = (android.widget.LinearLayout) bindings[6];
        this.accountLayout.setTag(null);
        this.accountText = (android.widget.TextView) bindings[7];
        this.accountText.setTag(null);
        this.accountIcon = (android.widget.ImageView) bindings[8];
        this.accountIcon.setTag(null);
        this.footerLayout = (android.widget.LinearLayout) bindings[9];
        this.footerLayout.setTag(null);
        this.refreshLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.mellenia.mirbox.generated.callback.OnClickListener(this, 8);
        // The second argument is the source id that onViewClick switches on: id 6 here runs
        // openRealNameAuth, and that listener is attached to accountLayout.
        mCallback1 = new com.mellenia.mirbox.generated.callback.OnClickListener(this, 6);
        mCallback6 = new com.mellenia.mirbox.generated.callback.OnClickListener(this, 4);
        mCallback12 = new com.mellenia.mirbox.generated.callback.OnClickListener(this, 1);
        mCallback9 = new com.mellenia.mirbox.generated.callback.OnClickListener(this, 13);
        mCallback7 = new com.mellenia.mirbox.generated.callback.OnClickListener(this, 11);
        mCallback3 = new com.mellenia.mirbox.generated.callback.OnClickListener(this, 9);
        mCallback2 = new com.mellenia.mirbox.generated.callback.OnClickListener(this, 7);
        mCallback11 = new com.mellenia.mirbox.generated.callback.OnClickListener(this, 5);
        mCallback4 = new com.mellenia.mirbox.generated.callback.OnClickListener(this, 3);
        mCallback8 = new com.mellenia.mirbox.generated.callback.OnClickListener(this, 12);
        mCallback10 = new com.mellenia.mirbox.generated.callback.OnClickListener(this, 2);
        mCallback0 = new com.mellenia.mirbox.generated.callback.OnClickListener(this, 10);
        // This overwrites the all-ones starting value of mDirtyFlags with 0x20. The first
        // executeBindings therefore attaches every listener and reads every property, because each
        // property mask contains 0x20.
        invalidateAll();
    }

    /**
     * Bit 0x20 means "rebind everything". Every mask tested in executeBindings (0x23, 0x25, 0x29,
     * 0x31 and the listener check) includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, that is, between a change being marked and
     * executeBindings clearing the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 76 is accepted. Any other id returns false and changes nothing. A non-null
     * value that is not a MeSet makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 76 is the id of the meSet variable
        if (76 == variableId) {
            setMeSet((com.mellenia.mirbox.business.me.settings.MeSet) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration ties local field 0 to the new object, so that object's property changes
     * arrive at onFieldChange. Bit 0x1 forces every property to be reread, because every property
     * mask contains 0x1.
     */
    public void setMeSet(@Nullable com.mellenia.mirbox.business.me.settings.MeSet Set) {
        updateRegistration(0, Set);
        this.settings = Set;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged reports the variable change to observers of this binding, and
        // requestRebind schedules executeBindings.
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    /**
     * Only local field 0 is registered, so any other id returns false. A true result tells the
     * caller that a rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onMeSetChanged((com.mellenia.mirbox.business.me.settings.MeSet) object, fieldId);
        }
        return false;
    }
    /**
     * Each known property id sets its own bit: toggleOn 0x2, avatarUrl 0x4, nickname 0x8,
     * realInfoStatus 0x10. Id 0 sets 0x1, which rereads every property. Unknown ids return false
     * and mark nothing.
     */
    public final boolean onMeSetChanged(com.mellenia.mirbox.business.me.settings.MeSet Set, int fieldId) {
        // 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // toggleOn
        else if (fieldId == 118) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // avatarUrl
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // nickname
        else if (fieldId == 82) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // realInfoStatus
        else if (fieldId == 102) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and cleared under the lock. Changes that arrive while the views are
     * being updated therefore set fresh bits for the next pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String settingsNickname = null;
        java.lang.String textButtonText = null;
        // settings is read once into a local, so a single pass works on one object.
        com.mellenia.mirbox.business.me.settings.MeSet settingsMeSet = settings;
        boolean isToggleOn = false;
        java.lang.String settingsAvatarUrl = null;
        java.lang.String settingsRealInfoStatus = null;
        int versionTextViewVisibility = 0;
        int realInfoLayoutIsDefaultAccountIconVisibility = 0;
        boolean realInfoLayoutIsDefault = false;
        int realInfoLayoutIsDefaultColorResIDAccountIconTextColor = 0;

        // 0x3f covers bits 0x1 through 0x20. If none of them is set, no property is read.
        if ((dirtyFlags & 0x3fL) != 0) {



                // Each mask is 0x20 plus 0x1 plus one property bit. For example, 0x29 = 0x20 + 0x8
                // + 0x1, so nickname is read on a full invalidation, on a new MeSet, or when
                // nickname changes.
                if ((dirtyFlags & 0x29L) != 0) {
                        // With no MeSet, every value keeps its default: null strings, false, and
                        // 0.
                        if (settingsMeSet != null) {
                            // read meSet.nickname
                            settingsNickname = settingsMeSet.getNickname();
                        }
                }
                if ((dirtyFlags & 0x25L) != 0) {
                        if (settingsMeSet != null) {
                            // read meSet.avatarUrl
                            settingsAvatarUrl = settingsMeSet.getAvatarUrl();
                        }
                }
                if ((dirtyFlags & 0x31L) != 0) {
                        if (settingsMeSet != null) {
                            // read meSet.realInfoStatus
                            settingsRealInfoStatus = settingsMeSet.getRealInfoStatus();
                        }
                }
                if ((dirtyFlags & 0x23L) != 0) {
                        if (settingsMeSet != null) {
                            // read meSet.toggleOn
                            isToggleOn = settingsMeSet.isToggleOn();
                        }
                    // toggleOn true gives VISIBLE. false, or no MeSet, gives GONE. The 0x200 and
                    // 0x100 bits only record which branch ran.
                    if((dirtyFlags & 0x23L) != 0) {
                        if(isToggleOn) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                        // read meSet.toggleOn ? View.VISIBLE : View.GONE
                        versionTextViewVisibility = ((isToggleOn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }



            if((dirtyFlags & 0x31L) != 0) {
            // A null status leaves realInfoLayoutIsDefault false, so it is shown the same way as
            // any status that differs from ParamName.defaultValue.
            if(settingsRealInfoStatus != null) {
                // read meSet.realInfoStatus.equals(ParamName.defaultValue)
                realInfoLayoutIsDefault = settingsRealInfoStatus.equals(ParamName.defaultValue);
            }
                // Default status: account icon GONE, text color me_real_color1, and accountLayout
                // disabled further down. Any other status: icon VISIBLE, color me_real_color2,
                // layout enabled. The colors are resolved through accountText.
                if(realInfoLayoutIsDefault) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                        // 0x2000 here and 0x1000 in the other branch choose the label text further
                        // down. Only those two of these added bits are tested later.
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        realInfoLayoutIsDefaultAccountIconVisibility = ((realInfoLayoutIsDefault) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        realInfoLayoutIsDefaultColorResIDAccountIconTextColor = ((realInfoLayoutIsDefault) ? (getColorFromResource(accountText, R.color.me_real_color1)) : (getColorFromResource(accountText, R.color.me_real_color1)));
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        realInfoLayoutIsDefaultAccountIconVisibility = ((realInfoLayoutIsDefault) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        realInfoLayoutIsDefaultColorResIDAccountIconTextColor = ((realInfoLayoutIsDefault) ? (getColorFromResource(accountText, R.color.me_real_color2)) : (getColorFromResource(accountText, R.color.me_real_color2)));
                }

            }



            // A pass that evaluated realInfoStatus sets exactly one of 0x2000 and 0x1000, so a
            // default status shows statusLabelTwo and any other shows statusLabelOne. When neither
            // bit is set, the 0x31 block that writes the label is skipped as well.
            if((dirtyFlags & 0x2000L) != 0) {
                    textButtonText = (realInfoLayoutIsDefault) ? ParamName.statusLabelTwo : ParamName.statusLabelTwo;
            }
            if((dirtyFlags & 0x1000L) != 0) {
                    textButtonText = (realInfoLayoutIsDefault) ? ParamName.statusLabelOne : ParamName.statusLabelOne;
            }


        }
        // Listeners are attached only on a full invalidation. Each listener reads settings when it
        // is clicked, so a new MeSet needs no reattachment.
        if ((dirtyFlags & 0x20L) != 0) {

                // avatarView, titleText and chevronIcon all lead to openPersonalEdit (ids 3, 4 and
                // 5).
                this.avatarView.setOnClickListener(mCallback4);
                this.arrowIcon.setOnClickListener(mCallback12);
                this.itemLayout1.setOnClickListener(mCallback5);
                this.itemLayout2.setOnClickListener(mCallback3);
                this.itemLayout3.setOnClickListener(mCallback0);
                this.itemLayout4.setOnClickListener(mCallback7);
                this.itemLayout5.setOnClickListener(mCallback8);
                this.logoutButton.setOnClickListener(mCallback9);
                this.versionText.setOnClickListener(mCallback10);
                this.chevronIcon.setOnClickListener(mCallback11);
                this.accountLayout.setOnClickListener(mCallback1);
                this.footerLayout.setOnClickListener(mCallback2);
                this.titleText.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x25L) != 0) {

                // Receives a null URL when there is no MeSet.
                com.mellenia.mirbox.common.binding.Adapter.setFrescoUrl(this.avatarView, settingsAvatarUrl);
        }
        if ((dirtyFlags & 0x23L) != 0) {

                this.versionText.setVisibility(versionTextViewVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {

                // A disabled layout does not fire its click listener, so openRealNameAuth cannot
                // be reached from accountLayout while the status is default.
                this.accountLayout.setEnabled(!realInfoLayoutIsDefault);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountText, textButtonText);
                this.accountText.setTextColor(realInfoLayoutIsDefaultColorResIDAccountIconTextColor);
                this.accountIcon.setVisibility(realInfoLayoutIsDefaultAccountIconVisibility);
        }
        if ((dirtyFlags & 0x29L) != 0) {

                // The title text shows the nickname, or null when there is no MeSet.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, settingsNickname);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies settings into a local and calls one MeSet action only when that local
        // is non-null. Clicks before setMeSet, or after setting null, do nothing.
        switch(sourceId) {
            case 8: {
                // localize variables for thread safety
                // meSet
                com.mellenia.mirbox.business.me.settings.MeSet meSet = settings;
                // meSet != null
                boolean meSetJavaLangObjectNull = false;
                // meSet
                meSetJavaLangObjectNull = (meSet != null);
                if (meSetJavaLangObjectNull) {
                    meSet.openPrivacyPolicy();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // meSet != null
                boolean meSetJavaLangObjectNull = false;
                // meSet
                com.mellenia.mirbox.business.me.settings.MeSet meSet = settings;


                meSetJavaLangObjectNull = (meSet != null);
                if (meSetJavaLangObjectNull) {



                    meSet.openRealNameAuth();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // meSet != null
                boolean meSetJavaLangObjectNull = false;
                // meSet
                com.mellenia.mirbox.business.me.settings.MeSet meSet = settings;


                meSetJavaLangObjectNull = (meSet != null);
                if (meSetJavaLangObjectNull) {



                    meSet.openPersonalEdit();
                }
                break;
            }
            // This is arrowIcon's click. A resulting change to toggleOn reaches versionText only
            // when MeSet reports it to onMeSetChanged with id 118.
            case 1: {
                // localize variables for thread safety
                // meSet != null
                boolean meSetJavaLangObjectNull = false;
                // meSet
                com.mellenia.mirbox.business.me.settings.MeSet meSet = settings;


                meSetJavaLangObjectNull = (meSet != null);
                if (meSetJavaLangObjectNull) {



                    meSet.toggleEnabled();
                }
                break;
            }
            case 13: {
                // localize variables for thread safety
                // meSet != null
                boolean meSetJavaLangObjectNull = false;
                // meSet
                com.mellenia.mirbox.business.me.settings.MeSet meSet = settings;


                meSetJavaLangObjectNull = (meSet != null);
                if (meSetJavaLangObjectNull) {



                    meSet.openLogoutConfirm();
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // meSet != null
                boolean meSetJavaLangObjectNull = false;
                // meSet
                com.mellenia.mirbox.business.me.settings.MeSet meSet = settings;


                meSetJavaLangObjectNull = (meSet != null);
                if (meSetJavaLangObjectNull) {



                    meSet.openOrders();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // meSet != null
                boolean meSetJavaLangObjectNull = false;
                // meSet
                com.mellenia.mirbox.business.me.settings.MeSet meSet = settings;


                meSetJavaLangObjectNull = (meSet != null);
                if (meSetJavaLangObjectNull) {



                    meSet.openAbout();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // meSet != null
                boolean meSetJavaLangObjectNull = false;
                // meSet
                com.mellenia.mirbox.business.me.settings.MeSet meSet = settings;


                meSetJavaLangObjectNull = (meSet != null);
                if (meSetJavaLangObjectNull) {



                    meSet.openServiceProtocol();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // meSet != null
                boolean meSetJavaLangObjectNull = false;
                // meSet
                com.mellenia.mirbox.business.me.settings.MeSet meSet = settings;


                meSetJavaLangObjectNull = (meSet != null);
                if (meSetJavaLangObjectNull) {



                    meSet.openPersonalEdit();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // meSet != null
                boolean meSetJavaLangObjectNull = false;
                // meSet
                com.mellenia.mirbox.business.me.settings.MeSet meSet = settings;


                meSetJavaLangObjectNull = (meSet != null);
                if (meSetJavaLangObjectNull) {



                    meSet.openPersonalEdit();
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // meSet != null
                boolean meSetJavaLangObjectNull = false;
                // meSet
                com.mellenia.mirbox.business.me.settings.MeSet meSet = settings;


                meSetJavaLangObjectNull = (meSet != null);
                if (meSetJavaLangObjectNull) {



                    meSet.openAccountManager();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // meSet != null
                boolean meSetJavaLangObjectNull = false;
                // meSet
                com.mellenia.mirbox.business.me.settings.MeSet meSet = settings;


                meSetJavaLangObjectNull = (meSet != null);
                if (meSetJavaLangObjectNull) {



                    // This is versionText's click. That view is GONE, and so cannot be tapped,
                    // unless toggleOn is true.
                    meSet.logoff();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // meSet != null
                boolean meSetJavaLangObjectNull = false;
                // meSet
                com.mellenia.mirbox.business.me.settings.MeSet meSet = settings;


                meSetJavaLangObjectNull = (meSet != null);
                if (meSetJavaLangObjectNull) {



                    // This is itemLayout3's click.
                    meSet.openRecharge();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
