/*
 * Contract for an object that accepts a value of type T through bind.
 */
package com.quararex.mcommon.xwidget;

public interface Bindable<T> {
    void bind(T data);
}
