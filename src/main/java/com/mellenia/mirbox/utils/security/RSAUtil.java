/*
 * An empty final class with no members to call.
 */
package com.mellenia.mirbox.utils.security;

public final class RSAUtil {
}
