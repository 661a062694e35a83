/*
 * Holds a single flag for whether the main tab should be shown or hidden.
 */
package com.mellenia.mirbox.model.eventModel;

public class EventShowHideMainTab {
    public boolean show;
    public EventShowHideMainTab(boolean showHide){
        this.show = showHide;
    }
}
