/*
 * Empty class that declares no fields or methods of its own.
 */
package com.mellenia.mirbox.common.log;

public class BizType {

}
