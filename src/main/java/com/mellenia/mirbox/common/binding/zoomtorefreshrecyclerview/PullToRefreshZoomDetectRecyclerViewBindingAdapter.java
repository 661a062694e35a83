/*
 * Empty class that declares no fields, constants or methods.
 */
package com.mellenia.mirbox.common.binding.zoomtorefreshrecyclerview;

public class PullToRefreshZoomDetectRecyclerViewBindingAdapter {
}
