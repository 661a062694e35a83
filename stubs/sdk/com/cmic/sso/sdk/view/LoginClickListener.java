/*
 * Stand-in for the China Mobile one-key login SDK (com.cmic.sso.sdk), a vendor jar that no registry
 * here serves. A plain stand-in for a sign-in service: it reaches no operator and shows no
 * operator page, knows no phone number and invents none. Online, it answers success (103000) and
 * hands out a local one-time token (prefix "local-cmcc-") for the app's server stand-in to accept;
 * offline it answers the SDK's "no network" code (200022), which sends the app to SMS login.
 */
package com.cmic.sso.sdk.view;

import android.content.Context;

import org.json.JSONObject;

/**
 * Told when the login button of the operator page is pressed and when that login is done.
 */
public interface LoginClickListener {
    void onLoginClickStart(Context context, JSONObject jsonObject);

    void onLoginClickComplete(Context context, JSONObject jsonObject);
}
