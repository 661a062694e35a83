/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.mellenia.mirbox.ui.common.widget.img;

public class ClickEventTag {
}
