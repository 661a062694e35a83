/*
 * Stand-in for the China Mobile one-key login SDK (com.cmic.sso.sdk), a vendor jar that no registry
 * here serves. A plain stand-in for a sign-in service: it reaches no operator and shows no
 * operator page, knows no phone number and invents none. See com.cmic.sso.sdk.auth.AuthnHelper.
 */
package com.cmic.sso.sdk.view;

import android.view.View;

/**
 * How the operator login page looks (navigation bar, number field, login button, privacy clause)
 * and who hears the login button. Built with {@link Builder}; this stand-in shows no such page and
 * only keeps the settings.
 */
public class AuthThemeConfig {
    public final Builder settings;

    private AuthThemeConfig(Builder builder) {
        this.settings = builder;
    }

    public LoginClickListener getLogBtnClickListener() {
        return settings.logBtnClickListener;
    }

    public View getAuthContentView() {
        return settings.authContentView;
    }

    public static class Builder {
        public int clauseLayoutResID;
        public String clauseLayoutReturnId;
        public int statusBarColor;
        public boolean statusBarLightMode;
        public int navTextSize;
        public int navTextColor;
        public int navColor;
        public View authContentView;
        public int numberColor;
        public int numberSize;
        public boolean numberBold;
        public int numFieldOffsetY;
        public String[] privacyAlignment;
        public int privacyMarginLeft;
        public int privacyMarginRight;
        public int privacyTextSize;
        public int privacyTextColor;
        public int privacyClauseColor;
        public boolean privacyTextGravityCenter;
        public boolean privacyTextBold;
        public int privacyOffsetY;
        public boolean privacyState;
        public String checkedImgPath;
        public String uncheckedImgPath;
        public int checkBoxWidth;
        public int checkBoxHeight;
        public int logBtnTextColor;
        public String logBtnImgPath;
        public String logBtnText;
        public int logBtnTextSize;
        public boolean logBtnTextBold;
        public int logBtnOffsetY;
        public int logBtnWidth;
        public int logBtnHeight;
        public int logBtnMarginLeft;
        public int logBtnMarginRight;
        public LoginClickListener logBtnClickListener;
        public String checkTipText;
        public boolean privacyBookSymbol;

        public Builder setClauseLayoutResID(int layoutResId, String returnId) {
            this.clauseLayoutResID = layoutResId;
            this.clauseLayoutReturnId = returnId;
            return this;
        }

        public Builder setStatusBar(int color, boolean lightMode) {
            this.statusBarColor = color;
            this.statusBarLightMode = lightMode;
            return this;
        }

        public Builder setNavTextSize(int size) {
            this.navTextSize = size;
            return this;
        }

        public Builder setNavTextColor(int color) {
            this.navTextColor = color;
            return this;
        }

        public Builder setNavColor(int color) {
            this.navColor = color;
            return this;
        }

        public Builder setAuthContentView(View view) {
            this.authContentView = view;
            return this;
        }

        public Builder setNumberColor(int color) {
            this.numberColor = color;
            return this;
        }

        public Builder setNumberSize(int size, boolean bold) {
            this.numberSize = size;
            this.numberBold = bold;
            return this;
        }

        public Builder setNumFieldOffsetY(int offsetY) {
            this.numFieldOffsetY = offsetY;
            return this;
        }

        /**
         * The clause text ("$$运营商条款$$" marks the operator's clause) and up to four further
         * clause names with their URLs.
         */
        public Builder setPrivacyAlignment(String text, String clause1, String url1, String clause2,
                String url2, String clause3, String url3, String clause4, String url4) {
            this.privacyAlignment = new String[]{text, clause1, url1, clause2, url2, clause3, url3, clause4, url4};
            return this;
        }

        public Builder setPrivacyMargin(int left, int right) {
            this.privacyMarginLeft = left;
            this.privacyMarginRight = right;
            return this;
        }

        public Builder setPrivacyText(int size, int textColor, int clauseColor, boolean gravityCenter,
                boolean bold) {
            this.privacyTextSize = size;
            this.privacyTextColor = textColor;
            this.privacyClauseColor = clauseColor;
            this.privacyTextGravityCenter = gravityCenter;
            this.privacyTextBold = bold;
            return this;
        }

        public Builder setPrivacyOffsetY(int offsetY) {
            this.privacyOffsetY = offsetY;
            return this;
        }

        public Builder setPrivacyState(boolean checked) {
            this.privacyState = checked;
            return this;
        }

        public Builder setCheckBoxImgPath(String checkedImg, String uncheckedImg, int width, int height) {
            this.checkedImgPath = checkedImg;
            this.uncheckedImgPath = uncheckedImg;
            this.checkBoxWidth = width;
            this.checkBoxHeight = height;
            return this;
        }

        public Builder setLogBtnTextColor(int color) {
            this.logBtnTextColor = color;
            return this;
        }

        public Builder setLogBtnImgPath(String imgPath) {
            this.logBtnImgPath = imgPath;
            return this;
        }

        public Builder setLogBtnText(String text, int color, int size, boolean bold) {
            this.logBtnText = text;
            this.logBtnTextColor = color;
            this.logBtnTextSize = size;
            this.logBtnTextBold = bold;
            return this;
        }

        public Builder setLogBtnOffsetY(int offsetY) {
            this.logBtnOffsetY = offsetY;
            return this;
        }

        public Builder setLogBtn(int width, int height) {
            this.logBtnWidth = width;
            this.logBtnHeight = height;
            return this;
        }

        public Builder setLogBtnMargin(int left, int right) {
            this.logBtnMarginLeft = left;
            this.logBtnMarginRight = right;
            return this;
        }

        public Builder setLogBtnClickListener(LoginClickListener listener) {
            this.logBtnClickListener = listener;
            return this;
        }

        public Builder setCheckTipText(String text) {
            this.checkTipText = text;
            return this;
        }

        public Builder setPrivacyBookSymbol(boolean bookSymbol) {
            this.privacyBookSymbol = bookSymbol;
            return this;
        }

        public AuthThemeConfig build() {
            return new AuthThemeConfig(this);
        }
    }
}
