/*
 * Declares an interface extending ITemplateView that adds no methods of its own.
 */
package com.quararex.mcommon.template.interfaces;

public interface ITemplateSelectorView extends ITemplateView {
}
