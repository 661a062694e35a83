/*
 * Adapts a View.OnClickListener to a Listener by storing a position when it is built. On each
 * click it passes that position and the clicked view to onViewClick.
 */
package com.mellenia.mirbox.generated.callback;

import android.view.View;

public final class OnClickListener implements View.OnClickListener {

    public interface Listener {
        public void onViewClick(int position, View view);
    }

    public final Listener listener;
    public final int position;

    public OnClickListener(Listener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        listener.onViewClick(position, view);
    }
}
