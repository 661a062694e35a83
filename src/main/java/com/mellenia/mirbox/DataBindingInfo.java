/*
 * Marks a class with no members with the data binding library's BindingBuildInfo annotation.
 */
package com.mellenia.mirbox;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingInfo {
}
