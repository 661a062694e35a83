/*
 * Stand-in for the MSA OAID SDK (com.bun.miitmdid), a vendor AAR that no registry here serves. It
 * reads identifiers from phone makers' system services, which this build has none of, so this
 * plain stand-in answers as the SDK does on a device it does not support: no OAID (empty ids).
 */
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

/**
 * Starts reading the identifiers; the listener gets them. Returns 0 on success or one of the SDK's
 * error codes (1008612: the device is not supported).
 */
public class MdidSdkHelper {
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        if (listener != null) {
            listener.OnSupport(false, new IdSupplier() {
                @Override
                public boolean isSupported() {
                    return false;
                }

                @Override
                public String getOAID() {
                    return "";
                }

                @Override
                public String getVAID() {
                    return "";
                }

                @Override
                public String getAAID() {
                    return "";
                }

                @Override
                public String toString() {
                    return "IdSupplier(unsupported)";
                }
            });
        }
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
