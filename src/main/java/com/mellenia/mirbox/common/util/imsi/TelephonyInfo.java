/*
 * Declares an empty final class that cannot be subclassed and has no members.
 */
package com.mellenia.mirbox.common.util.imsi;

public final class TelephonyInfo {
}
