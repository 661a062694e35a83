/*
 * Declares the interface GroupTemplateImageCallback, which has no methods at all.
 */
package com.quararex.mcommon.template.interfaces;

public interface GroupTemplateImageCallback {

}
