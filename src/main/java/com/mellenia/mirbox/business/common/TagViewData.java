/*
 * Holds a selectable tag with a label and a callback typed to TagViewData itself, so a handler
 * receives the tag it belongs to. setSelected notifies on every call, even when the value has not
 * changed.
 */
package com.mellenia.mirbox.business.common;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.mellenia.mirbox.common.callback.ICallback;

public class TagViewData extends BaseObservable {
    public ICallback<TagViewData> callback;

    public boolean selected;

    public String label;

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(108);
    }

    @Bindable
    public String getLabel() {
        return label;
    }

    @Bindable
    public boolean isSelected() {
        return selected;
    }

    public ICallback<TagViewData> getCallback() {
        return callback;
    }
}
