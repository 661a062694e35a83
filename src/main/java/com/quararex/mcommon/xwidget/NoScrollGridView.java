/*
 * A GridView whose height grows to fit every row instead of staying bounded and scrolling its
 * content.
 */
package com.quararex.mcommon.xwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class NoScrollGridView  extends GridView {

	 public NoScrollGridView(Context context) {
		super(context);
	 }
			 
	 public NoScrollGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	 }
			 
	 public NoScrollGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	 }
			 
	 // 以尽可能大的高度测量，使所有条目完全展开
	 @Override
	 public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The incoming height spec is ignored. Shifting MAX_VALUE right by 2 gives 536870911,
		// which fits in MeasureSpec's size bits without touching the mode bits, and AT_MOST lets
		// the grid size itself to its content up to that bound.
		int heightMeasureSpecCustom = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>>2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, heightMeasureSpecCustom);
	 }
}
