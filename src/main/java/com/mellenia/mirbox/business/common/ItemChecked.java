/*
 * Declares no members; nothing inside references its type parameter.
 */
package com.mellenia.mirbox.business.common;

import androidx.databinding.BaseObservable;

public class ItemChecked<T> extends BaseObservable {
}
