/*
 * Declares an interface extending ITemplateGroupView that adds no methods of its own.
 */
package com.quararex.mcommon.template.interfaces;

public interface ITemplateGroupSelectView extends ITemplateGroupView {
}
