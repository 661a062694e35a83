/*
 * Stand-in for the MSA OAID SDK (com.bun.miitmdid), a vendor AAR that no registry here serves. It
 * reads identifiers from phone makers' system services, which this build has none of, so this
 * plain stand-in answers as the SDK does on a device it does not support: no OAID (empty ids).
 */
package com.bun.miitmdid.interfaces;

/**
 * Receives whether the device supports the identifiers, and the identifiers.
 */
public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
