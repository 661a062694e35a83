/*
 * Empty abstract base class that declares no members for subclasses to override.
 */
package com.mellenia.mirbox.common.binding;

public abstract class LoginCallback {
}
