/*
 * An ImageView that starts out invisible, because every constructor chains to the three-argument
 * one, which calls hide.
 */
package com.quararex.mcommon.xwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class GoTopButton extends ImageView {

    public GoTopButton(Context context) {
        this(context, null);
    }

    public GoTopButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public GoTopButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        hide();
    }


    private float getBottomOffset() {
        int screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
        return screenHeight - getBottom() + getPaddingBottom();
    }


    /**
     * Uses INVISIBLE rather than GONE, so the button keeps its space in the layout. The call is
     * skipped in the layout editor, so previews still draw the button.
     */
    public final void hide() {
        if (!isInEditMode()) {
            setVisibility(View.INVISIBLE);
        }
    }

}
