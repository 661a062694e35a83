package com.mellenia.mirbox.openapi.ui.area;

import androidx.databinding.BaseObservable;

/**
 * 工具列表项
 *
 */
public class AreaFunc extends BaseObservable {
}
