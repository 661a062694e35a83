package com.mellenia.mirbox.common.callback;

/**
 * Typed callback used by view models and item bindings.
 */
public interface ICallback<T> {

    public void callback(T t);

}
