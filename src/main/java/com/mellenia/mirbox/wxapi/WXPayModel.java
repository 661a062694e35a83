/*
 * An empty class with no fields or methods declared.
 */
package com.mellenia.mirbox.wxapi;

public class WXPayModel {
}
