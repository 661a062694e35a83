/*
 * Contract for a factory that turns data of type D into a view that can bind that same type.
 */
package com.quararex.mcommon.xwidget;

public interface Buildable<D, IV extends Bindable<D>> {
    IV createView(D data);
}
