/*
 * Keeps the login phone-entry screen in sync with a LoginInputPhone model and its nested LoginSms
 * object, in both directions. Setting the model, or a change in an observed field, sets bits in
 * dirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under the
 * lock and refreshes only the views whose mask overlaps them. Edits in the two text fields and the
 * agreement checkbox flow back through the three InverseBindingListener fields into LoginSms
 * setters. Clicks reach the model through onViewClick and onClick2, keyed by the id each listener
 * was built with.
 */
package com.mellenia.mirbox.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.common.binding.titlebar.TitleBarBingdingAdapter;
import com.mellenia.mirbox.generated.callback.OnClickCallback;
import com.mellenia.mirbox.generated.callback.OnClickListener;
import com.mellenia.mirbox.mir.mirlogin.LoginInputPhone;
import com.mellenia.mirbox.mir.mirlogin.LoginSms;

/**
 * Implements both listener callbacks so that the six listener fields built in the constructor can
 * route back into onViewClick and onClick2.
 */
public class ActivityLoginInputPhoneBindingImpl extends ActivityLoginInputPhoneBinding
        implements OnClickListener.Listener, OnClickCallback.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedViews;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.CheckBox agreementCheck;
    @NonNull
    public final RelativeLayout clickableLayout;
    @NonNull
    public final android.widget.TextView hintText;
    @NonNull
    public final android.widget.TextView prefixText;
    @NonNull
    public final EditText phoneInput;
    /**
     * Each listener below forwards to this object with the id given in the constructor. That id
     * picks the case in onViewClick for View listeners, or in onClick2 for the title bar
     * callbacks.
     */
    @Nullable
    public final android.view.View.OnClickListener layoutClickListener;
    @Nullable
    public final android.view.View.OnClickListener nextClickListener;
    @Nullable
    public final android.view.View.OnClickListener countryClickListener;
    @Nullable
    public final com.mellenia.mirbox.common.binding.OnClickCallback titleBarLeftCallback;
    @Nullable
    public final android.view.View.OnClickListener voiceClickListener;
    @Nullable
    public final com.mellenia.mirbox.common.binding.OnClickCallback titleBarRightCallback;

    /**
     * Runs when editText's text changes: it reads the text and stores it as the phone on
     * inputPhone.sms. When mInputPhone or its sms is null, the edit is not stored anywhere.
     */
    public InverseBindingListener phoneTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of inputPhone.sms.getPhone(): writes the edited text back
            String callbackArg_0 = ((androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText)));
            // localize variables for thread safety
            // inputPhone != null
            boolean inputPhoneJavaLangObjectNull = false;
            // inputPhone.sms
            com.mellenia.mirbox.mir.mirlogin.LoginSms inputPhoneSms = null;
            // inputPhone
            com.mellenia.mirbox.mir.mirlogin.LoginInputPhone inputPhone = mInputPhone;
            // inputPhone.sms != null
            boolean MePresentRequestCallbackArg_0 = false;

            inputPhoneJavaLangObjectNull = (inputPhone) != (null);
            if (inputPhoneJavaLangObjectNull) {

                inputPhoneSms = inputPhone.sms;

                MePresentRequestCallbackArg_0 = (inputPhoneSms) != (null);
                if (MePresentRequestCallbackArg_0) {

                    inputPhoneSms.setPhone(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Runs when the checkbox toggles and copies isChecked() into
     * inputPhone.sms.setAgreementChecked. A null model or sms drops the value.
     */
    public InverseBindingListener agreementCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of inputPhone.sms.isAgreementChecked(): writes the checked state back
            boolean callbackArg_0 = agreementCheck.isChecked();
            // localize variables for thread safety
            // inputPhone != null
            boolean inputPhoneJavaLangObjectNull = false;
            // inputPhone.sms
            com.mellenia.mirbox.mir.mirlogin.LoginSms inputPhoneSms = null;
            // inputPhone.sms != null
            boolean inputPhoneSetAcceptProtocolCallbackArg_0 = false;
            // inputPhone
            com.mellenia.mirbox.mir.mirlogin.LoginInputPhone inputPhone = mInputPhone;

            // inputPhone != null
            inputPhoneJavaLangObjectNull = (inputPhone) != (null);
            // inputPhone != null
            if (inputPhoneJavaLangObjectNull) {

                inputPhoneSms = inputPhone.sms;

                inputPhoneSetAcceptProtocolCallbackArg_0 = (inputPhoneSms) != (null);
                if (inputPhoneSetAcceptProtocolCallbackArg_0) {

                    inputPhoneSms.setAgreementChecked(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * phoneInput is the view bound to the code: its text goes to setCode here, and executeBindings
     * fills it from getCode(), so the two directions stay paired.
     */
    public InverseBindingListener codeTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of inputPhone.sms.getCode(): writes the edited text back
            String callbackArg_0 = ((androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput)));
            // localize variables for thread safety
            // inputPhone != null
            boolean inputPhoneJavaLangObjectNull = false;
            // inputPhone.sms
            com.mellenia.mirbox.mir.mirlogin.LoginSms inputPhoneSms = null;
            // inputPhone
            com.mellenia.mirbox.mir.mirlogin.LoginInputPhone inputPhone = mInputPhone;
            // inputPhone.sms != null
            boolean MePresentRequestCallbackArg_0 = false;

            inputPhoneJavaLangObjectNull = (inputPhone) != (null);
            if (inputPhoneJavaLangObjectNull) {

                inputPhoneSms = inputPhone.sms;

                MePresentRequestCallbackArg_0 = (inputPhoneSms) != (null);
                if (MePresentRequestCallbackArg_0) {

                    inputPhoneSms.setCode(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    static {
        sIncludedViews = null;
        // Views that have an id but no binding expression get fixed slots 11 to 15 in the array
        // that mapBindings fills, after the tagged views at slots 0 to 10. The size 16 passed in
        // the constructor covers all of them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logo_content, 11);
        sViewsWithIds.put(R.id.iv_logo, 12);
        sViewsWithIds.put(R.id.tv_country, 13);
        sViewsWithIds.put(R.id.tv_voiceExtent, 14);
        sViewsWithIds.put(R.id.tv_procotol, 15);
    }

    /**
     * Bit set of pending work. 0x400 means rebind everything, 0x1 and 0x2 mean the sms or
     * inputPhone object itself changed, and 0x4 to 0x200 stand for single fields reported to
     * smsFieldChanged and phoneFieldChanged. It starts as -1, with all bits set, and is only
     * touched under synchronized (this).
     */
    public long dirtyFlags = -1L;

    public ActivityLoginInputPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree and fills a 16-slot array from the view tags
        // and sViewsWithIds; the second constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludedViews, sViewsWithIds));
    }

    public ActivityLoginInputPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for inputPhone.sms and slot 1 for
        // inputPhone, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (android.widget.EditText) bindings[5]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.TextView) bindings[9]
                , (com.mellenia.mirbox.ui.common.widget.TitleBarTwo) bindings[1]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[15]
                , (com.mellenia.mirbox.common.widget.appbar.NoFastClickTextView) bindings[7]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[8]
        );
        // Clearing the tags drops the markers that mapBindings used to locate these views;
        // setRootTag then ties the root view to this binding.
        this.editText.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.agreementCheck = (android.widget.CheckBox) bindings[10];
        this.agreementCheck.setTag(null);
        this.clickableLayout = (android.widget.RelativeLayout) bindings[2];
        this.clickableLayout.setTag(null);
        this.hintText = (android.widget.TextView) bindings[3];
        this.hintText.setTag(null);
        this.prefixText = (android.widget.TextView) bindings[4];
        this.prefixText.setTag(null);
        this.phoneInput = (android.widget.EditText) bindings[6];
        this.phoneInput.setTag(null);
        this.firstText.setTag(null);
        this.titleBar.setTag(null);
        this.helpText.setTag(null);
        this.thirdText.setTag(null);
        setRootTag(root);
        // listeners
        this.layoutClickListener = new com.mellenia.mirbox.generated.callback.OnClickListener(this, 3);
        this.nextClickListener = new com.mellenia.mirbox.generated.callback.OnClickListener(this, 6);
        this.countryClickListener = new com.mellenia.mirbox.generated.callback.OnClickListener(this, 4);
        this.titleBarLeftCallback = new com.mellenia.mirbox.generated.callback.OnClickCallback(this, 1);
        this.voiceClickListener = new com.mellenia.mirbox.generated.callback.OnClickListener(this, 5);
        this.titleBarRightCallback = new com.mellenia.mirbox.generated.callback.OnClickCallback(this, 2);
        // Marks everything dirty, so the first executeBindings sets every value and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs. 0x400 is part of every mask in executeBindings, so this
                // one bit refreshes every view and also attaches the watchers and click listeners,
                // which happen only under 0x400.
                dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * True from any change until executeBindings swaps the flags to zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 61 is accepted and routed to setInputPhone. Any other id returns false,
        // so the caller knows this layout has no such variable.
        if (61 == variableId) {
            setInputPhone((com.mellenia.mirbox.mir.mirlogin.LoginInputPhone) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInputPhone(@Nullable com.mellenia.mirbox.mir.mirlogin.LoginInputPhone InputPhone) {
        // Moves observation in local slot 1 to the new model, dropping the registration on the
        // previous one, before storing it. Bit 0x2 sits in every mask below, so swapping the model
        // rereads every output, sms values included.
        updateRegistration(1, InputPhone);
        this.mInputPhone = InputPhone;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the sms registered in
        // executeBindings and 1 is the model registered in setInputPhone. Returning true tells the
        // base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return smsFieldChanged((com.mellenia.mirbox.mir.mirlogin.LoginSms) object, fieldId);
            case 1 :
                return phoneFieldChanged((com.mellenia.mirbox.mir.mirlogin.LoginInputPhone) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each observed LoginSms field id to one bit: 0 (whole object) to 0x1, 33 to 0x4 (phone),
     * 124 to 0x8 (code), 123 to 0x10 (code button), 144 to 0x20 (voice button) and 10 to 0x40
     * (agreement). Unknown ids return false and cause no rebind.
     */
    public final boolean smsFieldChanged(com.mellenia.mirbox.mir.mirlogin.LoginSms inputPhoneSms, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 124) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 123) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 144) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized (this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same scheme for LoginInputPhone: 0 to 0x2, 111 to 0x80 (left button visibility), 20 to 0x100
     * (title hint) and 19 to 0x200 (country prefix).
     */
    public final boolean phoneFieldChanged(com.mellenia.mirbox.mir.mirlogin.LoginInputPhone InputPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 111) {
            synchronized (this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized (this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized (this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock. Changes that arrive while views are being
        // updated then set fresh bits and schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // inputPhone
        LoginInputPhone inputPhone = mInputPhone;
        // text size of phoneInput
        float codeTextSize = 0.0F;
        // firstText is enabled only when both the code and the verify key are non-empty
        boolean nextEnabled = true;
        String countryCodeText;
        LoginSms inputPhoneSms;
        int codeButtonColor;
        boolean agreementChecked;
        // text size of editText
        float phoneTextSize;
        String phone;
        String titleHint;
        boolean leftButtonVisible;
        boolean codeButtonEnabled;
        boolean hasCode;
        boolean voiceButtonEnabled;
        int voiceButtonColor;
        String code;
        // 0x7ff covers every bit a setter or field change can set. With none of them set, all
        // locals keep neutral defaults and every later mask check fails, so no view is touched.
        if ((dirtyFlags & 0x7ffL) != 0L) {
            // Example: country code 7 gives "+7". The value is computed only when 0x2, 0x200 or
            // 0x400 is set.
            countryCodeText = (dirtyFlags & 0x602L) != 0L
                    ? "+" + (inputPhone != null ? inputPhone.getCountryCode() : null) : null;
            // 0x47f groups every bit that can affect a value read from sms.
            if ((dirtyFlags & 0x47fL) != 0L) {
                if (inputPhone != null) {
                    inputPhoneSms = inputPhone.sms;
                } else {
                    inputPhoneSms = null;
                }
                // Re-registers slot 0 on whatever sms the model now holds, so a replaced sms
                // object is observed and the old one no longer triggers rebinds.
                updateRegistration(0, inputPhoneSms);
                if ((dirtyFlags & 0x413L) != 0L) {
                    // safeUnbox turns a null Boolean, or a missing sms, into false, which selects
                    // the grey colours.
                    codeButtonEnabled = ViewDataBinding.safeUnbox(
                            inputPhoneSms != null ? inputPhoneSms.getCodeButtonEnabled() : null);
                    if (codeButtonEnabled) {
                        // Bits above 0x400 are written only to the local copy and record which
                        // branch this pass took. Of these, 0x1000000 (code present) is tested
                        // further down.
                        dirtyFlags |= 0x1000L | 0x400000L;
                    } else {
                        dirtyFlags |= 0x800L | 0x200000L;
                    }
                    codeButtonColor = codeButtonEnabled
                            ? ViewDataBinding.getColorFromResource(helpText, R.color.font_blue)
                            : ViewDataBinding.getColorFromResource(helpText, R.color.font_grey2);
                    // thirdText's colour follows the code-button state, while its enabled state
                    // comes from voiceButtonEnabled further down.
                    voiceButtonColor = codeButtonEnabled
                            ? ViewDataBinding.getColorFromResource(thirdText, R.color.font_blue)
                            : ViewDataBinding.getColorFromResource(thirdText, R.color.font_grey2);
                } else {
                    codeButtonColor = 0;
                    voiceButtonColor = 0;
                    codeButtonEnabled = false;
                }
                agreementChecked = (dirtyFlags & 0x443L) != 0L && inputPhoneSms != null
                        ? inputPhoneSms.isAgreementChecked() : false;
                if ((dirtyFlags & 0x40bL) != 0L) {
                    if (inputPhoneSms != null) {
                        code = inputPhoneSms.getCode();
                    } else {
                        code = null;
                    }
                    // Example: code "1234" has length 4, so hasCode is true and the 48px size is
                    // used. A null or "" code gives false and 28px.
                    hasCode = (code != null ? code.length() : 0) > 0;
                    if (hasCode) {
                        dirtyFlags |= 0x4000L | 0x1000000L;
                    } else {
                        dirtyFlags |= 0x2000L | 0x800000L;
                    }
                    Resources resources = phoneInput.getResources();
                    if (hasCode) {
                        codeTextSize = resources.getDimension(R.dimen.font_48px);
                    } else {
                        codeTextSize = resources.getDimension(R.dimen.font_28px);
                    }
                } else {
                    codeTextSize = 0.0F;
                    code = null;
                    hasCode = false;
                }
                if ((dirtyFlags & 0x423L) != 0L) {
                    voiceButtonEnabled = ViewDataBinding.safeUnbox(
                            inputPhoneSms != null ? inputPhoneSms.getVoiceButtonEnabled() : null);
                } else {
                    voiceButtonEnabled = false;
                }
                if ((dirtyFlags & 0x407L) != 0L) {
                    if (inputPhoneSms != null) {
                        phone = inputPhoneSms.getPhone();
                    } else {
                        phone = null;
                    }
                    boolean hasPhone = (phone != null ? phone.length() : 0) > 0;
                    // Same sizing rule as the code field, applied to editText from the phone
                    // length.
                    dirtyFlags |= hasPhone ? 0x40000L : 0x20000L;
                    phoneTextSize = hasPhone ? editText.getResources().getDimension(R.dimen.font_48px)
                            : editText.getResources().getDimension(R.dimen.font_28px);
                } else {
                    phoneTextSize = 0.0F;
                    phone = null;
                }
            } else {
                inputPhoneSms = null;
                phoneTextSize = 0.0F;
                phone = null;
                codeButtonColor = 0;
                voiceButtonColor = 0;
                agreementChecked = false;
                codeButtonEnabled = false;
                code = null;
                hasCode = false;
                voiceButtonEnabled = false;
            }
            // titleHint and leftButtonVisible depend only on the model, so they are read outside
            // the sms branch and gated by their own bits 0x100 and 0x80.
            titleHint = (dirtyFlags & 0x502L) != 0L && inputPhone != null ? inputPhone.getTitleHint() : null;
            if ((dirtyFlags & 0x482L) != 0L) {
                if (inputPhone != null) {
                    leftButtonVisible = inputPhone.isLeftButtonVisible();
                } else {
                    leftButtonVisible = false;
                }
                dirtyFlags |= leftButtonVisible ? 0x100000L : 0x80000L;
            } else {
                leftButtonVisible = false;
            }
        } else {
            leftButtonVisible = false;
            countryCodeText = null;
            inputPhoneSms = null;
            codeTextSize = 0.0F;
            codeButtonEnabled = false;
            phoneTextSize = 0.0F;
            phone = null;
            codeButtonColor = 0;
            code = null;
            agreementChecked = false;
            titleHint = null;
            voiceButtonColor = 0;
            hasCode = false;
            voiceButtonEnabled = false;
        }
        // 0x1000000 is set only when the code was read this pass and is non-empty, so the verify
        // key is checked only then. Example: code "1234" with verify key "ab" keeps nextEnabled
        // true; an empty or null key makes it false.
        if ((dirtyFlags & 0x1000000L) != 0L) {
            String verifyKey;
            if (inputPhoneSms != null) {
                verifyKey = inputPhoneSms.getVerifyKey();
            } else {
                verifyKey = null;
            }
            if ((verifyKey != null ? verifyKey.length() : 0) <= 0) {
                nextEnabled = false;
            }
        } else {
            nextEnabled = false;
        }
        // Outside a code refresh the value is forced false but never applied, since setEnabled
        // below sits behind the same 0x40b mask.
        if ((dirtyFlags & 0x40bL) != 0L) {
            if (!hasCode) {
                nextEnabled = false;
            }
            dirtyFlags |= nextEnabled ? 0x10000L : 0x8000L;
        } else {
            nextEnabled = false;
        }
        if ((dirtyFlags & 0x407L) != 0L) {
            // editText is the view bound to the phone; its text and size refresh together under
            // the phone mask.
            TextViewBindingAdapter.setText(this.editText, phone);
            TextViewBindingAdapter.setTextSize(this.editText, phoneTextSize);
        }
        if ((dirtyFlags & 0x400L) != 0L) {
            // Runs only when 0x400 is set, which happens through invalidateAll, and the
            // constructor calls that, so watchers and click listeners are in place from the first
            // bind.
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, phoneTextListener);
            CompoundButtonBindingAdapter.setListeners(this.agreementCheck, null, agreementCheckListener);
            this.clickableLayout.setOnClickListener(layoutClickListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, codeTextListener);
            this.firstText.setOnClickListener(nextClickListener);
            TitleBarBingdingAdapter.bindTitleBarTwoLeftButtonClickListener(this.titleBar, titleBarLeftCallback);
            TitleBarBingdingAdapter.bindRightButtonClickListener(this.titleBar, titleBarRightCallback);
            this.helpText.setOnClickListener(countryClickListener);
            this.thirdText.setOnClickListener(voiceClickListener);
        }
        if ((dirtyFlags & 0x443L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.agreementCheck, agreementChecked);
        }
        if ((dirtyFlags & 0x502L) != 0L) {
            TextViewBindingAdapter.setText(this.hintText, titleHint);
        }
        if ((dirtyFlags & 0x602L) != 0L) {
            TextViewBindingAdapter.setText(this.prefixText, countryCodeText);
        }
        if ((dirtyFlags & 0x40bL) != 0L) {
            TextViewBindingAdapter.setText(this.phoneInput, code);
            TextViewBindingAdapter.setTextSize(this.phoneInput, codeTextSize);
            this.firstText.setEnabled(nextEnabled);
        }
        if ((dirtyFlags & 0x482L) != 0L) {
            this.titleBar.setLeftButtonVisibility(leftButtonVisible);
        }
        if ((dirtyFlags & 0x413L) != 0L) {
            this.helpText.setEnabled(codeButtonEnabled);
            this.helpText.setTextColor(codeButtonColor);
            this.thirdText.setTextColor(voiceButtonColor);
        }
        if ((dirtyFlags & 0x423L) != 0L) {
            this.thirdText.setEnabled(voiceButtonEnabled);
        }
    }

    @Override
    public final void onViewClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // inputPhone
                LoginInputPhone inputPhone = mInputPhone;
                if (inputPhone != null) {
                    inputPhone.onCountryClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // inputPhone
                LoginInputPhone inputPhone = mInputPhone;
                if (inputPhone != null) {
                    LoginSms inputPhoneSms = inputPhone.sms;
                    if (inputPhoneSms != null) {
                        inputPhoneSms.onCodeButtonClick();
                    }
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // inputPhone
                LoginInputPhone inputPhone = mInputPhone;
                if (inputPhone != null) {
                    LoginSms inputPhoneSms = inputPhone.sms;
                    if (inputPhoneSms != null) {
                        inputPhoneSms.onVoiceButtonClick();
                    }
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // inputPhone
                LoginInputPhone inputPhone = mInputPhone;
                if (inputPhone != null) {
                    LoginSms inputPhoneSms = inputPhone.sms;
                    if (inputPhoneSms != null) {
                        inputPhoneSms.onNextClick();
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onClick2(int sourceId) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // inputPhone
                LoginInputPhone inputPhone = mInputPhone;
                if (inputPhone != null) {
                    inputPhone.onLeftButtonClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // inputPhone
                LoginInputPhone inputPhone = mInputPhone;
                if (inputPhone != null) {
                    inputPhone.onRightButtonClick();
                }
                break;
            }
        }
    }
}
