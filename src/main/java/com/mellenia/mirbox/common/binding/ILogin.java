/*
 * Contract for returning login information as an untyped Object that callers must cast.
 */
package com.mellenia.mirbox.common.binding;

public interface ILogin {

    public Object getLoginInfo();

}
