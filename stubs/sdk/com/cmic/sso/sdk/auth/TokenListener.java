/*
 * Stand-in for the China Mobile one-key login SDK (com.cmic.sso.sdk), a vendor jar that no registry
 * here serves. A plain stand-in for a sign-in service: it reaches no operator and shows no
 * operator page, knows no phone number and invents none. Online, it answers success (103000) and
 * hands out a local one-time token (prefix "local-cmcc-") for the app's server stand-in to accept;
 * offline it answers the SDK's "no network" code (200022), which sends the app to SMS login.
 */
package com.cmic.sso.sdk.auth;

import org.json.JSONObject;

/**
 * Receives the answer of getPhoneInfo / loginAuth: a JSON object with resultCode (103000 is
 * success), resultDesc and, after loginAuth, the token.
 */
public interface TokenListener {
    void onGetTokenComplete(int requestCode, JSONObject jsonObject);
}
