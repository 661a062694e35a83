/*
 * Declares the public class TemplateConfig, which has no fields or methods.
 */
package com.quararex.mcommon.template;

public class TemplateConfig {

}
