/*
 * Contract for showing and hiding a loading indicator, with one call for each.
 */
package com.mellenia.mirbox.common.binding;

public interface ILoading {

    public void showLoading();

    public void hideLoading();

}
