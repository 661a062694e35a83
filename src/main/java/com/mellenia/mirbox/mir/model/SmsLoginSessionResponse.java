/*
 * Reuses every field of UserLoginResponse for the SMS login session result and adds none.
 */
package com.mellenia.mirbox.mir.model;

import com.mellenia.mirbox.model.UserLoginResponse;

public class SmsLoginSessionResponse extends UserLoginResponse {
}
