/*
 * Declares a class whose constructor takes a target view and ignores it.
 */
package com.mellenia.mirbox.ui.common.animator;

import android.view.View;

public class PaddingTopObjectAnimator {
    public PaddingTopObjectAnimator(View target) {
    }

}
