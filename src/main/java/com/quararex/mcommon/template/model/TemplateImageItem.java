package com.quararex.mcommon.template.model;

/**
 * An image field of a form template, handed to a {@link com.quararex.mcommon.template.interfaces.TemplateImageCallback}.
 */
public class TemplateImageItem {
}
