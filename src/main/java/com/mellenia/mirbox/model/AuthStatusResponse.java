package com.mellenia.mirbox.model;

/**
 * beauth_status starts at 1 (in progress), not 0, when nothing overwrites it.
 */
public class AuthStatusResponse {
    /*0 未授权  1授权中 2已归还  3已到期  */
    public int beauth_status = 1;
}
