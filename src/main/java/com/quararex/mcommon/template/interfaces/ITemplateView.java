/*
 * Declares the interface ITemplateView, which itself has no methods at all.
 */
package com.quararex.mcommon.template.interfaces;

public interface ITemplateView {

}
