/*
 * Carries only the extended-return string that a response may hold.
 */
package com.mellenia.mirbox.model;

import java.io.Serializable;

public class DefaultCircleResponse implements Serializable {
    //{"extend_return":{"instruction_state":"totalFail","errdesc":"未知错误，内错错误信息...","errcode":199}}
    public String extend_return;

}
