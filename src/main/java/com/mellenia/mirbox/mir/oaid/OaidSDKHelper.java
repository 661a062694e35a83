/*
 * Starts the device identifier SDK and reports what it finds to an AppIdsUpdater. start calls
 * initSdk, which hands this object to MdidSdkHelper as the listener; the SDK then calls OnSupport
 * with an IdSupplier, from which OAID, VAID and AAID are read, joined into one text summary and
 * passed on together with the OAID alone.
 */
package com.mellenia.mirbox.mir.oaid;

import android.content.Context;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class OaidSDKHelper implements IIdentifierListener {
    public final AppIdsUpdater appIdsUpdater;

    public OaidSDKHelper(final AppIdsUpdater appIdsUpdater) {
        this.appIdsUpdater = appIdsUpdater;
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier _supplier) {
        // A null supplier means no identifiers can be read, so nothing is reported to the updater.
        if (_supplier == null) {
            return;
        }

        String oaid = _supplier.getOAID();
        String vaid = _supplier.getVAID();
        String aaid = _supplier.getAAID();

        String supportInfo =
                "support: " + (isSupport ? "true" : "false") + "\n"
                        + "OAID: " + oaid + "\n"
                        + "VAID: " + vaid + "\n"
                        + "AAID: " + aaid + "\n";
        if (appIdsUpdater != null) {
            appIdsUpdater.onSupportInfo(supportInfo);
            appIdsUpdater.onOaid(oaid);
        }
    }

    public final int initSdk(Context context) {
        return MdidSdkHelper.InitSdk(context, true, this);
    }

    /**
     * Any Exception thrown during initialization is caught and dropped, so start never throws an
     * Exception.
     */
    public void start(Context context) {
        try {
            initSdk(context);
        } catch (Exception e) {
        }
    }

    public interface AppIdsUpdater {
        void onOaid(final String oaid);
        void onSupportInfo(final String content);
    }
}
