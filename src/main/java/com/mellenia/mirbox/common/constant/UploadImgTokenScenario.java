/*
 * Empty class that declares no constants, fields or methods.
 */
package com.mellenia.mirbox.common.constant;

public class UploadImgTokenScenario {
}
