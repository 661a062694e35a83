/*
 * Stand-in for the MSA OAID SDK (com.bun.miitmdid), a vendor AAR that no registry here serves. It
 * reads identifiers from phone makers' system services, which this build has none of, so this
 * plain stand-in answers as the SDK does on a device it does not support: no OAID (empty ids).
 */
package com.bun.miitmdid.interfaces;

/**
 * The identifiers the SDK read: OAID (open anonymous device id), VAID (vendor) and AAID (app).
 */
public interface IdSupplier {
    boolean isSupported();

    String getOAID();

    String getVAID();

    String getAAID();
}
