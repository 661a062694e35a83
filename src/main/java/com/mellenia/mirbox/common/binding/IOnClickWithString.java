/*
 * Click callback that hands the listener a text value along with the click.
 */
package com.mellenia.mirbox.common.binding;

public interface IOnClickWithString {

    public void onClickWithText(String text);

}
