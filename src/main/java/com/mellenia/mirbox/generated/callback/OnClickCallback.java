/*
 * Wraps a Listener and a fixed position so that the binding callback's onClicked calls onClick2
 * with that stored position. The listener is called as given, with no null check.
 */
package com.mellenia.mirbox.generated.callback;

public final class OnClickCallback implements com.mellenia.mirbox.common.binding.OnClickCallback {

    public interface Listener {
        public void onClick2(int position);
    }

    public final Listener listener;
    public final int position;

    public OnClickCallback(Listener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClicked() {
        listener.onClick2(position);
    }
}
