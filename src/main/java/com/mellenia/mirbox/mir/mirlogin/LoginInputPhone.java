package com.mellenia.mirbox.mir.mirlogin;

import androidx.databinding.Bindable;

import com.mellenia.mirbox.common.binding.PageWrapper;
import com.quararex.mcommon.country.Country;

/**
 * View model of the phone login screen: the country (code and name) and the back button; the SMS
 * part is {@link #sms}. Actions it raises: "SelectCountry" (data: the current country name) and
 * "Close" (leave the login).
 */
public class LoginInputPhone extends PageWrapper {

    public final LoginSms sms = new LoginSms(false);
    public final boolean leftButtonVisible;
    public String countryCode = LoginSms.DEFAULT_COUNTRY_CODE;
    public String countryName = "中国大陆";

    /**
     * leftButtonVisible: the screen was pushed over another login screen, so "back" returns to it.
     */
    public LoginInputPhone(boolean leftButtonVisible) {
        this.leftButtonVisible = leftButtonVisible;
    }

    @Override
    public void onPageSet() {
        sms.setPage(page);
    }

    // BR ids of the committed ActivityLoginInputPhoneBindingImpl: 19 country code, 20 country
    // name, 111 back button.
    @Bindable
    public String getCountryCode() {
        return countryCode;
    }

    @Bindable
    public String getTitleHint() {
        return countryName;
    }

    @Bindable
    public boolean isLeftButtonVisible() {
        return leftButtonVisible;
    }

    /**
     * The country chosen in the country-code picker.
     */
    public void setCountry(Country country) {
        if (country == null) {
            return;
        }
        countryCode = String.valueOf(country.getCode());
        countryName = country.getName();
        sms.setCountryCode(countryCode);
        notifyPropertyChanged(19);
        notifyPropertyChanged(20);
        sms.setPhone(sms.getPhone());
    }

    public void onCountryClick() {
        page.navigate("SelectCountry", countryName, null);
    }

    public void onLeftButtonClick() {
        page.finish();
    }

    public void onRightButtonClick() {
        page.navigate("Close", null, null);
    }
}
