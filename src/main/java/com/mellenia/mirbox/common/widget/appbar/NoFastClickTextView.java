/*
 * Text view whose click listeners are always wrapped in a NoFastClickListener, so clicks reach the
 * caller only through its onSafeClick.
 */
package com.mellenia.mirbox.common.widget.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.mellenia.mirbox.ui.common.listener.NoFastClickListener;

public class NoFastClickTextView extends AppCompatTextView {
    public NoFastClickTextView(Context context) {
        super(context);
        init(context);
    }

    public NoFastClickTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NoFastClickTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
    }

    @Override
    public void setOnClickListener(@Nullable final OnClickListener clickListener) {
        // A null listener still installs the wrapper, which then ignores clicks, and the
        // platform's setOnClickListener also marks the view clickable.
        super.setOnClickListener(new NoFastClickListener() {
            @Override
            public void onSafeClick(View view) {
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
            }
        });
    }
}
